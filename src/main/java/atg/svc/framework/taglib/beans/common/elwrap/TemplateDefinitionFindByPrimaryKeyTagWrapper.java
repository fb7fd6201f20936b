package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TemplateDefinitionFindByPrimaryKeyTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Wraps TemplateDefinitionFindByPrimaryKeyTag, evaluating its attribute values
 * as expressions before the tag starts.
 **/
public class TemplateDefinitionFindByPrimaryKeyTagWrapper
  implements IterationTag, Serializable
{

  /**
   * The JSP container builds tag handlers through this public no-argument constructor. The wrapped
   * tag already exists from the field initializer.
   */
  public TemplateDefinitionFindByPrimaryKeyTagWrapper()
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
    // The wrapped tag only starts after every stored expression is evaluated. An evaluation
    // failure throws JspException here instead.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Gets the parent attribute of the TemplateDefinitionFindByPrimaryKeyTagWrapper object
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
    // The map and page context are cleared first, so a start after release evaluates nothing until
    // the setters run again.
    initWrapper();      mWrapped.release();
  }

  /**
   * Sets the pageContext attribute of the TemplateDefinitionFindByPrimaryKeyTagWrapper object
   *
   * @param pageContext  The new pageContext value
   */
  public void setPageContext(PageContext pageContext)
  {
    mPageContext_ = pageContext;
          mWrapped.setPageContext(pageContext);

  }

  /**
   * Sets the parent attribute of the TemplateDefinitionFindByPrimaryKeyTagWrapper object
   *
   * @param parent  The new parent value
   */
  public void setParent(Tag parent)
  {
        mWrapped.setParent(parent);

  }

  /**
   * Sets the id attribute of the TemplateDefinitionFindByPrimaryKeyTagWrapper object
   *
   * @param value  The new id value
   */
  public void setId(String value)
  {
    // The id goes to the wrapped tag directly and is never evaluated.
    mWrapped.setId(value);
  }

  /**
   * Sets the var attribute of the TemplateDefinitionFindByPrimaryKeyTagWrapper object
   *
   * @param value  The new var value
   */
  public void setVar(String value)
  {
          if (mIdToValue == null)
                mIdToValue = new HashMap();
          // Index 1 pairs with case 1 in evaluateExpressions. A second call replaces the stored
          // expression.
          mIdToValue.put(NumberTable.getInteger(1), value);

  }

  /**
   * Sets the templateDefinitionId attribute of the TemplateDefinitionFindByPrimaryKeyTagWrapper object
   *
   * @param value  The new templateDefinitionId value
   */
  public void setTemplateDefinitionId(String value)
  {
          if (mIdToValue == null)
                mIdToValue = new HashMap();
          // Index 2 is templateDefinitionId in this wrapper, not appId. It must match case 2
          // below.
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
    // The page context may be null after construction, deserialization or release until
    // setPageContext runs.
    PageContext pageContext_ = mPageContext_;
          if (mIdToValue == null)
                  return;
    // HashMap order is unspecified, so the two wrapped setters run in no fixed order.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      java.util.Map.Entry entry = (java.util.Map.Entry)i.next();
          switch (((Integer) entry.getKey()).intValue())
      {
      case 1:
      mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(), java.lang.String.class, this, pageContext_));
        break;

      case 2:
        mWrapped.setTemplateDefinitionId((String)ExpressionEvaluatorManager.evaluate("templateDefinitionId", (String)entry.getValue(), java.lang.String.class, this, pageContext_));
        break;
    }
    }

  }

  /**  The wrapped tag */
  protected TemplateDefinitionFindByPrimaryKeyTag mWrapped = _createWrapped();
  transient PageContext mPageContext_;
  /**  Attribute index to unevaluated attribute value */
  HashMap mIdToValue;

  /**
   * This is invoked during field initialization, before subclass fields are set, so an override
   * must not read them.
   */
  protected TemplateDefinitionFindByPrimaryKeyTag _createWrapped()
  {
    return new TemplateDefinitionFindByPrimaryKeyTag();
  }
  private final static long serialVersionUID = 1L;
}
