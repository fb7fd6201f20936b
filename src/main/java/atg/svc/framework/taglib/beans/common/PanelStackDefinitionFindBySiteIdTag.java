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
 * Get the PanelStackDefinition for a specific Application 
 *  Component using a site id.
 *
 */

public class  PanelStackDefinitionFindBySiteIdTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindBySiteIdTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mAppId;
  /**
   * Site id is the second argument to findBySiteId, after the app id. Both are Strings, so
   * reversing them compiles but queries the wrong values.
   */
  private String mSiteId;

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
  // Publishes every definition findBySiteId returns for this app and site as the page variable.
  // Unset ids reach the finder as null.
  try {
          //lookup homes
          PanelStackDefinitionHome panelStackDefinitionHome =
    ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    //call findBySiteId
    setPageVariable(panelStackDefinitionHome.findBySiteId(
                    getAppId(), getSiteId()));
    
      } catch (FinderException fe) {
        // A lookup failure ends the tag before the body, with no variable set and the
        // FinderException kept as the cause.
        throw new ContainerJspException(fe);
      }
    
      // The body is evaluated only after the collection has been stored.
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
   * Remote identifier of the site. 
   *
   * @beaninfo description: Remote identifier of the site.
   */
  public String getSiteId() 
  { 
    return mSiteId; 
  }

  /** 
   * Remote identifier of the site. 
   *
   * @beaninfo description: Remote identifier of the site.
   */
  public void setSiteId(String pSiteId) 
  { 
    mSiteId = pSiteId; 
  }
  //-------------------------------------
  @Override
  public void release(){
    super.release();
    setAppId(null);
    // Both ids are reset after the parent's release so the handler holds neither afterwards.
    setSiteId(null);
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
      return "panelStackDefinitionFindBySiteId";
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
      // The variable is a Collection because this finder can yield several definitions. Keep it
      // equal to the finder's return type.
      return Collection.class.getName();
    }
  
  }
}
