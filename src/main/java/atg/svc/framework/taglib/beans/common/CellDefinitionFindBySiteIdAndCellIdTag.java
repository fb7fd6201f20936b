package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Publishes the one cell definition that matches an application id, site id and cell id.
 */
public class CellDefinitionFindBySiteIdAndCellIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindBySiteIdAndCellIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;
	private String mSiteId;
	private String mCellId;

	/**
	 *	Function to perform while tag begins; finds cell definition by siteId and cellId
	 *	@return int
	 *	@throws JspException
	 */
	public int doStartTag() throws JspException {
		try {
			CellDefinitionHome cellDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
			// The argument order is app, site, cell. All three are Strings, so swapping any two
			// still compiles.
			setPageVariable(cellDefinitionHome.findBySiteIdAndCellId(getAppId(),getSiteId(),getCellId()));
			// The body is evaluated after the variable is set, so it can use the result.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// FinderException is wrapped because only JspException is declared on doStartTag.
			throw new ContainerJspException(fe);
		}
	}

	/**
	 *	Getter function for application identifier
	 *	@return String
	 */
	public String getAppId() {
		return mAppId;
	}

	/**
	 *	Setter function for application identifier
	 *	@param pAppId - application identifier to be set to
	 */
	public void setAppId(String pAppId) {
		mAppId = pAppId;
	}

	/**
	 *	Getter function for site identifier
	 *	@return String
	 */
	public String getSiteId() {
		return mSiteId;
	}

	/**
	 *	Setter function for site identifier
	 *	@param pSiteId - site identifier to set to
	 */
	public void setSiteId(String pSiteId) {
		mSiteId = pSiteId;
	}

	/**
	 *	Getter function for cell identifier
	 *	@return String
	 */
	public String getCellId() {
		return mCellId;
	}

	/**
	 *	Setter function for cell identifier
	 *	@param pCellId - cell identifier to set to
	 */
	public void setCellId(String pCellId) {
		mCellId = pCellId;
	}

	/**
	 * All three attributes are cleared after the parent's release so reuse begins with no leftover
	 * ids.
	 */
	@Override
	public void release() {
		super.release();
    	setAppId( null );
    	setSiteId( null );
    	setCellId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link CellDefinition} class
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "cellDefinitionFindBySiteIdAndCellId";
		}

		/**
		 * This declares a single CellDefinition and must stay in step with what
		 * findBySiteIdAndCellId returns.
		 */
		protected String getIdType(TagData pData) {
			return CellDefinition.class.getName();
		}
	}
}
