package atg.svc.framework.repository.beans;

import org.w3c.dom.Element;

/**
 * A tab definition, read from a tabDefinition element.
 */
public class TabDefinition extends ServiceFrameworkDefinition {

	TabDefinition(Element pElement) {
		super(pElement, "tabId");
	}

	public String getTabId() {
		return getDefinitionId();
	}
}
