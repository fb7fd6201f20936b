package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.FrameworkDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.List;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/*
 * @BeanInfo icon:taglib/FrameworkDefinitionGetTabsTag
 * modeler: classdef:class FrameworkDefinitionGetTabsTag; 
 *	displayname: "FrameworkDefinitionGetTabs Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkDefinitionGetTabsTag extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionGetTabsTag.java#3 $$Change: 1174351 $";

	//---------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key of the definition whose tabs are read. It is passed unchecked, and is null until
	 * set and after release().
	 */
	private String mFrameworkDefinitionId;

	/**
	 * Default constructor
	 */
	public FrameworkDefinitionGetTabsTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports frameworkDefinitionId as string object)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		// Finds the definition first, then exposes only its tabs. The definition itself never
		// reaches the page.
		try {
			// lookup the frameworkDefinitionHome (via the svc framework xml homes)
          	ServiceFrameworkXMLHomes svcFwHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
          	// The home is fetched per call rather than cached, leaving the id as the handler's
          	// only state.
          	FrameworkDefinitionHome frameworkDefinitionHome = svcFwHomes.getFrameworkDefinitionHome();

          	// get the frameworkDefinition from the frameworkDefinitionHome...
			FrameworkDefinition frameworkDefinition = frameworkDefinitionHome.findByPrimaryKey(getFrameworkDefinitionId());
			
			//...then get the tabs from the frameworkDefinition...
			setPageVariable(frameworkDefinition.getTabs());
			
			// The tabs are stored before this return, so the body that EVAL_BODY_INCLUDE lets run
			// can read them.
			return EVAL_BODY_INCLUDE;

		}
  
		catch (FinderException exp) {
			// Wrapped because doStartTag may throw only JspException. Both failures end the tag
			// without running its body.
			throw new ContainerJspException( exp );	
		}
		catch (ObjectNotFoundException onfe) {
			// Allowed after the FinderException catch only because ObjectNotFoundException does
			// not extend FinderException. Otherwise this catch would not compile.
			throw new ContainerJspException( onfe );	
		}
  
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
	 * cleanup tag method for tag (supports frameworkDefinitionId property)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		setFrameworkDefinitionId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkDefinitionGetTabsTag.TEI - Specifies that the page-var created by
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
			// The class name minus Tag with its first letter lowercased.
			return "frameworkDefinitionGetTabs";
		}

		protected String getIdType(TagData pData)
		{
			// List, matching the tabs value stored in doStartTag.
			return List.class.getName();
		}
	}
}
