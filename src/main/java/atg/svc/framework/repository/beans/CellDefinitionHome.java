package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * Finds the cell definitions.
 */
public class CellDefinitionHome extends ServiceFrameworkDefinitionHome<CellDefinition> {

	CellDefinitionHome() {
		super("cell definition");
	}

	/**
	 * The application's shared cell definition with this cell id.
	 */
	public CellDefinition findByCellId(String pAppId, String pCellId) throws FinderException {
		return findShared(pAppId, pCellId);
	}

	/**
	 * The application's cell definition with this cell id for exactly this site.
	 */
	public CellDefinition findBySiteIdAndCellId(String pAppId, String pSiteId, String pCellId)
			throws FinderException {
		return findForSite(pAppId, pSiteId, pCellId);
	}

	/**
	 * The cell definition with this cell id for the current request's site, else the shared one.
	 */
	public CellDefinition findByUserSiteIdAndCellId(String pAppId, String pCellId)
			throws FinderException, ObjectNotFoundException {
		return findForUserSite(pAppId, pCellId);
	}
}
