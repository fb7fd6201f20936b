package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This class is an EL-wrapped version of atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag.
 * This wrapper implements the following mechanisms:
 * <UL>
 * <LI>(1) The wrapper is responsible for evaluating EL expressions and it evaluates them in doStartTag
 * <LI>(2) The wrapper stores the attribute id and the unevaluated expression in its map named mIdToValue
 * <LI>(3) The wrapper sets the individual evaluated attribute onto the wrapped tag within the doStartTag() method
 * <LI>(4) The wrapper then calls the wrapped tag's doStartTag() method
 * </UL>
 * <P>
 * The <CODE>var</CODE>, <CODE>appId</CODE> and <CODE>panelId</CODE> attributes are Strings; their
 * expressions are stored by the wrapper's setters and evaluated during doStartTag(), after which the
 * wrapped tag's setters are called with the evaluated values.
 */
public class PanelDefinitionFindByPanelIdTagWrapper implements IterationTag, Serializable {

  /**
   * I represent the wrapped tag for this class.
   */

  protected PanelDefinitionFindByPanelIdTag mWrapped;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */

  public PanelDefinitionFindByPanelIdTagWrapper()
  {
    // The factory is called during construction, so an override runs before subclass field
    // initializers and must not depend on them.
    mWrapped = _createWrapped();
  }

  /**
   * I am a factory method for creating the wrapped object. 
   * This implementation calls <code>return(new PanelDefinitionFindByPanelIdTag());</code>.
   *
   * @return 
   *    A new instance of the wrapped tag
   */

  protected PanelDefinitionFindByPanelIdTag _createWrapped()
  {
    return new PanelDefinitionFindByPanelIdTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag.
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
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag.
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
    // All three expressions are evaluated before the wrapped tag starts. If any evaluation throws,
    // the wrapped doStartTag() is not reached.
    evaluateExpressions ();
    return mWrapped.doStartTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag.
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
    // Clearing the stored expressions keeps a reused wrapper from re-applying var, appId or
    // panelId from its last use.
    initWrapper();
    mWrapped.release();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag.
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
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag.
   *
   * @param pTag 
   *    The parent tag
   */

  public void setParent(Tag pTag)
  {
    mWrapped.setParent(pTag);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag.
   *
   * @param pId 
   *    The id value
   */

  public void setId(String pId)
  {
    // Passed through unchanged, with no EL evaluation.
    mWrapped.setId(pId);
  }


  /**
   * I wrap the atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the var attribute
   */

  public void setVar(String pExpr)
  {
    // Created on the first EL setter call. It stays null only when none of the three attributes
    // was set.
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 1 must match case 1 in evaluateExpressions(). A later call replaces the earlier
    // expression.
    mIdToValue.put(NumberTable.getInteger(1),pExpr);
  }

  /**
   * I wrap the atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the appId attribute
   */

  public void setAppId(String pExpr)
  {
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 2 pairs with case 2. Keys must stay distinct across the setters, or one attribute would
    // overwrite another.
    mIdToValue.put(NumberTable.getInteger(2),pExpr);
  }

  /**
   * I wrap the atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPanelIdTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the panelId attribute
   */

  public void setPanelId(String pExpr)
  {
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 3 pairs with case 3 in evaluateExpressions().
    mIdToValue.put(NumberTable.getInteger(3),pExpr);
  }


  transient PageContext mPageContext_;
  /**
   * Left intact by doStartTag(), so each start re-evaluates the stored expressions against the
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

    // HashMap iteration order is unspecified, so the wrapped setters run in no fixed order and
    // must not depend on one another. Attributes never set are never passed on.
    Set<Map.Entry> lEntrySet = lExpressions.entrySet();
    for(Map.Entry lEntry : lEntrySet){
      // Only the setters insert keys, so unboxing never sees null. An unknown key falls through.
      switch((Integer)lEntry.getKey()) {

        case 1:
          // The evaluator is asked for String.class, so the casts hold. A failure partway through
          // leaves earlier entries already set on the wrapped tag.
          mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate ("var", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

        case 2:
          mWrapped.setAppId((String)ExpressionEvaluatorManager.evaluate ("appId", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

        case 3:
          mWrapped.setPanelId((String)ExpressionEvaluatorManager.evaluate ("panelId", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

      } // end of switch
    } // end of for()
  } // end of evaluateExpressions method

} // end of PanelDefinitionFindByPanelIdTagWrapper
