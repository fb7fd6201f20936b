package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TemplateDefinitionFindBySiteIdAndTemplateIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Wraps TemplateDefinitionFindBySiteIdAndTemplateIdTag, evaluating its
 * attribute values as expressions before the tag starts.
 **/
public class TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper
  implements IterationTag, Serializable
{

  /**
   * The JSP container needs this public no-argument constructor. The wrapped tag is created by the
   * field initializer.
   */
  public TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper()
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
    // Expressions are resolved first so the wrapped tag starts with evaluated values. A failing
    // expression throws JspException and the wrapped tag never starts.
    evaluateExpressions();

    return mWrapped.doStartTag();
  }

  /**
   * Gets the parent attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
   *
   * @return   The parent value
   */
  public Tag getParent()
  {
    // The wrapper stores no parent. The parent lives only in the wrapped tag.
    return mWrapped.getParent();
  }

  /**
   * Resets the wrapper state and releases the wrapped tag.
   */
  public void release()
  {
    // Clearing the map before releasing means no old expression is re-applied on a later start
    // until the setters run again.
    initWrapper();

    mWrapped.release();
  }

  /**
   * Sets the pageContext attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
   *
   * @param pageContext  The new pageContext value
   */
  public void setPageContext(PageContext pageContext)
  {
    mPageContext_ = pageContext;

    mWrapped.setPageContext(pageContext);
  }

  /**
   * Sets the parent attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
   *
   * @param parent  The new parent value
   */
  public void setParent(Tag parent)
  {
    mWrapped.setParent(parent);
  }

  /**
   * Sets the id attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
   *
   * @param value  The new id value
   */
  public void setId(String value)
  {
    // The id skips the map and is never evaluated.
    mWrapped.setId(value);
  }

  /**
   * Sets the var attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
   *
   * @param value  The new var value
   */
  public void setVar(String value)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();

    // Index 1 pairs with case 1 in evaluateExpressions. Repeated calls keep only the last
    // expression.
    mIdToValue.put(NumberTable.getInteger(1), value);
  }

  /**
   * Sets the appId attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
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
   * Sets the siteId attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
   *
   * @param value  The new siteId value
   */
  public void setSiteId(String value)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();

    // Index 3 is siteId and index 4 is templateId. Each must match its case number below.
    mIdToValue.put(NumberTable.getInteger(3), value);
  }

  /**
   * Sets the templateId attribute of the TemplateDefinitionFindBySiteIdAndTemplateIdTagWrapper object
   *
   * @param value  The new templateId value
   */
  public void setTemplateId(String value)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();

    mIdToValue.put(NumberTable.getInteger(4), value);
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

    // HashMap order is unspecified. The four wrapped setters run in no fixed order and must not
    // depend on one another.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry entry = (Map.Entry) i.next();
      // A key without a matching case is skipped without error.
      switch (((Integer)entry.getKey()).intValue())
      {
         case 1:
           mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var",
                                                       (String)entry.getValue(),
                                                       String.class, this,
                                                       pageContext_));
           break;

         case 2:
           mWrapped.setAppId((String)ExpressionEvaluatorManager.evaluate("appId",
                                                       (String)entry.getValue(),
                                                       String.class, this,
                                                       pageContext_));
           break;

         case 3:
           mWrapped.setSiteId((String)ExpressionEvaluatorManager.evaluate("siteId",
                                                       (String)entry.getValue(),
                                                       String.class, this,
                                                       pageContext_));
           break;

         case 4:
           mWrapped.setTemplateId((String)ExpressionEvaluatorManager.evaluate("templateId",
                                                       (String)entry.getValue(),
                                                       String.class, this,
                                                       pageContext_));
           break;
      }
    }
  }

  protected TemplateDefinitionFindBySiteIdAndTemplateIdTag mWrapped = _createWrapped();
  /**
   * The page context is transient and not serialized. After deserialization it is null until
   * setPageContext is called.
   */
  transient PageContext mPageContext_;
  /**
   * Keys are attribute indexes 1 to 4. Values are unevaluated expression strings, resolved only in
   * doStartTag.
   */
  HashMap mIdToValue;

  /**
   * This is called from the field initializer before subclass fields are set, so an override must
   * not read them.
   */
  protected TemplateDefinitionFindBySiteIdAndTemplateIdTag _createWrapped()
  {
    return new TemplateDefinitionFindBySiteIdAndTemplateIdTag();
  }
  private final static long serialVersionUID = 1L;
}
