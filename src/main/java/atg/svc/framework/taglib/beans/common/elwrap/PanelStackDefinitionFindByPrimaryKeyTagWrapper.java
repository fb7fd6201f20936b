package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * This class is a tag handler wrapper class for {@link
 * atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag}
 * which provides JSP EL functionality by evaluating all tag attributes
 * that were passed as expressions
 */
public class PanelStackDefinitionFindByPrimaryKeyTagWrapper implements javax.servlet.jsp.tagext.IterationTag, java.io.Serializable {

 /**
  * Initialized by an overridable factory during construction, before subclass fields exist, so an
  * override must not depend on them.
  */
 protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag mWrapped =
   
 _createWrapped();
  /**
   * Transient; after deserialization it stays null until setPageContext is called.
   */
  transient javax.servlet.jsp.PageContext pageContext;
  private static final long serialVersionUID = 1L;

  protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag _createWrapped()
  {
    return new atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag();
  }

  /**
   * Calls doAfterBody() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#doAfterBody
   * @return SKIP_BODY or EVAL_BODY_AGAIN
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.IterationTag
   */
  public int doAfterBody() throws JspException {
    return mWrapped.doAfterBody();
  }

  /**
   * Calls doEndTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#doEndTag
   * @return EVAL_PAGE or SKIP_PAGE
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doEndTag() throws JspException {
    return mWrapped.doEndTag();
  }

  /**
   * Calls doStartTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#doStartTag
   * @return EVAL_BODY_INCLUDE or SKIP_BODY
   * @exception JspException if an error occurs while processing this tag        
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doStartTag() throws JspException {
    // Evaluation runs before delegating so the wrapped tag starts with resolved values, which then
    // hold for every body iteration.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Calls getParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#getParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public javax.servlet.jsp.tagext.Tag getParent() {
    return mWrapped.getParent();
  }

  /**
   * Calls release() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#release
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void release() {
    // Clearing recorded attribute text keeps a pooled handler from carrying it into the next use.
    initWrapper(); mWrapped.release();
  }

  /**
   * Calls setPageContext() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#setPageContext
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setPageContext(javax.servlet.jsp.PageContext pc) {
    // The local copy is what the evaluator receives.
    pageContext = pc; mWrapped.setPageContext(pc);
  }

  /**
   * Calls setParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#setParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setParent(javax.servlet.jsp.tagext.Tag t) {
    mWrapped.setParent(t);
  }



  /**
   * Calls setId() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#setId
   */
  public void setId(String id) {
    // The id value is not evaluated as an expression.
    mWrapped.setId(id);
  }



  /**
   * Attribute number to raw text: 1 var, 2 panelStackDefinitionId. Key 2 is appId in sibling
   * classes, so numbering is per class. The map is null until a setter runs, and a repeated setter
   * overwrites its text.
   */
  HashMap mIdToValue;

  /**
   * Records var attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#setVar
   */
  public void setVar(String value) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(1), value);
  }

  /**
   * Records panelStackDefinitionId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByPrimaryKeyTag#setPanelStackDefinitionId
   */
  public void setPanelStackDefinitionId(String pPanelStackDefinitionId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(2), pPanelStackDefinitionId);
  }


  private void initWrapper() {
    pageContext = null;
        mIdToValue = null;
  }

  private void evaluateExpressions() throws JspException {
    javax.servlet.jsp.PageContext pageContext = this.pageContext;

    // With nothing recorded, the wrapped tag keeps its current values.
    if (mIdToValue == null) return;
    Iterator entries = mIdToValue.entrySet().iterator();

    // HashMap order is unspecified, so the two setters may run either way round. A failed
    // evaluation leaves the other attribute applied if it ran first. Entries are retained and
    // evaluated again on a later doStartTag unless release cleared them.
    while (entries.hasNext()) {
      java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
      Object key = entry.getKey();

      switch (((Integer)key).intValue()) {

        // This wrapper is the tag context; its getParent returns the wrapped tag's parent.
        case 1: mWrapped.setVar((java.lang.String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 2: mWrapped.setPanelStackDefinitionId((java.lang.String)ExpressionEvaluatorManager.evaluate("panelStackDefinitionId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;

      }
    }
  }

}
