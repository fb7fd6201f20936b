/*
 * Lets a panel-listing tag take its var and panelStackDefinitionId attributes as expression
 * strings. The setters record raw strings under keys 1 and 2, and doStartTag evaluates them in the
 * stored page context, sets the results on the wrapped tag, and then delegates the start. Other
 * lifecycle calls are simply forwarded. The page context must be set before doStartTag, and
 * release clears the context and recorded strings before releasing the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.PanelStackDefinitionGetPanelsTag;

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
 * Forwards every Tag and IterationTag call, doing extra work only in doStartTag, setPageContext
 * and release.
 */
public class PanelStackDefinitionGetPanelsTagWrapper
  implements IterationTag, Serializable
{
  /** The Tag wrapped by this wrapper. */
  protected PanelStackDefinitionGetPanelsTag mWrapped ;

  //---------------------------------------------------------------------------
  /**
   * Wrapper constructor, initializes the wrapped tag.
   */
  public PanelStackDefinitionGetPanelsTagWrapper () {
    // The overridable factory runs during construction, ahead of any subclass field initializers.
    mWrapped = _createWrapped () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Create the wrapped tag.
   */
  protected PanelStackDefinitionGetPanelsTag _createWrapped(){
    // A subclass may return another instance of the wrapped type for all forwarding methods to
    // use.
    return new PanelStackDefinitionGetPanelsTag();
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doAfterBody().
   */
  public int doAfterBody ()
    throws JspException
  {
    // The wrapped tag alone decides body repetition.
    return mWrapped.doAfterBody () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doEndTag().
   */
  public int doEndTag ()
    throws JspException
  {
    // The recorded strings survive the end tag and are evaluated again on a later start before
    // release.
    return mWrapped.doEndTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Evaluates the expression attributes then calls wrapped.doStartTag().
   */
  public int doStartTag ()
    throws JspException
  {
    // Evaluation precedes the wrapped start; if it throws, the wrapped doStartTag does not run.
    evaluateExpressions () ;

    return mWrapped.doStartTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.getParent().
   */
  public Tag getParent () {
    // The wrapper stores no parent of its own.
    return mWrapped.getParent () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper.
   */
  public void release(){
    // The wrapper is reset first so a reused instance carries no old attribute strings or page.
    initWrapper () ;

    mWrapped.release () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper with a PageContext.
   */
  public void setPageContext (PageContext pageContext) {
    // This is kept because evaluateExpressions reads this field rather than asking the wrapped
    // tag.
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
    // id is passed straight through and never evaluated.
    mWrapped.setId (id) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache var.
   */
  public void setVar (String var) {
    // The map is created on first use; if it is still null, evaluation is skipped.
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 1 is var; a repeated set replaces the string.
    mIdToValue.put (NumberTable.getInteger (1), var) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache panelStackDefinitionId.
   */
  public void setPanelStackDefinitionId (String panelStackDefinitionId) {
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 2 is panelStackDefinitionId and must match its case label below.
    mIdToValue.put (NumberTable.getInteger (2), panelStackDefinitionId) ;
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

    // Nothing was recorded, so the wrapped tag is left as it is.
    if (mIdToValue == null) {
      return ;
    }

    // With only two keys the order is still unspecified, so neither wrapped setter is guaranteed
    // to run first.
    Set entries = mIdToValue.entrySet() ;
    Iterator i = entries.iterator() ;

    while (i.hasNext ()) {
      Map.Entry pairs = (Map.Entry)i.next();

      // There is no default case, so a key without a label is ignored.
      switch ((Integer)pairs.getKey()) {

      case 1 :
        // This evaluates the string as a String named "var" in the stored page context; ${param.v}
        // yields that parameter's text.
        mWrapped.setVar ((java.lang.String)ExpressionEvaluatorManager.evaluate
                         ("var",
                          (String)pairs.getValue(),
                          String.class,
                          this,
                          pageContext));
        break ;

      case 2 :
        // panelStackDefinitionId is evaluated to a String the same way and passed on.
        mWrapped.setPanelStackDefinitionId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                                            ("panelStackDefinitionId",
                                             (String)pairs.getValue(),
                                             String.class,
                                             this,
                                             pageContext));
        break ;
      }
    }
  }

  /**
   * The field is transient: it is null after deserialization until setPageContext runs.
   */
  transient PageContext pageContext ;

  /**
   * This is the fixed serialization version id.
   */
  private static final long serialVersionUID = 1L ;
  //---------------------------------------------------------------------------
}
