package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * Finds the content definitions.
 */
public class ContentDefinitionHome extends ServiceFrameworkDefinitionHome<ContentDefinition> {

	ContentDefinitionHome() {
		super("content definition");
	}

	/**
	 * The application's shared content definition with this content id.
	 */
	public ContentDefinition findByContentId(String pAppId, String pContentId)
			throws FinderException {
		return findShared(pAppId, pContentId);
	}

	/**
	 * The application's content definition with this content id for exactly this site.
	 */
	public ContentDefinition findBySiteIdAndContentId(
			String pAppId, String pSiteId, String pContentId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pContentId);
	}

	/**
	 * The content definition with this content id for the current request's site, else the
	 * shared one.
	 */
	public ContentDefinition findByUserSiteIdAndContentId(String pAppId, String pContentId)
			throws FinderException, ObjectNotFoundException {
		return findForUserSite(pAppId, pContentId);
	}
}
