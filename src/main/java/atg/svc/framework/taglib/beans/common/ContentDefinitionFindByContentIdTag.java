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
 * Publishes the one content definition found by application id and content id.
 */
public class ContentDefinitionFindByContentIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByContentIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;
	private String mContentId;

	/**
	 *	Function to perform while tag begins; uses FindByContentId for content definition home
	 *	@return int
	 *	@throws JspException
	 */
	public int doStartTag() throws JspException {
		try {
			ContentDefinitionHome contentDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
			// The argument order is app then content. Both are Strings, so swapping them still
			// compiles, and null is passed through when an attribute is unset.
			setPageVariable(contentDefinitionHome.findByContentId(getAppId(),getContentId()));
			// The body is evaluated with the variable already set.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// Lookup failures reach the page as a ContainerJspException wrapping the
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
	 * Both ids are cleared after the parent's release so a reused handler keeps no stale values.
	 */
	@Override
	public void release() {
		super.release();
    	setAppId( null );
    	setContentId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link ContentDefinition} class
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "contentDefinitionFindByContentId";
		}

		/**
		 * This declares a single ContentDefinition, unlike the app-id and site-id content tags,
		 * which declare Collection.
		 */
		protected String getIdType(TagData pData) {
			return ContentDefinition.class.getName();
		}
	}
}
