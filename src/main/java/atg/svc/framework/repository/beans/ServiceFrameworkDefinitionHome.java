package atg.svc.framework.repository.beans;

import atg.servlet.SiteContextFilter;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

import javax.ejb.FinderException;

/**
 * The finders that the homes of definitions have in common. A definition without a site is shared
 * by every site of its application.
 */
public class ServiceFrameworkDefinitionHome<D extends ServiceFrameworkDefinition>
		extends ServiceFrameworkHome<D> {

	ServiceFrameworkDefinitionHome(String pKind) {
		super(pKind);
	}

	/**
	 * Every definition of the application, every site's and the shared ones.
	 */
	public Collection<D> findByAppId(String pAppId) throws FinderException {
		return findAll(definition -> is(pAppId, definition.getAppId()));
	}

	/**
	 * The application's definitions for exactly this site.
	 */
	public Collection<D> findBySiteId(String pAppId, String pSiteId) throws FinderException {
		return findAll(definition -> is(pAppId, definition.getAppId())
				&& is(pSiteId, definition.getSiteId()));
	}

	Collection<D> findAll(Predicate<D> pMatch) {
		Collection<D> found = new ArrayList<>();
		for (D definition : mBeans)
			if (pMatch.test(definition))
				found.add(definition);
		return found;
	}

	/**
	 * The application's shared definition with this id.
	 */
	D findShared(String pAppId, String pDefinitionId) throws FinderException {
		return findOne(shared(pAppId, pDefinitionId),
				pDefinitionId + " shared by the sites of app " + pAppId);
	}

	/**
	 * The application's definition with this id for exactly this site.
	 */
	D findForSite(String pAppId, String pSiteId, String pDefinitionId) throws FinderException {
		return findOne(forSite(pAppId, pSiteId, pDefinitionId),
				pDefinitionId + " of app " + pAppId + " for site " + pSiteId);
	}

	/**
	 * The definition with this id for the current request's site if there is one, else the shared
	 * one.
	 */
	D findForUserSite(String pAppId, String pDefinitionId)
			throws FinderException, ObjectNotFoundException {
		String siteId = SiteContextFilter.getCurrentSiteId();
		D found = first(forSite(pAppId, siteId, pDefinitionId));
		if (found == null)
			found = first(shared(pAppId, pDefinitionId));
		if (found == null)
			throw new ObjectNotFoundException("No " + mKind + " " + pDefinitionId + " of app " + pAppId
					+ " for site " + siteId + " nor shared by its sites");
		return found;
	}

	private Predicate<D> shared(String pAppId, String pDefinitionId) {
		return definition -> is(pAppId, definition.getAppId()) && definition.getSiteId() == null
				&& is(pDefinitionId, definition.getDefinitionId());
	}

	private Predicate<D> forSite(String pAppId, String pSiteId, String pDefinitionId) {
		return definition -> is(pAppId, definition.getAppId()) && is(pSiteId, definition.getSiteId())
				&& is(pDefinitionId, definition.getDefinitionId());
	}
}
