package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This class is an EL-wrapped version of atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag.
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
public class GetTemplateDefinitionHomeTagWrapper implements IterationTag, Serializable {

  /**
   * I represent the wrapped tag for this class.
   */

  protected GetTemplateDefinitionHomeTag mWrapped;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */

  public GetTemplateDefinitionHomeTagWrapper()
  {
    // Because the factory runs in the constructor, an override executes before subclass field
    // initializers and cannot rely on them.
    mWrapped = _createWrapped();
  }

  /**
   * I am a factory method for creating the wrapped object. 
   * This implementation calls <code>return(new GetTemplateDefinitionHomeTag());</code>.
   *
   * @return 
   *    A new instance of the wrapped tag
   */

  protected GetTemplateDefinitionHomeTag _createWrapped()
  {
    return new GetTemplateDefinitionHomeTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag.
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
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag.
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
    // Evaluation happens first so the wrapped tag starts with evaluated values. If it throws, the
    // wrapped doStartTag() is skipped.
    evaluateExpressions ();
    return mWrapped.doStartTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag.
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
    // Clearing the stored expressions keeps a reused wrapper from applying attributes left from
    // its previous use.
    initWrapper();
    mWrapped.release();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag.
   *
   * @param pPageContext 
   *    The PageContext to set to the wrapped tag
   */

  public void setPageContext(PageContext pPageContext)
  {
    // Used by evaluateExpressions(). The field is transient, so a deserialized wrapper has no
    // context until this runs again.
    mPageContext_ = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag.
   *
   * @param pTag 
   *    The parent tag
   */

  public void setParent(Tag pTag)
  {
    mWrapped.setParent(pTag);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag.
   *
   * @param pId 
   *    The id value
   */

  public void setId(String pId)
  {
    // The id goes through untouched and is never EL-evaluated.
    mWrapped.setId(pId);
  }


  /**
   * I wrap the atg.svc.framework.taglib.beans.common.GetTemplateDefinitionHomeTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the var attribute
   */

  public void setVar(String pExpr)
  {
    // Created only when an EL attribute is set. While it is null, evaluateExpressions() returns at
    // once.
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 1 has to match case 1 in evaluateExpressions(). Repeated calls keep only the last
    // expression.
    mIdToValue.put(NumberTable.getInteger(1),pExpr);
  }


  transient PageContext mPageContext_;
  /**
   * doStartTag() keeps this map, so each start re-evaluates the stored expressions against the
   * current page context until release().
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
      // Keys come solely from the setters, so unboxing never sees null. Keys without a case are
      // skipped.
      switch((Integer)lEntry.getKey()) {

        case 1:
          // Requesting String.class makes the cast hold. An evaluation error is thrown from
          // doStartTag() as a JspException.
          mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate ("var", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

      } // end of switch
    } // end of for()
  } // end of evaluateExpressions method

} // end of GetTemplateDefinitionHomeTagWrapper
