package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.FinderException;

/**
 * Finds the skin definitions.
 */
public class SkinDefinitionHome extends ServiceFrameworkDefinitionHome<SkinDefinition> {

	SkinDefinitionHome() {
		super("skin definition");
	}

	/**
	 * The application's shared skin definition with this skin id.
	 */
	public SkinDefinition findBySkinId(String pAppId, String pSkinId) throws FinderException {
		return findShared(pAppId, pSkinId);
	}

	/**
	 * The application's skin definition with this skin id for exactly this site.
	 */
	public SkinDefinition findBySiteIdAndSkinId(String pAppId, String pSiteId, String pSkinId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pSkinId);
	}

	/**
	 * The skin definition with this skin id for the current request's site, else the shared one.
	 */
	public SkinDefinition findByUserSiteIdAndSkinId(String pAppId, String pSkinId)
			throws FinderException, ObjectNotFoundException {
		return findForUserSite(pAppId, pSkinId);
	}

	/**
	 * The application's skin definitions whose enabled flag equals the argument.
	 */
	public Collection<SkinDefinition> findByAppIdAndEnabled(String pAppId, boolean pEnabled)
			throws FinderException {
		return findAll(skin -> is(pAppId, skin.getAppId()) && skin.isEnabled() == pEnabled);
	}
}
