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
 * This tag calls the findBySiteId() method on the PanelDefinitionHome
 * component.
 *
 */
public class PanelDefinitionFindBySiteIdTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindBySiteIdTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    private String mAppId;
    /**
     * Both come from tag attributes, and either one left unset is passed to the finder as null.
     */
    private String mSiteId;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        try {
            PanelDefinitionHome panelDefinitionHome =  
                ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes ().getPanelDefinitionHome();
            // The app id goes first, then the site id; both are Strings, so swapping them compiles
            // but queries the wrong values.
            setPageVariable(panelDefinitionHome.findBySiteId(getAppId(), getSiteId()));
        } catch (FinderException e) {
            // The checked FinderException cannot leave doStartTag, which declares only
            // JspException, so it is wrapped and the body is not evaluated.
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
     * This property represents the site Id attribute.
     *
     * @return String - The site id.
     */
    public String getSiteId () {
        return mSiteId;
    }
    
    /**
     * This property represents the site Id attribute.
     *
     * @param pSiteId String - The new site id.
     */
    public void setSiteId (String pSiteId) {
        mSiteId = pSiteId;
    }
    
    /**
     * Release the state for reuse.
     */
    public void release () {
        super.release();
        setAppId(null);
        // Clears both attribute fields, and a new attribute must also be nulled here.
        setSiteId(null);
    }
    
    /**
     * Tag Extra Info Class.
     */
    public static class TEI extends PageVariableTagSupport.TEI {
        /**
         * Returns the name of this tag, used to find the variable name.
         */
        protected String getTagName () {
            return "panelDefinitionFindBySiteId";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // The result of findBySiteId is stored as a Collection, not a PanelDefinition, so this
            // declared type must stay Collection.
            return Collection.class.getName();
        }
    }
    
} // end of class
