package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans.TabDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to find method findByTabId of EJB home TabDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;tabDefinitionFindByTabId 
 * 	var="<i>varname</i>"
 *  [ tabId="<i>tabId</i>" ]
 * &gt;
 * <i>content</i>
 * &lt;/tabDefinitionFindByTabId>
 * </code>
 * </pre>
 *
 * Attributes:
 *
 * <dl>
 * <dt>var</dt>
 *    <dd><i>Required</i>, page variable to hold result.</dd>
 * <dt>tabId</dt>
 *    <dd><i>Optional</i>, tab id.</dd>
**/
public class TabDefinitionFindByTabIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TabDefinitionFindByTabIdTag.java#3 $$Change: 1174351 $";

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
	 * @return string representing the tab id
	 */
	public String getTabId() {
		return mTabId;
	}

	/**
	 * @param pTabId string representing the tab id
	 */
	public void setTabId(String pTabId) {
		mTabId = pTabId;
	}

	private String mTabId;
	
	/**
	 * @return int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			TabDefinitionHome home = serviceHomes.getTabDefinitionHome();

			// appId first, then tabId, and both are Strings, so a swap still compiles. An unset
			// attribute is passed as null.
			TabDefinition bean = home.findByTabId(getAppId(),getTabId());
			setPageVariable(bean);
			// The definition is stored before the body is evaluated so the body can read it.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException ex) {
			// A failed find is rethrown wrapped in a JSP exception, leaving the variable unset.
			throw (new ContainerJspException(ex));
		}
	}
	
	@Override
	public void release() {
		// appId and tabId are cleared after the parent's release so the next use starts empty.
		super.release();
		setAppId(null);
		setTabId(null);
		
    }
	
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * {@inheritDoc}
		 */
		protected String getIdType(TagData data) {
			// Must match the TabDefinition stored by doStartTag.
			return TabDefinition.class.getName();
		}

		/**
		 * {@inheritDoc}
		 */
		protected String getTagName() {
			return "tabDefinitionFindByTabId";
		}
	}
}
