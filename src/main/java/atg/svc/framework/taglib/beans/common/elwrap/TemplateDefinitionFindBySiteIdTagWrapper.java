package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TemplateDefinitionFindBySiteIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Wraps TemplateDefinitionFindBySiteIdTag, evaluating its attribute values as
 * expressions before the tag starts.
 **/
public class TemplateDefinitionFindBySiteIdTagWrapper
  implements IterationTag, Serializable
{

  /**
   * The JSP container creates tag handlers through this public no-argument constructor. The
   * wrapped tag comes from the field initializer.
   */
  public TemplateDefinitionFindBySiteIdTagWrapper()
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
    // Evaluation runs before the wrapped start so it sees resolved values. If an expression fails,
    // JspException leaves here and the wrapped tag does not start.
    evaluateExpressions();

    return mWrapped.doStartTag();
  }

  /**
   * Gets the parent attribute of the TemplateDefinitionFindBySiteIdTagWrapper object
   *
   * @return   The parent value
   */
  public Tag getParent()
  {
    // The wrapper holds no parent of its own. Both parent calls go to the wrapped tag.
    return mWrapped.getParent();
  }

  /**
   * Resets the wrapper state and releases the wrapped tag.
   */
  public void release()
  {
    // The map and page context are cleared first. A start after release evaluates nothing until
    // the setters run again.
    initWrapper();

    mWrapped.release();
  }

  /**
   * Sets the pageContext attribute of the TemplateDefinitionFindBySiteIdTagWrapper object
   *
   * @param pageContext  The new pageContext value
   */
  public void setPageContext(PageContext pageContext)
  {
    mPageContext_ = pageContext;

    mWrapped.setPageContext(pageContext);
  }

  /**
   * Sets the parent attribute of the TemplateDefinitionFindBySiteIdTagWrapper object
   *
   * @param parent  The new parent value
   */
  public void setParent(Tag parent)
  {
    mWrapped.setParent(parent);
  }

  /**
   * Sets the id attribute of the TemplateDefinitionFindBySiteIdTagWrapper object
   *
   * @param value  The new id value
   */
  public void setId(String value)
  {
    // The id is passed straight through and never evaluated.
    mWrapped.setId(value);
  }

  /**
   * Sets the var attribute of the TemplateDefinitionFindBySiteIdTagWrapper object
   *
   * @param value  The new var value
   */
  public void setVar(String value)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();

    // Index 1 pairs with case 1 in evaluateExpressions. A second call replaces the earlier
    // expression.
    mIdToValue.put(NumberTable.getInteger(1), value);
  }

  /**
   * Sets the appId attribute of the TemplateDefinitionFindBySiteIdTagWrapper object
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
   * Sets the siteId attribute of the TemplateDefinitionFindBySiteIdTagWrapper object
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
    PageContext pageContext_ = mPageContext_;

    if (mIdToValue == null)
      return;

    // HashMap order is unspecified, so var, appId and siteId are set in no fixed order.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry entry = (Map.Entry) i.next();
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
      }
    }
  }

  protected TemplateDefinitionFindBySiteIdTag mWrapped = _createWrapped();
  /**
   * The page context is not serialized. After deserialization it stays null until setPageContext
   * is called.
   */
  transient PageContext mPageContext_;
  /**
   * Keys are attribute indexes 1 to 3. Values are raw expression strings, evaluated only in
   * doStartTag.
   */
  HashMap mIdToValue;

  /**
   * This runs during field initialization, before subclass fields are assigned, so an override
   * must not use them.
   */
  protected TemplateDefinitionFindBySiteIdTag _createWrapped()
  {
    return new TemplateDefinitionFindBySiteIdTag();
  }
  private final static long serialVersionUID = 1L;
}
