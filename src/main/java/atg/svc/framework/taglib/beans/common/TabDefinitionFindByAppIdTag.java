package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TabDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to find method findByAppId of EJB home TabDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;tabDefinitionFindByAppId 
 * 	var="<i>varname</i>"
 * &gt;
 * <i>content</i>
 * &lt;/tabDefinitionFindByAppId>
 * </code>
 * </pre>
 *
 * Attributes:
 *
 * <dl>
 * <dt>var</dt>
 *    <dd><i>Required</i>, page variable to hold result.</dd>
**/
public class TabDefinitionFindByAppIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TabDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";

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
	 * Returns the int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			TabDefinitionHome home = serviceHomes.getTabDefinitionHome();

			// Only appId is passed, and if it was never set, null goes to the finder unchecked.
			Collection bean = home.findByAppId(getAppId());
			setPageVariable(bean);
			// The collection is stored before the body runs so the body can iterate it.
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
		// Clears appId after the parent's release so it is not kept into the next use.
		setAppId(null);
		
    }
	
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * {@inheritDoc}
		 */
		protected String getIdType(TagData data) {
			// Raw Collection, the type stored by doStartTag.
			return Collection.class.getName();
		}

		/**
		 * {@inheritDoc}
		 */
		protected String getTagName() {
			return "tabDefinitionFindByAppId";
		}
	}
}
