/*
 * Sits in front of a TabDefinitionFindByAppIdTag so that its var and appId attributes can be
 * expressions. The setters store raw strings in mIdToValue by integer id. doStartTag evaluates
 * them as Strings in the saved pageContext, sets them on the wrapped tag, and then starts it.
 * Every other lifecycle call is delegated, and release clears the wrapper's state before the
 * wrapped tag is released.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TabDefinitionFindByAppIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class TabDefinitionFindByAppIdTagWrapper
implements IterationTag, Serializable
{
  //-------------------------------------
  /**
   * Constructor
   **/
  public TabDefinitionFindByAppIdTagWrapper() {
    super();
  }

  //-------------------------------------
  // property: Wrapped
  //-------------------------------------
  protected TabDefinitionFindByAppIdTag mWrapped = _createWrapped();

  /**
   * Called from the initializer of mWrapped during construction, before any subclass constructor
   * body runs.
   */
  protected TabDefinitionFindByAppIdTag _createWrapped()
  {
    return (new TabDefinitionFindByAppIdTag());
  }

  public int doAfterBody()
    throws JspException
  {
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
    evaluateExpressions();
    // Runs only after evaluateExpressions, so the wrapped tag sees evaluated var and appId values.
    return (mWrapped.doStartTag());
  }

  public Tag getParent() {
    return (mWrapped.getParent());
  }

  public void release() {
    // Clearing the wrapper's state first keeps old expressions from reaching the next use of a
    // reused handler.
    initWrapper();
    mWrapped.release();
  }

  public void setPageContext(PageContext pPageContext) {
    // Needed later by evaluateExpressions, so setPageContext must be called before doStartTag.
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
    // The map is only created once an attribute arrives. A second value for the same attribute
    // overwrites the first.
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

  private void initWrapper() {
    pageContext = null;
    mIdToValue = null;
  }

  private void evaluateExpressions()
    throws JspException
  {
    // A null map means no attribute was set since construction or the last release.
    if (mIdToValue == null) return;
    Integer key;
    String expr;
    Iterator entries = mIdToValue.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      key = (Integer) entry.getKey();
      expr = (String) entry.getValue();

      // For example, an appId string under key 2 is evaluated with the attribute name appId and
      // passed to setAppId. The map is kept, so a restart without release re-evaluates the same
      // strings.
      switch (key.intValue()) {
        case VAR:
          mWrapped.setVar((String) ExpressionEvaluatorManager.evaluate("var", expr, String.class, this, pageContext));
          break;
        case APPID:
          mWrapped.setAppId((String) ExpressionEvaluatorManager.evaluate("appId", expr, String.class, this, pageContext));
          break;
      }
    }
  }

  /**
   * Transient, so it is null after deserialization until setPageContext is called.
   */
  transient PageContext pageContext;
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

}
