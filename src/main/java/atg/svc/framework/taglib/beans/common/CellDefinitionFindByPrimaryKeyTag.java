package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Publishes one cell definition looked up by its primary key.
 */
public class CellDefinitionFindByPrimaryKeyTag extends PageVariableTagSupport {

	/**
	 * Version Info
	 */
	public static String CLASS_VERSION="$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String mCellDefinitionId;

	/**
	 *	Function to perform while tag begins; uses FindByPrimaryKey for cell definition home
	 *	@return int
	 *	@throws JspException
	 */
	public int doStartTag() throws JspException {
		try {
			CellDefinitionHome cellDefinitionHome=ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
			// When the attribute is unset, a null key goes straight to findByPrimaryKey.
			setPageVariable(cellDefinitionHome.findByPrimaryKey(getCellDefinitionId()));
			// The body runs with the variable already in place.
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// FinderException is checked, so it is wrapped here to leave through the JspException
			// signature.
			throw new ContainerJspException(fe);
		}
	}

	/**
	 *	Getter function for cell definition identifier
	 *	@return String
	 */
	public String getCellDefinitionId() {
		return mCellDefinitionId;
	}

	/**
	 *	Setter function for cell definition identifier
	 *	@param pCellDefinitionId - cell definition identifier to be set to
	 */
	public void setCellDefinitionId(String pCellDefinitionId) {
		mCellDefinitionId = pCellDefinitionId;
	}

	/**
	 * The key is reset after the parent's release so a pooled handler does not reuse the last one.
	 */
	@Override
	public void release() {
		super.release();
    	setCellDefinitionId( null );
	}

	/**
	 * Static class to get tag name {@link String} and
	 * ID type {@link CellDefinition} class
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		protected String getTagName() {
			return "cellDefinitionFindByPrimaryKey";
		}

		/**
		 * This must match findByPrimaryKey's result type, or the declared variable type is wrong.
		 */
		protected String getIdType(TagData pData) {
			return CellDefinition.class.getName();
		}
	}
}
