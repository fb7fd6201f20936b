package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.ContentDefinitionFindBySiteIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

//-------------------------------------------------
//
// Class ContentDefinitionFindBySiteIdTagWrapper
//
//-------------------------------------------------

public class ContentDefinitionFindBySiteIdTagWrapper
  implements IterationTag, Serializable
{

  //-------------------------------
  // constants
  //-------------------------------

  protected static final int VAR = 1;
  /**
   * Map keys for mIdToValue. Each needs a distinct value and a matching case in
   * evaluateExpressions, or its expression is never applied.
   */
  protected static final int APP_ID = 2;
  protected static final int SITE_ID = 3;

  //-------------------------------
  // properties
  //-------------------------------

  protected ContentDefinitionFindBySiteIdTag mWrapped = _createWrapped();

  /**
   * This runs from the mWrapped field initializer, before any subclass field is set, so an
   * override must not read subclass state.
   */
  protected ContentDefinitionFindBySiteIdTag _createWrapped() {
    return new ContentDefinitionFindBySiteIdTag();
  }

  /**
   * Transient, so it is null after deserialization until setPageContext is called again.
   */
  transient PageContext mPageContext_;

  // attribute id -> unevaluated attribute expression
  HashMap mIdToValue;


  //-------------------------------
  // methods
  //-------------------------------

  /**
    * doAfterBody
    * <p>
      * Delegates to the wrapped tag.
      * @throws JspException
      * if the wrapped tag throws it
    **/
    public int doAfterBody () throws JspException
    {
    int ret_value = mWrapped.doAfterBody();
    return ret_value;
    }

  
    /**
    * doEndTag
    * <p>
      * Delegates to the wrapped tag.
      * @throws JspException
      * if the wrapped tag throws it
    **/
    public int doEndTag () throws JspException
    {
    int ret_value = mWrapped.doEndTag();
    return ret_value;
    }

  
    /**
    * doStartTag
    * <p>
      * Evaluates the stored attribute expressions, then delegates to
      * the wrapped tag.
      * @exception JspException 
      * if evaluation or the wrapped tag fails
    **/
    public int doStartTag () throws JspException
    {
    // Evaluation comes first so the wrapped tag starts with resolved values. Expressions are kept
    // until release, so every start evaluates them again.
    evaluateExpressions();
    int ret_value = mWrapped.doStartTag();
    return ret_value;
    }

  
    /**
    * Returns the parent of the wrapped tag.
    **/
    public Tag getParent ()
    {
        return mWrapped.getParent();
    }

  
    /**
    * release
    * <p>
      * Clears the wrapper state and releases the wrapped tag.
    **/
    public void release ()
    {
        // Clears stored expressions so a reused instance does not apply attributes from its
        // previous use.
        this.initWrapper();
        mWrapped.release();
    }

  
    /**
    * Stores the page context and passes it to the wrapped tag.
      * @param pageContext 
      * the page context
    **/
    public void setPageContext (PageContext pageContext)
    {
        mPageContext_ = pageContext;
        mWrapped.setPageContext(pageContext);
    }

  
  /**
    * setParent
    * <p>
      * Sets the parent of the wrapped tag.
      * @param parent
      * the parent tag
    **/
    public void setParent (Tag parent)
    {
        mWrapped.setParent(parent);
    }

  

  
  public void setId(String pId) {
    // Passed through as given, with no expression evaluation.
    mWrapped.setId(pId);
  }
  public void setVar(String pVar) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    // Keeps the raw expression until doStartTag, when a page context is set. A repeated call
    // overwrites the earlier value.
    mIdToValue.put(NumberTable.getInteger(VAR), pVar);
  }
  public void setAppId(String pAppId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(APP_ID), pAppId);
  }
  public void setSiteId(String pSiteId) {
    if (mIdToValue == null) mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(SITE_ID), pSiteId);
  }


  //-------------------------------
  // private methods
  //-------------------------------

  private void initWrapper() {
    mPageContext_ = null;
    mIdToValue = null;
  }


// Evaluates each stored expression and sets the result on the wrapped tag.
private void evaluateExpressions() throws JspException {
  PageContext pageContext_ = mPageContext_;
  // With no attribute set, the wrapped tag keeps its current values.
  if (mIdToValue == null) return;
  // HashMap order is unspecified, so the wrapped setters run in no fixed order.
  Iterator it = mIdToValue.entrySet().iterator();
  while (it.hasNext()) {
    Map.Entry me = (Map.Entry)it.next();
    switch (((Integer)me.getKey()).intValue()) {
      case VAR:
      {
        mWrapped.setVar((String)atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager.evaluate("var", (String)me.getValue(), String.class, this, pageContext_));
        break;
      }
      case APP_ID:
      {
        mWrapped.setAppId((String)atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager.evaluate("appId", (String)me.getValue(), String.class, this, pageContext_));
        break;
      }
      case SITE_ID:
      {
        mWrapped.setSiteId((String)atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager.evaluate("siteId", (String)me.getValue(), String.class, this, pageContext_));
        break;
      }
    }
  }

}

/**
 * Changing this breaks deserialization of instances already serialized.
 */
private static final long serialVersionUID = 1L;

}
