/*
 * Adapts CellDefinitionFindByPrimaryKeyTag so that its var and cellDefinitionId attributes can be
 * expressions evaluated at request time. The attribute setters record the raw strings in
 * mIdToValue under codes 1 and 2. doStartTag evaluates those strings against the PageContext saved
 * by setPageContext, copies the results into the wrapped tag and then delegates. The remaining
 * lifecycle methods simply forward, and release clears the wrapper's state before releasing the
 * wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.CellDefinitionFindByPrimaryKeyTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class CellDefinitionFindByPrimaryKeyTagWrapper
        implements IterationTag, Serializable 
{
  /**
   * Created while the wrapper's fields initialize, through the overridable _createWrapped, so an
   * override runs before the subclass's own fields are assigned.
   */
  protected CellDefinitionFindByPrimaryKeyTag mWrapped = _createWrapped();
  /**
   * Transient and therefore not serialized; evaluateExpressions reads it, so it must be set before
   * doStartTag.
   */
  transient PageContext mPageContext_;
  /**
   * Attribute code to unevaluated string: 1 is var and 2 is cellDefinitionId. It is null until the
   * first setter runs.
   */
  HashMap mIdToValue;
  private static final long serialVersionUID = 1L;

  protected CellDefinitionFindByPrimaryKeyTag _createWrapped()
  {
    return new CellDefinitionFindByPrimaryKeyTag();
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
    evaluateExpressions();
    // By the time the wrapped doStartTag runs, its var and cellDefinitionId hold evaluated values.
    return mWrapped.doStartTag();
  }


  public Tag getParent()
  {
    return mWrapped.getParent();
  }


  public void release()
  {
    // Clears the wrapper's recorded strings and context first, then lets the wrapped tag release
    // its own state.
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
    // id is forwarded without evaluation.
    mWrapped.setId(pId);
  }


  public void setVar(String pVar)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();
    mIdToValue.put(NumberTable.getInteger(1), pVar);
  }


  public void setCellDefinitionId(String pCellDefinitionId)
  {
    if (mIdToValue == null)
      mIdToValue = new HashMap();
    // A repeated call overwrites the string under key 2, so only the final value reaches the
    // wrapped tag.
    mIdToValue.put(NumberTable.getInteger(2), pCellDefinitionId);
  }


  private void initWrapper()
  {
    mPageContext_ = null;
    mIdToValue = null;
  }


  private void evaluateExpressions() throws JspException
  {
    PageContext pageContext = mPageContext_;
    // No recorded attributes means no wrapped setter is called.
    if (mIdToValue == null)
      return;
    // Iteration order over the HashMap is unspecified, so var and cellDefinitionId may be applied
    // in either order.
    for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();)
    {
      java.util.Map.Entry entry = (java.util.Map.Entry)i.next();
      // Keys are cast to Integer; any code other than 1 or 2 matches no case and is skipped.
      switch (((Integer)entry.getKey()).intValue())
      {
      case 1:
        mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var", (String)entry.getValue(), java.lang.String.class, this, pageContext));
        break;

      case 2:
        // For example, "${id}" stored under 2 is evaluated to a String and handed to
        // mWrapped.setCellDefinitionId.
        mWrapped.setCellDefinitionId((String)ExpressionEvaluatorManager.evaluate("cellDefinitionId", (String)entry.getValue(), java.lang.String.class, this, pageContext));
        break;
      }
    }

  }


}
