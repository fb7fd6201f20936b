package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.FrameworkDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to the FrameworkDefinitionHome instance.
 *
 */
public class GetFrameworkDefinitionHomeTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetFrameworkDefinitionHomeTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        // The variable must be set before the body is evaluated, which happens only after this
        // method returns.
        setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes
                        ().getFrameworkDefinitionHome());
        // The body is evaluated once into the current page output, with no BodyContent buffering.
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
            return "getFrameworkDefinitionHome";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Must match the home stored in doStartTag, or the declared type misleads page code
            // using the variable.
            return FrameworkDefinitionHome.class.getName();
        }
    }
}
