package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.FrameworkObjectHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag provides access to the FrameworkObjectHome instance.
 *
 */
public class GetFrameworkObjectHomeTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetFrameworkObjectHomeTag.java#3 $$Change: 1174351 $";
    /**
     * Kept at 1, because a different value makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        // This is done in doStartTag, before the body is evaluated, so the body can read the
        // variable.
        setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes
                        ().getFrameworkObjectHome());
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
            return "getFrameworkObjectHome";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Must stay the type of the object set in doStartTag, or page code using it as this
            // type breaks.
            return FrameworkObjectHome.class.getName();
        }
    }
} // end of class
