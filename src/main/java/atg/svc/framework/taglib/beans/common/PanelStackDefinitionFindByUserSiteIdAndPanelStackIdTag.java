package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Get the PanelStackDefinition for the user's site with a particular panel stack
 *  id.
 *
 */

public class  PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mAppId;
  /**
   * There is no site id attribute. Only the app id and panel stack id reach the finder, in that
   * order, and both are Strings, so swapping them still compiles.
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
  // Looks up one definition with findByUserSiteIdAndPanelStackId and publishes it as the page
  // variable. Unset ids are passed as null.
  try {
          //lookup homes
          PanelStackDefinitionHome panelStackDefinitionHome =
    ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    //call findByUserSiteIdAndPanelStackId
    setPageVariable(panelStackDefinitionHome.findByUserSiteIdAndPanelStackId(
                    getAppId(), getPanelStackId()));
    
      } catch (ObjectNotFoundException onfe) {
        // An ObjectNotFoundException is wrapped the same way as a finder failure, so pages see one
        // exception type for both.
        throw new ContainerJspException(onfe);
      } catch (FinderException fe) {
        // Any other finder failure also stops the tag before the body, leaving the page variable
        // unset.
        throw new ContainerJspException(fe);
      }
    
      // The body is included only after the definition has been stored.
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
   * The panel stack id for which we want to retrieve the definition 
   *
   * @beaninfo description: The panel stack id for which we want to retrieve the definition
   */
  public String getPanelStackId() 
  { 
    return mPanelStackId; 
  }

  /** 
   * The panel stack id for which we want to retrieve the definition 
   *
   * @beaninfo description: The panel stack id for which we want to retrieve the definition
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
    // Clears both ids after the parent's release so neither is kept once the handler is released.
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
      return "panelStackDefinitionFindByUserSiteIdAndPanelStackId";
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
      // This is a single PanelStackDefinition, matching the one-result finder. It must change if
      // the finder's return type does.
      return PanelStackDefinition.class.getName();
    }
  
  }
}
