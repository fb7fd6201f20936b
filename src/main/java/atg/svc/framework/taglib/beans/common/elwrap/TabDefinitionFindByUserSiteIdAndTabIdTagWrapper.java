package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TabDefinitionFindByUserSiteIdAndTabIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Wraps TabDefinitionFindByUserSiteIdAndTabIdTag, evaluating its attribute
 * values as expressions before the tag starts.
 **/
public class TabDefinitionFindByUserSiteIdAndTabIdTagWrapper
  implements IterationTag, Serializable
{

  /**
   * The JSP container needs this public no-argument constructor. The wrapped tag is created by the
   * field initializer.
   */
  public TabDefinitionFindByUserSiteIdAndTabIdTagWrapper()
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
    // Expressions are evaluated before the wrapped tag starts. An evaluation failure throws
    // JspException from here, and the wrapped tag is never started.
    evaluateExpressions();

    return mWrapped.doStartTag();
  }

  /**
   * Gets the parent attribute of the TabDefinitionFindByUserSiteIdAndTabIdTagWrapper object
   *
   * @return   The parent value
   */
  public Tag getParent()
  {
    // There is no parent field in the wrapper; both parent calls go to the wrapped tag.
    return mWrapped.getParent();
  }

  /**
   * Resets the wrapper state and releases the wrapped tag.
   */
  public void release()
  {
    // Clearing the map first means a reused instance stops re-applying old expressions until its
    // setters run again.
    initWrapper();

    mWrapped.release();
  }

  /**
   * Sets the pageContext attribute of the TabDefinitionFindByUserSiteIdAndTabIdTagWrapper object
   *
   * @param pageContext  The new pageContext value
   */
  public void setPageContext(PageContext pageContext)
  {
    mPageContext_ = pageContext;

    mWrapped.setPageContext(pageContext);
  }

  /**
   * Sets the parent attribute of the TabDefinitionFindByUserSiteIdAndTabIdTagWrapper object
   *
   * @param parent  The new parent value
   */
  public void setParent(Tag parent)
  {
    mWrapped.setParent(parent);
  }

  /**
   * Sets the id attribute of the TabDefinitionFindByUserSiteIdAndTabIdTagWrapper object
   *
   * @param value  The new id value
   */
  public void setId(String value)
  {
    // The id bypasses the map and reaches the wrapped tag unevaluated.
    mWrapped.setId(value);
  }

  /**
   * Sets the var attribute of the TabDefinitionFindByUserSiteIdAndTabIdTagWrapper object
   *
   * @param value  The new var value
   */
  public void setVar(String value)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();

    // Index 1 must match case 1 below. A repeated call overwrites the stored expression.
    mIdToValue.put(NumberTable.getInteger(1), value);
  }

  /**
   * Sets the appId attribute of the TabDefinitionFindByUserSiteIdAndTabIdTagWrapper object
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
   * Sets the tabId attribute of the TabDefinitionFindByUserSiteIdAndTabIdTagWrapper object
   *
   * @param value  The new tabId value
   */
  public void setTabId(String value)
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
    // The page context is null after construction, deserialization or release until setPageContext
    // runs.
    PageContext pageContext_ = mPageContext_;

    if (mIdToValue == null)
      return;

    // HashMap order is unspecified, so var, appId and tabId reach the wrapped tag in no fixed
    // order.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry entry = (Map.Entry) i.next();
      // Keys without a case are ignored silently.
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
           mWrapped.setTabId((String)ExpressionEvaluatorManager.evaluate("tabId",
                                                       (String)entry.getValue(),
                                                       String.class, this,
                                                       pageContext_));
           break;
      }
    }
  }

  protected TabDefinitionFindByUserSiteIdAndTabIdTag mWrapped = _createWrapped();
  /**
   * Kept transient because the page context is not serialized. It is null after deserialization
   * until set again.
   */
  transient PageContext mPageContext_;
  /**
   * Keys are attribute indexes 1 to 3. Values are the raw expression strings, evaluated only in
   * doStartTag.
   */
  HashMap mIdToValue;

  /**
   * This runs from the field initializer, before subclass fields are assigned, so an override must
   * not read them.
   */
  protected TabDefinitionFindByUserSiteIdAndTabIdTag _createWrapped()
  {
    return new TabDefinitionFindByUserSiteIdAndTabIdTag();
  }
  private final static long serialVersionUID = 1L;
}
