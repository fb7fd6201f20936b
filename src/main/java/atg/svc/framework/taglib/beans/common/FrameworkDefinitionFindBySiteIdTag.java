package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/*
 * @BeanInfo icon:taglib/FrameworkDefinitionFindBySiteIdTag
 * modeler: classdef:class FrameworkDefinitionFindBySiteIdTag; 
 *	displayname: "FrameworkDefinitionFindBySiteId Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkDefinitionFindBySiteIdTag extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindBySiteIdTag.java#3 $$Change: 1174351 $";

	//-------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * appId and siteId go to findBySiteId unchecked. Both are null until set and again after
	 * release().
	 */
	private String mAppId;
	private String mSiteId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public FrameworkDefinitionFindBySiteIdTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports appId and siteId as string objects)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		try
		{
				// The home is fetched each time, so the handler keeps no state other than its two
				// ids.
				FrameworkDefinitionHome frameworkDefinitionHome = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();
				// The order is appId, then siteId. Both are Strings, so swapping them compiles but
				// searches the wrong site. The result is stored before the body can run.
				setPageVariable(frameworkDefinitionHome.findBySiteId(getAppId(), getSiteId()));
				return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// Wrapped because FinderException is checked and only JspException may leave
			// doStartTag. The body is skipped.
			throw new ContainerJspException( fe );	
		}
	}
		
	//---------------------------------------------------------------------------
	/**
	 * get appId mandatory property method
	 */
	/*
	 * @BeanInfo
	 *     attribute: required true;
	 */
	public String getAppId()
	{
		return mAppId;
	}
	
	//---------------------------------------------------------------------------
	/**
	 * set appId mandatory property method
	 */
	public void setAppId(String pAppId)
	{
		mAppId = pAppId;
	}

	//---------------------------------------------------------------------------
	/**
	 * get siteId mandatory property method
	 */
	/*
	 * @BeanInfo
	 *     attribute: required true;
	 */
	public String getSiteId()
	{
		return mSiteId;
	}
	
	//---------------------------------------------------------------------------
	/**
	 * set siteId mandatory property method
	 */
	public void setSiteId(String pSiteId)
	{
		mSiteId = pSiteId;
	}

	//---------------------------------------------------------------------------
	/**
	 * cleanup tag method for tag (supports appId and siteId properties)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		setAppId(null);
		// Cleared after the parent's cleanup so a released handler holds neither id.
		setSiteId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkDefinitionFindBySiteIdTag.TEI - Specifies that the page-var created by
	 * 	   this tag in the tag has a name determined by the pageVar property and that
	 * 	   this variable is implicitly created for the entire body of the tag. 
	 */
	/*
	 * @BeanInfo class:icon = "atg/svc/framework/taglib/beans/EJBTaglibModel";
	 *         expert: true
	 */
	public static class TEI extends PageVariableTagSupport.TEI
	{
		protected String getTagName()
		{
			// The class name with the Tag suffix dropped and a lowercase first letter.
			return "frameworkDefinitionFindBySiteId";
		}

		protected String getIdType(TagData pData)
		{
			// Collection, not FrameworkDefinition, since this lookup yields a collection that
			// pages must iterate.
			return Collection.class.getName();
		}
	}
}
