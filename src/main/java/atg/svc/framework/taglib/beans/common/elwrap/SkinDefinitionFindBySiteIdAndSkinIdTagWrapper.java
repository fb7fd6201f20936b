/*
 * Lets a JSP page give expression strings as attributes to a
 * SkinDefinitionFindBySiteIdAndSkinIdTag. The setters only record each raw string in mIdToValue
 * under a small integer id. doStartTag then evaluates every recorded string as a String against
 * the stored pageContext, passes each result to the matching setter of the wrapped tag, and starts
 * that tag. The other lifecycle calls are forwarded unchanged. setPageContext must come before
 * doStartTag, because evaluation uses that context.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.SkinDefinitionFindBySiteIdAndSkinIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class SkinDefinitionFindBySiteIdAndSkinIdTagWrapper
implements IterationTag, Serializable
{
  //-------------------------------------
  /**
   * Constructor
   **/
  public SkinDefinitionFindBySiteIdAndSkinIdTagWrapper() {
    super();
  }

  //-------------------------------------
  // property: Wrapped
  //-------------------------------------
  protected SkinDefinitionFindBySiteIdAndSkinIdTag mWrapped = _createWrapped();

  /**
   * Runs from the field initializer of mWrapped, so an override is called during construction,
   * before any subclass constructor body has run.
   */
  protected SkinDefinitionFindBySiteIdAndSkinIdTag _createWrapped()
  {
    return (new SkinDefinitionFindBySiteIdAndSkinIdTag());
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
    // Evaluating first means the wrapped tag already holds the evaluated values when its own
    // doStartTag runs.
    evaluateExpressions();
    return (mWrapped.doStartTag());
  }

  public Tag getParent() {
    return (mWrapped.getParent());
  }

  public void release() {
    // Clearing the map and context first keeps a reused handler from applying old expressions
    // again.
    initWrapper();
    mWrapped.release();
  }

  public void setPageContext(PageContext pPageContext) {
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
    // The map is created lazily, so with no attributes set mIdToValue stays null. Setting an
    // attribute twice keeps only the later string under the same key.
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
  // property: skinId
  //-------------------------------------
  private static final int SKINID = 4;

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
    // HashMap promises no iteration order, so the wrapped setters may run in any order, not the
    // order the attributes were set.
    Iterator entries = mIdToValue.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      key = (Integer) entry.getKey();
      expr = (String) entry.getValue();

      // For example, a skinId string stored under 4 is evaluated with the attribute name skinId
      // and passed to setSkinId. The map is kept after evaluation, so a handler restarted without
      // release evaluates the same strings again.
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
        case SKINID:
          mWrapped.setSkinId((String) ExpressionEvaluatorManager.evaluate("skinId", expr, String.class, this, pageContext));
          break;
      }
    }
  }

  /**
   * Transient, so after deserialization it is null until setPageContext is called again.
   */
  transient PageContext pageContext;
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

}
