package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.FrameworkDefinitionFindBySiteIdTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;

/**
 * Wraps the tag so var, appId and siteId may be EL expressions, evaluated against the page context
 * in doStartTag.
 */
public class FrameworkDefinitionFindBySiteIdTagWrapper
  implements IterationTag, java.io.Serializable
{

  //-------------------------------------
  /**
   * The tag instance we are wrapping
   */
  protected FrameworkDefinitionFindBySiteIdTag mWrapped;

  /**
   * Instantiate a wrapped tag of the given class.
   **/
  protected FrameworkDefinitionFindBySiteIdTag _createWrapped()
  {
    return new FrameworkDefinitionFindBySiteIdTag();
  }

  //-------------------------------------
  /**
   * Generated constructor
   */
  public FrameworkDefinitionFindBySiteIdTagWrapper()
  {
    // The overridable _createWrapped runs before subclass fields are initialized.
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
    // Must run before the wrapped doStartTag so that it starts with resolved attributes. An
    // evaluation JspException prevents the wrapped start.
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
    // Clearing stored expressions first keeps a reused handler from evaluating old attributes.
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
    // Kept for evaluation. Transient, so it is null after deserialization until this is called.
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
    // Passed through directly, without EL evaluation.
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
    // Stores the raw expression text. A later call replaces an earlier one.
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
    // No EL attribute was given, so the wrapped tag keeps its own values.
    if(mIdToValue == null)
      return;
    Iterator entries = mIdToValue.entrySet().iterator();
    // HashMap iteration order is not fixed, so the wrapped setters are applied in no guaranteed
    // order.
    while(entries.hasNext())
    {
      Map.Entry entry = (Map.Entry) entries.next();
      // Keys come from the setters: 1 var, 2 appId, 3 siteId. Any key without a case is dropped by
      // default.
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
      }
    }
  }

  /**
   * A simple serialization-compatibility version number
   */
  private static final long serialVersionUID = 1L;
 
}
