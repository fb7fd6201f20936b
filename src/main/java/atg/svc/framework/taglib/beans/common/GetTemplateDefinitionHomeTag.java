package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to the TemplateDefinitionHome instance.
 *
 */
public class GetTemplateDefinitionHomeTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetTemplateDefinitionHomeTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        // The body is evaluated only after doStartTag returns, so the variable is set here first.
        setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes
                        ().getTemplateDefinitionHome());
        // The body is processed once and written straight to the page output, without BodyContent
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
            return "getTemplateDefinitionHome";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Must match the home stored in doStartTag, or page code using the variable as this
            // type fails.
            return TemplateDefinitionHome.class.getName();
        }
    }
} // end of class
