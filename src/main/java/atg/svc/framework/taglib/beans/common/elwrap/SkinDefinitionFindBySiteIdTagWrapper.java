/*
 * Defers evaluation of the var, appId and siteId attributes of a SkinDefinitionFindBySiteIdTag
 * until the tag starts. Each setter stores its raw string in mIdToValue, keyed by an integer id.
 * At doStartTag those strings are evaluated as Strings in the stored pageContext and handed to the
 * wrapped tag's setters, after which the wrapped tag starts. Every other Tag and IterationTag call
 * is passed straight through. release drops the wrapper's own state.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.SkinDefinitionFindBySiteIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class SkinDefinitionFindBySiteIdTagWrapper
implements IterationTag, Serializable
{
  //-------------------------------------
  /**
   * Constructor
   **/
  public SkinDefinitionFindBySiteIdTagWrapper() {
    super();
  }

  //-------------------------------------
  // property: Wrapped
  //-------------------------------------
  protected SkinDefinitionFindBySiteIdTag mWrapped = _createWrapped();

  /**
   * Called while the field mWrapped is initialized, so each wrapper owns exactly one wrapped tag
   * for its whole life.
   */
  protected SkinDefinitionFindBySiteIdTag _createWrapped()
  {
    return (new SkinDefinitionFindBySiteIdTag());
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
    // The expressions must be resolved here rather than in the setters, because the setters may
    // run before a usable page context is known.
    evaluateExpressions();
    return (mWrapped.doStartTag());
  }

  public Tag getParent() {
    return (mWrapped.getParent());
  }

  public void release() {
    // Resetting the map and context before releasing the wrapped tag keeps a reused handler from
    // carrying expressions from its previous use.
    initWrapper();
    mWrapped.release();
  }

  public void setPageContext(PageContext pPageContext) {
    // Stored because evaluateExpressions uses this context for every expression, and the wrapped
    // tag receives it as well.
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
    // A null map means no attribute has been set. A repeated call for the same attribute
    // overwrites the earlier string.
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

  private void initWrapper() {
    pageContext = null;
    mIdToValue = null;
  }

  private void evaluateExpressions()
    throws JspException
  {
    // Nothing was set since construction or the last release, so the wrapped tag's values are left
    // as they are.
    if (mIdToValue == null) return;
    Integer key;
    String expr;
    Iterator entries = mIdToValue.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      key = (Integer) entry.getKey();
      expr = (String) entry.getValue();

      // For example, a siteId string stored under key 3 is evaluated with the attribute name
      // siteId and given to setSiteId. Any key without a case would simply be skipped.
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
      }
    }
  }

  /**
   * Not serialized, so it must be set again through setPageContext after deserialization.
   */
  transient PageContext pageContext;
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

}
