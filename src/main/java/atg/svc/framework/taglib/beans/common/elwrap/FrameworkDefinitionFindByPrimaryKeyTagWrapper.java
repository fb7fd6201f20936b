package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.FrameworkDefinitionFindByPrimaryKeyTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;

/**
 * Holds var and frameworkDefinitionId as EL expressions and evaluates them into the wrapped tag
 * when the tag starts.
 */
public class FrameworkDefinitionFindByPrimaryKeyTagWrapper
  implements IterationTag, java.io.Serializable
{

  //-------------------------------------
  /**
   * The tag instance we are wrapping
   */
  protected FrameworkDefinitionFindByPrimaryKeyTag mWrapped;

  /**
   * Instantiate a wrapped tag of the given class.
   **/
  protected FrameworkDefinitionFindByPrimaryKeyTag _createWrapped()
  {
    return new FrameworkDefinitionFindByPrimaryKeyTag();
  }

  //-------------------------------------
  /**
   * Generated constructor
   */
  public FrameworkDefinitionFindByPrimaryKeyTagWrapper()
  {
    // The overridable _createWrapped runs here, before subclass fields are initialized.
    mWrapped = _createWrapped();
  }


  //-------------------------------------
  // Methods overridden/wrapped
  //-------------------------------------

  /**
   * Generated tag-method wrapper
   */
  public int doAfterBody() 
    throws JspException
  {
    return mWrapped.doAfterBody();
  }

  /**
   * Generated tag-method wrapper
   */
  public int doEndTag() 
    throws JspException
  {
    return mWrapped.doEndTag();
  }

  /**
   * Evaluates the stored attribute expressions, then delegates to the wrapped tag.
   */
  public int doStartTag() 
    throws JspException
  {
    // The wrapped tag must receive resolved values before its own start. An evaluation error skips
    // the wrapped doStartTag.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Generated tag-method wrapper
   */
  public javax.servlet.jsp.tagext.Tag getParent() 
  {
    return mWrapped.getParent();
  }

  /**
   * Generated tag-method wrapper
   */
  public void release() 
  {
    // Resets wrapper state first so no stale expression or page context survives into reuse.
    initWrapper();
    mWrapped.release();
  }

  /**
   * _PageContext field of generated classes
   */
  transient PageContext mPageContext_ = null;

  /**
   * Generated tag-method wrapper
   */
  public void setPageContext(PageContext pageContext) 
  {
    // Kept for evaluateExpressions. Being transient, it does not survive serialization.
    mPageContext_ = pageContext;
    mWrapped.setPageContext(pageContext);
  }

  /**
   * Generated tag-method wrapper
   */
  public void setParent(javax.servlet.jsp.tagext.Tag tag) 
  {
    mWrapped.setParent(tag);
  }

  //-------------------------------------
  // Methods wrapped only
  //-------------------------------------

  /**
   * Generated tag-method wrapper
   */
  public void setId(String value) 
  {
    mWrapped.setId(value);
  }

  /**
   * Wrapper method for custom EL expression
   **/
  public void setVar(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(1), value);
  }
  /**
   * Wrapper method for custom EL expression
   **/
  public void setFrameworkDefinitionId(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
    // Only the expression text is stored, and it is evaluated in doStartTag. A repeated call
    // replaces it.
    mIdToValue.put(NumberTable.getInteger(2), value);
  }

  /**
   * Clean up for release()
   **/
  private void initWrapper()
  {
    mPageContext_ = null;
    mIdToValue = null;
  }

  //-------------------------------------
  // Members
  //-------------------------------------

  /**
   * Maps from property "number" to the custom EL expression for that property
   **/
  HashMap mIdToValue = null;

  //-------------------------------------
  /**
   * Used internally to handle tags that have custom EL expressions as attribute values.
   * The stored expressions are evaluated in doStartTag() and passed to the wrapped tag.
   **/
  private void evaluateExpressions()
           throws JspException
  {
    PageContext pageContext = mPageContext_;
    // Neither attribute was set, so nothing is evaluated and the wrapped tag keeps its own values.
    if(mIdToValue == null)
      return;
    Iterator entries = mIdToValue.entrySet().iterator();
    // The apply order follows HashMap iteration, which is not fixed.
    while(entries.hasNext())
    {
      Map.Entry entry = (Map.Entry) entries.next();
      // Must agree with the setter keys: 1 var, 2 frameworkDefinitionId. Other keys are ignored.
      switch(( (Integer) entry.getKey()).intValue())
      {
        default:
           break;
        case 1:
           mWrapped.setVar((String) ExpressionEvaluatorManager.evaluate("var", (String) entry.getValue(), String.class, this, pageContext));
           break;
        case 2:
           mWrapped.setFrameworkDefinitionId((String) ExpressionEvaluatorManager.evaluate("frameworkDefinitionId", (String) entry.getValue(), String.class, this, pageContext));
           break;
      }
    }
  }

  /**
   * A simple serialization-compatibility version number
   */
  private static final long serialVersionUID = 1L;
 
}
