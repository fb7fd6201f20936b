package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag calls the findByUserSiteIdAndPanelId() method on the PanelDefinitionHome
 * component.
 *
 */
public class PanelDefinitionFindByUserSiteIdAndPanelIdTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindByUserSiteIdAndPanelIdTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    private String mAppId;
    /**
     * Only an app id and a panel id are held; unlike the other site tags there is no site id
     * attribute, so findByUserSiteIdAndPanelId receives none from here.
     */
    private String mPanelId;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        try {
            PanelDefinitionHome panelDefinitionHome =
                ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelDefinitionHome();
            // The app id goes first, then the panel id; both are Strings, so swapped arguments
            // still compile.
            setPageVariable(panelDefinitionHome.findByUserSiteIdAndPanelId(getAppId(), getPanelId()));
        } catch (ObjectNotFoundException e) {
            // This is handled the same way as FinderException below, and both become a
            // ContainerJspException because doStartTag may throw only JspException.
            throw new ContainerJspException(e);
        } catch (FinderException e) {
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
        // Both attribute fields are cleared here, and a new attribute needs the same.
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
            return "panelDefinitionFindByUserSiteIdAndPanelId";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // The stored finder result must be a single PanelDefinition to match this declared
            // type.
            return PanelDefinition.class.getName();
        }
    }
} // end of class
