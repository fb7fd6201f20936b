package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Publishes all content definitions for one application and site as a page variable declared as
 * Collection.
 */
public class ContentDefinitionFindBySiteIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindBySiteIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;
	private String mSiteId;

	/**
	 *	Function to perform while tag begins; finds content definitions by siteId
	 *	@return int
	 *	@throws JspException
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException {
		try {
			ContentDefinitionHome contentDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
			// The argument order is app then site. Both are Strings, so swapping them still
			// compiles.
			setPageVariable(contentDefinitionHome.findBySiteId(getAppId(),getSiteId()));
			// The body runs with the Collection already set as the page variable.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// The checked FinderException is wrapped to leave through the JspException signature.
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
	 * Both ids are cleared after the parent's release so a reused handler keeps neither.
	 */
	@Override
	public void release() {
		super.release();
    	setAppId( null );
    	setSiteId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link Collection}
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "contentDefinitionFindBySiteId";
		}

		/**
		 * The Collection type must track what findBySiteId returns.
		 */
		protected String getIdType(TagData pData) {
			return Collection.class.getName();
		}
	}
}
