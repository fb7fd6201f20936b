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
 * Publishes all content definitions for one application id as a page variable declared as
 * Collection.
 */
public class ContentDefinitionFindByAppIdTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mAppId;

	/**
	 *	Function to perform while tag begins; uses FindByAppId for content definition home
	 *	@return int
	 *	@throws JspException
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException {
		try {
			ContentDefinitionHome contentDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
			// If the appId attribute was never set, it is passed as null; nothing here checks it.
			setPageVariable(contentDefinitionHome.findByAppId(getAppId()));
			// The body runs after the variable is set.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// FinderException is wrapped so it can leave through the JspException signature.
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
	 * The id is cleared after the parent's release so a reused handler starts without the last
	 * one.
	 */
	@Override
	public void release() {
		super.release();
    	setAppId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link Collection} class
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "contentDefinitionFindByAppId";
		}

		/**
		 * This must track what findByAppId on ContentDefinitionHome returns.
		 */
		protected String getIdType(TagData pData) {
			return Collection.class.getName();
		}
	}
}
