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
 * @BeanInfo icon:taglib/FrameworkDefinitionFindByPrimaryKeyTag
 * modeler: classdef:class FrameworkDefinitionFindByPrimaryKeyTag; 
 *	displayname: "FrameworkDefinitionFindByPrimaryKey Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkDefinitionFindByPrimaryKeyTag 
extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";

	//-------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * The only key for the lookup, passed unchecked. It is null until set and after release().
	 */
	private String mFrameworkDefinitionId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public FrameworkDefinitionFindByPrimaryKeyTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports frameworkDefinitionId as string object)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		// The home is fetched on each start tag, so the handler carries nothing but this id
		// between uses.
		try {
			FrameworkDefinitionHome frameworkDefinitionHome = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();
			// Stores the definition found by primary key before returning EVAL_BODY_INCLUDE, so
			// the body can read it from the page variable.
			setPageVariable(frameworkDefinitionHome.findByPrimaryKey(getFrameworkDefinitionId()));
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// FinderException is checked and doStartTag may throw only JspException, so it is
			// wrapped. The body is not evaluated.
			throw new ContainerJspException( fe );	}	
	}
	
	//---------------------------------------------------------------------------
	/**
	 * get frameworkDefinitionId mandatory property method
	 */
	/*
	 * @BeanInfo
	 *     attribute: required true;
	 */
	public String getFrameworkDefinitionId()
	{
		return mFrameworkDefinitionId;
	}
	
	//---------------------------------------------------------------------------
	/**
	 * set frameworkDefinitionId mandatory property method
	 */
	public void setFrameworkDefinitionId(String pFrameworkDefinitionId)
	{
		mFrameworkDefinitionId = pFrameworkDefinitionId;
	}

	//---------------------------------------------------------------------------
	/**
	 * cleanup tag method for tag (supports frameworkDefinitionId properties)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		// Drops the id after the parent's cleanup so no key is held by a released handler.
		setFrameworkDefinitionId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkDefinitionFindByPrimaryKeyTag.TEI - Specifies that the page-var created by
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
			// The class name without the Tag suffix and with a lowercase first letter.
			return "frameworkDefinitionFindByPrimaryKey";
		}

		protected String getIdType(TagData pData)
		{
			// Declares the page variable as FrameworkDefinition. This must match what
			// findByPrimaryKey stores.
			return FrameworkDefinition.class.getName();
		}
	}
}
