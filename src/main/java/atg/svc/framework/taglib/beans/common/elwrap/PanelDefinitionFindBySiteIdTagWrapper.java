package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * This class is a tag handler wrapper class for {@link
 * atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag}
 * which provides JSP EL functionality by evaluating all tag attributes
 * that were passed as expressions
 */
public class PanelDefinitionFindBySiteIdTagWrapper implements javax.servlet.jsp.tagext.IterationTag, java.io.Serializable {

 /**
  * Filled by an overridable factory during field initialization, so an override runs before
  * subclass fields are set and must not depend on them.
  */
 protected
 atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag mWrapped =
   
 _createWrapped();
  /**
   * Not serialized; after deserialization it stays null until setPageContext is called.
   */
  transient javax.servlet.jsp.PageContext pageContext;
  private static final long serialVersionUID = 1L;

  protected
 atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag _createWrapped()
  {
    return new atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag();
  }

  /**
   * Calls doAfterBody() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#doAfterBody
   * @return SKIP_BODY or EVAL_BODY_AGAIN
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.IterationTag
   */
  public int doAfterBody() throws JspException {
    return mWrapped.doAfterBody();
  }

  /**
   * Calls doEndTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#doEndTag
   * @return EVAL_PAGE or SKIP_PAGE
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doEndTag() throws JspException {
    return mWrapped.doEndTag();
  }

  /**
   * Calls doStartTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#doStartTag
   * @return EVAL_BODY_INCLUDE or SKIP_BODY
   * @exception JspException if an error occurs while processing this tag        
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doStartTag() throws JspException {
    // Evaluation must come first so the wrapped tag starts with resolved values. Iterations
    // through doAfterBody reuse those values without evaluating again.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Calls getParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#getParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public javax.servlet.jsp.tagext.Tag getParent() {
    return mWrapped.getParent();
  }

  /**
   * Calls release() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#release
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void release() {
    // Clearing the stored raw attributes stops a reused handler from evaluating text from a
    // previous tag use.
    initWrapper(); mWrapped.release();
  }

  /**
   * Calls setPageContext() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#setPageContext
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setPageContext(javax.servlet.jsp.PageContext pc) {
    // The local copy is what evaluateExpressions hands to the evaluator.
    pageContext = pc; mWrapped.setPageContext(pc);
  }

  /**
   * Calls setParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#setParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setParent(javax.servlet.jsp.tagext.Tag t) {
    mWrapped.setParent(t);
  }



  /**
   * Calls setId() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#setId
   */
  public void setId(String id) {
    // Forwarded unchanged; id is not treated as an expression.
    mWrapped.setId(id);
  }



  /**
   * Attribute number to raw text: 1 var, 2 appId, 3 siteId, matching the switch cases below. It is
   * null until a setter runs, and setting one attribute twice keeps only the last text.
   */
  HashMap mIdToValue;

  /**
   * Records var attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#setVar
   */
  public void setVar(String value) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(1), value);
  }

  /**
   * Records appId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#setAppId
   */
  public void setAppId(String pAppId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(2), pAppId);
  }

  /**
   * Records siteId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindBySiteIdTag#setSiteId
   */
  public void setSiteId(String pSiteId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(3), pSiteId);
  }


  private void initWrapper() {
    pageContext = null;
        mIdToValue = null;
  }

  private void evaluateExpressions() throws JspException {
    javax.servlet.jsp.PageContext pageContext = this.pageContext;

    // No recorded attributes means the wrapped tag is left untouched.
    if (mIdToValue == null) return;
    Iterator entries = mIdToValue.entrySet().iterator();

    // Iteration order is unspecified, so setters on the wrapped tag run in any order. An exception
    // mid-loop leaves earlier attributes applied. The map survives this call, so the same text is
    // evaluated again on the next doStartTag unless release ran.
    while (entries.hasNext()) {
      java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
      Object key = entry.getKey();

      switch (((Integer)key).intValue()) {

        // This wrapper serves as the tag context, and its getParent delegates to the wrapped tag.
        case 1: mWrapped.setVar((java.lang.String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 2: mWrapped.setAppId((java.lang.String)ExpressionEvaluatorManager.evaluate("appId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 3: mWrapped.setSiteId((java.lang.String)ExpressionEvaluatorManager.evaluate("siteId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;

      }
    }
  }

}
