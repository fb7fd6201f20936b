/*
 * Lets a panel-stack lookup tag take its var, appId and siteId attributes as expression strings.
 * Each setter records the raw string in a map keyed 1 to 3, and doStartTag evaluates the recorded
 * strings in the stored page context before delegating to the wrapped tag's start. The other
 * lifecycle calls go straight to the wrapped tag. setPageContext has to come before doStartTag,
 * and release clears the context and the recorded strings before releasing the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindBySiteIdTag;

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
 * Implements the whole Tag and IterationTag contract by forwarding calls, adding work only in
 * doStartTag, setPageContext and release.
 */
public class PanelStackDefinitionFindBySiteIdTagWrapper
  implements IterationTag, Serializable
{
  /** The Tag wrapped by this wrapper. */
  protected PanelStackDefinitionFindBySiteIdTag mWrapped ;

  //---------------------------------------------------------------------------
  /**
   * Wrapper constructor, initializes the wrapped tag.
   */
  public PanelStackDefinitionFindBySiteIdTagWrapper () {
    // The factory runs inside the constructor, so a subclass override executes before that
    // subclass's field initializers.
    mWrapped = _createWrapped () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Create the wrapped tag.
   */
  protected PanelStackDefinitionFindBySiteIdTag _createWrapped(){
    // An overriding subclass can supply another instance of the wrapped type; all delegating
    // methods use it.
    return new PanelStackDefinitionFindBySiteIdTag();
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doAfterBody().
   */
  public int doAfterBody ()
    throws JspException
  {
    // The wrapped tag alone decides whether the body repeats; no attributes are re-evaluated here.
    return mWrapped.doAfterBody () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doEndTag().
   */
  public int doEndTag ()
    throws JspException
  {
    // The recorded strings stay in the map after the end tag, so they are evaluated again if this
    // instance starts again before release.
    return mWrapped.doEndTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Evaluates the expression attributes then calls wrapped.doStartTag().
   */
  public int doStartTag ()
    throws JspException
  {
    // This runs before the wrapped start so the wrapped tag sees evaluated values; an evaluation
    // JspException stops the wrapped start from running.
    evaluateExpressions () ;

    return mWrapped.doStartTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.getParent().
   */
  public Tag getParent () {
    // Only the wrapped tag stores the parent.
    return mWrapped.getParent () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper.
   */
  public void release(){
    // Clearing the wrapper first leaves a reused instance with no recorded attributes and no page
    // context.
    initWrapper () ;

    mWrapped.release () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper with a PageContext.
   */
  public void setPageContext (PageContext pageContext) {
    // evaluateExpressions reads this field, so without this call evaluation would run with a null
    // context.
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
    // id bypasses the map and is never evaluated as an expression.
    mWrapped.setId (id) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache var.
   */
  public void setVar (String var) {
    // The map is created only on the first recorded attribute, so an untouched tag skips
    // evaluation entirely.
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 1 is var's case label; a repeated set replaces the earlier string.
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

    // Key 2 must match the appId case label or the value is never applied.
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

    // Key 3 is siteId here.
    mIdToValue.put (NumberTable.getInteger (3), siteId) ;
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
    // This drops the page reference held by the released instance.
    pageContext = null ;

    // The next setter call creates a new map.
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

    // Nothing was recorded since construction or release, so the wrapped tag keeps its current
    // values.
    if (mIdToValue == null) {
      return ;
    }

    // HashMap order is unspecified, so the three wrapped setters may run in any order.
    Set entries = mIdToValue.entrySet() ;
    Iterator i = entries.iterator() ;

    while (i.hasNext ()) {
      Map.Entry pairs = (Map.Entry)i.next();

      // There is no default case: a key without a matching label is skipped.
      switch ((Integer)pairs.getKey()) {

      case 1 :
        // The string is evaluated as a String under the attribute name "var", with this wrapper as
        // the tag; for example, ${param.v} gives that request parameter's text.
        mWrapped.setVar ((java.lang.String)ExpressionEvaluatorManager.evaluate
                         ("var",
                          (String)pairs.getValue(),
                          String.class,
                          this,
                          pageContext));
        break ;

      case 2 :
        // appId is evaluated the same way and handed to the wrapped setter.
        mWrapped.setAppId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                           ("appId",
                            (String)pairs.getValue(),
                            String.class,
                            this,
                            pageContext));
        break ;

      case 3 :
        // siteId is evaluated to a String before reaching the wrapped tag.
        mWrapped.setSiteId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                            ("siteId",
                             (String)pairs.getValue(),
                             String.class,
                             this,
                             pageContext));
        break ;
      }
    }
  }

  /**
   * The field is transient: it is null after deserialization until setPageContext runs again.
   */
  transient PageContext pageContext ;

  /**
   * This is a fixed serialization version id.
   */
  private static final long serialVersionUID = 1L ;
  //---------------------------------------------------------------------------
}
