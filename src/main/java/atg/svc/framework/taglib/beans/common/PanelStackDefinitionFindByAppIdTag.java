package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Get the PanelStackDefinition for a specific Application Component.
 *
 */

public class  PanelStackDefinitionFindByAppIdTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mAppId;

  //-------------------------------------
  // methods
  //-------------------------------------


  //-------------------------------------
  /**
   * process start tag.
   *
   * @return EVAL_BODY_INCLUDE
   *
   * @exception JspException if a JSP exception occurs
   * @beaninfo description: process start tag
   **/
  public int doStartTag() throws JspException 
  {
  // Publishes the result of findByAppId for the current app id as the page variable. An unset app
  // id is passed to the finder as null.
  try {
    //lookup homes
    PanelStackDefinitionHome panelStackDefinitionHome =
    ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    //call findByAppId
    setPageVariable(panelStackDefinitionHome.findByAppId(
                    getAppId()));
    
       } catch (FinderException fe) {
          // Any finder failure ends the tag. The body is skipped, no variable is set, and the
          // FinderException stays attached as the cause.
          throw new ContainerJspException(fe);
       }
    
      // The body is included only once the variable holds the found definitions.
      return TagSupport.EVAL_BODY_INCLUDE;

  }
  //-------------------------------------
  /** 
   * The remote identifier of the application. 
   *
   * @beaninfo description: The remote identifier of the application.
   */
  public String getAppId() 
  { 
    return mAppId; 
  }

  /** 
   * The remote identifier of the application. 
   *
   * @beaninfo description: The remote identifier of the application.
   */
  public void setAppId(String pAppId) 
  { 
    mAppId = pAppId; 
  }
  //-------------------------------------
  @Override
  public void release(){
    super.release();
    // Drops the app id after the parent's own release work, so no id outlives the handler.
    setAppId(null);
  }
  //-------------------------------------
  /**
   * inner TEI class
   **/
  public static class TEI extends PageVariableTagSupport.TEI {

    //---------------------------------------
    /**
     * Get the name of this tag.
     * @return the tag name
     **/
    protected String getTagName() {
      return "panelStackDefinitionFindByAppId";
    }

    //---------------------------------------
    /**
     * Get page variable type
     *
     * @param data Tag Data
     *
     * @return the class name of the page variable
     **/
    protected String getIdType(TagData data) {
      // Keep this in step with the return type of findByAppId. It is a collection, not a single
      // definition, and pages read the variable as this class.
      return Collection.class.getName();
    }
  
  }
}
