package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.ContentDefinitionFindByUserSiteIdAndContentIdTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;

/**
 * Delegates each tag call to a wrapped tag, and holds the var, appId and contentId expressions
 * until doStartTag.
 */
public class ContentDefinitionFindByUserSiteIdAndContentIdTagWrapper
  implements IterationTag, java.io.Serializable
{

  //-------------------------------------
  /**
   * The tag instance we are wrapping
   */
  protected ContentDefinitionFindByUserSiteIdAndContentIdTag mWrapped;

  /**
   * Instantiate a wrapped tag of the given class.
   **/
  protected ContentDefinitionFindByUserSiteIdAndContentIdTag _createWrapped()
  {
    return new ContentDefinitionFindByUserSiteIdAndContentIdTag();
  }

  //-------------------------------------
  /**
   * Generated constructor
   */
  public ContentDefinitionFindByUserSiteIdAndContentIdTagWrapper()
  {
    // _createWrapped is overridable and runs before subclass field initializers.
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
    // Evaluates before the wrapped tag starts, so its start logic sees resolved values. A
    // JspException here means the wrapped doStartTag is not called.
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
    // Clears stored expressions so a reused handler does not evaluate attributes from an earlier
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
    // Kept for evaluateExpressions. It is transient, so after deserialization it is null until
    // this is called again.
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
    // Stores only the raw expression. Setting the attribute again replaces the earlier expression.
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
  public void setContentId(String value) 
  {
    if(null == mIdToValue)
      mIdToValue = new HashMap();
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
    // No EL attribute was set, so the wrapped tag keeps its own values.
    if(mIdToValue == null)
      return;
    Iterator entries = mIdToValue.entrySet().iterator();
    // HashMap order is not fixed, so no wrapped setter may rely on another having run first.
    while(entries.hasNext())
    {
      Map.Entry entry = (Map.Entry) entries.next();
      // Keys must match the setters: 1 var, 2 appId, 3 contentId. The default branch ignores any
      // other key.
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
           mWrapped.setContentId((String) ExpressionEvaluatorManager.evaluate("contentId", (String) entry.getValue(), String.class, this, pageContext));
           break;
      }
    }
  }

  /**
   * A simple serialization-compatibility version number
   */
  private static final long serialVersionUID = 1L;
 
}
