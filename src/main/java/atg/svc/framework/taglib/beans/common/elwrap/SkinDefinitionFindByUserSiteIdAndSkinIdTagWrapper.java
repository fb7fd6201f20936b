/*
 * Lets the var, appId and skinId attributes of a SkinDefinitionFindByUserSiteIdAndSkinIdTag be
 * given as expressions. Each setter only stores its string in mIdToValue under an integer id. When
 * the tag starts, evaluateExpressions resolves each string to a String using the saved pageContext
 * and calls the wrapped tag's matching setter, and then the wrapped tag's doStartTag runs. All
 * other calls delegate to the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.SkinDefinitionFindByUserSiteIdAndSkinIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class SkinDefinitionFindByUserSiteIdAndSkinIdTagWrapper
implements IterationTag, Serializable
{
  //-------------------------------------
  /**
   * Constructor
   **/
  public SkinDefinitionFindByUserSiteIdAndSkinIdTagWrapper() {
    super();
  }

  //-------------------------------------
  // property: Wrapped
  //-------------------------------------
  protected SkinDefinitionFindByUserSiteIdAndSkinIdTag mWrapped = _createWrapped();

  /**
   * Runs once, from the initializer of mWrapped, while the wrapper is being constructed.
   */
  protected SkinDefinitionFindByUserSiteIdAndSkinIdTag _createWrapped()
  {
    return (new SkinDefinitionFindByUserSiteIdAndSkinIdTag());
  }

  public int doAfterBody()
    throws JspException
  {
    // Passes the wrapped tag's repeat decision through unchanged. No expressions are evaluated
    // between iterations.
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
    // This order matters: the wrapped tag receives its evaluated attributes before its own start
    // logic is invoked.
    evaluateExpressions();
    return (mWrapped.doStartTag());
  }

  public Tag getParent() {
    return (mWrapped.getParent());
  }

  public void release() {
    // Dropping the map and context first means a reused handler starts with no recorded
    // attributes.
    initWrapper();
    mWrapped.release();
  }

  public void setPageContext(PageContext pPageContext) {
    // Kept locally because evaluateExpressions needs a page context for each expression.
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
    // Lazy creation leaves mIdToValue null when no attribute is given. Setting one attribute twice
    // keeps only the last string.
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
    // Without recorded attributes there is nothing to evaluate, and the wrapped tag's current
    // values stay as they are.
    if (mIdToValue == null) return;
    Integer key;
    String expr;
    // HashMap iteration order is not defined, so the setters may be called in any order.
    Iterator entries = mIdToValue.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      key = (Integer) entry.getKey();
      expr = (String) entry.getValue();

      // For example, an appId string under key 2 is evaluated with the attribute name appId and
      // handed to setAppId. The map is not emptied afterwards, so a restart without release
      // evaluates it again.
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
   * Transient, so it has to be restored by setPageContext after deserialization.
   */
  transient PageContext pageContext;
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

}
