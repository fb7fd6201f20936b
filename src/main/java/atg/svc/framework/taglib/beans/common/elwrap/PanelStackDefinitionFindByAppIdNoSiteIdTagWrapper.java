package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * This class is a tag handler wrapper class for {@link
 * atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag}
 * which provides JSP EL functionality by evaluating all tag attributes
 * that were passed as expressions
 */
public class PanelStackDefinitionFindByAppIdNoSiteIdTagWrapper implements javax.servlet.jsp.tagext.IterationTag, java.io.Serializable {

 /**
  * The factory runs during field initialization, so an overriding subclass must not rely on its
  * own fields being set.
  */
 protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag mWrapped =
   
 _createWrapped();
  /**
   * Not serialized; null after deserialization until setPageContext is called again.
   */
  transient javax.servlet.jsp.PageContext pageContext;
  private static final long serialVersionUID = 1L;

  protected
 atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag _createWrapped()
  {
    return new atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag();
  }

  /**
   * Calls doAfterBody() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#doAfterBody
   * @return SKIP_BODY or EVAL_BODY_AGAIN
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.IterationTag
   */
  public int doAfterBody() throws JspException {
    return mWrapped.doAfterBody();
  }

  /**
   * Calls doEndTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#doEndTag
   * @return EVAL_PAGE or SKIP_PAGE
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doEndTag() throws JspException {
    return mWrapped.doEndTag();
  }

  /**
   * Calls doStartTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#doStartTag
   * @return EVAL_BODY_INCLUDE or SKIP_BODY
   * @exception JspException if an error occurs while processing this tag        
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doStartTag() throws JspException {
    // Attributes are evaluated once here, ahead of the wrapped start. Body iterations keep those
    // values.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Calls getParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#getParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public javax.servlet.jsp.tagext.Tag getParent() {
    return mWrapped.getParent();
  }

  /**
   * Calls release() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#release
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void release() {
    // Forgetting the raw text keeps a reused handler from evaluating stale attributes.
    initWrapper(); mWrapped.release();
  }

  /**
   * Calls setPageContext() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#setPageContext
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setPageContext(javax.servlet.jsp.PageContext pc) {
    // The evaluator reads this field, so it must be set before doStartTag.
    pageContext = pc; mWrapped.setPageContext(pc);
  }

  /**
   * Calls setParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#setParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setParent(javax.servlet.jsp.tagext.Tag t) {
    mWrapped.setParent(t);
  }



  /**
   * Calls setId() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#setId
   */
  public void setId(String id) {
    // The id value is forwarded as is, without expression evaluation.
    mWrapped.setId(id);
  }



  /**
   * Attribute number to raw text: 1 var, 2 appId, matching the switch below. It is null until the
   * first setter, and a second call for one attribute replaces its text.
   */
  HashMap mIdToValue;

  /**
   * Records var attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#setVar
   */
  public void setVar(String value) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(1), value);
  }

  /**
   * Records appId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByAppIdNoSiteIdTag#setAppId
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

    // No attributes were set, so the wrapped tag keeps its existing values.
    if (mIdToValue == null) return;
    Iterator entries = mIdToValue.entrySet().iterator();

    // Order is unspecified for HashMap, and setters on the wrapped tag may run in either order. If
    // evaluation throws, any attribute already handled remains set. The map is not emptied, so the
    // next doStartTag without release repeats the evaluation.
    while (entries.hasNext()) {
      java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
      Object key = entry.getKey();

      switch (((Integer)key).intValue()) {

        // This wrapper is the tag context, and getParent delegates to the wrapped tag.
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
