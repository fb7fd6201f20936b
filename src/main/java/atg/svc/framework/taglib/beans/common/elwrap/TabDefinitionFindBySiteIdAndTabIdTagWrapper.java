/*
 * Allows the var, appId, siteId and tabId attributes of a TabDefinitionFindBySiteIdAndTabIdTag to
 * be expressions. Each setter stores its raw string in mIdToValue under an integer id. When
 * doStartTag runs, evaluateExpressions resolves every stored string to a String using the saved
 * pageContext and calls the matching setter of the wrapped tag, and then the wrapped tag starts.
 * All other lifecycle calls go straight to the wrapped tag. release clears the wrapper's own state
 * first.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TabDefinitionFindBySiteIdAndTabIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class TabDefinitionFindBySiteIdAndTabIdTagWrapper
implements IterationTag, Serializable
{
  //-------------------------------------
  /**
   * Constructor
   **/
  public TabDefinitionFindBySiteIdAndTabIdTagWrapper() {
    super();
  }

  //-------------------------------------
  // property: Wrapped
  //-------------------------------------
  protected TabDefinitionFindBySiteIdAndTabIdTag mWrapped = _createWrapped();

  /**
   * Runs from the field initializer of mWrapped, so an override executes during construction,
   * before the subclass constructor body.
   */
  protected TabDefinitionFindBySiteIdAndTabIdTag _createWrapped()
  {
    return (new TabDefinitionFindBySiteIdAndTabIdTag());
  }

  public int doAfterBody()
    throws JspException
  {
    // Returns whatever the wrapped tag decides about repeating the body. Attributes are evaluated
    // only at start, so they stay fixed across iterations.
    return (mWrapped.doAfterBody());
  }

  public int doEndTag()
    throws JspException
  {
    return (mWrapped.doEndTag());
  }

  public int doStartTag()
    throws JspException
  {
    // Evaluating before delegating ensures the wrapped tag holds resolved values for all four
    // attributes when it starts.
    evaluateExpressions();
    return (mWrapped.doStartTag());
  }

  public Tag getParent() {
    return (mWrapped.getParent());
  }

  public void release() {
    // Resetting the map and context first prevents a reused handler from applying expressions left
    // from its previous use.
    initWrapper();
    mWrapped.release();
  }

  public void setPageContext(PageContext pPageContext) {
    // Kept because evaluateExpressions needs it as the context for every expression, so it must be
    // set before doStartTag.
    pageContext = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }

  public void setParent(Tag pParent) {
    mWrapped.setParent(pParent);
  }

  public void setId(String pId) {
    mWrapped.setId(pId);
  }

  //-------------------------------------
  // property: var
  //-------------------------------------
  private static final int VAR = 1;

  public void setVar(String pVar)
  {
    // The map is allocated lazily, so it stays null when no attribute is given. A repeated
    // attribute overwrites its earlier string.
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(VAR), pVar);
  }

  //-------------------------------------
  // property: appId
  //-------------------------------------
  private static final int APPID = 2;

  public void setAppId(String pAppId)
  {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(APPID), pAppId);
  }

  //-------------------------------------
  // property: siteId
  //-------------------------------------
  private static final int SITEID = 3;

  public void setSiteId(String pSiteId)
  {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(SITEID), pSiteId);
  }

  //-------------------------------------
  // property: tabId
  //-------------------------------------
  private static final int TABID = 4;

  public void setTabId(String pTabId)
  {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(TABID), pTabId);
  }

  private void initWrapper() {
    pageContext = null;
    mIdToValue = null;
  }

  private void evaluateExpressions()
    throws JspException
  {
    // Nothing was recorded since construction or the last release, so the wrapped tag keeps its
    // current values.
    if (mIdToValue == null) return;
    Integer key;
    String expr;
    // HashMap defines no iteration order, so the four setters may run in any order.
    Iterator entries = mIdToValue.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      key = (Integer) entry.getKey();
      expr = (String) entry.getValue();

      // For example, a tabId string under key 4 is evaluated with the attribute name tabId and
      // passed to setTabId. The map is not cleared here, so a restart without release evaluates
      // the same strings again.
      switch (key.intValue()) {
        case VAR:
          mWrapped.setVar((String) ExpressionEvaluatorManager.evaluate("var", expr, String.class, this, pageContext));
          break;
        case APPID:
          mWrapped.setAppId((String) ExpressionEvaluatorManager.evaluate("appId", expr, String.class, this, pageContext));
          break;
        case SITEID:
          mWrapped.setSiteId((String) ExpressionEvaluatorManager.evaluate("siteId", expr, String.class, this, pageContext));
          break;
        case TABID:
          mWrapped.setTabId((String) ExpressionEvaluatorManager.evaluate("tabId", expr, String.class, this, pageContext));
          break;
      }
    }
  }

  /**
   * Transient, so it is null after deserialization until setPageContext supplies it again.
   */
  transient PageContext pageContext;
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

}
