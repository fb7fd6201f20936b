package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans.TabDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to find method findByUserSiteIdAndTabId of EJB home TabDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;tabDefinitionFindByUserSiteIdAndTabId 
 * 	var="<i>varname</i>"
 *  [ tabId="<i>tabId</i>" ]
 * &gt;
 * <i>content</i>
 * &lt;/tabDefinitionFindByUserSiteIdAndTabId>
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
public class TabDefinitionFindByUserSiteIdAndTabIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TabDefinitionFindByUserSiteIdAndTabIdTag.java#3 $$Change: 1174351 $";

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
	 * @return the int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			TabDefinitionHome home = serviceHomes.getTabDefinitionHome();

			// No site id is passed, only appId and tabId in that order. Both are Strings, so a
			// swap still compiles.
			TabDefinition bean = home.findByUserSiteIdAndTabId(getAppId(),getTabId());
			setPageVariable(bean);
			// The variable is set before the body runs.
			return EVAL_BODY_INCLUDE;
		} catch (ObjectNotFoundException ex) {
			// ObjectNotFoundException is caught ahead of FinderException and wrapped the same way,
			// so pages see one exception type for either failure.
			throw (new ContainerJspException(ex));
		}
		catch (FinderException ex) {
			throw (new ContainerJspException(ex));
		}
	}
	
	@Override
	public void release() {
		// Both ids are cleared after the parent's release so a reused handler keeps neither.
		super.release();
		setAppId(null);
		setTabId(null);
		
    }
	
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * {@inheritDoc}
		 */
		protected String getIdType(TagData data) {
			// Declared page-variable type, kept in step with doStartTag.
			return TabDefinition.class.getName();
		}

		/**
		 * {@inheritDoc}
		 */
		protected String getTagName() {
			// Must match the tag name used in pages.
			return "tabDefinitionFindByUserSiteIdAndTabId";
		}
	}
}
