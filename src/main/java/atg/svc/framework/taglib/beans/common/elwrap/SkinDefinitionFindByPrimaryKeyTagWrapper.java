/*
 * Lets a skin lookup-by-key tag take its var and skinDefinitionId attributes as expression
 * strings. The setters record raw strings under keys 1 and 2, and doStartTag evaluates them to
 * Strings in the stored page context and sets them on the wrapped tag before delegating its start.
 * Other lifecycle calls pass straight through. setPageContext must come before doStartTag, and
 * release clears the wrapper's context and map before releasing the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.SkinDefinitionFindByPrimaryKeyTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * All Tag and IterationTag methods forward to the wrapped instance; doStartTag, setPageContext and
 * release also handle wrapper state.
 */
public class SkinDefinitionFindByPrimaryKeyTagWrapper
  implements IterationTag, Serializable
{
  /** The Tag wrapped by this wrapper. */
  protected SkinDefinitionFindByPrimaryKeyTag mWrapped ;

  //---------------------------------------------------------------------------
  /**
   * Wrapper constructor, initializes the wrapped tag.
   */
  public SkinDefinitionFindByPrimaryKeyTagWrapper () {
    // The overridable factory runs during construction, before any subclass field initializers.
    mWrapped = _createWrapped () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Create the wrapped tag.
   */
  protected SkinDefinitionFindByPrimaryKeyTag _createWrapped(){
    // A subclass can substitute another instance of the wrapped type here.
    return new SkinDefinitionFindByPrimaryKeyTag();
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doAfterBody().
   */
  public int doAfterBody ()
    throws JspException
  {
    // The wrapped tag alone decides whether the body repeats.
    return mWrapped.doAfterBody () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doEndTag().
   */
  public int doEndTag ()
    throws JspException
  {
    // The map is kept after the end tag, so its strings are evaluated again on a later start
    // before release.
    return mWrapped.doEndTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Evaluates the expression attributes then calls wrapped.doStartTag().
   */
  public int doStartTag ()
    throws JspException
  {
    // Attributes are evaluated before the wrapped start; a JspException here means the wrapped
    // start is skipped.
    evaluateExpressions () ;

    return mWrapped.doStartTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.getParent().
   */
  public Tag getParent () {
    // No parent is held by the wrapper itself.
    return mWrapped.getParent () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper.
   */
  public void release(){
    // The wrapper is reset before the wrapped tag, so reuse begins with no recorded strings or
    // page.
    initWrapper () ;

    mWrapped.release () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper with a PageContext.
   */
  public void setPageContext (PageContext pageContext) {
    // evaluateExpressions reads this field, so it must be set before doStartTag.
    this.pageContext = pageContext ;

    mWrapped.setPageContext (pageContext) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.setParent(Tag parent).
   */
  public void setParent (Tag parent) {
    mWrapped.setParent (parent) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Set wrapped id.
   */
  public void setId (String id) {
    // id is passed through and never evaluated.
    mWrapped.setId (id) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache var.
   */
  public void setVar (String var) {
    // The map is created lazily; if it is null at start, evaluation is skipped.
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 1 is var; repeated sets keep only the last string.
    mIdToValue.put (NumberTable.getInteger (1), var) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache skinDefinitionId.
   */
  public void setSkinDefinitionId (String skinDefinitionId) {
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 2 is skinDefinitionId and must match its case label.
    mIdToValue.put (NumberTable.getInteger (2), skinDefinitionId) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Attribute values keyed by parameter id.  Stored when parameters
   * are set.
   */
  HashMap mIdToValue ;

  //---------------------------------------------------------------------------
  /**
   * Init wrapper attributes.
   */
  private void initWrapper () {
    // This drops the released page.
    pageContext = null ;

    // A later setter creates a new map.
    mIdToValue = null ;
  }

  //---------------------------------------------------------------------------
  /**
   * Evaluate the expression values and pass to the wrapped Tag.
   */
  private void evaluateExpressions ()
    throws JspException
  {
    PageContext pageContext = this.pageContext ;

    // Nothing was recorded, so the wrapped tag keeps its values.
    if (mIdToValue == null) {
      return ;
    }

    // HashMap iteration order is unspecified, so the two wrapped setters have no fixed order.
    Set entries = mIdToValue.entrySet() ;
    Iterator i = entries.iterator() ;

    while (i.hasNext ()) {
      Map.Entry pairs = (Map.Entry)i.next();

      // There is no default case, so a key without a label is ignored.
      switch ((Integer)pairs.getKey()) {

      case 1 :
        // This evaluates the string as a String named "var" with this wrapper and the stored
        // context.
        mWrapped.setVar ((java.lang.String)ExpressionEvaluatorManager.evaluate
                         ("var",
                          (String)pairs.getValue(),
                          String.class,
                          this,
                          pageContext));
        break ;

      case 2 :
        // skinDefinitionId is evaluated to a String; for example, ${param.skin} yields that
        // request parameter's text.
        mWrapped.setSkinDefinitionId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                                      ("skinDefinitionId",
                                       (String)pairs.getValue(),
                                       String.class,
                                       this,
                                       pageContext));
        break ;
      }
    }
  }

  /**
   * The field is transient: it is null after deserialization until setPageContext is called.
   */
  transient PageContext pageContext ;

  /**
   * This is the fixed serialization version id.
   */
  private static final long serialVersionUID = 1L ;
  //---------------------------------------------------------------------------
}
