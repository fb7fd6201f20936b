/*
 * Lets a skin lookup tag take its var and appId attributes as expression strings. The two setters
 * record raw strings under keys 1 and 2, and doStartTag evaluates each one to a String in the
 * stored page context and passes it to the wrapped tag before delegating its start. The rest of
 * the lifecycle is forwarded unchanged. setPageContext must precede doStartTag, and release clears
 * the context and recorded strings before releasing the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.SkinDefinitionFindByAppIdTag;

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
 * Every Tag and IterationTag method is forwarded to the wrapped instance, with wrapper work only
 * in doStartTag, setPageContext and release.
 */
public class SkinDefinitionFindByAppIdTagWrapper
  implements IterationTag, Serializable
{
  /** The Tag wrapped by this wrapper. */
  protected SkinDefinitionFindByAppIdTag mWrapped ;

  //---------------------------------------------------------------------------
  /**
   * Wrapper constructor, initializes the wrapped tag.
   */
  public SkinDefinitionFindByAppIdTagWrapper () {
    // The constructor calls an overridable factory, so a subclass override runs before that
    // subclass's field initializers.
    mWrapped = _createWrapped () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Create the wrapped tag.
   */
  protected SkinDefinitionFindByAppIdTag _createWrapped(){
    // A subclass may return another instance of the wrapped type.
    return new SkinDefinitionFindByAppIdTag();
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doAfterBody().
   */
  public int doAfterBody ()
    throws JspException
  {
    // Body repetition depends only on the wrapped tag.
    return mWrapped.doAfterBody () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doEndTag().
   */
  public int doEndTag ()
    throws JspException
  {
    // The recorded strings are kept until release, so a second start of this instance evaluates
    // them again.
    return mWrapped.doEndTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Evaluates the expression attributes then calls wrapped.doStartTag().
   */
  public int doStartTag ()
    throws JspException
  {
    // Evaluation must finish first; an exception here prevents the wrapped start.
    evaluateExpressions () ;

    return mWrapped.doStartTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.getParent().
   */
  public Tag getParent () {
    // The parent is stored only by the wrapped tag.
    return mWrapped.getParent () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper.
   */
  public void release(){
    // Resetting the wrapper first leaves no stale attributes or page for reuse.
    initWrapper () ;

    mWrapped.release () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper with a PageContext.
   */
  public void setPageContext (PageContext pageContext) {
    // This is stored for evaluateExpressions, which would otherwise get a null context.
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
    // id is passed through without evaluation.
    mWrapped.setId (id) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache var.
   */
  public void setVar (String var) {
    // The map is created on first use, so untouched instances skip evaluation.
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

    // Key 2 is appId and must match its case label.
    mIdToValue.put (NumberTable.getInteger (2), appId) ;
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
    // This drops the reference to the finished page.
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

    if (mIdToValue == null) {
      // With nothing recorded, the wrapped tag keeps its current values.
      return ;
    }

    // HashMap order is unspecified, so either wrapped setter may run first.
    Set entries = mIdToValue.entrySet() ;
    Iterator i = entries.iterator() ;

    while (i.hasNext ()) {
      Map.Entry pairs = (Map.Entry)i.next();

      // There is no default case, so a key without a label is ignored.
      switch ((Integer)pairs.getKey()) {

      case 1 :
        // This evaluates the string as a String named "var"; ${param.v} would yield that
        // parameter's text.
        mWrapped.setVar ((java.lang.String)ExpressionEvaluatorManager.evaluate
                         ("var",
                          (String)pairs.getValue(),
                          String.class,
                          this,
                          pageContext));
        break ;

      case 2 :
        // appId is evaluated to a String and handed on the same way.
        mWrapped.setAppId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                           ("appId",
                            (String)pairs.getValue(),
                            String.class,
                            this,
                            pageContext));
        break ;
      }
    }
  }

  /**
   * The field is transient and is null after deserialization until setPageContext runs.
   */
  transient PageContext pageContext ;

  /**
   * This is the fixed serialization version id.
   */
  private static final long serialVersionUID = 1L ;
  //---------------------------------------------------------------------------
}
