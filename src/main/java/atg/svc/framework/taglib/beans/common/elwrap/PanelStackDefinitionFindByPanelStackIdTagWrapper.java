package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * This class is a tag handler wrapper class for {@link
 * atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag}
 * which provides JSP EL functionality by evaluating all tag attributes
 * that were passed as expressions
 */
public class PanelStackDefinitionFindByPanelStackIdTagWrapper implements javax.servlet.jsp.tagext.IterationTag, java.io.Serializable {

 /**
  * Built at field initialization through an overridable factory, so an override must not use
  * subclass fields, which are not yet assigned.
  */
 protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag mWrapped =
   
 _createWrapped();
  /**
   * Not serialized; null after deserialization until setPageContext runs.
   */
  transient javax.servlet.jsp.PageContext pageContext;
  private static final long serialVersionUID = 1L;

  protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag _createWrapped()
  {
    return new atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag();
  }

  /**
   * Calls doAfterBody() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#doAfterBody
   * @return SKIP_BODY or EVAL_BODY_AGAIN
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.IterationTag
   */
  public int doAfterBody() throws JspException {
    return mWrapped.doAfterBody();
  }

  /**
   * Calls doEndTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#doEndTag
   * @return EVAL_PAGE or SKIP_PAGE
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doEndTag() throws JspException {
    return mWrapped.doEndTag();
  }

  /**
   * Calls doStartTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#doStartTag
   * @return EVAL_BODY_INCLUDE or SKIP_BODY
   * @exception JspException if an error occurs while processing this tag        
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doStartTag() throws JspException {
    // Resolving attributes before the wrapped start gives the wrapped tag evaluated values.
    // doAfterBody iterations do not re-evaluate.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Calls getParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#getParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public javax.servlet.jsp.tagext.Tag getParent() {
    return mWrapped.getParent();
  }

  /**
   * Calls release() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#release
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void release() {
    // Discarding recorded raw text prevents a reused handler from evaluating attributes from a
    // past use.
    initWrapper(); mWrapped.release();
  }

  /**
   * Calls setPageContext() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#setPageContext
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setPageContext(javax.servlet.jsp.PageContext pc) {
    // Stored because the evaluator needs it; the same context is forwarded to the wrapped tag.
    pageContext = pc; mWrapped.setPageContext(pc);
  }

  /**
   * Calls setParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#setParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setParent(javax.servlet.jsp.tagext.Tag t) {
    mWrapped.setParent(t);
  }



  /**
   * Calls setId() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#setId
   */
  public void setId(String id) {
    // Id bypasses expression evaluation.
    mWrapped.setId(id);
  }



  /**
   * Attribute number to raw text: 1 var, 2 appId, 3 panelStackId. The keys must match the cases in
   * evaluateExpressions. The map is null until the first setter, and a repeated setter overwrites
   * the text.
   */
  HashMap mIdToValue;

  /**
   * Records var attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#setVar
   */
  public void setVar(String value) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(1), value);
  }

  /**
   * Records appId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#setAppId
   */
  public void setAppId(String pAppId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(2), pAppId);
  }

  /**
   * Records panelStackId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPanelStackIdTag#setPanelStackId
   */
  public void setPanelStackId(String pPanelStackId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(3), pPanelStackId);
  }


  private void initWrapper() {
    pageContext = null;
        mIdToValue = null;
  }

  private void evaluateExpressions() throws JspException {
    javax.servlet.jsp.PageContext pageContext = this.pageContext;

    // No attributes set leaves the wrapped tag as it was.
    if (mIdToValue == null) return;
    Iterator entries = mIdToValue.entrySet().iterator();

    // Iteration order over the HashMap is unspecified, so setters reach the wrapped tag in
    // arbitrary order. When an evaluation throws, earlier attributes are already applied. The map
    // is kept and evaluated again on the next doStartTag without release.
    while (entries.hasNext()) {
      java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
      Object key = entry.getKey();

      // Keys without a case are ignored silently.
      switch (((Integer)key).intValue()) {

        // The wrapper is the tag context passed to evaluation, and its getParent delegates to the
        // wrapped tag.
        case 1: mWrapped.setVar((java.lang.String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 2: mWrapped.setAppId((java.lang.String)ExpressionEvaluatorManager.evaluate("appId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 3: mWrapped.setPanelStackId((java.lang.String)ExpressionEvaluatorManager.evaluate("panelStackId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;

      }
    }
  }

}
