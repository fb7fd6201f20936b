package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.FrameworkDefinitionFindBySiteIdAndFrameworkIdTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;

/**
 * Delegating wrapper that keeps var, appId, siteId and frameworkId as EL expressions until
 * doStartTag resolves them into the wrapped tag.
 */
public class FrameworkDefinitionFindBySiteIdAndFrameworkIdTagWrapper
  implements IterationTag, java.io.Serializable
{

  //-------------------------------------
  /**
   * The tag instance we are wrapping
   */
  protected FrameworkDefinitionFindBySiteIdAndFrameworkIdTag mWrapped;

  /**
   * Instantiate a wrapped tag of the given class.
   **/
  protected FrameworkDefinitionFindBySiteIdAndFrameworkIdTag _createWrapped()
  {
    return new FrameworkDefinitionFindBySiteIdAndFrameworkIdTag();
  }

  //-------------------------------------
  /**
   * Generated constructor
   */
  public FrameworkDefinitionFindBySiteIdAndFrameworkIdTagWrapper()
  {
    // _createWrapped may be overridden and runs before subclass field initializers.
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
    // Resolves the attributes before the wrapped tag starts so that it sees real values. If any
    // evaluation throws, the remaining attributes are not set and the wrapped tag does not start.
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
    // Forgets stored expressions and the page context so that a pooled handler does not reuse
    // them.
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
    // Evaluation needs this later. The field is transient, so it is null after deserialization.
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
    // Not EL-evaluated; it goes straight to the wrapped tag.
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
  public void setSiteId(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(3), value);
  }
  /**
   * Wrapper method for custom EL expression
   **/
  public void setFrameworkId(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
    // Stores the expression unevaluated. Calling again for the same attribute keeps only the
    // newest.
    mIdToValue.put(NumberTable.getInteger(4), value);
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
    // No EL attribute was set, so the wrapped tag keeps its own values.
    if(mIdToValue == null)
      return;
    Iterator entries = mIdToValue.entrySet().iterator();
    // HashMap order is not fixed, so none of the four wrapped setters may rely on another being
    // applied first.
    while(entries.hasNext())
    {
      Map.Entry entry = (Map.Entry) entries.next();
      // Case numbers must match the setter keys: 1 var, 2 appId, 3 siteId, 4 frameworkId. The
      // default branch ignores anything else.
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
           mWrapped.setSiteId((String) ExpressionEvaluatorManager.evaluate("siteId", (String) entry.getValue(), String.class, this, pageContext));
           break;
        case 4:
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
