package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * This class is a tag handler wrapper class for {@link
 * atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag}
 * which provides JSP EL functionality by evaluating all tag attributes
 * that were passed as expressions
 */
public class PanelDefinitionFindBySiteIdAndPanelIdTagWrapper implements javax.servlet.jsp.tagext.IterationTag, java.io.Serializable {

 /**
  * The wrapped tag is built during field initialization through an overridable factory. An
  * override therefore runs before any subclass fields are assigned and must not rely on them.
  */
 protected
 atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag mWrapped =
   
 _createWrapped();
  /**
   * Transient, so a deserialized wrapper has no page context until the container calls
   * setPageContext again.
   */
  transient javax.servlet.jsp.PageContext pageContext;
  private static final long serialVersionUID = 1L;

  protected
 atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag _createWrapped()
  {
    return new atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag();
  }

  /**
   * Calls doAfterBody() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#doAfterBody
   * @return SKIP_BODY or EVAL_BODY_AGAIN
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.IterationTag
   */
  public int doAfterBody() throws JspException {
    return mWrapped.doAfterBody();
  }

  /**
   * Calls doEndTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#doEndTag
   * @return EVAL_PAGE or SKIP_PAGE
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doEndTag() throws JspException {
    return mWrapped.doEndTag();
  }

  /**
   * Calls doStartTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#doStartTag
   * @return EVAL_BODY_INCLUDE or SKIP_BODY
   * @exception JspException if an error occurs while processing this tag        
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doStartTag() throws JspException {
    // Expressions are resolved here, before the wrapped tag starts. Later doAfterBody passes see
    // the values fixed at start and are not re-evaluated.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Calls getParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#getParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public javax.servlet.jsp.tagext.Tag getParent() {
    return mWrapped.getParent();
  }

  /**
   * Calls release() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#release
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void release() {
    // Clearing the recorded raw text keeps a pooled handler from evaluating attributes left over
    // from an earlier use.
    initWrapper(); mWrapped.release();
  }

  /**
   * Calls setPageContext() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#setPageContext
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setPageContext(javax.servlet.jsp.PageContext pc) {
    // Kept locally because evaluation needs it; the wrapped tag receives the same context.
    pageContext = pc; mWrapped.setPageContext(pc);
  }

  /**
   * Calls setParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#setParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setParent(javax.servlet.jsp.tagext.Tag t) {
    mWrapped.setParent(t);
  }



  /**
   * Calls setId() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#setId
   */
  public void setId(String id) {
    // The id value is passed through as given and is never evaluated as an expression.
    mWrapped.setId(id);
  }



  /**
   * Maps attribute number to raw attribute text: 1 var, 2 appId, 3 siteId, 4 panelId. These keys
   * must match the cases in evaluateExpressions. The map stays null until the first setter call,
   * and a repeated setter overwrites the earlier text.
   */
  HashMap mIdToValue;

  /**
   * Records var attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#setVar
   */
  public void setVar(String value) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(1), value);
  }

  /**
   * Records appId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#setAppId
   */
  public void setAppId(String pAppId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(2), pAppId);
  }

  /**
   * Records siteId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#setSiteId
   */
  public void setSiteId(String pSiteId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(3), pSiteId);
  }

  /**
   * Records panelId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdAndPanelIdTag#setPanelId
   */
  public void setPanelId(String pPanelId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(4), pPanelId);
  }


  private void initWrapper() {
    pageContext = null;
        mIdToValue = null;
  }

  private void evaluateExpressions() throws JspException {
    javax.servlet.jsp.PageContext pageContext = this.pageContext;

    // With no attribute set, the wrapped tag keeps whatever values it already had.
    if (mIdToValue == null) return;
    Iterator entries = mIdToValue.entrySet().iterator();

    // HashMap order is unspecified, so the wrapped setters run in no fixed order. If one
    // evaluation throws, attributes handled before it stay applied. The map is not cleared here,
    // so a later doStartTag without release evaluates the same text again.
    while (entries.hasNext()) {
      java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
      Object key = entry.getKey();

      // A key with no matching case is skipped without error.
      switch (((Integer)key).intValue()) {

        // This wrapper is passed as the tag context rather than the wrapped tag. Its getParent
        // still answers with the wrapped tag's parent.
        case 1: mWrapped.setVar((java.lang.String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 2: mWrapped.setAppId((java.lang.String)ExpressionEvaluatorManager.evaluate("appId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 3: mWrapped.setSiteId((java.lang.String)ExpressionEvaluatorManager.evaluate("siteId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 4: mWrapped.setPanelId((java.lang.String)ExpressionEvaluatorManager.evaluate("panelId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;

      }
    }
  }

}
