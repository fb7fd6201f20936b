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
 * This tag provides access to find method findBySiteIdAndTabId of EJB home TabDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;tabDefinitionFindBySiteIdAndTabId 
 * 	var="<i>varname</i>"
 *  [ siteId="<i>siteId</i>" ]
 *  [ tabId="<i>tabId</i>" ]
 * &gt;
 * <i>content</i>
 * &lt;/tabDefinitionFindBySiteIdAndTabId>
 * </code>
 * </pre>
 *
 * Attributes:
 *
 * <dl>
 * <dt>var</dt>
 *    <dd><i>Required</i>, page variable to hold result.</dd>
 * <dt>siteId</dt>
 *    <dd><i>Optional</i>, site id.</dd>
 * <dt>tabId</dt>
 *    <dd><i>Optional</i>, tab id.</dd>
**/
public class TabDefinitionFindBySiteIdAndTabIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TabDefinitionFindBySiteIdAndTabIdTag.java#3 $$Change: 1174351 $";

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
	 * @return string representing site id
	 */
	public String getSiteId() {
		return mSiteId;
	}

	/**
	 * @param pSiteId string representing site id
	 */
	public void setSiteId(String pSiteId) {
		mSiteId = pSiteId;
	}

	private String mSiteId;
	/**
	 * @return string representing tab id
	 */
	public String getTabId() {
		return mTabId;
	}

	/**
	 * @param pTabId string representing tab id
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

			// appId, siteId and tabId must stay in the finder's parameter order, since all are
			// Strings and a swap still compiles. Unset attributes pass as null.
			TabDefinition bean = home.findBySiteIdAndTabId(getAppId(),getSiteId(),getTabId());
			setPageVariable(bean);
			// The definition is set before the body runs, so the body can read it.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException ex) {
			// A failed find aborts the page with the FinderException wrapped, and the variable is
			// not set.
			throw (new ContainerJspException(ex));
		}
	}
	
	@Override
	public void release() {
		// All three ids are cleared after the parent's release so a reused handler keeps none of
		// them.
		super.release();
		setAppId(null);
		setSiteId(null);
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
			return "tabDefinitionFindBySiteIdAndTabId";
		}
	}
}
