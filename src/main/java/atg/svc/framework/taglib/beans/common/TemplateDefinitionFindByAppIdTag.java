package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to find method findByAppId of EJB home TemplateDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;templateDefinitionFindByAppId 
 * 	var="<i>varname</i>"
 * &gt;
 * <i>content</i>
 * &lt;/templateDefinitionFindByAppId>
 * </code>
 * </pre>
 *
 * Attributes:
 *
 * <dl>
 * <dt>var</dt>
 *    <dd><i>Required</i>, page variable to hold result.</dd>
**/
public class TemplateDefinitionFindByAppIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TemplateDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";

	private static final long serialVersionUID = 1L;
	
	/**
	 * 
	 * @return string representing app id
	 */
	public String getAppId() {
		return mAppId;
	}

	/**
	 * 
	 * @param pAppId string representing app id
	 */
	public void setAppId(String pAppId) {
		mAppId = pAppId;
	}


	private String mAppId;
	
	/**
	 * @return int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			TemplateDefinitionHome home = serviceHomes.getTemplateDefinitionHome();

			// Only appId is passed, and an unset value goes to the finder as null.
			Collection bean = home.findByAppId(getAppId());
			setPageVariable(bean);
			// The collection is stored before the body is evaluated so the body can iterate it.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException ex) {
			// A failed find ends the page with the FinderException wrapped in a JSP exception.
			throw (new ContainerJspException(ex));
		}
	}
	
	@Override
	public void release() {
		super.release();
		// appId is cleared after the parent's release so it does not carry into the next use.
		setAppId(null);
		
    }
	
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * {@inheritDoc}
		 */
		protected String getIdType(TagData data) {
			// Raw Collection, the type doStartTag stores.
			return Collection.class.getName();
		}

		/**
		 * {@inheritDoc}
		 */
		protected String getTagName() {
			return "templateDefinitionFindByAppId";
		}
	}
}
