package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to find method findByUserSiteIdAndSkinId of EJB home SkinDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;skinDefinitionFindByUserSiteIdAndSkinId 
 * 	var="<i>varname</i>"
 *  [ skinId="<i>skinId</i>" ]
 * &gt;
 * <i>content</i>
 * &lt;/skinDefinitionFindByUserSiteIdAndSkinId>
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
**/
public class SkinDefinitionFindByUserSiteIdAndSkinIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindByUserSiteIdAndSkinIdTag.java#3 $$Change: 1174351 $";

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

			// No site id is passed here, only appId and skinId in that order. Both are Strings, so
			// a swap still compiles.
			SkinDefinition bean = home.findByUserSiteIdAndSkinId(getAppId(),getSkinId());
			setPageVariable(bean);
			// The variable is set before the body is evaluated.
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
		// Both ids are cleared after the parent's release so a reused handler starts empty.
		super.release();
		setAppId(null);
		setSkinId(null);
		
    }
	
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * {@inheritDoc}
		 */
		protected String getIdType(TagData data) {
			// Type declared for the page variable, kept in step with doStartTag.
			return SkinDefinition.class.getName();
		}

		/**
		 * {@inheritDoc}
		 */
		protected String getTagName() {
			return "skinDefinitionFindByUserSiteIdAndSkinId";
		}
	}
}
