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
 * Get the PanelStackDefinition for a specific panel stack definition using
 *  no site id.
 *
 */

public class  PanelStackDefinitionFindByAppIdNoSiteIdTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByAppIdNoSiteIdTag.java#3 $$Change: 1174351 $";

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
  // Publishes the result of findByAppIdNoSiteId for the current app id as the page variable. If
  // the attribute was never set, the app id goes to the finder as null.
  try {
          //lookup homes
          PanelStackDefinitionHome panelStackDefinitionHome =
    ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    //call findByAppIdNoSiteId
    setPageVariable(panelStackDefinitionHome.findByAppIdNoSiteId(
                    getAppId()));
    
      } catch (FinderException fe) {
        // A finder failure ends the tag here. The body is skipped, no page variable is set, and
        // the FinderException is kept as the cause.
        throw new ContainerJspException(fe);
      }
    
      // The body runs only after the variable is set, so it can read the found definitions at
      // once.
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
    // Clears the attribute after the parent has released its own state, so the handler keeps no
    // app id once the container is done with it.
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
      return "panelStackDefinitionFindByAppIdNoSiteId";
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
      // Must match the finder's return type, which is a Collection here. Pages see the variable as
      // this class, so changing one without the other breaks them.
      return Collection.class.getName();
    }
  
  }
}
