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
 * @BeanInfo icon:taglib/FrameworkDefinitionFindByFrameworkIdTag
 * modeler: classdef:class FrameworkDefinitionFindByFrameworkIdTag; 
 *	displayname: "FrameworkDefinitionFindByFrameworkId Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkDefinitionFindByFrameworkIdTag extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindByFrameworkIdTag.java#3 $$Change: 1174351 $";

	//-------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * Both ids are passed to the finder unchecked. They are null until the container sets them and
	 * again after release().
	 */
	private String mAppId;
	private String mFrameworkId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public FrameworkDefinitionFindByFrameworkIdTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports appId and frameworkId as string objects)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		try
		{
			// The home is fetched on every call, not cached, so the handler's only state is its
			// two ids.
			FrameworkDefinitionHome frameworkDefinitionHome = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();
			// The argument order is appId, then frameworkId. Both are plain Strings, so swapping
			// them still compiles but looks up a different key. The variable is set before the
			// body can run.
			setPageVariable(frameworkDefinitionHome.findByFrameworkId(getAppId(), getFrameworkId()));
			return EVAL_BODY_INCLUDE;
		}
		catch (FinderException fe) {
			// A failed lookup is wrapped because only JspException may leave doStartTag. The tag
			// body is skipped.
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
	 * cleanup tag method for tag (supports appId and frameworkId properties)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		// Clearing after super.release() leaves no ids held by the handler once it is done.
		setAppId(null);
		setFrameworkId(null);
	}

	//-------------------------------------
	/**
	 * FrameworkDefinitionFindByFrameworkIdTag.TEI - Specifies that the page-var created by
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
			// The class name with the Tag suffix dropped and the first letter lowercased. Keep it
			// in step with any rename.
			return "frameworkDefinitionFindByFrameworkId";
		}

		protected String getIdType(TagData pData)
		{
			// Must match the single FrameworkDefinition that doStartTag stores.
			return FrameworkDefinition.class.getName();
		}
	}
}
