package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * This class is a tag handler wrapper class for {@link
 * atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag}
 * which provides JSP EL functionality by evaluating all tag attributes
 * that were passed as expressions
 */
public class PanelStackDefinitionFindByAppIdTagWrapper implements javax.servlet.jsp.tagext.IterationTag, java.io.Serializable {

 /**
  * Created by an overridable factory at field initialization; an override runs before subclass
  * fields are assigned.
  */
 protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag mWrapped =
   
 _createWrapped();
  /**
   * Transient, so it is absent after deserialization until the container sets it again.
   */
  transient javax.servlet.jsp.PageContext pageContext;
  private static final long serialVersionUID = 1L;

  protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag _createWrapped()
  {
    return new atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag();
  }

  /**
   * Calls doAfterBody() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#doAfterBody
   * @return SKIP_BODY or EVAL_BODY_AGAIN
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.IterationTag
   */
  public int doAfterBody() throws JspException {
    return mWrapped.doAfterBody();
  }

  /**
   * Calls doEndTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#doEndTag
   * @return EVAL_PAGE or SKIP_PAGE
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doEndTag() throws JspException {
    return mWrapped.doEndTag();
  }

  /**
   * Calls doStartTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#doStartTag
   * @return EVAL_BODY_INCLUDE or SKIP_BODY
   * @exception JspException if an error occurs while processing this tag        
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doStartTag() throws JspException {
    // Evaluation precedes the wrapped start, and values stay fixed across doAfterBody passes.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Calls getParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#getParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public javax.servlet.jsp.tagext.Tag getParent() {
    return mWrapped.getParent();
  }

  /**
   * Calls release() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#release
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void release() {
    // Clearing stored attribute text stops a pooled handler from reusing it.
    initWrapper(); mWrapped.release();
  }

  /**
   * Calls setPageContext() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#setPageContext
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setPageContext(javax.servlet.jsp.PageContext pc) {
    // Kept for evaluateExpressions; the wrapped tag gets the same context.
    pageContext = pc; mWrapped.setPageContext(pc);
  }

  /**
   * Calls setParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#setParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setParent(javax.servlet.jsp.tagext.Tag t) {
    mWrapped.setParent(t);
  }



  /**
   * Calls setId() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#setId
   */
  public void setId(String id) {
    // Id is passed unevaluated.
    mWrapped.setId(id);
  }



  /**
   * Attribute number to raw text: 1 var, 2 appId. The keys must match the switch cases. The map is
   * null until a setter is called, and a repeated setter keeps only the newest text.
   */
  HashMap mIdToValue;

  /**
   * Records var attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#setVar
   */
  public void setVar(String value) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(1), value);
  }

  /**
   * Records appId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdTag#setAppId
   */
  public void setAppId(String pAppId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(2), pAppId);
  }


  private void initWrapper() {
    pageContext = null;
        mIdToValue = null;
  }

  private void evaluateExpressions() throws JspException {
    javax.servlet.jsp.PageContext pageContext = this.pageContext;

    // Nothing recorded means the wrapped tag is not touched.
    if (mIdToValue == null) return;
    Iterator entries = mIdToValue.entrySet().iterator();

    // HashMap order is unspecified, so the wrapped setters run in no set order. A thrown
    // evaluation leaves attributes handled before it in place. Entries remain afterwards and are
    // re-evaluated on a later doStartTag unless release cleared them.
    while (entries.hasNext()) {
      java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
      Object key = entry.getKey();

      switch (((Integer)key).intValue()) {

        // The wrapper is passed as the tag context; its getParent reports the wrapped tag's
        // parent.
        case 1: mWrapped.setVar((java.lang.String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 2: mWrapped.setAppId((java.lang.String)ExpressionEvaluatorManager.evaluate("appId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;

      }
    }
  }

}
