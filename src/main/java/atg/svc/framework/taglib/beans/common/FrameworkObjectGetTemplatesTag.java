package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.FrameworkObjectHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Map;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/*
 * @BeanInfo icon:taglib/FrameworkObjectGetTemplatesTag
 * modeler: classdef:class FrameworkObjectGetTemplatesTag; 
 *	displayname: "FrameworkObjectGetTemplates Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkObjectGetTemplatesTag 
extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkObjectGetTemplatesTag.java#3 $$Change: 1174351 $";

	//---------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key of the framework object whose templates are read. It is unchecked, and is null
	 * until set and after release().
	 */
	private String mFrameworkObjectId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public FrameworkObjectGetTemplatesTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports frameworkObjectId as string object)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		// Finds the object first, then exposes only its templates. The object itself does not
		// reach the page.
		try {
          	// get the framework object home from the xml homes
          	ServiceFrameworkXMLHomes svcFwXMLHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
          	// The home is fetched per call and not cached, so the handler's only state is its id.
          	FrameworkObjectHome frameworkObjectHome = svcFwXMLHomes.getFrameworkObjectHome();

			// get the framework object from the home
			FrameworkObject frameworkObject = frameworkObjectHome.findByPrimaryKey(getFrameworkObjectId());

			//...then get the templates from the framework object...
			setPageVariable(frameworkObject.getTemplates());

			// The templates are stored before returning, so the body that EVAL_BODY_INCLUDE lets
			// run can read them.
			return EVAL_BODY_INCLUDE;

		}
  
		catch (FinderException exp) {
			// Wrapped because doStartTag may throw only JspException. Either failure ends the tag
			// before its body.
			throw new ContainerJspException( exp );	
		}
		catch (ObjectNotFoundException onfe) {
			// Permitted after the FinderException catch only because ObjectNotFoundException does
			// not extend it. A subclass catch after its superclass would not compile.
			throw new ContainerJspException( onfe );	
		}

	}

	//---------------------------------------------------------------------------
	/**
	 * get frameworkObjectId mandatory property method
	 */
	/*
	 * @BeanInfo
	 *     attribute: required true;
	 */			
	public String getFrameworkObjectId()
	{
		return mFrameworkObjectId;
	}
	
	//---------------------------------------------------------------------------
	/**
	 * set frameworkObjectId mandatory property method
	 */
	public void setFrameworkObjectId(String pFrameworkObjectId)
	{
		mFrameworkObjectId = pFrameworkObjectId;
	}

	//---------------------------------------------------------------------------
	/**
	 * cleanup tag method for tag (supports frameworkObjectId property)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		setFrameworkObjectId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkObjectGetTemplatesTag.TEI - Specifies that the page-var created by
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
			// FrameworkObjectGetTemplatesTag minus the Tag suffix, with a lowercase first letter.
			return "frameworkObjectGetTemplates";
		}

		protected String getIdType(TagData pData)
		{
			// Map, matching the templates value stored in doStartTag rather than the object
			// itself.
			return Map.class.getName();
		}
	}

}
