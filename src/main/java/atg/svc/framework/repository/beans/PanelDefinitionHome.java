package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * Finds the panel definitions.
 */
public class PanelDefinitionHome extends ServiceFrameworkDefinitionHome<PanelDefinition> {

	PanelDefinitionHome() {
		super("panel definition");
	}

	/**
	 * The application's shared panel definition with this panel id.
	 */
	public PanelDefinition findByPanelId(String pAppId, String pPanelId) throws FinderException {
		return findShared(pAppId, pPanelId);
	}

	/**
	 * The application's panel definition with this panel id for exactly this site.
	 */
	public PanelDefinition findBySiteIdAndPanelId(String pAppId, String pSiteId, String pPanelId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pPanelId);
	}

	/**
	 * The panel definition with this panel id for the current request's site, else the shared one.
	 */
	public PanelDefinition findByUserSiteIdAndPanelId(String pAppId, String pPanelId)
			throws FinderException, ObjectNotFoundException {
		return findForUserSite(pAppId, pPanelId);
	}
}
