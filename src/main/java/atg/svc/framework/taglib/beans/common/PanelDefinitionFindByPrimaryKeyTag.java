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
 * This tag calls the findByPrimaryKey() method on the PanelDefinitionHome
 * component.
 *
 */
public class PanelDefinitionFindByPrimaryKeyTag extends PageVariableTagSupport {
    public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";
    /**
     * Fixed at 1, because changing it breaks deserialization of instances stored under the old
     * value.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Handed to findByPrimaryKey unchanged; it is null if the page omits the attribute.
     */
    private String mPanelDefinitionId;
    
    /**
     * Do the Start Tag processing of the tag.
     */
    public int doStartTag () throws JspException {
        try {
            PanelDefinitionHome panelDefinitionHome = ServiceFrameworkXMLHomes.
                getServiceFrameworkXMLHomes().getPanelDefinitionHome();
            // The stored result must be a PanelDefinition, the type the TEI declares.
            setPageVariable(panelDefinitionHome.findByPrimaryKey(getPanelDefinitionId()));
        } catch (FinderException e) {
            // FinderException is checked and doStartTag declares only JspException, so it is
            // wrapped, EVAL_BODY_INCLUDE is not returned and the body is skipped.
            throw new ContainerJspException(e);
        }
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * This property represents the panel definition id attribute.
     *
     * @return String - The panel definition id.
     */
    public String getPanelDefinitionId () {
        return mPanelDefinitionId;
    }
    
    /**
     * This property represents the panel definition id attribute.
     *
     * @param pPanelDefinitionId String - The new panel definition id.
     */
    public void setPanelDefinitionId (String pPanelDefinitionId) {
        mPanelDefinitionId = pPanelDefinitionId;
    }
    
    /**
     * Release the state for reuse.
     */
    public void release () {
        super.release();
        // This clears the only attribute field, and any new attribute needs the same treatment.
        setPanelDefinitionId(null);
    }
    
    /**
     * Tag Extra Info Class.
     */
    public static class TEI extends PageVariableTagSupport.TEI {
        /**
         * Returns the name of this tag, used to find the variable name.
         */
        protected String getTagName () {
            return "panelDefinitionFindByPrimaryKey";
        }
        
        /**
         * Return the type of the variable being returned.
         */
        protected String getIdType (TagData pData) {
            return PanelDefinition.class.getName();
        }
    }
} // end of class
