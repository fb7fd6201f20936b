/*
 * Lets the var and frameworkDefinitionId attributes of a FrameworkDefinitionGetTabsTag be given as
 * expressions. The attribute setters only record the raw strings in mIdToValue under integer keys.
 * doStartTag evaluates each recorded string as a String against the page context saved by
 * setPageContext, passes the result to the matching setter of the wrapped tag, and then delegates.
 * All other tag calls go straight to the wrapped tag, and release forgets the recorded expressions
 * and context.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.FrameworkDefinitionGetTabsTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class FrameworkDefinitionGetTabsTagWrapper implements IterationTag, Serializable {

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
        // Evaluation comes first so that the wrapped tag holds the resolved values, not the raw
        // expressions, when its doStartTag runs.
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
            mIdToValue = new HashMap();
        }
        // Nothing is evaluated yet, and a second call replaces the first: setVar("${a}") then
        // setVar("${b}") leaves only "${b}" under key 1.
        mIdToValue.put(NumberTable.getInteger(VAR), pVar);
    }

    public void setFrameworkDefinitionId(String pFrameworkDefinitionId) {
        if (mIdToValue == null) {
            mIdToValue = new HashMap();
        }
        mIdToValue.put(NumberTable.getInteger(FRAMEWORKDEFINITIONID),pFrameworkDefinitionId);
    }

    protected FrameworkDefinitionGetTabsTag mWrapped = _createWrapped();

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
            // Keys are the Integer forms of the constants below, so key 2 routes to
            // setFrameworkDefinitionId and key 1 routes to setVar; HashMap order is unspecified,
            // so the two setters may run in either order.
            switch(((Integer) e.getKey()).intValue()) {
            case FRAMEWORKDEFINITIONID:
                mWrapped.setFrameworkDefinitionId((String)ExpressionEvaluatorManager.evaluate("frameworkDefinitionId",(String) e.getValue(), String.class, this, pageContext));
                break;
            case VAR:
                mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var",(String) e.getValue(), String.class, this, pageContext));
                break;
            }
        }
    }

    protected FrameworkDefinitionGetTabsTag _createWrapped() {
        return new FrameworkDefinitionGetTabsTag();
    }

    /**
     * Transient, so a deserialized wrapper has no context until setPageContext is called again,
     * and evaluation needs it.
     */
    transient PageContext mPageContext;
    // attribute id -> unevaluated expression, evaluated in doStartTag
    HashMap mIdToValue;

    private final static int FRAMEWORKDEFINITIONID=2;
    private final static int VAR=1;
    private static final long serialVersionUID = 1L;

}
