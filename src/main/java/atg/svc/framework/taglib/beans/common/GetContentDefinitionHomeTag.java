package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to the ContentDefinitionHome instance.
 *
 */
public class GetContentDefinitionHomeTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetContentDefinitionHomeTag.java#3 $$Change: 1174351 $";
    /**
     * Kept at 1, because changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        // The body runs only after doStartTag returns, so the variable is set here first.
        setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes
                        ().getContentDefinitionHome());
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
            return "getContentDefinitionHome";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Must stay the type of the object stored in doStartTag, or page code using the
            // variable as this type fails.
            return ContentDefinitionHome.class.getName();
        }
    }
    
} // end of class
