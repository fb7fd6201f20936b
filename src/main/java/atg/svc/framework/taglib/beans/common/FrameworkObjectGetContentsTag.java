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
 * @BeanInfo icon:taglib/FrameworkObjectGetContentsTag
 * modeler: classdef:class FrameworkObjectGetContentsTag; 
 *	displayname: "FrameworkObjectGetContents Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkObjectGetContentsTag 
extends PageVariableTagSupport
{

	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkObjectGetContentsTag.java#3 $$Change: 1174351 $";

	//---------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key of the framework object whose contents are read. It is passed unchecked, and is
	 * null until set and after release().
	 */
	private String mFrameworkObjectId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public FrameworkObjectGetContentsTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports frameworkObjectId as string object)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		// Two steps: find the object, then store only its contents. The object itself is never
		// placed in the page variable.
		try {
          	// get the framework object home from the xml homes
          	ServiceFrameworkXMLHomes svcFwXMLHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
          	// The home is looked up on each call rather than kept in a field, so the id is the
          	// only state.
          	FrameworkObjectHome frameworkObjectHome = svcFwXMLHomes.getFrameworkObjectHome();

			// get the framework object from the home
			FrameworkObject frameworkObject = frameworkObjectHome.findByPrimaryKey(getFrameworkObjectId());

			//...then get the contents from the framework object...
			setPageVariable(frameworkObject.getContents());

			// The contents are stored before this return, so the body run under EVAL_BODY_INCLUDE
			// can read them.
			return EVAL_BODY_INCLUDE;

		}
  
		catch (FinderException exp) {
			// Both failures are wrapped alike because doStartTag may throw only JspException. The
			// tag body is then skipped.
			throw new ContainerJspException( exp );	
		}
		catch (ObjectNotFoundException onfe) {
			// This can come after the FinderException catch only because ObjectNotFoundException
			// is not its subclass. Java rejects such an order otherwise.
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
	 * FrameworkObjectGetContentsTag.TEI - Specifies that the page-var created by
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
			// The class name with Tag removed and the first letter lowercased.
			return "frameworkObjectGetContents";
		}

		protected String getIdType(TagData pData)
		{
			// Map, matching the contents value stored in doStartTag rather than the
			// FrameworkObject.
			return Map.class.getName();
		}
	}

}
