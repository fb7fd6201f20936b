// Stand-in for a platform class that no registry serves: only the members the tag handlers call,
// written from those callers.
package atg.web.tagsupport;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.TagSupport;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * Base of the tags that publish one result as a page variable, named by the var attribute, the id
 * attribute, or both.
 */
public abstract class PageVariableTagSupport extends TagSupport {

	private static final long serialVersionUID = 1L;

	private String mVar;

	public String getVar() {
		return mVar;
	}

	public void setVar(String pVar) {
		mVar = pVar;
	}

	/**
	 * Puts the value in page scope under the var name and under the id name, whichever are set.
	 */
	protected void setPageVariable(Object pValue) {
		if (getVar() != null)
			pageContext.setAttribute(getVar(), pValue);
		if (getId() != null)
			pageContext.setAttribute(getId(), pValue);
	}

	@Override
	public void release() {
		super.release();
		setVar(null);
	}

	/**
	 * Declares the id attribute's page variable as a scripting variable of the tag's result type,
	 * visible in the tag's body.
	 */
	public static abstract class TEI extends TagExtraInfo {

		protected abstract String getTagName();

		protected abstract String getIdType(TagData pData);

		@Override
		public VariableInfo[] getVariableInfo(TagData pData) {
			if (pData.getId() == null)
				return new VariableInfo[0];
			return new VariableInfo[] {
				new VariableInfo(pData.getId(), getIdType(pData), true, VariableInfo.NESTED) };
		}
	}
}
