package atg.svc.framework.repository.beans;

import org.w3c.dom.Element;

/**
 * A cell definition, read from a cellDefinition element.
 */
public class CellDefinition extends ServiceFrameworkDefinition {

	CellDefinition(Element pElement) {
		super(pElement, "cellId");
	}

	public String getCellId() {
		return getDefinitionId();
	}
}
