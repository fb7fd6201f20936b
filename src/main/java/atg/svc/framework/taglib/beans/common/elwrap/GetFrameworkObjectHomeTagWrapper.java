/*
 * Adds expression support for the var attribute of a GetFrameworkObjectHomeTag by evaluating it
 * when the tag starts. setVar records the unevaluated string. doStartTag resolves it through
 * ExpressionEvaluatorManager with the saved page context, hands the String result to the wrapped
 * tag, and then calls the wrapped doStartTag. The wrapper keeps only the page context and the
 * recorded expression, and the other tag methods forward to the wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.GetFrameworkObjectHomeTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class GetFrameworkObjectHomeTagWrapper implements IterationTag, Serializable {

    @Override
    public int doAfterBody() throws JspException {
        return mWrapped.doAfterBody();
    }

    @Override
    public int doEndTag() throws JspException {
        return mWrapped.doEndTag();
    }

    @Override
    public int doStartTag() throws JspException {
        // Evaluating first ensures that the wrapped tag gets the resolved var, not the raw
        // expression, before it starts.
        evaluateExpressions();
        return mWrapped.doStartTag();
    }

    @Override
    public Tag getParent() {
        return mWrapped.getParent();
    }

    @Override
    public void release() {
        initWrapper();
        mWrapped.release();
    }

    @Override
	public void setPageContext(PageContext pPageContext) {
        mPageContext = pPageContext;
        mWrapped.setPageContext(pPageContext);
    }

    @Override
    public void setParent(Tag pParent) {
        mWrapped.setParent(pParent);
    }

    public void setId(String pId) {
        mWrapped.setId(pId);
    }

    public void setVar(String pVar) {
        if (mIdToValue == null) {
            // The map is created on first use and stays null if var is never set.
            mIdToValue = new HashMap();
        }
        mIdToValue.put(NumberTable.getInteger(VAR), pVar);
    }

    protected GetFrameworkObjectHomeTag mWrapped = _createWrapped();

    private void initWrapper() {
        mPageContext = null;
        mIdToValue = null;
    }

    private void evaluateExpressions() throws JspException {
        PageContext pageContext = mPageContext;
        if (mIdToValue == null) {
            return;
        }
        for (Iterator i = mIdToValue.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            switch(((Integer) e.getKey()).intValue()) {
            // Key 1 is VAR, and the value evaluated is whatever the last setVar call stored.
            case VAR:
                mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var",(String) e.getValue(), String.class, this, pageContext));
                break;
            }
        }
    }

    protected GetFrameworkObjectHomeTag _createWrapped() {
        return new GetFrameworkObjectHomeTag();
    }

    transient PageContext mPageContext;
    // attribute id -> unevaluated expression, evaluated in doStartTag
    HashMap mIdToValue;

    /**
     * Map key and switch label for var.
     */
    private final static int VAR=1;
    private static final long serialVersionUID = 1L;

}
