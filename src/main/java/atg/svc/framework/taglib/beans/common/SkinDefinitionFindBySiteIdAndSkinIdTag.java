package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to find method findBySiteIdAndSkinId of EJB home SkinDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;skinDefinitionFindBySiteIdAndSkinId 
 * 	var="<i>varname</i>"
 *  [ skinId="<i>skinId</i>" ]
 *  [ siteId="<i>siteId</i>" ]
 * &gt;
 * <i>content</i>
 * &lt;/skinDefinitionFindBySiteIdAndSkinId>
 * </code>
 * </pre>
 *
 * Attributes:
 *
 * <dl>
 * <dt>var</dt>
 *    <dd><i>Required</i>, page variable to hold result.</dd>
 * <dt>skinId</dt>
 *    <dd><i>Optional</i>, skin id.</dd>
 * <dt>siteId</dt>
 *    <dd><i>Optional</i>, site id.</dd>
**/
public class SkinDefinitionFindBySiteIdAndSkinIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindBySiteIdAndSkinIdTag.java#3 $$Change: 1174351 $";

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
	 * @return string representing siteId
	 */
	public String getSiteId() {
		return mSiteId;
	}

	/**
	 * @param pSiteId string representing siteId
	 */
	public void setSiteId(String pSiteId) {
		mSiteId = pSiteId;
	}

	private String mSiteId;
	/**
	 * @return string representing skinId
	 */
	public String getSkinId() {
		return mSkinId;
	}

	/**
	 * @param pSkinId string representing skinId
	 */
	public void setSkinId(String pSkinId) {
		mSkinId = pSkinId;
	}

	private String mSkinId;
	
	/**
	 * @return the int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			SkinDefinitionHome home = serviceHomes.getSkinDefinitionHome();

			// All ids are Strings, so appId, siteId and skinId must stay in the finder's parameter
			// order, since a swap still compiles. Attributes never set are passed as null.
			SkinDefinition bean = home.findBySiteIdAndSkinId(getAppId(),getSiteId(),getSkinId());
			setPageVariable(bean);
			// The variable is set before the body runs, so the body sees the found definition.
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
		// Clears every attribute, appId included, so a reused handler starts without values from
		// its last use.
		super.release();
		setAppId(null);
		setSiteId(null);
		setSkinId(null);
		
    }
	
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * {@inheritDoc}
		 */
		protected String getIdType(TagData data) {
			// Declared type of the page variable, which must match what doStartTag stores.
			return SkinDefinition.class.getName();
		}

		/**
		 * {@inheritDoc}
		 */
		protected String getTagName() {
			return "skinDefinitionFindBySiteIdAndSkinId";
		}
	}
}
