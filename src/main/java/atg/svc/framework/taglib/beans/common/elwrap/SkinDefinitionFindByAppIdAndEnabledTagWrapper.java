/*
 * Lets a skin lookup tag take its var and appId attributes as expression strings. enabledYn
 * accepts either an expression string or a ready value. String attributes are recorded in a map
 * keyed 1 to 3 and evaluated in the stored page context when doStartTag runs, before the wrapped
 * tag starts. A non-String enabledYn is coerced to Boolean and applied at once instead. Other
 * lifecycle calls are forwarded unchanged, setPageContext must precede doStartTag, and release
 * clears the wrapper's context and map before releasing the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.SkinDefinitionFindByAppIdAndEnabledTag;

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
 * Implements the Tag and IterationTag methods by forwarding them, with extra work in doStartTag,
 * setPageContext, release and setEnabledYn.
 */
public class SkinDefinitionFindByAppIdAndEnabledTagWrapper
  implements IterationTag, Serializable
{
  /** The Tag wrapped by this wrapper. */
  protected SkinDefinitionFindByAppIdAndEnabledTag mWrapped ;

  //---------------------------------------------------------------------------
  /**
   * Wrapper constructor, initializes the wrapped tag.
   */
  public SkinDefinitionFindByAppIdAndEnabledTagWrapper () {
    // The factory is called from the constructor, so an override runs before the subclass's own
    // fields are set.
    mWrapped = _createWrapped () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Create the wrapped tag.
   */
  protected SkinDefinitionFindByAppIdAndEnabledTag _createWrapped(){
    // A subclass can return another instance of the wrapped type here.
    return new SkinDefinitionFindByAppIdAndEnabledTag();
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doAfterBody().
   */
  public int doAfterBody ()
    throws JspException
  {
    // Body repetition is decided by the wrapped tag only.
    return mWrapped.doAfterBody () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doEndTag().
   */
  public int doEndTag ()
    throws JspException
  {
    // Recorded strings remain after the end tag and are evaluated again on a later start before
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
    // Recorded expressions are applied before the wrapped start; a JspException here skips the
    // wrapped start.
    evaluateExpressions () ;

    return mWrapped.doStartTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.getParent().
   */
  public Tag getParent () {
    // The parent lives only in the wrapped tag.
    return mWrapped.getParent () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper.
   */
  public void release(){
    // Wrapper state is reset first, so reuse starts with no recorded attributes or page.
    initWrapper () ;

    mWrapped.release () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper with a PageContext.
   */
  public void setPageContext (PageContext pageContext) {
    // evaluateExpressions reads this stored field.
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
    // id is never evaluated as an expression.
    mWrapped.setId (id) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache var.
   */
  public void setVar (String var) {
    // The map is created lazily; an instance with no recorded attributes skips evaluation.
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 1 is var; a second set overwrites the first.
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

    // Key 2 is appId.
    mIdToValue.put (NumberTable.getInteger (2), appId) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache enabledYn when it is an expression string, otherwise pass the
   * coerced value straight to the wrapped tag.
   */
  public void setEnabledYn (Object enabledYn)
    throws JspException
  {
    // Only String values are treated as expressions. null is not an instance of String, so a null
    // argument also takes this coerce path.
    if (! (enabledYn instanceof String)) {
      Boolean value ;

      // This converts the value to Boolean at once; for example, Boolean.TRUE passes through as
      // TRUE.
      value = (Boolean)ExpressionEvaluatorManager.coerce
        (enabledYn, Boolean.class) ;

      mWrapped.setEnabledYn (value) ;

      // Returning here keeps the value out of the map. A string recorded under key 3 by an earlier
      // call is not removed, so at doStartTag its result is set after this one.
      return ;
    }

    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 3 pairs with the Boolean case in evaluateExpressions.
    mIdToValue.put (NumberTable.getInteger (3), enabledYn) ;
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
    // This drops the released page reference.
    pageContext = null ;

    // A later setter creates a fresh map.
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

    // Nothing was recorded, so any value set directly through setEnabledYn stays as it is.
    if (mIdToValue == null) {
      return ;
    }

    // HashMap order is unspecified, so the three wrapped setters may run in any order.
    Set entries = mIdToValue.entrySet() ;
    Iterator i = entries.iterator() ;

    while (i.hasNext ()) {
      Map.Entry pairs = (Map.Entry)i.next();

      // There is no default case; a key without a label is ignored.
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
        // appId is evaluated to a String the same way.
        mWrapped.setAppId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                           ("appId",
                            (String)pairs.getValue(),
                            String.class,
                            this,
                            pageContext));
        break ;

      case 3 :
        // Boolean.class makes the evaluator coerce the result, so a literal such as "true" becomes
        // Boolean.TRUE before reaching the wrapped setter.
        mWrapped.setEnabledYn ((java.lang.Boolean)ExpressionEvaluatorManager.evaluate
                               ("enabledYn",
                                (String)pairs.getValue(),
                                Boolean.class,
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
