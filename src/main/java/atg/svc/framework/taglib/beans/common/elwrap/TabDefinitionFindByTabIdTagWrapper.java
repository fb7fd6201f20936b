package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TabDefinitionFindByTabIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Wraps TabDefinitionFindByTabIdTag, evaluating its attribute values as
 * expressions before the tag starts.
 **/
public class TabDefinitionFindByTabIdTagWrapper
  implements IterationTag, Serializable
{

  /**
   * The JSP container builds tag handlers through this public no-argument constructor. The wrapped
   * tag already exists from the field initializer.
   */
  public TabDefinitionFindByTabIdTagWrapper()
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
    // Evaluation must come first so the wrapped tag starts with resolved values. A failing
    // expression throws JspException here, and the wrapped tag does not start.
    evaluateExpressions();

    return mWrapped.doStartTag();
  }

  /**
   * Gets the parent attribute of the TabDefinitionFindByTabIdTagWrapper object
   *
   * @return   The parent value
   */
  public Tag getParent()
  {
    // The wrapper keeps no parent of its own. The parent is read from and written to the wrapped
    // tag.
    return mWrapped.getParent();
  }

  /**
   * Resets the wrapper state and releases the wrapped tag.
   */
  public void release()
  {
    // The map and page context are cleared before the wrapped tag is released. Until the setters
    // run again, doStartTag evaluates nothing.
    initWrapper();

    mWrapped.release();
  }

  /**
   * Sets the pageContext attribute of the TabDefinitionFindByTabIdTagWrapper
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
   * Sets the parent attribute of the TabDefinitionFindByTabIdTagWrapper object
   *
   * @param parent  The new parent value
   */
  public void setParent(Tag parent)
  {
    mWrapped.setParent(parent);
  }

  /**
   * Sets the id attribute of the TabDefinitionFindByTabIdTagWrapper object
   *
   * @param value  The new id value
   */
  public void setId(String value)
  {
    // The id is not stored in the map and is never evaluated.
    mWrapped.setId(value);
  }

  /**
   * Sets the var attribute of the TabDefinitionFindByTabIdTagWrapper object
   *
   * @param value  The new var value
   */
  public void setVar(String value)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();

    // Index 1 pairs with case 1 in evaluateExpressions. Setting var twice keeps only the last
    // expression.
    mIdToValue.put(NumberTable.getInteger(1), value);
  }

  /**
   * Sets the appId attribute of the TabDefinitionFindByTabIdTagWrapper object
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
   * Sets the tabId attribute of the TabDefinitionFindByTabIdTagWrapper object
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
    // This may be null if setPageContext has not run since construction, deserialization or
    // release.
    PageContext pageContext_ = mPageContext_;

    if (mIdToValue == null)
      return;

    // Iteration order of a HashMap is unspecified, so the wrapped setters must not depend on each
    // other's order.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry entry = (Map.Entry) i.next();
      // A key with no matching case is skipped without error.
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

  protected TabDefinitionFindByTabIdTag mWrapped = _createWrapped();
  /**
   * The page context is not serialized. After deserialization it stays null until setPageContext
   * is called.
   */
  transient PageContext mPageContext_;
  HashMap mIdToValue;

  /**
   * This is called during field initialization, so an override cannot rely on its own subclass
   * fields yet.
   */
  protected TabDefinitionFindByTabIdTag _createWrapped()
  {
    return new TabDefinitionFindByTabIdTag();
  }
  private final static long serialVersionUID = 1L;
}
