/*
 * Looks up the template definitions for an application and site, passes the result to
 * setPageVariable, then includes the tag body. The page sets appId and siteId before doStartTag,
 * which hands both to the home's findBySiteId. Unlike its siblings, the nested TEI gives
 * java.util.Collection as the variable type, not TemplateDefinition. release nulls both ids so
 * that a reused handler starts empty.
 */
package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

public class TemplateDefinitionFindBySiteIdTag extends atg.web.tagsupport.PageVariableTagSupport {
  public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TemplateDefinitionFindBySiteIdTag.java#3 $$Change: 1174351 $";
  private static final long serialVersionUID = 1L;

  //
  // Members
  //
  private String mAppId;
  /**
   * Site id, the second argument; with no template id to narrow the search, only these two keys
   * select the result.
   */
  private String mSiteId;

  //
  // Methods
  //
  //---------------------------------------------------------------------------
  public TemplateDefinitionFindBySiteIdTag() {
    super();
  }

  //---------------------------------------------------------------------------
  /** 
   * Looks up the template definitions of the site and stores them in the page variable.
   *
   * @exception javax.servlet.jsp.JspException  if the lookup fails.
   */
  public int doStartTag() throws JspException {
    try {
      // Obtain the local Home interface.
      TemplateDefinitionHome templateDefinitionHome = 
         ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTemplateDefinitionHome();

      // Only app and site go to the finder, in that order, and whatever it returns is stored
      // unchanged.
      setPageVariable(templateDefinitionHome.findBySiteId(getAppId(), getSiteId()));

      // Proceed with tag processing.
      return EVAL_BODY_INCLUDE;
    } catch (FinderException fe) {
      // The FinderException is wrapped, so a failed lookup stops the tag before setPageVariable
      // and before the body.
      throw new ContainerJspException(fe);
    } 
  }

  //---------------------------------------------------------------------------
  public String getAppId() {
    return mAppId;
  }

  //---------------------------------------------------------------------------
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }

  //---------------------------------------------------------------------------
  public String getSiteId() {
    return mSiteId;
  }

  //---------------------------------------------------------------------------
  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }

  //---------------------------------------------------------------------------
  public void release() {
    super.release();

    // Both ids are cleared after the superclass release so that values from one page do not leak
    // into the handler's next use.
    setAppId(null);
    setSiteId(null);
  }

public static class TEI 
  extends PageVariableTagSupport.TEI {

  protected String getTagName() {
    return "templateDefinitionFindBySiteId";
  }

  protected String getIdType(TagData pData) {
    // Gives java.util.Collection as the variable type, so page code declared from this TEI treats
    // the result as a collection and not as a single definition.
    return java.util.Collection.class.getName();
  }
}
}
