package atg.svc.framework.repository.beans;

import javax.ejb.FinderException;

/**
 * Finds the framework definitions.
 */
public class FrameworkDefinitionHome extends ServiceFrameworkDefinitionHome<FrameworkDefinition> {

	FrameworkDefinitionHome() {
		super("framework definition");
	}

	/**
	 * The application's shared framework definition with this framework id.
	 */
	public FrameworkDefinition findByFrameworkId(String pAppId, String pFrameworkId)
			throws FinderException {
		return findShared(pAppId, pFrameworkId);
	}

	/**
	 * The application's framework definition with this framework id for exactly this site.
	 */
	public FrameworkDefinition findBySiteIdAndFrameworkId(
			String pAppId, String pSiteId, String pFrameworkId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pFrameworkId);
	}
}
