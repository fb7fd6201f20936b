package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.FrameworkDefinitionFindByAppIdTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;

/**
 * Wraps the tag so that var and appId can be EL expressions, resolved in doStartTag against the
 * page context.
 */
public class FrameworkDefinitionFindByAppIdTagWrapper
  implements IterationTag, java.io.Serializable
{

  //-------------------------------------
  /**
   * The tag instance we are wrapping
   */
  protected FrameworkDefinitionFindByAppIdTag mWrapped;

  /**
   * Instantiate a wrapped tag of the given class.
   **/
  protected FrameworkDefinitionFindByAppIdTag _createWrapped()
  {
    return new FrameworkDefinitionFindByAppIdTag();
  }

  //-------------------------------------
  /**
   * Generated constructor
   */
  public FrameworkDefinitionFindByAppIdTagWrapper()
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
    // Must come before the wrapped doStartTag so that it starts with resolved values. If
    // evaluation throws, the wrapped tag never starts.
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
    // Drops stored expressions and the page context before the wrapped tag resets, so reuse starts
    // clean.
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
    // Needed later for evaluation. It is transient, so it is lost on serialization.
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
  public void setAppId(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
    // Stores the unevaluated expression. A second call overwrites the first.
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
    // Nothing was set through EL, so nothing is passed to the wrapped tag.
    if(mIdToValue == null)
      return;
    Iterator entries = mIdToValue.entrySet().iterator();
    // Entries come in HashMap order, which is not fixed, so the two setters must not depend on
    // each other.
    while(entries.hasNext())
    {
      Map.Entry entry = (Map.Entry) entries.next();
      // Case numbers must match the setter keys: 1 var, 2 appId. Unknown keys fall into default
      // and are dropped.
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
      }
    }
  }

  /**
   * A simple serialization-compatibility version number
   */
  private static final long serialVersionUID = 1L;
 
}
