package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * Finds the tab definitions.
 */
public class TabDefinitionHome extends ServiceFrameworkDefinitionHome<TabDefinition> {

	TabDefinitionHome() {
		super("tab definition");
	}

	/**
	 * The application's shared tab definition with this tab id.
	 */
	public TabDefinition findByTabId(String pAppId, String pTabId) throws FinderException {
		return findShared(pAppId, pTabId);
	}

	/**
	 * The application's tab definition with this tab id for exactly this site.
	 */
	public TabDefinition findBySiteIdAndTabId(String pAppId, String pSiteId, String pTabId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pTabId);
	}

	/**
	 * The tab definition with this tab id for the current request's site, else the shared one.
	 */
	public TabDefinition findByUserSiteIdAndTabId(String pAppId, String pTabId)
			throws FinderException, ObjectNotFoundException {
		return findForUserSite(pAppId, pTabId);
	}
}
