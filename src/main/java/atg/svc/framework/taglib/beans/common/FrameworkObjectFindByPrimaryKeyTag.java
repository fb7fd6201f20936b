package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.FrameworkObjectHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/*
 * @BeanInfo icon:taglib/FrameworkObjectFindByPrimaryKeyTag
 * modeler: classdef:class FrameworkObjectFindByPrimaryKeyTag; 
 *	displayname: "FrameworkObjectFindByPrimaryKey Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkObjectFindByPrimaryKeyTag extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkObjectFindByPrimaryKeyTag.java#3 $$Change: 1174351 $";

	//---------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * The key for findByPrimaryKey, passed unchecked. It is null until set and again after
	 * release().
	 */
	private String mFrameworkObjectId;

	/**
	 * Default constructor
	 */
	public FrameworkObjectFindByPrimaryKeyTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports frameworkObjectId as string object)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		// The home is fetched on every start tag, so nothing but the id stays on the handler
		// between uses.
		try {
          	// get the frameworkObjectHome from the xml homes
          	ServiceFrameworkXMLHomes svcFwXMLHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
          	FrameworkObjectHome frameworkObjectHome = svcFwXMLHomes.getFrameworkObjectHome();

			// get the framework object from the frameworkObjectHome
			// and set it as the page variable
			setPageVariable(frameworkObjectHome.findByPrimaryKey(getFrameworkObjectId()));

			// Returned after the object is stored, so the body, evaluated because of
			// EVAL_BODY_INCLUDE, can read it.
			return EVAL_BODY_INCLUDE;

		}
  
		catch (FinderException exp) {
			// The checked FinderException is wrapped because only JspException may leave
			// doStartTag. The body then never runs.
			throw new ContainerJspException( exp );	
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
		// Clears the id after the parent's cleanup so the handler keeps no key once released.
		setFrameworkObjectId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkObjectFindByPrimaryKeyTag.TEI - Specifies that the page-var created by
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
			// FrameworkObjectFindByPrimaryKeyTag with the Tag suffix dropped and a lowercase first
			// letter.
			return "frameworkObjectFindByPrimaryKey";
		}

		protected String getIdType(TagData pData)
		{
			// Must match the FrameworkObject that doStartTag stores, or the page variable gets a
			// wrong declared type.
			return FrameworkObject.class.getName();
		}
	}

}
