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
 * Publishes the single cell definition found by application id and cell id; the TEI declares it as
 * CellDefinition.
 */
public class CellDefinitionFindByCellIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindByCellIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;
	private String mCellId;

	/**
	 *	Function to perform while tag begins; uses FindByCellId for cell definition home
	 *	@return int
	 *	@throws JspException
	 */
	public int doStartTag() throws JspException {
		try {
			CellDefinitionHome cellDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
			// Both ids are passed as they were set, null included, so the finder alone decides
			// what an unset attribute means.
			setPageVariable(cellDefinitionHome.findByCellId(getAppId(),getCellId()));
			// The body is evaluated only after the page variable holds the lookup result.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// Any lookup failure reaches the page as a ContainerJspException that wraps the
			// FinderException.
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
	 * After the parent's release, both attributes are cleared so a reused handler keeps no stale
	 * ids.
	 */
	@Override
	public void release() {
		super.release();
    	setAppId( null );
    	setCellId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link CellDefinition} class
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "cellDefinitionFindByCellId";
		}

		/**
		 * This declares a single CellDefinition, unlike the app-id and site-id tags, which declare
		 * Collection.
		 */
		protected String getIdType(TagData pData) {
			return CellDefinition.class.getName();
		}
	}
}
