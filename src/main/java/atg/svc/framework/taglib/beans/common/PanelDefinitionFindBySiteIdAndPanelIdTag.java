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
 * This tag calls the findBySiteIdAndPanelId() method on the PanelDefinitionHome
 * component.
 *
 */
public class PanelDefinitionFindBySiteIdAndPanelIdTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindBySiteIdAndPanelIdTag.java#3 $$Change: 1174351 $";
    private static final long serialVersionUID = 1L;
    
    private String mAppId;
    private String mSiteId;
    /**
     * All three come from tag attributes and are passed to the finder as given, so one left unset
     * arrives as null.
     */
    private String mPanelId;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        try {
            PanelDefinitionHome panelDefinitionHome = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes ().getPanelDefinitionHome();
            // The order is app id, site id, panel id, to match the finder's parameters; all three
            // are Strings, so a reordering compiles and queries the wrong values.
            setPageVariable(panelDefinitionHome.findBySiteIdAndPanelId(getAppId(), getSiteId(), getPanelId()));
        } catch (FinderException e) {
            // Wrapped because doStartTag may throw only JspException; the body is then not
            // evaluated.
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
     * @return String - The site Id.
     */
    public String getSiteId () {
        return mSiteId;
    }
    
    /**
     * This property represents the site Id attribute.
     *
     * @param pSiteId String - The new site Id.
     */
    public void setSiteId (String pSiteId) {
        mSiteId = pSiteId;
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
        setSiteId(null);
        // Each of the three attribute fields is nulled, and a new attribute must be added here
        // too.
        setPanelId(null);
    }
    
    /**
     * Tag Extra Info Class.
     */
    public static class TEI extends PageVariableTagSupport.TEI {
        /**
         * Returns the name of this tag, used to find the variable name.
         */
        protected String getTagName() {
            return "panelDefinitionFindBySiteIdAndPanelId";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            // Declares a single PanelDefinition, so the finder result stored in doStartTag must be
            // one object, not a Collection.
            return PanelDefinition.class.getName();
        }
    }
} // end of class
