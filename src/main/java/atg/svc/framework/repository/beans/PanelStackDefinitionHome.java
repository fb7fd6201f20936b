package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.FinderException;

/**
 * Finds the panel stack definitions.
 */
public class PanelStackDefinitionHome extends ServiceFrameworkDefinitionHome<PanelStackDefinition> {

	PanelStackDefinitionHome() {
		super("panel stack definition");
	}

	/**
	 * The application's shared panel stack definition with this panel stack id.
	 */
	public PanelStackDefinition findByPanelStackId(String pAppId, String pPanelStackId)
			throws FinderException {
		return findShared(pAppId, pPanelStackId);
	}

	/**
	 * The application's panel stack definition with this panel stack id for exactly this site.
	 */
	public PanelStackDefinition findBySiteIdAndPanelStackId(
			String pAppId, String pSiteId, String pPanelStackId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pPanelStackId);
	}

	/**
	 * The panel stack definition with this panel stack id for the current request's site, else
	 * the shared one.
	 */
	public PanelStackDefinition findByUserSiteIdAndPanelStackId(String pAppId, String pPanelStackId)
			throws FinderException, ObjectNotFoundException {
		return findForUserSite(pAppId, pPanelStackId);
	}

	/**
	 * The application's shared panel stack definitions only.
	 */
	public Collection<PanelStackDefinition> findByAppIdNoSiteId(String pAppId)
			throws FinderException {
		return findAll(panelStack -> is(pAppId, panelStack.getAppId())
				&& panelStack.getSiteId() == null);
	}
}
