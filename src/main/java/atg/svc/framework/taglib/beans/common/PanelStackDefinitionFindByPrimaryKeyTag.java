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
 * Get the PanelStackDefinition for a specific primary key.
 *
 */

public class  PanelStackDefinitionFindByPrimaryKeyTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mPanelStackDefinitionId;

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
  // Finds one definition by its primary key and publishes it. Only the key attribute is used; no
  // app id or site id takes part in the lookup.
  try {
          //lookup homes
          PanelStackDefinitionHome panelStackDefinitionHome =
    ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    //call findByPrimaryKey
    setPageVariable(panelStackDefinitionHome.findByPrimaryKey(
                    getPanelStackDefinitionId()));
    
      } catch (FinderException fe) {
        // An unknown or unreadable key ends the tag here. The body never runs and the page
        // variable stays unset.
        throw new ContainerJspException(fe);
      }
    
      // The body is included only after the definition has been stored as the page variable.
      return TagSupport.EVAL_BODY_INCLUDE;

  }
  //-------------------------------------
  /** 
   * The primary key id of the Panel Stack Definition. 
   *
   * @beaninfo description: The primary key id of the Panel Stack Definition.
   */
  public String getPanelStackDefinitionId() 
  { 
    return mPanelStackDefinitionId; 
  }

  /** 
   * The primary key id of the Panel Stack Definition. 
   *
   * @beaninfo description: The primary key id of the Panel Stack Definition.
   */
  public void setPanelStackDefinitionId(String pPanelStackDefinitionId) 
  { 
    mPanelStackDefinitionId = pPanelStackDefinitionId; 
  }
  //-------------------------------------
  @Override
  public void release(){
    super.release();
    // Clears the key after the parent's release so the handler holds no id once released.
    setPanelStackDefinitionId(null);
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
      return "panelStackDefinitionFindByPrimaryKey";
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
      // Pages get a single PanelStackDefinition. This must match what findByPrimaryKey returns, or
      // code reading the variable casts to the wrong class.
      return PanelStackDefinition.class.getName();
    }
  
  }
}
