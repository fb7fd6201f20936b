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
 * Get the PanelStackDefinition for a specific site with a particular panel stack
 *  id.
 *
 */

public class  PanelStackDefinitionFindBySiteIdAndPanelStackIdTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindBySiteIdAndPanelStackIdTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mAppId;
  /**
   * Three String attributes feed the finder by position: app id, then site id, then panel stack
   * id. Swapping any two still compiles, so the call order must be checked by hand.
   */
  private String mSiteId;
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
  // Finds the definition for one app, site and panel stack and publishes it as the page variable.
  // Any attribute left unset is passed as null.
  try {
          //lookup homes
          PanelStackDefinitionHome panelStackDefinitionHome =
    ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    //call findBySiteIdAndPanelStackId
    setPageVariable(panelStackDefinitionHome.findBySiteIdAndPanelStackId(
                    getAppId(), getSiteId(), getPanelStackId()));
    
      } catch (FinderException fe) {
        // A finder failure aborts the tag. The body is skipped, nothing is stored, and the
        // FinderException travels as the cause.
        throw new ContainerJspException(fe);
      }
    
      // The body runs only once the found definition is in the page variable.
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
   * The id of the site for which we want to retrieve the definition. 
   *
   * @beaninfo description: The id of the site for which we want to retrieve the definition.
   */
  public String getSiteId() 
  { 
    return mSiteId; 
  }

  /** 
   * The id of the site for which we want to retrieve the definition. 
   *
   * @beaninfo description: The id of the site for which we want to retrieve the definition.
   */
  public void setSiteId(String pSiteId) 
  { 
    mSiteId = pSiteId; 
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
    setSiteId(null);
    // All three ids are cleared after the parent's release so none outlives the handler.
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
      return "panelStackDefinitionFindBySiteIdAndPanelStackId";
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
      // This is a single definition, matching the one-result finder. If the finder's return type
      // changes, this must change with it.
      return PanelStackDefinition.class.getName();
    }
  
  }
}
