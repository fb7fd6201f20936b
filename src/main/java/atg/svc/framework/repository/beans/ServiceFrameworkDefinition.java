package atg.svc.framework.repository.beans;

import org.w3c.dom.Element;

/**
 * What the definitions have in common: the application they belong to, the site they are for
 * (none when every site of the application shares them) and their own id within the application.
 */
public class ServiceFrameworkDefinition extends ServiceFrameworkBean {

	private final String mAppId;
	private final String mSiteId;
	private final String mDefinitionId;

	ServiceFrameworkDefinition(Element pElement, String pDefinitionIdName) {
		super(pElement);
		mAppId = attribute(pElement, "appId");
		mSiteId = attribute(pElement, "siteId");
		mDefinitionId = attribute(pElement, pDefinitionIdName);
	}

	public String getAppId() {
		return mAppId;
	}

	/**
	 * The site, or null for a definition shared by every site of its application.
	 */
	public String getSiteId() {
		return mSiteId;
	}

	String getDefinitionId() {
		return mDefinitionId;
	}
}
