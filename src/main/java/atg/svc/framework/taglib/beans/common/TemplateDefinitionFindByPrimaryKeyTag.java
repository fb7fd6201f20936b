/*
 * Looks up one template definition by a single id, hands it to the inherited setPageVariable, then
 * lets the tag body run. The page sets templateDefinitionId before doStartTag runs. doStartTag
 * then fetches the TemplateDefinitionHome, runs its primary-key finder and passes the result on.
 * The nested TEI supplies the tag name and TemplateDefinition as the type name for the variable.
 * release clears the id so that a reused handler starts empty.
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

public class TemplateDefinitionFindByPrimaryKeyTag extends atg.web.tagsupport.PageVariableTagSupport {
  public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/TemplateDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";
  private static final long serialVersionUID = 1L;

  //
  // Members
  //
  private String mTemplateDefinitionId;

  //
  // Methods
  //
  //---------------------------------------------------------------------------
  public TemplateDefinitionFindByPrimaryKeyTag() {
    super();
  }

  //---------------------------------------------------------------------------
  /** 
   * Looks up the template definition by its primary key and stores it in the page variable.
   *
   * @exception javax.servlet.jsp.JspException  if the lookup fails.
   */
  public int doStartTag() throws JspException {
    try {
      // Obtain the local Home interface.
      TemplateDefinitionHome templateDefinitionHome = 
         ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTemplateDefinitionHome();

      // The home is fetched on every call rather than kept in a field. The id goes to the finder
      // exactly as set, null included, and the finder decides what a null or unknown key yields.
      setPageVariable(templateDefinitionHome.findByPrimaryKey(getTemplateDefinitionId()));

      // Proceed with tag processing.
      return EVAL_BODY_INCLUDE;
    } catch (FinderException fe) {
      // A failed lookup is rethrown as a ContainerJspException wrapping the FinderException, so
      // setPageVariable is never reached and the body is not included.
      throw new ContainerJspException(fe);
    } 
  }

  //---------------------------------------------------------------------------
  public String getTemplateDefinitionId() {
    return mTemplateDefinitionId;
  }

  //---------------------------------------------------------------------------
  public void setTemplateDefinitionId(String pTemplateDefinitionId) {
    mTemplateDefinitionId = pTemplateDefinitionId;
  }

  //---------------------------------------------------------------------------
  public void release() {
    super.release();

    // Nulls the id after the superclass release, so a handler the container reuses does not carry
    // the previous page's id into its next lookup.
    setTemplateDefinitionId(null);
  }

public static class TEI 
  extends PageVariableTagSupport.TEI {

  protected String getTagName() {
    return "templateDefinitionFindByPrimaryKey";
  }

  protected String getIdType(TagData pData) {
    // Gives TemplateDefinition's class name as the variable type; the site-id tag in this package
    // gives java.util.Collection instead.
    return TemplateDefinition.class.getName();
  }
}
}
