package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Find a Skin Definition by its primary key.
 *
 */

public class  SkinDefinitionFindByPrimaryKeyTag
                                extends PageVariableTagSupport
{
  //-------------------------------------
  // constants
  //-------------------------------------

  /** <code>CLASS_VERSION represents the source control version information</code> */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";

  private static final long serialVersionUID = 1L;

  //-------------------------------------
  // member variables
  //-------------------------------------
  private String mSkinDefinitionId;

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
  // Finds a single skin definition by its primary key and publishes it as the page variable. Only
  // the key attribute takes part in the lookup.
  try {
          //lookup homes
    SkinDefinitionHome  skinDefinitionHome =
ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome();
  //call findByPrimaryKey
    setPageVariable(skinDefinitionHome.findByPrimaryKey(
                getSkinDefinitionId()));
  
      } catch (FinderException fe) {
        // An unknown key or failed lookup ends the tag here. The body is skipped and the page
        // variable stays unset.
        throw new ContainerJspException(fe);
      }
         
      // The body runs only after the definition has been stored.
      return TagSupport.EVAL_BODY_INCLUDE;

  }
  //-------------------------------------
  /** 
   * The remote identifier of the Skin Definition 
   *
   * @beaninfo description: The remote identifier of the Skin Definition
   */
  public String getSkinDefinitionId() 
  { 
    return mSkinDefinitionId; 
  }

  /** 
   * The remote identifier of the Skin Definition 
   *
   * @beaninfo description: The remote identifier of the Skin Definition
   */
  public void setSkinDefinitionId(String pSkinDefinitionId) 
  { 
    mSkinDefinitionId = pSkinDefinitionId; 
  }
  //-------------------------------------
  @Override
  public void release(){
    super.release();
    // Drops the key after the parent's own release work so no id outlives the handler.
    setSkinDefinitionId(null);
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
      return "skinDefinitionFindByPrimaryKey";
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
      // Pages get one SkinDefinition, not a collection. Keep this in step with what
      // findByPrimaryKey returns, or code reading the variable casts to the wrong class.
      return SkinDefinition.class.getName();
    }
  
  }
}
