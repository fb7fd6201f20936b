package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A panel stack definition, read from a panelStackDefinition element; its panel children
 * name panel definitions.
 */
public class PanelStackDefinition extends ServiceFrameworkDefinition {

	private final ServiceFrameworkXMLHomes mHomes;
	private final List<String> mPanelRefs;

	PanelStackDefinition(Element pElement, ServiceFrameworkXMLHomes pHomes) {
		super(pElement, "panelStackId");
		mHomes = pHomes;
		mPanelRefs = refs(pElement, "panel");
	}

	public String getPanelStackId() {
		return getDefinitionId();
	}

	/**
	 * The panel definitions that the panel children name, in file order.
	 */
	public List<PanelDefinition> getPanels() throws ObjectNotFoundException {
		return mHomes.getPanelDefinitionHome().findRefs(mPanelRefs);
	}
}
