/*
 * Adapts CellDefinitionFindByCellIdTag so that its var, appId and cellId attributes can be
 * expressions evaluated at request time. The attribute setters only store the raw strings in
 * mIdToValue under codes 1 to 3. doStartTag evaluates each one against the saved PageContext,
 * copies the results into the wrapped tag and then delegates. All other tag calls pass straight
 * through. setPageContext must come before doStartTag, since evaluation reads the stored context.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.CellDefinitionFindByCellIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class CellDefinitionFindByCellIdTagWrapper 
        implements IterationTag, Serializable 
{
  /**
   * Built during field initialization by the overridable _createWrapped; an override runs before
   * the subclass's own fields are set.
   */
  protected CellDefinitionFindByCellIdTag mWrapped = _createWrapped();
  /**
   * Transient, so it is left out of serialization; it is set by setPageContext and nulled by
   * release.
   */
  transient PageContext mPageContext_;
  /**
   * Attribute code to raw string: 1 is var, 2 is appId and 3 is cellId. It is created lazily by
   * the first setter and is null when no attribute was set.
   */
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

  protected CellDefinitionFindByCellIdTag _createWrapped()
  {
    return new CellDefinitionFindByCellIdTag();
  }


  public int doAfterBody()
    throws JspException
  {
    return mWrapped.doAfterBody();
  }


  public int doEndTag()
    throws JspException
  {
    return mWrapped.doEndTag();
  }


  public int doStartTag()
    throws JspException
  {
    // Evaluation must happen before delegation so that the wrapped tag's lookup sees resolved ids
    // rather than stale or unset ones.
    evaluateExpressions();
    return mWrapped.doStartTag();
  }


  public Tag getParent()
  {
    return mWrapped.getParent();
  }


  public void release()
  {
    // The recorded expressions and the context are dropped before the wrapped tag releases, so
    // nothing carries into the handler's next use.
    initWrapper();
    mWrapped.release();
  }


  public void setPageContext(PageContext pPageContext)
  {
    mPageContext_ = pPageContext;
    mWrapped.setPageContext(pPageContext);
  }


  public void setParent(Tag pParent)
  {
    mWrapped.setParent(pParent);
  }


  public void setId(String pId)
  {
    // id goes to the wrapped tag immediately and is never evaluated as an expression.
    mWrapped.setId(pId);
  }


  public void setVar(String pVar)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(1), pVar);
  }


  public void setAppId(String pAppId)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(2), pAppId);
  }


  public void setCellId(String pCellId)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();
    // A second setCellId call replaces the first string under key 3, so only the latest value is
    // evaluated.
    mIdToValue.put(NumberTable.getInteger(3), pCellId);
  }


  private void initWrapper()
  {
    mPageContext_ = null;
    mIdToValue = null;
  }


  private void evaluateExpressions() throws JspException
  {
    PageContext pageContext = mPageContext_;
    if (mIdToValue == null)
      return;
    // HashMap iteration order is unspecified, so the wrapped setters run in no fixed order; each
    // one receives only its own value.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      java.util.Map.Entry entry = (java.util.Map.Entry)i.next();
      // Each key must be an Integer for this cast; codes outside 1 to 3 fall through the switch
      // and are ignored.
      switch (((Integer)entry.getKey()).intValue())
      {
      case 1:
        mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(), java.lang.String.class, this, pageContext));
        break;

      case 2:
        mWrapped.setAppId((String)ExpressionEvaluatorManager.evaluate("appId", (String)entry.getValue(), java.lang.String.class, this, pageContext));
        break;

      case 3:
        // For example, a cellId of "${cell}" stored under 3 is evaluated as a String here and
        // passed to mWrapped.setCellId.
        mWrapped.setCellId((String)ExpressionEvaluatorManager.evaluate("cellId", (String)entry.getValue(), java.lang.String.class, this, pageContext));
        break;
      }
    }

  }


}
