package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Publishes one cell definition through findByUserSiteIdAndCellId; only an application id and a
 * cell id are attributes, and there is no site id attribute.
 */
public class CellDefinitionFindByUserSiteIdAndCellIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindByUserSiteIdAndCellIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;
	private String mCellId;

	/**
	 *	Function to perform while tag begins; finds cell definition by userSiteIdAndCellId
	 *	@return int
	 *	@throws JspException on catching exception
	 */
	public int doStartTag() throws JspException {
		try {
			CellDefinitionHome cellDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
			// The argument order is app then cell. Both are Strings, so swapping them still
			// compiles.
			setPageVariable(cellDefinitionHome.findByUserSiteIdAndCellId(getAppId(),getCellId()));
			return EVAL_BODY_INCLUDE;
		}
		catch (ObjectNotFoundException onfe) {
			throw new ContainerJspException(onfe);
		}
		catch (FinderException fe) {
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
	 * Both ids are cleared after the parent's release so a reused handler carries no ids forward.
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
			return "cellDefinitionFindByUserSiteIdAndCellId";
		}

		/**
		 * This declares a single CellDefinition and must track the finder's return type.
		 */
		protected String getIdType(TagData pData) {
			return CellDefinition.class.getName();
		}
	}
}
