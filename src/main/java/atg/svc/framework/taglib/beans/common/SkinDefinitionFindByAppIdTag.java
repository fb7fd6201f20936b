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
 * Find the SkinDefinitions of the application.
 *
 */

public class  SkinDefinitionFindByAppIdTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";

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
  // Publishes every skin definition findByAppId returns for the current app as the page variable.
  // If the attribute is unset, null is passed.
  try {
          //lookup homes
    SkinDefinitionHome  skinDefinitionHome =
ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome();
  //call findByAppId
    setPageVariable(skinDefinitionHome.findByAppId(
                getAppId()));
  
      } catch (FinderException fe) {
        // Any finder failure aborts the tag. The body never runs and the FinderException travels
        // as the cause.
        throw new ContainerJspException(fe);
      }
         
      // The body is included only after the skins have been stored.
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
    // Clears the app id after the parent's release so the handler keeps no id afterwards.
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
      return "skinDefinitionFindByAppId";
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
      // This is a Collection because more than one skin may match. It must change together with
      // the finder's return type.
      return Collection.class.getName();
    }
  
  }
}
