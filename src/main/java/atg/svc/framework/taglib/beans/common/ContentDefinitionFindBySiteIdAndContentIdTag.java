package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Publishes the one content definition that matches an application id, site id and content id.
 */
public class ContentDefinitionFindBySiteIdAndContentIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindBySiteIdAndContentIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;
	private String mSiteId;
	private String mContentId;

	/**
	 *	Function to perform while tag begins; finds content definition by siteId and contentId
	 *	@return int
	 *	@throws JspException
	 */
	public int doStartTag() throws JspException {
		try {
			ContentDefinitionHome contentDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
			// The argument order is app, site, content. All three are Strings, so swapping any two
			// still compiles, and unset attributes are passed as null.
			setPageVariable(contentDefinitionHome.findBySiteIdAndContentId(getAppId(),getSiteId(),getContentId()));
			// The body is evaluated after the variable holds the result, so it can read it.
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
	 *	Getter for site identifier
	 *	@return String
	 */
	public String getSiteId() {
		return mSiteId;
	}

	/**
	 *	Setter function for site identifier
	 *	@param pSiteId - site identifier to be set to
	 */
	public void setSiteId(String pSiteId) {
		mSiteId = pSiteId;
	}

	/**
	 *	Getter function for content identifier
	 *	@return String
	 */
	public String getContentId() {
		return mContentId;
	}

	/**
	 *	Setter function for content identifier
	 *	@param pContentId - content identifier to set to
	 */
	public void setContentId(String pContentId) {
		mContentId = pContentId;
	}

	/**
	 * All three ids are cleared after the parent's release so a reused handler begins with none
	 * left over.
	 */
	@Override
	public void release() {
		super.release();
    	setAppId( null );
    	setSiteId( null );
    	setContentId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link ContentDefinition} class
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "contentDefinitionFindBySiteIdAndContentId";
		}

		/**
		 * This declares a single ContentDefinition and must stay in step with
		 * findBySiteIdAndContentId's return type.
		 */
		protected String getIdType(TagData pData) {
			return ContentDefinition.class.getName();
		}
	}
}
