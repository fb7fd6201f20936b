package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.FrameworkDefinitionFindByFrameworkIdTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;

/**
 * Wrapper that stores var, appId and frameworkId as EL expressions and hands resolved strings to
 * the wrapped tag in doStartTag.
 */
public class FrameworkDefinitionFindByFrameworkIdTagWrapper
  implements IterationTag, java.io.Serializable
{

  //-------------------------------------
  /**
   * The tag instance we are wrapping
   */
  protected FrameworkDefinitionFindByFrameworkIdTag mWrapped;

  /**
   * Instantiate a wrapped tag of the given class.
   **/
  protected FrameworkDefinitionFindByFrameworkIdTag _createWrapped()
  {
    return new FrameworkDefinitionFindByFrameworkIdTag();
  }

  //-------------------------------------
  /**
   * Generated constructor
   */
  public FrameworkDefinitionFindByFrameworkIdTagWrapper()
  {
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
    // Evaluation has to precede the wrapped start so that it sees resolved attributes. A
    // JspException stops both evaluation and the wrapped start.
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
    // Clearing stored expressions keeps a reused handler from evaluating attributes of a previous
    // use.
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
    // Kept for expression evaluation. The field is transient, so it is null after deserialization
    // until set again.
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
    // Passed straight through without EL evaluation.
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
  public void setAppId(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(2), value);
  }
  /**
   * Wrapper method for custom EL expression
   **/
  public void setFrameworkId(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
    // Stores the raw expression, not a value. The last call for this attribute wins.
    mIdToValue.put(NumberTable.getInteger(3), value);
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
    // No EL attributes were given, so the wrapped tag keeps its defaults.
    if(mIdToValue == null)
      return;
    Iterator entries = mIdToValue.entrySet().iterator();
    // HashMap iteration order is not fixed, so the order of the wrapped setter calls is not fixed
    // either.
    while(entries.hasNext())
    {
      Map.Entry entry = (Map.Entry) entries.next();
      // Keys are set by the setters: 1 var, 2 appId, 3 frameworkId. A new attribute needs both a
      // setter key and a matching case here.
      switch(( (Integer) entry.getKey()).intValue())
      {
        default:
           break;
        case 1:
           mWrapped.setVar((String) ExpressionEvaluatorManager.evaluate("var", (String) entry.getValue(), String.class, this, pageContext));
           break;
        case 2:
           mWrapped.setAppId((String) ExpressionEvaluatorManager.evaluate("appId", (String) entry.getValue(), String.class, this, pageContext));
           break;
        case 3:
           mWrapped.setFrameworkId((String) ExpressionEvaluatorManager.evaluate("frameworkId", (String) entry.getValue(), String.class, this, pageContext));
           break;
      }
    }
  }

  /**
   * A simple serialization-compatibility version number
   */
  private static final long serialVersionUID = 1L;
 
}
