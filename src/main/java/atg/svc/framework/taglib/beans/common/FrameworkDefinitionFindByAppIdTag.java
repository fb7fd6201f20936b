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
 * @BeanInfo icon:taglib/FrameworkDefinitionFindByAppIdTag
 * modeler: classdef:class FrameworkDefinitionFindByAppIdTag; 
 *	displayname: "FrameworkDefinitionFindByAppId Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkDefinitionFindByAppIdTag extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindByAppIdTag.java#3 $$Change: 1174351 $";

	//-------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * appId is handed to findByAppId as is. It is null until set and again after release(), and no
	 * null check is made here.
	 */
	private String mAppId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public FrameworkDefinitionFindByAppIdTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports appId as string object)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		try
		{
			// The home is looked up on each start tag, so nothing but appId is carried between
			// uses.
			FrameworkDefinitionHome frameworkDefinitionHome = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();
			// Set before returning EVAL_BODY_INCLUDE so the body can read the result, which the
			// TEI declares as a Collection.
			setPageVariable(frameworkDefinitionHome.findByAppId(getAppId()));
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// FinderException is checked and doStartTag may throw only JspException, so it is
			// wrapped. The body then never runs.
			throw new ContainerJspException( fe );	}	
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
	 * cleanup tag method for tag (supports appId properties)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		setAppId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkDefinitionFindByAppIdTag.TEI - Specifies that the page-var created by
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
			// The class name minus the Tag suffix, with a lowercase first letter.
			return "frameworkDefinitionFindByAppId";
		}

		protected String getIdType(TagData pData)
		{
			// Collection rather than FrameworkDefinition, because this lookup yields a collection
			// and pages must treat the variable as one.
			return Collection.class.getName();
		}
	}
}
