/*
 * Makes the var and tabDefinitionId attributes of a TabDefinitionFindByPrimaryKeyTag accept
 * expressions. The setters record raw strings in mIdToValue under integer ids. When the tag
 * starts, each string is evaluated as a String against the saved pageContext and passed to the
 * wrapped tag's setter, and then the wrapped tag starts. The other Tag and IterationTag methods
 * forward unchanged.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TabDefinitionFindByPrimaryKeyTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class TabDefinitionFindByPrimaryKeyTagWrapper
implements IterationTag, Serializable
{
  //-------------------------------------
  /**
   * Constructor
   **/
  public TabDefinitionFindByPrimaryKeyTagWrapper() {
    super();
  }

  //-------------------------------------
  // property: Wrapped
  //-------------------------------------
  protected TabDefinitionFindByPrimaryKeyTag mWrapped = _createWrapped();

  /**
   * Invoked while the mWrapped field is initialized, so each wrapper creates its wrapped tag once,
   * during construction.
   */
  protected TabDefinitionFindByPrimaryKeyTag _createWrapped()
  {
    return (new TabDefinitionFindByPrimaryKeyTag());
  }

  public int doAfterBody()
    throws JspException
  {
    // Body iterations reuse the values evaluated at start, because nothing is re-evaluated here.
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
    // The wrapped tag starts only after it has received the evaluated tabDefinitionId and var.
    return (mWrapped.doStartTag());
  }

  public Tag getParent() {
    return (mWrapped.getParent());
  }

  public void release() {
    // The wrapper's own map and context are dropped before the wrapped tag releases its state.
    initWrapper();
    mWrapped.release();
  }

  public void setPageContext(PageContext pPageContext) {
    // Saved because each expression is evaluated in this context at doStartTag.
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
    // The map is created on demand. Repeating an attribute keeps only the later string.
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(VAR), pVar);
  }

  //-------------------------------------
  // property: tabDefinitionId
  //-------------------------------------
  private static final int TABDEFINITIONID = 2;

  public void setTabDefinitionId(String pTabDefinitionId)
  {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(TABDEFINITIONID), pTabDefinitionId);
  }

  private void initWrapper() {
    pageContext = null;
    mIdToValue = null;
  }

  private void evaluateExpressions()
    throws JspException
  {
    // If no attribute was set, the wrapped tag's existing values are left untouched.
    if (mIdToValue == null) return;
    Integer key;
    String expr;
    Iterator entries = mIdToValue.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      key = (Integer) entry.getKey();
      expr = (String) entry.getValue();

      // For example, a tabDefinitionId string under key 2 is evaluated with the attribute name
      // tabDefinitionId and passed to setTabDefinitionId. The map remains after evaluation, so a
      // restart without release evaluates it again.
      switch (key.intValue()) {
        case VAR:
          mWrapped.setVar((String) ExpressionEvaluatorManager.evaluate("var", expr, String.class, this, pageContext));
          break;
        case TABDEFINITIONID:
          mWrapped.setTabDefinitionId((String) ExpressionEvaluatorManager.evaluate("tabDefinitionId", expr, String.class, this, pageContext));
          break;
      }
    }
  }

  /**
   * Transient, so after deserialization it stays null until setPageContext runs.
   */
  transient PageContext pageContext;
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

}
