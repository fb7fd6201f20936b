package atg.svc.framework.repository.beans;

import org.w3c.dom.Element;

/**
 * A panel definition, read from a panelDefinition element.
 */
public class PanelDefinition extends ServiceFrameworkDefinition {

	PanelDefinition(Element pElement) {
		super(pElement, "panelId");
	}

	public String getPanelId() {
		return getDefinitionId();
	}
}
