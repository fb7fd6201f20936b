package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TemplateDefinitionFindByAppIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Wraps TemplateDefinitionFindByAppIdTag, evaluating its attribute values as
 * expressions before the tag starts.
 **/
public class TemplateDefinitionFindByAppIdTagWrapper
  implements IterationTag, Serializable
{

  /**
   * The JSP container creates handlers through this public no-argument constructor. The wrapped
   * tag comes from the field initializer.
   */
  public TemplateDefinitionFindByAppIdTagWrapper()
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
    // Evaluation must precede the wrapped start so the tag sees resolved values. A failed
    // expression throws here and the wrapped tag does not start.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Gets the parent attribute of the TemplateDefinitionFindByAppIdTagWrapper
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
    // The stored expressions are dropped before the wrapped tag is released. Afterwards doStartTag
    // evaluates nothing until the setters run again.
    initWrapper();      mWrapped.release();
  }

  /**
   * Sets the pageContext attribute of the TemplateDefinitionFindByAppIdTagWrapper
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
   * Sets the parent attribute of the TemplateDefinitionFindByAppIdTagWrapper
   * object
   *
   * @param parent  The new parent value
   */
  public void setParent(Tag parent)
  {
        mWrapped.setParent(parent);

  }

  /**
   * Sets the id attribute of the TemplateDefinitionFindByAppIdTagWrapper
   * object
   *
   * @param value  The new id value
   */
  public void setId(String value)
  {
    // The id is handed over directly and never evaluated.
    mWrapped.setId(value);
  }

  /**
   * Sets the var attribute of the TemplateDefinitionFindByAppIdTagWrapper
   * object
   *
   * @param value  The new var value
   */
  public void setVar(String value)
  {
          if (mIdToValue == null)
                mIdToValue = new HashMap();
          // Index 1 pairs with case 1 in evaluateExpressions. A later call replaces the earlier
          // expression.
          mIdToValue.put(NumberTable.getInteger(1), value);

  }

  /**
   * Sets the appId attribute of the TemplateDefinitionFindByAppIdTagWrapper
   * object
   *
   * @param value  The new appId value
   */
  public void setAppId(String value)
  {
          if (mIdToValue == null)
                mIdToValue = new HashMap();
          // Index 2 pairs with case 2. Only indexes 1 and 2 are handled here.
          mIdToValue.put(NumberTable.getInteger(2), value);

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
    PageContext pageContext_ = mPageContext_;
          if (mIdToValue == null)
                  return;
    // HashMap order is unspecified, so var and appId are set in no fixed order.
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
    }
    }

  }

  /**  The wrapped tag */
  protected TemplateDefinitionFindByAppIdTag mWrapped = _createWrapped();
  transient PageContext mPageContext_;
  /**  Attribute index to unevaluated attribute value */
  HashMap mIdToValue;

  /**
   * This is called from the field initializer before subclass fields exist, so an override must
   * not depend on them.
   */
  protected TemplateDefinitionFindByAppIdTag _createWrapped()
  {
    return new TemplateDefinitionFindByAppIdTag();
  }
  private final static long serialVersionUID = 1L;
}
