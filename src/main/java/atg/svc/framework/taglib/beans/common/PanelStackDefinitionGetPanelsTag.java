package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.List;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Get the panels for a Panel Stack Definition Tag.
 *
 */

public class  PanelStackDefinitionGetPanelsTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionGetPanelsTag.java#3 $$Change: 1174351 $";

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
  try {
      // Loads the definition by primary key first. What gets published is its panels, not the
      // definition itself.
      PanelStackDefinition panelStackDefinition =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().
      getPanelStackDefinitionHome().
       findByPrimaryKey(getPanelStackDefinitionId());
  
      // The panel list becomes the page variable. The TEI declares it as a List, so this must stay
      // a List.
      setPageVariable(panelStackDefinition.getPanels());
  
      } catch (FinderException fe) {
        // A failed primary-key lookup ends the tag. The body is skipped and no variable is set.
        throw new ContainerJspException(fe);
      } catch (ObjectNotFoundException onfe) {
        // ObjectNotFoundException is wrapped like a finder failure, so pages see one exception
        // type whichever step raised it.
        throw new ContainerJspException(onfe);
      }
         
      // The body runs only after the panel list is in place.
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
    // Drops the key after the parent's release so no id remains on the handler.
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
      return "panelStackDefinitionGetPanels";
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
      // Declared as a List rather than a Collection, because the getPanels result is published
      // here and pages read it with this type.
      return List.class.getName();
    }
  
  }
}
