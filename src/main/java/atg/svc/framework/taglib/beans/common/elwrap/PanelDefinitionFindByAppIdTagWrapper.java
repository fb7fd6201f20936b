package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This class is an EL-wrapped version of atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag.
 * This wrapper implements the following mechanisms:
 * <UL>
 * <LI>(1) The wrapper is responsible for evaluating EL expressions and it evaluates them in doStartTag
 * <LI>(2) The wrapper stores the attribute id and the unevaluated expression in its map named mIdToValue
 * <LI>(3) The wrapper sets the individual evaluated attribute onto the wrapped tag within the doStartTag() method
 * <LI>(4) The wrapper then calls the wrapped tag's doStartTag() method
 * </UL>
 * <P>
 * The <CODE>var</CODE> and <CODE>appId</CODE> attributes are Strings; their expressions are stored by
 * the wrapper's setters and evaluated during doStartTag(), after which the wrapped tag's setters are
 * called with the evaluated values.
 */
public class PanelDefinitionFindByAppIdTagWrapper implements IterationTag, Serializable {

  /**
   * I represent the wrapped tag for this class.
   */

  protected PanelDefinitionFindByAppIdTag mWrapped;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */

  public PanelDefinitionFindByAppIdTagWrapper()
  {
    // The factory runs in the constructor, before subclass field initializers, so an override must
    // not use subclass state.
    mWrapped = _createWrapped();
  }

  /**
   * I am a factory method for creating the wrapped object. 
   * This implementation calls <code>return(new PanelDefinitionFindByAppIdTag());</code>.
   *
   * @return 
   *    A new instance of the wrapped tag
   */

  protected PanelDefinitionFindByAppIdTag _createWrapped()
  {
    return new PanelDefinitionFindByAppIdTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag.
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
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag.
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
    // Evaluation precedes delegation so the wrapped tag starts with evaluated var and appId. A
    // thrown error leaves the wrapped tag unstarted.
    evaluateExpressions ();
    return mWrapped.doStartTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag.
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
    // Clearing the stored expressions stops a reused wrapper from re-applying var or appId from
    // its previous use.
    initWrapper();
    mWrapped.release();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag.
   *
   * @param pPageContext 
   *    The PageContext to set to the wrapped tag
   */

  public void setPageContext(PageContext pPageContext)
  {
    // Kept for evaluateExpressions(). It is transient, so it is null after deserialization until
    // set again.
    mPageContext_ = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag.
   *
   * @param pTag 
   *    The parent tag
   */

  public void setParent(Tag pTag)
  {
    mWrapped.setParent(pTag);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag.
   *
   * @param pId 
   *    The id value
   */

  public void setId(String pId)
  {
    // The id is forwarded directly and is not EL-evaluated.
    mWrapped.setId(pId);
  }


  /**
   * I wrap the atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the var attribute
   */

  public void setVar(String pExpr)
  {
    // Lazily created. It stays null only if neither var nor appId was set.
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 1 must match case 1 in evaluateExpressions(). A repeated call overwrites the earlier
    // expression.
    mIdToValue.put(NumberTable.getInteger(1),pExpr);
  }

  /**
   * I wrap the atg.svc.framework.taglib.beans.common.PanelDefinitionFindByAppIdTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the appId attribute
   */

  public void setAppId(String pExpr)
  {
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 2 must match case 2 in evaluateExpressions(). Each attribute needs its own distinct key,
    // or one would overwrite the other.
    mIdToValue.put(NumberTable.getInteger(2),pExpr);
  }


  transient PageContext mPageContext_;
  /**
   * doStartTag() does not clear this, so every start re-evaluates both stored expressions until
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

    // A HashMap gives no iteration order, so the wrapped setters may run in either order. Each
    // attribute is evaluated independently, and an unset one is never passed on.
    Set<Map.Entry> lEntrySet = lExpressions.entrySet();
    for(Map.Entry lEntry : lEntrySet){
      // Keys come only from the setters, so unboxing never sees null. A key without a case is
      // ignored.
      switch((Integer)lEntry.getKey()) {

        case 1:
          // String.class is requested, so the cast holds. If this throws, any entry already
          // processed stays applied to the wrapped tag.
          mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate ("var", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

        case 2:
          mWrapped.setAppId((String)ExpressionEvaluatorManager.evaluate ("appId", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

      } // end of switch
    } // end of for()
  } // end of evaluateExpressions method

} // end of PanelDefinitionFindByAppIdTagWrapper
