/*
 * Looks up one template definition by application, site and template id, passes it to
 * setPageVariable, then includes the tag body. The page sets the three id attributes before
 * doStartTag, which reads them through their getters and hands them to the home's
 * findBySiteIdAndTemplateId. A FinderException from that lookup surfaces as a
 * ContainerJspException. The nested TEI names the tag and the variable type, and release nulls all
 * three ids so that a reused handler starts empty.
 */
package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinition;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

public class TemplateDefinitionFindBySiteIdAndTemplateIdTag extends atg.web.tagsupport.PageVariableTagSupport {
  public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TemplateDefinitionFindBySiteIdAndTemplateIdTag.java#3 $$Change: 1174351 $";
  private static final long serialVersionUID = 1L;

  //
  // Members
  //
  private String mAppId;
  /**
   * Site id, the second argument to the finder.
   */
  private String mSiteId;

  /**
   * Template id, the third argument to the finder.
   */
  private String mTemplateId;

  //
  // Methods
  //
  //---------------------------------------------------------------------------
  public TemplateDefinitionFindBySiteIdAndTemplateIdTag() {
    super();
  }

  //---------------------------------------------------------------------------
  /** 
   * Looks up the template definition by application, site and template id and stores it in the page variable.
   *
   * @exception javax.servlet.jsp.JspException  if the lookup fails.
   */
  public int doStartTag() throws JspException {
    try {
      // Obtain the local Home interface.
      TemplateDefinitionHome templateDefinitionHome = 
         ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTemplateDefinitionHome();

      // The arguments go in the fixed order app, site, template. All three are Strings, so
      // swapping two getters would still compile but would search on the wrong keys.
      setPageVariable(templateDefinitionHome.findBySiteIdAndTemplateId(getAppId(), getSiteId(), getTemplateId()));

      // Proceed with tag processing.
      return EVAL_BODY_INCLUDE;
    } catch (FinderException fe) {
      // Wrapping the FinderException means setPageVariable is skipped and no body is included when
      // the lookup fails.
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
  public String getTemplateId() {
    return mTemplateId;
  }

  //---------------------------------------------------------------------------
  public void setTemplateId(String pTemplateId) {
    mTemplateId = pTemplateId;
  }

  //---------------------------------------------------------------------------
  public void release() {
    super.release();

    // All three ids are nulled after the superclass release, so a pooled handler cannot reuse an
    // earlier page's values if an attribute is left unset next time.
    setAppId(null);
    setSiteId(null);
    setTemplateId(null);
  }

public static class TEI 
  extends PageVariableTagSupport.TEI {

  protected String getTagName() {
    return "templateDefinitionFindBySiteIdAndTemplateId";
  }

  protected String getIdType(TagData pData) {
    // Gives TemplateDefinition's class name as the variable type, the same as the primary-key and
    // template-id tags.
    return TemplateDefinition.class.getName();
  }
}
}
