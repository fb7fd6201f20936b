/*
 * Lets a panel-stack lookup tag take its var, appId, siteId and panelStackId attributes as
 * expression strings. The setters only record each raw string in a map under a small integer key.
 * doStartTag evaluates every recorded string against the stored page context and passes the typed
 * result to the wrapped tag before delegating to it. The other lifecycle calls are forwarded
 * unchanged. setPageContext must precede doStartTag, because evaluation reads the stored context;
 * release drops that context and the recorded strings, then releases the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindBySiteIdAndPanelStackIdTag;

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
 * Every Tag and IterationTag method is implemented here by explicit delegation to the wrapped
 * instance. Only doStartTag, setPageContext and release also do wrapper work.
 */
public class PanelStackDefinitionFindBySiteIdAndPanelStackIdTagWrapper
  implements IterationTag, Serializable
{
  /** The Tag wrapped by this wrapper. */
  protected PanelStackDefinitionFindBySiteIdAndPanelStackIdTag mWrapped ;

  //---------------------------------------------------------------------------
  /**
   * Wrapper constructor, initializes the wrapped tag.
   */
  public PanelStackDefinitionFindBySiteIdAndPanelStackIdTagWrapper () {
    // The overridable factory runs during construction, so a subclass override executes before
    // that subclass's own field initializers and cannot rely on them.
    mWrapped = _createWrapped () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Create the wrapped tag.
   */
  protected PanelStackDefinitionFindBySiteIdAndPanelStackIdTag _createWrapped(){
    // A subclass may return a different instance of the wrapped type; every delegating method
    // below acts on whatever this returns.
    return new PanelStackDefinitionFindBySiteIdAndPanelStackIdTag();
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doAfterBody().
   */
  public int doAfterBody ()
    throws JspException
  {
    // Body iteration is decided wholly by the wrapped tag; recorded attributes are evaluated only
    // in doStartTag, not again between body passes.
    return mWrapped.doAfterBody () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doEndTag().
   */
  public int doEndTag ()
    throws JspException
  {
    // The recorded attribute strings are left in place, so if this instance starts again before
    // release they are evaluated again.
    return mWrapped.doEndTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Evaluates the expression attributes then calls wrapped.doStartTag().
   */
  public int doStartTag ()
    throws JspException
  {
    // Evaluation must come first so the wrapped tag starts with evaluated values; if it throws a
    // JspException, the wrapped doStartTag is not called.
    evaluateExpressions () ;

    return mWrapped.doStartTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.getParent().
   */
  public Tag getParent () {
    // The parent is held only by the wrapped tag; the wrapper keeps no copy of it.
    return mWrapped.getParent () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper.
   */
  public void release(){
    // Wrapper state is cleared before the wrapped tag resets its own, so a reused instance starts
    // with no recorded attributes and no page context.
    initWrapper () ;

    mWrapped.release () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper with a PageContext.
   */
  public void setPageContext (PageContext pageContext) {
    // The context is kept here as well as passed on, because evaluateExpressions reads this field;
    // if doStartTag ran before this call, evaluation would get null.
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
    // id is passed straight through: it is never recorded or evaluated as an expression.
    mWrapped.setId (id) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache var.
   */
  public void setVar (String var) {
    // The map is created lazily, so it stays null until the first recorded attribute, and
    // evaluateExpressions can return at once when none was set.
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 1 selects the var case in evaluateExpressions; setting var twice overwrites the earlier
    // string, so only the last one is evaluated.
    mIdToValue.put (NumberTable.getInteger (1), var) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache appId.
   */
  public void setAppId (String appId) {
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 2 must match the appId case label below, or the recorded value is skipped.
    mIdToValue.put (NumberTable.getInteger (2), appId) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache siteId.
   */
  public void setSiteId (String siteId) {
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 3 pairs with the siteId case.
    mIdToValue.put (NumberTable.getInteger (3), siteId) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache panelStackId.
   */
  public void setPanelStackId (String panelStackId) {
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 4 pairs with the panelStackId case.
    mIdToValue.put (NumberTable.getInteger (4), panelStackId) ;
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
    // This clears the stored context so the released instance holds no reference to a finished
    // page.
    pageContext = null ;

    // The map is dropped rather than emptied; the next setter creates a fresh one.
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

    // No attribute was set since construction or the last release, so the wrapped tag keeps
    // whatever values it already holds.
    if (mIdToValue == null) {
      return ;
    }

    // HashMap iteration order is unspecified, so nothing here fixes the order in which the wrapped
    // setters run.
    Set entries = mIdToValue.entrySet() ;
    Iterator i = entries.iterator() ;

    while (i.hasNext ()) {
      Map.Entry pairs = (Map.Entry)i.next();

      // Keys are the Integers stored by the setters, unboxed for the switch; there is no default
      // case, so a key without a label is skipped.
      switch ((Integer)pairs.getKey()) {

      case 1 :
        // The recorded string is evaluated as a String, with "var" as the attribute name, this
        // wrapper as the tag and the stored context as scope. For example, ${param.x} yields that
        // request parameter as text.
        mWrapped.setVar ((java.lang.String)ExpressionEvaluatorManager.evaluate
                         ("var",
                          (String)pairs.getValue(),
                          String.class,
                          this,
                          pageContext));
        break ;

      case 2 :
        // The same evaluation is done for appId, and the result is passed to the wrapped setter.
        mWrapped.setAppId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                           ("appId",
                            (String)pairs.getValue(),
                            String.class,
                            this,
                            pageContext));
        break ;

      case 3 :
        // siteId is evaluated to a String in the same page context.
        mWrapped.setSiteId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                            ("siteId",
                             (String)pairs.getValue(),
                             String.class,
                             this,
                             pageContext));
        break ;

      case 4 :
        // panelStackId is evaluated last in the switch, but the map order decides when it actually
        // runs.
        mWrapped.setPanelStackId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                                  ("panelStackId",
                                   (String)pairs.getValue(),
                                   String.class,
                                   this,
                                   pageContext));
        break ;
      }
    }
  }

  /**
   * The field is transient, so a deserialized wrapper has a null context until setPageContext is
   * called again.
   */
  transient PageContext pageContext ;

  /**
   * This is a fixed serialization version id for the wrapper.
   */
  private static final long serialVersionUID = 1L ;
  //---------------------------------------------------------------------------
}
