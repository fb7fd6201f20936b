/*
 * Looks up one template definition by application and template id through the home's
 * findByUserSiteIdAndTemplateId, passes it to setPageVariable, then includes the body. The page
 * sets only appId and templateId before doStartTag. No site attribute exists, so the finder
 * receives no site from this tag. Both ObjectNotFoundException and FinderException surface as
 * ContainerJspException. The nested TEI gives TemplateDefinition as the variable type, and release
 * nulls both ids for reuse.
 */
package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinition;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

public class TemplateDefinitionFindByUserSiteIdAndTemplateIdTag extends atg.web.tagsupport.PageVariableTagSupport {
  public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TemplateDefinitionFindByUserSiteIdAndTemplateIdTag.java#3 $$Change: 1174351 $";
  private static final long serialVersionUID = 1L;

  //
  // Members
  //
  private String mAppId;

  /**
   * Template id, the second argument to the finder.
   */
  private String mTemplateId;

  //
  // Methods
  //
  //---------------------------------------------------------------------------
  public TemplateDefinitionFindByUserSiteIdAndTemplateIdTag() {
    super();
  }

  //---------------------------------------------------------------------------
  /** 
   * Looks up the template definition for the user's site by application and template id
   * and stores it in the page variable.
   *
   * @exception javax.servlet.jsp.JspException  if the lookup fails.
   */
  public int doStartTag() throws JspException {
    try {
      // Obtain the local Home interface.
      TemplateDefinitionHome templateDefinitionHome = 
         ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTemplateDefinitionHome();

      // Only app and template id are passed, in that order; the finder itself settles which site
      // applies.
      setPageVariable(templateDefinitionHome.findByUserSiteIdAndTemplateId(getAppId(), getTemplateId()));

      // Proceed with tag processing.
      return EVAL_BODY_INCLUDE;
    } catch (ObjectNotFoundException onfe) {
      // ObjectNotFoundException gets its own clause ahead of FinderException, and each is wrapped
      // the same way, so the page sees one exception type for both failures.
      throw new ContainerJspException(onfe);
    } catch (FinderException fe) {
      // Any other FinderException is wrapped alike and stops the tag before setPageVariable and
      // before the body.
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

    // Both ids are nulled after the superclass release so that a reused handler starts without the
    // previous page's values.
    setAppId(null);
    setTemplateId(null);
  }

public static class TEI 
  extends PageVariableTagSupport.TEI {

  protected String getTagName() {
    return "templateDefinitionFindByUserSiteIdAndTemplateId";
  }

  protected String getIdType(TagData pData) {
    // Gives TemplateDefinition's class name as the variable type for the page variable.
    return TemplateDefinition.class.getName();
  }
}
}
