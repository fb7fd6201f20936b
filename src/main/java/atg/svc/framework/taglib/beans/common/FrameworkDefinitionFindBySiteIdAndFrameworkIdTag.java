package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.FrameworkDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/*
 * @BeanInfo icon:taglib/FrameworkDefinitionFindBySiteIdAndFrameworkIdTag
 * modeler: classdef:class FrameworkDefinitionFindBySiteIdAndFrameworkIdTag; 
 *	displayname: "FrameworkDefinitionFindBySiteIdAndFrameworkId Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkDefinitionFindBySiteIdAndFrameworkIdTag 
extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindBySiteIdAndFrameworkIdTag.java#3 $$Change: 1174351 $";

	//-------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * All three ids reach the finder as set. Each is null until the container sets it and again
	 * after release(), and none is checked here.
	 */
	private String mAppId;
	private String mSiteId;
	private String mFrameworkId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public FrameworkDefinitionFindBySiteIdAndFrameworkIdTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports appId, siteId, and frameworkId as string objects)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		try {
			// The home is looked up on every call rather than kept, so the handler's state is only
			// its three ids.
			FrameworkDefinitionHome frameworkDefinitionHome = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();
			// The order is appId, siteId, then frameworkId. All are Strings, so a swapped pair
			// still compiles but queries other keys. The variable is set before EVAL_BODY_INCLUDE
			// lets the body read it.
			setPageVariable(frameworkDefinitionHome.findBySiteIdAndFrameworkId(getAppId(), getSiteId(), getFrameworkId()));
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// The checked FinderException is wrapped because doStartTag may throw only
			// JspException. When it is thrown, the body never runs.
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
	 * get frameworkId mandatory property method
	 */
	/*
	 * @BeanInfo
	 *     attribute: required true;
	 */
	public String getFrameworkId()
	{
		return mFrameworkId;
	}
	
	//---------------------------------------------------------------------------
	/**
	 * set frameworkId mandatory property method
	 */
	public void setFrameworkId(String pFrameworkId)
	{
		mFrameworkId = pFrameworkId;
	}

	//---------------------------------------------------------------------------
	/**
	 * cleanup tag method for tag (supports appId, siteId, and frameworkId properties)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		// Runs after super.release(), clearing all three ids so nothing from the last use stays
		// held.
		setAppId(null);
		setSiteId(null);
		setFrameworkId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkDefinitionFindBySiteIdAndFrameworkIdTag.TEI - Specifies that the page-var created by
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
			// The class name with Tag removed and the first letter lowercased, for example
			// FrameworkDefinitionFindBySiteIdAndFrameworkIdTag gives
			// frameworkDefinitionFindBySiteIdAndFrameworkId.
			return "frameworkDefinitionFindBySiteIdAndFrameworkId";
		}

		protected String getIdType(TagData pData)
		{
			// One FrameworkDefinition, not a collection. This must match what doStartTag stores.
			return FrameworkDefinition.class.getName();
		}
	}
}
