package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This class is an EL-wrapped version of atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag.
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
public class GetTabDefinitionHomeTagWrapper implements IterationTag, Serializable {

  /**
   * I represent the wrapped tag for this class.
   */

  protected GetTabDefinitionHomeTag mWrapped;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */

  public GetTabDefinitionHomeTagWrapper()
  {
    // The factory is invoked from the constructor, so an override runs before subclass field
    // initializers and must not depend on them.
    mWrapped = _createWrapped();
  }

  /**
   * I am a factory method for creating the wrapped object. 
   * This implementation calls <code>return(new GetTabDefinitionHomeTag());</code>.
   *
   * @return 
   *    A new instance of the wrapped tag
   */

  protected GetTabDefinitionHomeTag _createWrapped()
  {
    return new GetTabDefinitionHomeTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag.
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
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag.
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
    // Expressions are evaluated before delegating so the wrapped tag sees evaluated values. A
    // thrown JspException means the wrapped tag never starts.
    evaluateExpressions ();
    return mWrapped.doStartTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag.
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
    // Clearing stored expressions keeps a reused wrapper from re-applying the last use's
    // attributes.
    initWrapper();
    mWrapped.release();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag.
   *
   * @param pPageContext 
   *    The PageContext to set to the wrapped tag
   */

  public void setPageContext(PageContext pPageContext)
  {
    // Saved for evaluateExpressions(). Being transient, it is null after deserialization until
    // this is called again.
    mPageContext_ = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag.
   *
   * @param pTag 
   *    The parent tag
   */

  public void setParent(Tag pTag)
  {
    mWrapped.setParent(pTag);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag.
   *
   * @param pId 
   *    The id value
   */

  public void setId(String pId)
  {
    // The id is forwarded as is, with no EL evaluation.
    mWrapped.setId(pId);
  }


  /**
   * I wrap the atg.svc.framework.taglib.beans.common.GetTabDefinitionHomeTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the var attribute
   */

  public void setVar(String pExpr)
  {
    // The map is created on first use. A null map tells evaluateExpressions() there is nothing to
    // do.
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 1 must agree with case 1 in evaluateExpressions(). Only the latest expression set is
    // kept.
    mIdToValue.put(NumberTable.getInteger(1),pExpr);
  }


  transient PageContext mPageContext_;
  /**
   * Left in place by doStartTag(), so the same expressions are re-evaluated on every start until
   * release().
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
      // Only the setters add keys, so unboxing never hits null. A key with no case is passed over.
      switch((Integer)lEntry.getKey()) {

        case 1:
          // The evaluator is asked for String.class, so the cast holds. A failure reaches the
          // caller as a JspException from doStartTag().
          mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate ("var", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

      } // end of switch
    } // end of for()
  } // end of evaluateExpressions method

} // end of GetTabDefinitionHomeTagWrapper
