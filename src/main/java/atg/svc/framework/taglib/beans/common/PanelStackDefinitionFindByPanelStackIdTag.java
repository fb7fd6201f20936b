package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Get the PanelStackDefinition for a specific panel stack definition.
 *
 */

public class  PanelStackDefinitionFindByPanelStackIdTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByPanelStackIdTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mAppId;
  /**
   * Both ids are plain Strings passed by position. Swapping them in the finder call still
   * compiles, so the order app id, then panel stack id, must be kept by hand.
   */
  private String mPanelStackId;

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
  // Looks up one definition by app id and panel stack id and publishes it as the page variable.
  // Unset ids reach the finder as null.
  try {
          //lookup homes
          PanelStackDefinitionHome panelStackDefinitionHome =
    ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    //call findByPanelStackId
    setPageVariable(panelStackDefinitionHome.findByPanelStackId(
                    getAppId(), getPanelStackId()));
    
      } catch (FinderException fe) {
        // A lookup failure stops the tag before the body. The page variable is left unset and the
        // FinderException is the cause.
        throw new ContainerJspException(fe);
      }
    
      // The body is evaluated only after a definition has been stored.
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
  /** 
   * The user assigned id of the panel stack. 
   *
   * @beaninfo description: The user assigned id of the panel stack.
   */
  public String getPanelStackId() 
  { 
    return mPanelStackId; 
  }

  /** 
   * The user assigned id of the panel stack. 
   *
   * @beaninfo description: The user assigned id of the panel stack.
   */
  public void setPanelStackId(String pPanelStackId) 
  { 
    mPanelStackId = pPanelStackId; 
  }
  //-------------------------------------
  @Override
  public void release(){
    super.release();
    setAppId(null);
    // Both attributes are cleared so that neither id is kept once the container releases the
    // handler.
    setPanelStackId(null);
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
      return "panelStackDefinitionFindByPanelStackId";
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
      // This is a single PanelStackDefinition, not a collection, because this finder yields one
      // definition. Change it together with the finder's return type.
      return PanelStackDefinition.class.getName();
    }
  
  }
}
