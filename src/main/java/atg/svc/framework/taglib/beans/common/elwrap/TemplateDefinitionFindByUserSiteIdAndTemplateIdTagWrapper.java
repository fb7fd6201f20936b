/*
 * Wraps a lookup tag that finds a template definition by user site id and template id, and
 * forwards each JSP lifecycle call to it. Attribute setters for var, appId and templateId do not
 * apply their values directly. They store the raw strings in a map, and doStartTag evaluates them
 * with the page context captured in setPageContext. The wrapped tag receives the evaluated strings
 * just before its own doStartTag runs. release empties the stored state and then releases the
 * wrapped tag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TemplateDefinitionFindByUserSiteIdAndTemplateIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class TemplateDefinitionFindByUserSiteIdAndTemplateIdTagWrapper implements IterationTag, Serializable {
	public int doAfterBody()
			throws JspException {
		return mWrapped.doAfterBody();
	}

	public int doEndTag()
			throws JspException {
		return mWrapped.doEndTag();
	}

	public int doStartTag()
			throws JspException {
		// The wrapped tag must receive the evaluated values before it starts, so this call has to
		// come first.
		evaluateExpressions();
		return mWrapped.doStartTag();
	}

	public Tag getParent() {
		return mWrapped.getParent();
	}

	public void release() {
		// Resetting the map and context here keeps expressions from one use from leaking into the
		// next.
		initWrapper();
		mWrapped.release();
	}

	public void setPageContext(PageContext pPageContext) {
		// The context is stored for evaluateExpressions, which needs it to resolve the attribute
		// expressions.
		mPageContext = pPageContext;
		mWrapped.setPageContext(pPageContext);
	}

	public void setParent(Tag pParent) {
		mWrapped.setParent(pParent);
	}

	public void setId(String pId) {
		// No expression evaluation is applied to the id.
		mWrapped.setId(pId);
	}

	public void setVar(String pVar) {
		if (mIdToValue == null) mIdToValue = new HashMap();
		// Repeated calls overwrite the same key 1, so only the last expression is evaluated.
		mIdToValue.put(NumberTable.getInteger(1), pVar);
	}

	public void setAppId(String pAppId) {
		if (mIdToValue == null) mIdToValue = new HashMap();
		mIdToValue.put(NumberTable.getInteger(2), pAppId);
	}

	public void setTemplateId(String pTemplateId) {
		if (mIdToValue == null) mIdToValue = new HashMap();
		mIdToValue.put(NumberTable.getInteger(3), pTemplateId);
	}

	private void initWrapper() {
		mPageContext = null;
		mIdToValue = null;
	}
	
	// Evaluates the stored attribute expressions and passes the results to the wrapped tag
	private void evaluateExpressions()
			throws JspException {
		PageContext pageContext = mPageContext;
		// When no attribute setter was called, the map is null and the wrapped tag keeps its own
		// defaults.
		if (mIdToValue == null) return;
		Map.Entry entry;
		for (Iterator it = mIdToValue.entrySet().iterator();it.hasNext();) {
			entry = (Map.Entry) it.next();
			switch (((Integer) entry.getKey()).intValue()) {
				case 1: {
					mWrapped.setVar((String)ExpressionEvaluatorManager.evaluate("var",(String) entry.getValue(),
						String.class,this,pageContext));
					break;
				}
				case 2: {
					mWrapped.setAppId((String)ExpressionEvaluatorManager.evaluate("appId",(String) entry.getValue(),
						String.class,this,pageContext));
					break;
				}
				case 3: {
					mWrapped.setTemplateId((String)ExpressionEvaluatorManager.evaluate("templateId",(String) entry.getValue(),
						String.class,this,pageContext));
					break;
				}
			}
		}
	}
	
	protected TemplateDefinitionFindByUserSiteIdAndTemplateIdTag _createWrapped() {
		return new TemplateDefinitionFindByUserSiteIdAndTemplateIdTag();
	}
	
	protected TemplateDefinitionFindByUserSiteIdAndTemplateIdTag mWrapped;
	/**
	 * Transient, so a deserialized wrapper has no context until setPageContext is called again.
	 */
	transient PageContext mPageContext;
	// Unevaluated attribute expressions keyed by attribute index (1 var, 2 appId, 3 templateId)
	HashMap mIdToValue;
	private static final long serialVersionUID = 1L;

	public TemplateDefinitionFindByUserSiteIdAndTemplateIdTagWrapper() {
		// Delegating to _createWrapped lets a subclass substitute the wrapped tag.
		mWrapped = _createWrapped();
	}
}
