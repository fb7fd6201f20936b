package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag calls the findByAppId() method on the PanelDefinitionHome
 * component.
 *
 */
public class PanelDefinitionFindByAppIdTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    /**
     * Comes from the tag attribute and is passed to the finder as given; if the page omits it, the
     * finder receives null.
     */
    private String mAppId;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        try {
            PanelDefinitionHome panelDefinitionHome = ServiceFrameworkXMLHomes.
                getServiceFrameworkXMLHomes ().getPanelDefinitionHome();
            // The stored result must be a Collection, because that is the type TEI.getIdType
            // declares.
            setPageVariable(panelDefinitionHome.findByAppId(getAppId()));
        } catch (FinderException e) {
            // doStartTag may throw only JspException, so the checked FinderException is wrapped,
            // and the body is then not evaluated.
            throw new ContainerJspException(e);
        }
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * This property represents the application Id attribute.
     *
     * @return String - The application Id.
     */
    public String getAppId () {
        return mAppId;
    }
    
    /**
     * This property represents the application Id attribute.
     *
     * @param pAppId String - The new application Id.
     */
    public void setAppId (String pAppId) {
        mAppId = pAppId;
    }
    
    /**
     * Release the state for reuse.
     */
    public void release () {
        super.release();
        // Every attribute field is cleared here, and any new attribute field must be cleared here
        // too.
        setAppId(null);
    }
    
    /**
     * Tag Extra Info Class.
     */
    public static class TEI extends PageVariableTagSupport.TEI {
        /**
         * Returns the name of this tag, used to find the variable name.
         */
        protected String getTagName () {
            return "panelDefinitionFindByAppId";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            return Collection.class.getName();
        }
    }
} // end of class
