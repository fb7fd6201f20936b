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
 * This tag provides access to find method findByPrimaryKey of EJB home TabDefinitionHome.
 *
 * <pre>
 * <code>
 * &lt;tabDefinitionFindByPrimaryKey 
 * 	var="<i>varname</i>"
 *  [ tabDefinitionId="<i>tabDefinitionId</i>" ]
 * &gt;
 * <i>content</i>
 * &lt;/tabDefinitionFindByPrimaryKey>
 * </code>
 * </pre>
 *
 * Attributes:
 *
 * <dl>
 * <dt>var</dt>
 *    <dd><i>Required</i>, page variable to hold result.</dd>
 * <dt>tabDefinitionId</dt>
 *    <dd><i>Optional</i>, tab definition id.</dd>
**/
public class TabDefinitionFindByPrimaryKeyTag extends PageVariableTagSupport {

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TabDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";

	private static final long serialVersionUID = 1L;
	
	/**
	 * 
	 * @return string representing tab definition id
	 */
	public String getTabDefinitionId() {
		return mTabDefinitionId;
	}

	/**
	 * 
	 * @param pTabDefinitionId string representing tab definition id
	 */
	public void setTabDefinitionId(String pTabDefinitionId) {
		mTabDefinitionId = pTabDefinitionId;
	}


	private String mTabDefinitionId;
	
	/**
	 * @return the int indicating inclusion of body
	 */
	public int doStartTag() throws JspException {
		try {
			ServiceFrameworkXMLHomes  serviceHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
			TabDefinitionHome home = serviceHomes.getTabDefinitionHome();

			// Looks up by the tab definition id alone, with no appId. An unset id is passed as
			// null.
			TabDefinition bean = home.findByPrimaryKey(getTabDefinitionId());
			setPageVariable(bean);
			// The found definition is stored before the body is evaluated.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException ex) {
			// A failed lookup is rethrown as a JSP exception wrapping the FinderException, so no
			// variable is set.
			throw (new ContainerJspException(ex));
		}
	}
	
	@Override
	public void release() {
		// The id is cleared after the parent's release so the next use does not reuse it.
		super.release();
		setTabDefinitionId(null);
		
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
			return "tabDefinitionFindByPrimaryKey";
		}
	}
}
