/*
 * Lets a panel-stack lookup tag take its var, appId and panelStackId attributes as expression
 * strings. The setters store raw strings in a map keyed 1 to 3. doStartTag evaluates each stored
 * string to a String in the stored page context, passes it to the matching setter of the wrapped
 * tag, then delegates the start. All other lifecycle calls are forwarded as they are.
 * setPageContext must come before doStartTag, and release clears the wrapper's context and map
 * before releasing the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag;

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
 * Every Tag and IterationTag method forwards to the wrapped instance; doStartTag, setPageContext
 * and release also manage wrapper state.
 */
public class PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTagWrapper
  implements IterationTag, Serializable
{
  /** The Tag wrapped by this wrapper. */
  protected PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag mWrapped ;

  //---------------------------------------------------------------------------
  /**
   * Wrapper constructor, initializes the wrapped tag.
   */
  public PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTagWrapper () {
    // Because the constructor calls this overridable method, a subclass override runs before the
    // subclass's own fields are initialized.
    mWrapped = _createWrapped () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Create the wrapped tag.
   */
  protected PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag _createWrapped(){
    // Overriding this lets a subclass supply another instance of the wrapped type, which every
    // forwarding method then uses.
    return new PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag();
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doAfterBody().
   */
  public int doAfterBody ()
    throws JspException
  {
    // Repetition of the body is controlled only by the wrapped tag.
    return mWrapped.doAfterBody () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.doEndTag().
   */
  public int doEndTag ()
    throws JspException
  {
    // The map is not cleared here; a second start of the same instance evaluates the same strings
    // again.
    return mWrapped.doEndTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Evaluates the expression attributes then calls wrapped.doStartTag().
   */
  public int doStartTag ()
    throws JspException
  {
    // Attribute evaluation must finish before the wrapped start; a JspException from it means the
    // wrapped doStartTag never runs.
    evaluateExpressions () ;

    return mWrapped.doStartTag () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Calls wrapped.getParent().
   */
  public Tag getParent () {
    // The parent reference lives only in the wrapped tag.
    return mWrapped.getParent () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper.
   */
  public void release(){
    // Wrapper fields are reset before the wrapped tag's release, so reuse starts without stale
    // attributes.
    initWrapper () ;

    mWrapped.release () ;
  }

  //---------------------------------------------------------------------------
  /**
   * Initialize the wrapper with a PageContext.
   */
  public void setPageContext (PageContext pageContext) {
    // This is kept for evaluateExpressions, which would otherwise evaluate with a null context.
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
    // id goes straight to the wrapped tag without expression evaluation.
    mWrapped.setId (id) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache var.
   */
  public void setVar (String var) {
    // The map is created lazily, so an instance with no recorded attributes skips evaluation.
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // Key 1 means var; setting it again replaces the earlier string.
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

    // Key 2 means appId and must match its case label.
    mIdToValue.put (NumberTable.getInteger (2), appId) ;
  }

  //---------------------------------------------------------------------------
  /**
   * Cache panelStackId.
   */
  public void setPanelStackId (String panelStackId) {
    if (mIdToValue == null) {
      mIdToValue = new HashMap () ;
    }

    // In this class panelStackId uses key 3; the numbering is local to each wrapper and only has
    // to agree with this class's switch.
    mIdToValue.put (NumberTable.getInteger (3), panelStackId) ;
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
    // This releases the reference to the finished page.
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

    // With nothing recorded, the wrapped tag keeps its existing values.
    if (mIdToValue == null) {
      return ;
    }

    // Iteration order of a HashMap is unspecified, so the wrapped setters are not called in any
    // fixed order.
    Set entries = mIdToValue.entrySet() ;
    Iterator i = entries.iterator() ;

    while (i.hasNext ()) {
      Map.Entry pairs = (Map.Entry)i.next();

      // Keys are unboxed for the switch; there is no default case, so a key without a label is
      // ignored.
      switch ((Integer)pairs.getKey()) {

      case 1 :
        // This evaluates the string as a String named "var", using this wrapper and the stored
        // context; ${param.v} would yield that parameter's text.
        mWrapped.setVar ((java.lang.String)ExpressionEvaluatorManager.evaluate
                         ("var",
                          (String)pairs.getValue(),
                          String.class,
                          this,
                          pageContext));
        break ;

      case 2 :
        // appId is evaluated the same way.
        mWrapped.setAppId ((java.lang.String)ExpressionEvaluatorManager.evaluate
                           ("appId",
                            (String)pairs.getValue(),
                            String.class,
                            this,
                            pageContext));
        break ;

      case 3 :
        // panelStackId is evaluated to a String and passed on.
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
   * The field is transient, so it is null after deserialization until setPageContext is called.
   */
  transient PageContext pageContext ;

  /**
   * This is the fixed serialization version id.
   */
  private static final long serialVersionUID = 1L ;
  //---------------------------------------------------------------------------
}
