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
 * This tag provides access to find method findBySiteId of EJB home TabDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;tabDefinitionFindBySiteId 
 * 	var="<i>varname</i>"
 * &gt;
 * <i>content</i>
 * &lt;/tabDefinitionFindBySiteId>
 * </code>
 * </pre>
 *
 * Attributes:
 *
 * <dl>
 * <dt>var</dt>
 *    <dd><i>Required</i>, page variable to hold result.</dd>
**/
public class TabDefinitionFindBySiteIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TabDefinitionFindBySiteIdTag.java#3 $$Change: 1174351 $";

	private static final long serialVersionUID = 1L;
	
	/**
	 * 
	 * @return string App Id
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
	 * @return int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			TabDefinitionHome home = serviceHomes.getTabDefinitionHome();
			// appId then siteId, matching the finder, and both are Strings, so swapping them still
			// compiles. Null attributes are passed unchecked.
			Collection bean = home.findBySiteId(getAppId(),getSiteId());
			setPageVariable(bean);
			// The collection is stored before the body is evaluated.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException ex) {
			// Any FinderException becomes a JSP exception wrapping it, so the body is skipped.
			throw (new ContainerJspException(ex));
		}
	}
	
	@Override
	public void release() {
		// Both ids are cleared after the parent's release so none carry into the next use.
		super.release();
		setAppId(null);
		setSiteId(null);
		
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
			return "tabDefinitionFindBySiteId";
		}
	}
}
