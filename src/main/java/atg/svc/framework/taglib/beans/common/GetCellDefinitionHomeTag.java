package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to the CellDefinitionHome instance.
 *
 */
public class GetCellDefinitionHomeTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetCellDefinitionHomeTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        // Set before returning, because the body is evaluated only afterwards and needs the
        // variable already in place.
        setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes
                        ().getCellDefinitionHome());
        // The body is processed once and written straight to the page output, with no BodyContent
        // buffering.
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * Tag Extra Info Class.
     */
    public static class TEI extends PageVariableTagSupport.TEI {
        /**
         * Returns the name of this tag, used to find the variable name.
         */
        protected String getTagName () {
            return "getCellDefinitionHome";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Must name the type of the home stored in doStartTag, or page code using the variable
            // as this type breaks.
            return CellDefinitionHome.class.getName();
        }
    }
    
} // end of class
