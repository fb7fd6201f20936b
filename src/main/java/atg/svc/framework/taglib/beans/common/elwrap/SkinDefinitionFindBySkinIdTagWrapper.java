/*
 * Wraps a SkinDefinitionFindBySkinIdTag so that its var, appId and skinId attributes can hold
 * expressions. The setters record the raw strings in mIdToValue by integer id. doStartTag
 * evaluates them as Strings against the stored pageContext, pushes the results into the wrapped
 * tag, and then starts it. The other lifecycle methods forward directly. release clears the
 * recorded strings and the context before the wrapped tag is released.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.SkinDefinitionFindBySkinIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class SkinDefinitionFindBySkinIdTagWrapper
implements IterationTag, Serializable
{
  //-------------------------------------
  /**
   * Constructor
   **/
  public SkinDefinitionFindBySkinIdTagWrapper() {
    super();
  }

  //-------------------------------------
  // property: Wrapped
  //-------------------------------------
  protected SkinDefinitionFindBySkinIdTag mWrapped = _createWrapped();

  /**
   * Invoked by the field initializer of mWrapped during construction, so an override runs before
   * the subclass constructor body.
   */
  protected SkinDefinitionFindBySkinIdTag _createWrapped()
  {
    return (new SkinDefinitionFindBySkinIdTag());
  }

  public int doAfterBody()
    throws JspException
  {
    // Attributes are evaluated only at start, so every body iteration sees the same values.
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
    // Resolving the expressions first ensures the wrapped tag starts with evaluated values instead
    // of raw strings.
    evaluateExpressions();
    return (mWrapped.doStartTag());
  }

  public Tag getParent() {
    return (mWrapped.getParent());
  }

  public void release() {
    // The wrapper's map and context are cleared before the wrapped tag releases its own state.
    initWrapper();
    mWrapped.release();
  }

  public void setPageContext(PageContext pPageContext) {
    // The same context is kept for evaluating expressions, which is why this call must precede
    // doStartTag.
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
    // The map is allocated on the first attribute, and a later value for the same attribute
    // replaces the earlier one.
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
  // property: skinId
  //-------------------------------------
  private static final int SKINID = 3;

  /**
   * In this class skinId uses id 3. The ids are private to each class and only need to match the
   * cases in evaluateExpressions.
   */
  public void setSkinId(String pSkinId)
  {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(SKINID), pSkinId);
  }

  private void initWrapper() {
    pageContext = null;
    mIdToValue = null;
  }

  private void evaluateExpressions()
    throws JspException
  {
    if (mIdToValue == null) return;
    Integer key;
    String expr;
    // HashMap fixes no iteration order, so the wrapped setters are not guaranteed to run in the
    // order the attributes were set.
    Iterator entries = mIdToValue.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      key = (Integer) entry.getKey();
      expr = (String) entry.getValue();

      // For example, a skinId string under key 3 is evaluated with the attribute name skinId and
      // passed to setSkinId. The map survives evaluation, so a restart without release
      // re-evaluates it.
      switch (key.intValue()) {
        case VAR:
          mWrapped.setVar((String) ExpressionEvaluatorManager.evaluate("var", expr, String.class, this, pageContext));
          break;
        case APPID:
          mWrapped.setAppId((String) ExpressionEvaluatorManager.evaluate("appId", expr, String.class, this, pageContext));
          break;
        case SKINID:
          mWrapped.setSkinId((String) ExpressionEvaluatorManager.evaluate("skinId", expr, String.class, this, pageContext));
          break;
      }
    }
  }

  /**
   * Transient, so it is null after deserialization until setPageContext runs.
   */
  transient PageContext pageContext;
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

}
