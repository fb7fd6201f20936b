// Stand-in for a platform class that no registry serves: only the members the wrappers call. Both
// hand on to the class of the same name in org.apache.taglibs:taglibs-standard-jstlel.
package atg.apache.taglibs.standard.lang.support;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * Evaluates the ${...} text of a tag attribute against a page, and coerces values.
 */
public class ExpressionEvaluatorManager {

	public static Object evaluate(String pAttributeName, String pExpression, Class pExpectedType,
			Tag pTag, PageContext pPageContext) throws JspException {
		return org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager.evaluate(
				pAttributeName, pExpression, pExpectedType, pTag, pPageContext);
	}

	public static Object coerce(Object pValue, Class pClass) throws JspException {
		return org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager.coerce(pValue, pClass);
	}
}
