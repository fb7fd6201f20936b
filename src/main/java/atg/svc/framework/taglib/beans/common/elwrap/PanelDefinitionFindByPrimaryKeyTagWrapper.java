package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * This class is an EL-wrapped version of atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag.
 * This wrapper implements the following mechanisms:
 * <UL>
 * <LI>(1) The wrapper is responsible for evaluating EL expressions and it evaluates them in doStartTag
 * <LI>(2) The wrapper stores the attribute id and the unevaluated expression in its map named mIdToValue
 * <LI>(3) The wrapper sets the individual evaluated attribute onto the wrapped tag within the doStartTag() method
 * <LI>(4) The wrapper then calls the wrapped tag's doStartTag() method
 * </UL>
 * <P>
 * The <CODE>var</CODE> and <CODE>panelDefinitionId</CODE> attributes are Strings; their expressions are
 * stored by the wrapper's setters and evaluated during doStartTag(), after which the wrapped tag's
 * setters are called with the evaluated values.
 */
public class PanelDefinitionFindByPrimaryKeyTagWrapper implements IterationTag, Serializable {

  /**
   * I represent the wrapped tag for this class.
   */

  protected PanelDefinitionFindByPrimaryKeyTag mWrapped;

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   */

  public PanelDefinitionFindByPrimaryKeyTagWrapper()
  {
    // The factory runs inside the constructor, before subclass field initializers, so an override
    // must not rely on subclass fields.
    mWrapped = _createWrapped();
  }

  /**
   * I am a factory method for creating the wrapped object. 
   * This implementation calls <code>return(new PanelDefinitionFindByPrimaryKeyTag());</code>.
   *
   * @return 
   *    A new instance of the wrapped tag
   */

  protected PanelDefinitionFindByPrimaryKeyTag _createWrapped()
  {
    return new PanelDefinitionFindByPrimaryKeyTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag.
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
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag.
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
    // Evaluating first means the wrapped tag starts with evaluated var and panelDefinitionId. If
    // evaluation throws, the wrapped tag is not started.
    evaluateExpressions ();
    return mWrapped.doStartTag();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag.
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
    // Dropping the stored expressions keeps a reused wrapper from re-applying attributes from its
    // previous use.
    initWrapper();
    mWrapped.release();
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag.
   *
   * @param pPageContext 
   *    The PageContext to set to the wrapped tag
   */

  public void setPageContext(PageContext pPageContext)
  {
    // Needed by evaluateExpressions(). The field is transient, so it stays null after
    // deserialization until set again.
    mPageContext_ = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag.
   *
   * @param pTag 
   *    The parent tag
   */

  public void setParent(Tag pTag)
  {
    mWrapped.setParent(pTag);
  }

  /**
   * I delegate to this wrapper's atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag.
   *
   * @param pId 
   *    The id value
   */

  public void setId(String pId)
  {
    // The id is handed on as given and never EL-evaluated.
    mWrapped.setId(pId);
  }


  /**
   * I wrap the atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the var attribute
   */

  public void setVar(String pExpr)
  {
    // Created lazily. It remains null only when neither attribute was set, and evaluation is then
    // skipped.
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 1 must match case 1 in evaluateExpressions(). A repeated call keeps only the last
    // expression.
    mIdToValue.put(NumberTable.getInteger(1),pExpr);
  }

  /**
   * I wrap the atg.svc.framework.taglib.beans.common.PanelDefinitionFindByPrimaryKeyTag method by saving
   * the expression value here for evaluation in doStartTag().
   *
   * @param pExpr 
   *   The expression for the panelDefinitionId attribute
   */

  public void setPanelDefinitionId(String pExpr)
  {
    if(mIdToValue==null)
      mIdToValue = new HashMap();

    // Key 2 must match case 2. The two keys must stay distinct, or one attribute would overwrite
    // the other.
    mIdToValue.put(NumberTable.getInteger(2),pExpr);
  }


  transient PageContext mPageContext_;
  /**
   * doStartTag() does not clear this, so both expressions are re-evaluated on every start until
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

    // A HashMap has no fixed iteration order, so the two wrapped setters may run in either order.
    // An attribute that was never set is not passed on.
    Set<Map.Entry> lEntrySet = lExpressions.entrySet();
    for(Map.Entry lEntry : lEntrySet){
      // Keys come only from the setters, so unboxing never sees null. A key without a case is
      // skipped.
      switch((Integer)lEntry.getKey()) {

        case 1:
          // String.class is requested, so the cast holds. If a later entry throws, earlier entries
          // remain applied to the wrapped tag.
          mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate ("var", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

        case 2:
          mWrapped.setPanelDefinitionId((String)ExpressionEvaluatorManager.evaluate ("panelDefinitionId", (String)lEntry.getValue(),String.class,this,lPageContext));
          break;

      } // end of switch
    } // end of for()
  } // end of evaluateExpressions method

} // end of PanelDefinitionFindByPrimaryKeyTagWrapper
