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
 * @BeanInfo icon:taglib/FrameworkDefinitionGetSkinsTag
 * modeler: classdef:class FrameworkDefinitionGetSkinsTag; 
 *	displayname: "FrameworkDefinitionGetSkins Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class FrameworkDefinitionGetSkinsTag extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionGetSkinsTag.java#3 $$Change: 1174351 $";

	//---------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * The key of the definition whose skins are read. It is passed unchecked, and is null until
	 * set and after release().
	 */
	private String mFrameworkDefinitionId;

	/**
	 * Default constructor
	 */
	public FrameworkDefinitionGetSkinsTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports frameworkDefinitionId as string object)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		// Two steps: find the definition by primary key, then store its skins. Only the skins are
		// placed in the page variable, not the definition.
		try {
			// lookup the frameworkDefinitionHome (via the svc framework xml homes)
                  	ServiceFrameworkXMLHomes svcFwHomes = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
                  	// The home is looked up on every call, so the handler carries only its id
                  	// between uses.
                  	FrameworkDefinitionHome frameworkDefinitionHome = svcFwHomes.getFrameworkDefinitionHome();

                  	// get the frameworkDefinition from the frameworkDefinitionHome...
			FrameworkDefinition frameworkDefinition = frameworkDefinitionHome.findByPrimaryKey(getFrameworkDefinitionId());
			
			// ...then get the skins from the frameworkDefinition...
			setPageVariable(frameworkDefinition.getSkins());
			
			// Returned only after the skins are stored, so the body, run because of
			// EVAL_BODY_INCLUDE, can read them.
			return EVAL_BODY_INCLUDE;

		}
  
		catch (FinderException exp) {
			// Either failure is wrapped the same way because doStartTag may throw only
			// JspException. The body is then skipped.
			throw new ContainerJspException( exp );	
		}
		catch (ObjectNotFoundException onfe) {
			// This catch may follow the FinderException one only because ObjectNotFoundException
			// is not its subclass. Java rejects a subclass catch placed after its superclass's.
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
	 * FrameworkDefinitionGetSkinsTag.TEI - Specifies that the page-var created by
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
			// FrameworkDefinitionGetSkinsTag without the Tag suffix and with a lowercase first
			// letter.
			return "frameworkDefinitionGetSkins";
		}

		protected String getIdType(TagData pData)
		{
			// List, matching the skins value stored in doStartTag rather than the definition
			// itself.
			return List.class.getName();
		}
	}
}
