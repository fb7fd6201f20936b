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
 * Publishes one content definition looked up by its primary key.
 */
public class ContentDefinitionFindByPrimaryKeyTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mContentDefinitionId;

	/**
	 *	Function to perform while tag begins; uses FindByPrimaryKey for content definition home
	 *	@return int
	 *	@throws JspException
	 */
	public int doStartTag() throws JspException {
		try {
			ContentDefinitionHome contentDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
			// When the attribute is unset, a null key goes straight to findByPrimaryKey; nothing
			// here checks it.
			setPageVariable(contentDefinitionHome.findByPrimaryKey(getContentDefinitionId()));
			// The body runs with the variable already in place.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// The checked FinderException is wrapped to fit the JspException signature.
			throw new ContainerJspException(fe);
		}
	}

	/**
	 *	Getter function for content definition identifier
	 *	@return String
	 */
	public String getContentDefinitionId() {
		return mContentDefinitionId;
	}

	/**
	 *	Setter function for content definition identifier
	 *	@param pContentDefinitionId - content definition identifier to be set to
	 */
	public void setContentDefinitionId(String pContentDefinitionId) {
		mContentDefinitionId = pContentDefinitionId;
	}

	/**
	 * The key is cleared after the parent's release so a pooled handler does not reuse the
	 * previous one.
	 */
	@Override
	public void release() {
		super.release();
    	setContentDefinitionId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link ContentDefinition} class
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "contentDefinitionFindByPrimaryKey";
		}

		/**
		 * This must match findByPrimaryKey's result type, or the declared variable type is wrong.
		 */
		protected String getIdType(TagData pData) {
			return ContentDefinition.class.getName();
		}
	}
}
