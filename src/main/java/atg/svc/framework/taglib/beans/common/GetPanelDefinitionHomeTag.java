package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to the PanelDefinitionHome instance.
 *
 */
public class GetPanelDefinitionHomeTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetPanelDefinitionHomeTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        // The body is evaluated only after this method returns, so the variable is ready inside
        // the tag.
        setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes
                        ().getPanelDefinitionHome());
        // The body is processed once and written directly to the page output, without BodyContent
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
            return "getPanelDefinitionHome";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Must match the home stored in doStartTag, or page code that uses the variable as
            // this type breaks.
            return PanelDefinitionHome.class.getName();
        }
    }
    
} // end of class
