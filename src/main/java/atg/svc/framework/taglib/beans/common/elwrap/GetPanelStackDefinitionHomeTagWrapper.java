package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This class is an EL-wrapped version of atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag.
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
public class GetPanelStackDefinitionHomeTagWrapper implements IterationTag, Serializable {

  /**
   * I represent the wrapped tag for this class.
   */

  protected GetPanelStackDefinitionHomeTag mWrapped;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */

  public GetPanelStackDefinitionHomeTagWrapper()
  {
    // The factory is called from the constructor, so an overriding subclass runs it before its own
    // field initializers and must not rely on them.
    mWrapped = _createWrapped();
  }

  /**
   * I am a factory method for creating the wrapped object. 
   * This implementation calls <code>return(new GetPanelStackDefinitionHomeTag());</code>.
   *
   * @return 
   *    A new instance of the wrapped tag
   */

  protected GetPanelStackDefinitionHomeTag _createWrapped()
  {
    return new GetPanelStackDefinitionHomeTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag.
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
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag.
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
    // Expressions are evaluated before the wrapped tag starts, so it sees evaluated values. A
    // failed evaluation throws before the wrapped doStartTag() runs.
    evaluateExpressions ();
    return mWrapped.doStartTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag.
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
    // Clearing the stored expressions stops a reused wrapper from re-applying the attributes of
    // its previous use.
    initWrapper();
    mWrapped.release();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag.
   *
   * @param pPageContext 
   *    The PageContext to set to the wrapped tag
   */

  public void setPageContext(PageContext pPageContext)
  {
    // Stored for evaluateExpressions(). Because the field is transient, a deserialized wrapper has
    // no context until this runs again.
    mPageContext_ = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag.
   *
   * @param pTag 
   *    The parent tag
   */

  public void setParent(Tag pTag)
  {
    mWrapped.setParent(pTag);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag.
   *
   * @param pId 
   *    The id value
   */

  public void setId(String pId)
  {
    // The id is handed over as given, without EL evaluation.
    mWrapped.setId(pId);
  }


  /**
   * I wrap the atg.svc.framework.taglib.beans.common.GetPanelStackDefinitionHomeTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the var attribute
   */

  public void setVar(String pExpr)
  {
    // The map stays null until an EL attribute is set, and evaluateExpressions() treats null as
    // nothing to evaluate.
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 1 pairs with case 1 in evaluateExpressions(). Setting var twice keeps only the last
    // expression.
    mIdToValue.put(NumberTable.getInteger(1),pExpr);
  }


  transient PageContext mPageContext_;
  /**
   * Not cleared by doStartTag(), so every start re-evaluates the stored expressions until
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
      // Only the setters put keys, so unboxing never meets null. Unknown keys fall through and are
      // ignored.
      switch((Integer)lEntry.getKey()) {

        case 1:
          // The result is requested as String.class, so the cast holds. An evaluation error comes
          // out of doStartTag() as a JspException.
          mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate ("var", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

      } // end of switch
    } // end of for()
  } // end of evaluateExpressions method

} // end of GetPanelStackDefinitionHomeTagWrapper
