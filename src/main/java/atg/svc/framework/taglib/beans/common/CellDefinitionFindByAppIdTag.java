package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Publishes every cell definition found for one application id as a page variable whose declared
 * type is Collection.
 */
public class CellDefinitionFindByAppIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;

	/**
	 *	Function to perform while tag begins; uses FindByAppId for cell definition home
	 *	@return int
	 *	@throws JspException
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException {
		try {
			CellDefinitionHome cellDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
			// If the appId attribute was never set, null is passed straight to findByAppId;
			// nothing here checks for it.
			setPageVariable(cellDefinitionHome.findByAppId(getAppId()));
			// EVAL_BODY_INCLUDE runs the tag body after the page variable is set, so the body can
			// read the result.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// FinderException is checked and not a JspException, so it is wrapped to fit the
			// declared signature.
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
	 * Runs the parent's release first, then clears the attribute so a reused handler does not
	 * carry the last id forward.
	 */
	@Override
	public void release() {
		super.release();
    	setAppId( null );
	}

	/**
	 * Static class to get tag name {@link String} and ID type {@link Collection}
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "cellDefinitionFindByAppId";
		}

		/**
		 * This must stay in step with what findByAppId returns, or the page variable is declared
		 * with the wrong type.
		 */
		protected String getIdType(TagData pData) {
			return Collection.class.getName();
		}
	}
}
