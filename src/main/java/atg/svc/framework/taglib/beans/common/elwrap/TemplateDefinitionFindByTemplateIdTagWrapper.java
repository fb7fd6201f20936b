/*
 * Adapts a template-definition lookup tag to the JSP tag lifecycle by holding a wrapped tag and
 * forwarding lifecycle calls to it. The var, appId and templateId setters only record their raw
 * attribute strings in a map. At doStartTag those strings are evaluated as expressions against the
 * current page context, and the results are pushed into the wrapped tag before it starts. The
 * container must therefore call setPageContext and the attribute setters before doStartTag.
 */
package atg.svc.framework.taglib.beans.common.elwrap;

import atg.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import atg.core.util.NumberTable;
import atg.svc.framework.taglib.beans.common.TemplateDefinitionFindByTemplateIdTag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class TemplateDefinitionFindByTemplateIdTagWrapper implements IterationTag, Serializable {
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
		// Evaluation has to come first so the wrapped tag starts with resolved values rather than
		// raw expression text.
		evaluateExpressions();
		return mWrapped.doStartTag();
	}

	public Tag getParent() {
		return mWrapped.getParent();
	}

	public void release() {
		// Clearing the stored expressions and page context stops a reused instance from carrying
		// old attributes into its next use.
		initWrapper();
		mWrapped.release();
	}

	public void setPageContext(PageContext pPageContext) {
		// The context is kept here as well because evaluateExpressions reads it later, when it
		// resolves the stored attributes.
		mPageContext = pPageContext;
		mWrapped.setPageContext(pPageContext);
	}

	public void setParent(Tag pParent) {
		mWrapped.setParent(pParent);
	}

	public void setId(String pId) {
		// The id is passed straight through to the wrapped tag and is never evaluated.
		mWrapped.setId(pId);
	}

	public void setVar(String pVar) {
		if (mIdToValue == null) mIdToValue = new HashMap();
		// The map is created only on first use, and calling the setter again replaces the stored
		// expression for key 1.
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
		if (mIdToValue == null) return;
		Map.Entry entry;
		for (Iterator it = mIdToValue.entrySet().iterator();it.hasNext();) {
			entry = (Map.Entry) it.next();
			// The keys come only from the setters above, so any other key is ignored.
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
	
	protected TemplateDefinitionFindByTemplateIdTag _createWrapped() {
		return new TemplateDefinitionFindByTemplateIdTag();
	}
	
	protected TemplateDefinitionFindByTemplateIdTag mWrapped;
	/**
	 * The page context is transient, so it is not serialized with the tag.
	 */
	transient PageContext mPageContext;
	// Unevaluated attribute expressions keyed by attribute index (1 var, 2 appId, 3 templateId)
	HashMap mIdToValue;
	private static final long serialVersionUID = 1L;

	public TemplateDefinitionFindByTemplateIdTagWrapper() {
		// The wrapped tag comes from an overridable factory, so a subclass can supply a different
		// instance.
		mWrapped = _createWrapped();
	}
}
