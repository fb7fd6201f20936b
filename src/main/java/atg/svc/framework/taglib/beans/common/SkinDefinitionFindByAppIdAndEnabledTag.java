package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Find the skin definitions of the application with a given enabled state.
 *
 */

public class  SkinDefinitionFindByAppIdAndEnabledTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindByAppIdAndEnabledTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mAppId;
  /**
   * This field is primitive, so an unset attribute means false, and the finder is then asked for
   * disabled skins rather than for all skins.
   */
  private boolean mEnabledYn;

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
  // Publishes the skin definitions of the app whose enabled state equals the enabledYn attribute.
  // An unset app id is passed as null.
  try {
          //lookup homes
    SkinDefinitionHome  skinDefinitionHome =
ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome();
  //call findByAppIdAndEnabled
    setPageVariable(skinDefinitionHome.findByAppIdAndEnabled(
                getAppId(),     
                getEnabledYn()));
  
      } catch (FinderException fe) {
        // A finder failure stops the tag before the body. No variable is set and the
        // FinderException is the cause.
        throw new ContainerJspException(fe);
      }
         
      // The body is evaluated only after the matching skins have been stored.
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
   * Indicates if the skin definition is enabled. 
   *
   * @beaninfo description: Indicates if the skin definition is enabled.
   */
  public boolean getEnabledYn() 
  { 
    return mEnabledYn; 
  }

  /** 
   * Indicates if the skin definition is enabled. 
   *
   * @beaninfo description: Indicates if the skin definition is enabled.
   */
  public void setEnabledYn(boolean pEnabledYn) 
  { 
    mEnabledYn = pEnabledYn; 
  }
  //-------------------------------------
  @Override
  public void release(){
    super.release();
    setAppId(null);
    // Resets to false, the same value a new handler starts with. A page that wants disabled skins
    // therefore need not set the attribute.
    setEnabledYn(false);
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
      return "skinDefinitionFindByAppIdAndEnabled";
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
      // This finder can return several skins, so pages get a Collection. Keep it equal to the
      // finder's return type.
      return Collection.class.getName();
    }
  
  }
}
