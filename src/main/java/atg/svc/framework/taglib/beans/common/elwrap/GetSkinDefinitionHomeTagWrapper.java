package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This class is an EL-wrapped version of atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag.
 * This wrapper implements the following mechanisms:
 * <UL>
 * <LI>(1) The wrapper is responsible for evaluating EL expressions and it evaluates them in doStartTag
 * <LI>(2) The wrapper stores the attribute id and the unevaluated expression in its map named mIdToValue
 * <LI>(3) The wrapper sets the individual evaluated attribute onto the wrapped tag within the doStartTag() method
 * <LI>(4) The wrapper then calls the wrapped tag's doStartTag() method
 * </UL>
 * <P>
 * The <CODE>var</CODE> attribute is a String; its expression is stored by setVar() and evaluated
 * during doStartTag(), after which the wrapped tag's setVar() is called with the evaluated value.
 */
public class GetSkinDefinitionHomeTagWrapper implements IterationTag, Serializable {

  /**
   * I represent the wrapped tag for this class.
   */

  protected GetSkinDefinitionHomeTag mWrapped;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */

  public GetSkinDefinitionHomeTagWrapper()
  {
    // The factory runs during construction, before subclass field initializers, so an override
    // must not use subclass fields.
    mWrapped = _createWrapped();
  }

  /**
   * I am a factory method for creating the wrapped object. 
   * This implementation calls <code>return(new GetSkinDefinitionHomeTag());</code>.
   *
   * @return 
   *    A new instance of the wrapped tag
   */

  protected GetSkinDefinitionHomeTag _createWrapped()
  {
    return new GetSkinDefinitionHomeTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag.
   *
   * @return int
   *    indicates what should happen after this method returns.
   *
   * @exception JspException 
   *    if an error occurs while processing this tag
   */

  public int doAfterBody()
    throws JspException
  {
    return mWrapped.doAfterBody();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag.
   *
   * @return int
   *    indicates what should happen after this method returns.
   *
   * @exception JspException 
   *    if an error occurs while processing this tag
   */

  public int doEndTag()
    throws JspException
  {
    return mWrapped.doEndTag();
  }

  /**
   * I evaluate EL expressions and set them onto the wrapped tag, and then
   * invoke doStartTag() on the wrapped tag.
   *
   * @return int
   *    indicates what should happen after this method returns.
   *
   * @exception JspException 
   *    if an error occurs while processing this tag
   */

  public int doStartTag()
    throws JspException
  {
    // Evaluate first so the wrapped tag starts with real values rather than expressions. If
    // evaluation throws, the wrapped tag is not started.
    evaluateExpressions ();
    return mWrapped.doStartTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag.
   *
   * @return javax.servlet.jsp.tagext.Tag
   *    The parent Tag instance, as a JSP Tag object (may be null)
   */

  public Tag getParent()
  {
    return mWrapped.getParent();
  }

  /**
   * I am invoked when the container knows that this wrapper is no longer
   * in use. This method clears this wrapper as well as calling the
   * wrapped tag's <code>release()</code> method.
   */

  public void release()
  {
    // The stored expressions are dropped so a reused wrapper does not carry over the previous
    // attributes.
    initWrapper();
    mWrapped.release();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag.
   *
   * @param pPageContext 
   *    The PageContext to set to the wrapped tag
   */

  public void setPageContext(PageContext pPageContext)
  {
    // Needed by evaluateExpressions(). It is transient, so after deserialization it stays null
    // until set again.
    mPageContext_ = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag.
   *
   * @param pTag 
   *    The parent tag
   */

  public void setParent(Tag pTag)
  {
    mWrapped.setParent(pTag);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag.
   *
   * @param pId 
   *    The id value
   */

  public void setId(String pId)
  {
    // Passed through unchanged and never EL-evaluated.
    mWrapped.setId(pId);
  }


  /**
   * I wrap the atg.svc.framework.taglib.beans.common.GetSkinDefinitionHomeTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the var attribute
   */

  public void setVar(String pExpr)
  {
    // Lazily created. While null, evaluateExpressions() returns without touching the wrapped tag.
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 1 must match case 1 in evaluateExpressions(). A second call overwrites the first
    // expression.
    mIdToValue.put(NumberTable.getInteger(1),pExpr);
  }


  transient PageContext mPageContext_;
  /**
   * doStartTag() does not clear this, so each start re-evaluates the stored expressions against
   * the current page context until release().
   */
  HashMap mIdToValue;

  /**
   * I clear the variables which were temporarily saved in this
   * wrapper while doStartTag() was evaluating EL expressions.
   */

  private void initWrapper(){
    mPageContext_ = null;
    mIdToValue = null;
  }

  /**
   * I evaluate the stored EL expressions and set the evaluated values
   * onto the wrapped tag.
   *
   * @exception JspException 
   *    if an error occurs while processing this tag
   */

  private void evaluateExpressions()
    throws JspException
  {
    final PageContext lPageContext = mPageContext_;
    final HashMap lExpressions = mIdToValue;

    if(lExpressions == null){ return; }  // no expressions to evaluate

    Set<Map.Entry> lEntrySet = lExpressions.entrySet();
    for(Map.Entry lEntry : lEntrySet){
      // Keys are put only by the setters, so the unboxing never sees null. Keys without a case are
      // ignored.
      switch((Integer)lEntry.getKey()) {

        case 1:
          // Evaluation targets String.class, so the cast holds. An evaluation failure propagates
          // as a JspException from doStartTag().
          mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate ("var", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

      } // end of switch
    } // end of for()
  } // end of evaluateExpressions method

} // end of GetSkinDefinitionHomeTagWrapper
