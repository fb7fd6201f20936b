package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to the PanelStackDefinitionHome instance.
 *
 */
public class GetPanelStackDefinitionHomeTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetPanelStackDefinitionHomeTag.java#3 $$Change: 1174351 $";
    /**
     * Kept at 1, because changing it stops instances serialized with the old value from being read
     * back.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        // The variable is set before the body is evaluated, which happens only after doStartTag
        // returns.
        setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes
                        ().getPanelStackDefinitionHome());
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
            return "getPanelStackDefinitionHome";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Must name the type of the object stored in doStartTag, or page code using the
            // variable as this type breaks.
            return PanelStackDefinitionHome.class.getName();
        }
    }
    
} // end of class
