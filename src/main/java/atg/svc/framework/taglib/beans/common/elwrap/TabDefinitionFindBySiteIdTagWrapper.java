package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TabDefinitionFindBySiteIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Wraps TabDefinitionFindBySiteIdTag, evaluating its attribute values as
 * expressions before the tag starts.
 **/
public class TabDefinitionFindBySiteIdTagWrapper
  implements IterationTag, Serializable
{

  /**
   * The JSP container builds tag handlers through this public no-argument constructor. The wrapped
   * tag already exists from the field initializer.
   */
  public TabDefinitionFindBySiteIdTagWrapper()
  {
  }

  public int doAfterBody() throws JspException
  {
    return mWrapped.doAfterBody();
  }

  public int doEndTag() throws JspException
  {
    return mWrapped.doEndTag();
  }

  /**
   * Evaluates the stored attribute expressions, then starts the wrapped tag.
   */
  public int doStartTag() throws JspException
  {
    // Expressions are resolved before the wrapped tag starts, so it only sees evaluated values. If
    // one fails, the JspException leaves here and the wrapped tag never starts.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Gets the parent attribute of the TabDefinitionFindBySiteIdTagWrapper
   * object
   *
   * @return   The parent value
   */
  public Tag getParent()
  {
    return mWrapped.getParent();
  }

  /**  Resets the wrapper state and releases the wrapped tag. */
  public void release()
  {
    // Stored expressions and the page context are dropped first. A start after release therefore
    // evaluates nothing until the setters run again.
    initWrapper();      mWrapped.release();
  }

  /**
   * Sets the pageContext attribute of the TabDefinitionFindBySiteIdTagWrapper
   * object
   *
   * @param pageContext  The new pageContext value
   */
  public void setPageContext(PageContext pageContext)
  {
    mPageContext_ = pageContext;
          mWrapped.setPageContext(pageContext);

  }

  /**
   * Sets the parent attribute of the TabDefinitionFindBySiteIdTagWrapper object
   *
   * @param parent  The new parent value
   */
  public void setParent(Tag parent)
  {
        mWrapped.setParent(parent);

  }

  /**
   * Sets the id attribute of the TabDefinitionFindBySiteIdTagWrapper object
   *
   * @param value  The new id value
   */
  public void setId(String value)
  {
    // The id goes straight to the wrapped tag and is never evaluated as an expression.
    mWrapped.setId(value);
  }

  /**
   * Sets the var attribute of the TabDefinitionFindBySiteIdTagWrapper object
   *
   * @param value  The new var value
   */
  public void setVar(String value)
  {
          if (mIdToValue == null)
                mIdToValue = new HashMap();
          // Index 1 must match case 1 in evaluateExpressions. A second call replaces the earlier
          // expression.
          mIdToValue.put(NumberTable.getInteger(1), value);

  }

  /**
   * Sets the appId attribute of the TabDefinitionFindBySiteIdTagWrapper object
   *
   * @param value  The new appId value
   */
  public void setAppId(String value)
  {
          if (mIdToValue == null)
                mIdToValue = new HashMap();
          mIdToValue.put(NumberTable.getInteger(2), value);

  }

  /**
   * Sets the siteId attribute of the TabDefinitionFindBySiteIdTagWrapper object
   *
   * @param value  The new siteId value
   */
  public void setSiteId(String value)
  {
          if (mIdToValue == null)
                mIdToValue = new HashMap();
          mIdToValue.put(NumberTable.getInteger(3), value);

  }

  private void initWrapper()
  {
    mPageContext_ = null;
    mIdToValue = null;
  }

  /**
   * Evaluates each stored attribute expression and sets the result on the
   * wrapped tag.
   */
  private void evaluateExpressions() throws JspException
  {
    // This is null after construction, deserialization or release until setPageContext runs again.
    // It is passed to the evaluator as is.
    PageContext pageContext_ = mPageContext_;
          if (mIdToValue == null)
                  return;
    // HashMap order is unspecified, so the wrapped setters run in no fixed order.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      java.util.Map.Entry entry = (java.util.Map.Entry)i.next();
          switch (((Integer) entry.getKey()).intValue())
      {
      case 1:
      mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(), java.lang.String.class, this, pageContext_));
        break;

      case 2:
        mWrapped.setAppId((String)ExpressionEvaluatorManager.evaluate("appId", (String)entry.getValue(), java.lang.String.class, this, pageContext_));
        break;

      case 3:
        mWrapped.setSiteId((String)ExpressionEvaluatorManager.evaluate("siteId", (String)entry.getValue(), java.lang.String.class, this, pageContext_));
        break;
    }
    }

  }

  /**  The wrapped tag */
  protected TabDefinitionFindBySiteIdTag mWrapped = _createWrapped();
  transient PageContext mPageContext_;
  /**  Attribute index to unevaluated attribute value */
  HashMap mIdToValue;

  /**
   * This runs from the field initializer before a subclass's own fields are set, so an override
   * must not read them.
   */
  protected TabDefinitionFindBySiteIdTag _createWrapped()
  {
    return new TabDefinitionFindBySiteIdTag();
  }
  private final static long serialVersionUID = 1L;
}
