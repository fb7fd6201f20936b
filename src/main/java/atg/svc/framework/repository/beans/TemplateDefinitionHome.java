package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * Finds the template definitions.
 */
public class TemplateDefinitionHome extends ServiceFrameworkDefinitionHome<TemplateDefinition> {

	TemplateDefinitionHome() {
		super("template definition");
	}

	/**
	 * The application's shared template definition with this template id.
	 */
	public TemplateDefinition findByTemplateId(String pAppId, String pTemplateId)
			throws FinderException {
		return findShared(pAppId, pTemplateId);
	}

	/**
	 * The application's template definition with this template id for exactly this site.
	 */
	public TemplateDefinition findBySiteIdAndTemplateId(
			String pAppId, String pSiteId, String pTemplateId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pTemplateId);
	}

	/**
	 * The template definition with this template id for the current request's site, else the
	 * shared one.
	 */
	public TemplateDefinition findByUserSiteIdAndTemplateId(String pAppId, String pTemplateId)
			throws FinderException, ObjectNotFoundException {
		return findForUserSite(pAppId, pTemplateId);
	}
}
