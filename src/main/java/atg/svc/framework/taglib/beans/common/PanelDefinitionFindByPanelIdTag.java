package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag calls the findByPanelId() method on the PanelDefinitionHome
 * component.
 *
 */
public class PanelDefinitionFindByPanelIdTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindByPanelIdTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    private String mAppId;
    /**
     * Both fields come from tag attributes, and either one left unset reaches the finder as null.
     */
    private String mPanelId;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        try {
            PanelDefinitionHome panelDefinitionHome =
                ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelDefinitionHome();
            // The argument order must match the finder, with the application id first and then the
            // panel id; both are Strings, so a swap still compiles.
            setPageVariable(panelDefinitionHome.findByPanelId(getAppId(), getPanelId()));
        } catch (FinderException e) {
            // The checked FinderException is wrapped because doStartTag may throw only
            // JspException, and the body is then not evaluated.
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
     * This property represents the panel Id attribute.
     *
     * @return String - The panel Id.
     */
    public String getPanelId () {
        return mPanelId;
    }
    
    /**
     * This property represents the panel Id attribute.
     *
     * @param pPanelId String - The new panel Id.
     */
    public void setPanelId (String pPanelId) {
        mPanelId = pPanelId;
    }  
    
    /**
     * Release the state for reuse.
     */
    public void release () {
        super.release();
        setAppId(null);
        // Every attribute field is nulled, and a field added later must be cleared here as well.
        setPanelId(null);
    }
    
    /**
     * Tag Extra Info Class.
     */
    public static class TEI extends PageVariableTagSupport.TEI {
        /**
         * Returns the name of this tag, used to find the variable name.
         */
        protected String getTagName () {
            return "panelDefinitionFindByPanelId";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Declares a single PanelDefinition, unlike the by-app and by-site tags, which declare
            // Collection; the stored result must match.
            return PanelDefinition.class.getName();
        }
    }
} // end of class
