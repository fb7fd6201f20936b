package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * This class is a tag handler wrapper class for {@link
 * atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag}
 * which provides JSP EL functionality by evaluating all tag attributes
 * that were passed as expressions
 */
public class PanelDefinitionFindByUserSiteIdAndPanelIdTagWrapper implements javax.servlet.jsp.tagext.IterationTag, java.io.Serializable {

 /**
  * Created during field initialization via an overridable method; an override sees subclass fields
  * still unset.
  */
 protected
 atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag mWrapped =
   
 _createWrapped();
  /**
   * Transient, so it is null after deserialization until the container supplies a new page
   * context.
   */
  transient javax.servlet.jsp.PageContext pageContext;
  private static final long serialVersionUID = 1L;

  protected
 atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag _createWrapped()
  {
    return new atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag();
  }

  /**
   * Calls doAfterBody() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#doAfterBody
   * @return SKIP_BODY or EVAL_BODY_AGAIN
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.IterationTag
   */
  public int doAfterBody() throws JspException {
    return mWrapped.doAfterBody();
  }

  /**
   * Calls doEndTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#doEndTag
   * @return EVAL_PAGE or SKIP_PAGE
   * @exception JspException if an error occurs while processing this tag
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doEndTag() throws JspException {
    return mWrapped.doEndTag();
  }

  /**
   * Calls doStartTag() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#doStartTag
   * @return EVAL_BODY_INCLUDE or SKIP_BODY
   * @exception JspException if an error occurs while processing this tag        
   * @see javax.servlet.jsp.tagext.Tag
   */
  public int doStartTag() throws JspException {
    // Resolving expressions before delegating is what lets the wrapped tag start with evaluated
    // values. doAfterBody does not re-evaluate them.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }

  /**
   * Calls getParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#getParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public javax.servlet.jsp.tagext.Tag getParent() {
    return mWrapped.getParent();
  }

  /**
   * Calls release() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#release
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void release() {
    // Dropping the raw attribute text prevents a pooled handler from carrying attributes into its
    // next use.
    initWrapper(); mWrapped.release();
  }

  /**
   * Calls setPageContext() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#setPageContext
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setPageContext(javax.servlet.jsp.PageContext pc) {
    // Stored here because the evaluator needs the page context; the wrapped tag is given the same
    // one.
    pageContext = pc; mWrapped.setPageContext(pc);
  }

  /**
   * Calls setParent() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#setParent
   * @see javax.servlet.jsp.tagext.Tag
   */
  public void setParent(javax.servlet.jsp.tagext.Tag t) {
    mWrapped.setParent(t);
  }



  /**
   * Calls setId() on the wrapped tag.
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#setId
   */
  public void setId(String id) {
    // Passed straight through; id is never evaluated.
    mWrapped.setId(id);
  }



  /**
   * Attribute number to raw text: 1 var, 2 appId, 3 panelId. Here panelId is key 3, so the
   * numbering belongs to this class alone and must match its own switch. The map is null until a
   * setter runs, and a repeated setter overwrites the earlier text.
   */
  HashMap mIdToValue;

  /**
   * Records var attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#setVar
   */
  public void setVar(String value) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(1), value);
  }

  /**
   * Records appId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#setAppId
   */
  public void setAppId(String pAppId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(2), pAppId);
  }

  /**
   * Records panelId attribute for evaluation as an expression
   * @see atg.svc.framework.taglib.beans.common.PanelDefinitionFindByUserSiteIdAndPanelIdTag#setPanelId
   */
  public void setPanelId(String pPanelId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(atg.core.util.NumberTable.getInteger(3), pPanelId);
  }


  private void initWrapper() {
    pageContext = null;
        mIdToValue = null;
  }

  private void evaluateExpressions() throws JspException {
    javax.servlet.jsp.PageContext pageContext = this.pageContext;

    // When no attribute was set, nothing is pushed to the wrapped tag.
    if (mIdToValue == null) return;
    Iterator entries = mIdToValue.entrySet().iterator();

    // HashMap gives no iteration order, so the wrapped setters run in arbitrary order. A failing
    // evaluation leaves earlier attributes already set. Entries are kept after evaluation and
    // evaluated again on a later doStartTag without release.
    while (entries.hasNext()) {
      java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
      Object key = entry.getKey();

      // Unknown keys fall through the switch and are ignored.
      switch (((Integer)key).intValue()) {

        // The wrapper itself is the tag context; its getParent returns the wrapped tag's parent.
        case 1: mWrapped.setVar((java.lang.String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 2: mWrapped.setAppId((java.lang.String)ExpressionEvaluatorManager.evaluate("appId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;


        case 3: mWrapped.setPanelId((java.lang.String)ExpressionEvaluatorManager.evaluate("panelId", (String)entry.getValue(),
                String.class, (javax.servlet.jsp.tagext.Tag)this, pageContext));
                break;

      }
    }
  }

}
