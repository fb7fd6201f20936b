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
 * This tag provides access to find method findBySkinId of EJB home SkinDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;skinDefinitionFindBySkinId 
 * 	var="<i>varname</i>"
 *  [ skinId="<i>skinId</i>" ]
 * &gt;
 * <i>content</i>
 * &lt;/skinDefinitionFindBySkinId>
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
public class SkinDefinitionFindBySkinIdTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindBySkinIdTag.java#3 $$Change: 1174351 $";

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
	 * @return string representing skin id
	 */
	public String getSkinId() {
		return mSkinId;
	}

	/**
	 * @param pSkinId string representing skin id
	 */
	public void setSkinId(String pSkinId) {
		mSkinId = pSkinId;
	}

	private String mSkinId;
	
	/**
	 * Returns the int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			SkinDefinitionHome home = serviceHomes.getSkinDefinitionHome();

			// appId comes first, then skinId, and both are Strings, so swapping them still
			// compiles. Attributes never set are passed as null.
			SkinDefinition bean = home.findBySkinId(getAppId(),getSkinId());
			setPageVariable(bean);
			// The definition is stored before the body is evaluated, so the body can use it.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException ex) {
			// A failed find is rethrown as a JSP exception wrapping the cause, so the body is
			// skipped.
			throw (new ContainerJspException(ex));
		}
	}
	
	@Override
	public void release() {
		// appId and skinId are cleared after the parent's release so they do not carry into the
		// next use.
		super.release();
		setAppId(null);
		setSkinId(null);
		
    }
	
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * {@inheritDoc}
		 */
		protected String getIdType(TagData data) {
			// This must stay the type stored by doStartTag.
			return SkinDefinition.class.getName();
		}

		/**
		 * {@inheritDoc}
		 */
		protected String getTagName() {
			return "skinDefinitionFindBySkinId";
		}
	}
}
