package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A framework definition, read from a frameworkDefinition element; its tab and skin
 * children name tab and skin definitions.
 */
public class FrameworkDefinition extends ServiceFrameworkDefinition {

	private final ServiceFrameworkXMLHomes mHomes;
	private final List<String> mTabRefs;
	private final List<String> mSkinRefs;

	FrameworkDefinition(Element pElement, ServiceFrameworkXMLHomes pHomes) {
		super(pElement, "frameworkId");
		mHomes = pHomes;
		mTabRefs = refs(pElement, "tab");
		mSkinRefs = refs(pElement, "skin");
	}

	public String getFrameworkId() {
		return getDefinitionId();
	}

	/**
	 * The tab definitions that the tab children name, in file order.
	 */
	public List<TabDefinition> getTabs() throws ObjectNotFoundException {
		return mHomes.getTabDefinitionHome().findRefs(mTabRefs);
	}

	/**
	 * The skin definitions that the skin children name, in file order.
	 */
	public List<SkinDefinition> getSkins() throws ObjectNotFoundException {
		return mHomes.getSkinDefinitionHome().findRefs(mSkinRefs);
	}
}
