package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/*
 * @BeanInfo icon:taglib/ContentDefinitionFindByUserSiteIdAndContentIdTag
 * modeler: classdef:class ContentDefinitionFindByUserSiteIdAndContentIdTag; 
 *	displayname: "ContentDefinitionFindByUserSiteIdAndContentId Taglib Tag"; 
 *	shortdesc: no description available; 
 *	demandsPageVar: Page variable to place result in.[false, false];
 */
public class ContentDefinitionFindByUserSiteIdAndContentIdTag extends PageVariableTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/service/version/11.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByUserSiteIdAndContentIdTag.java#3 $$Change: 1174351 $";

	//-------------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * appId and contentId go to the finder exactly as set. Both are null until the container sets
	 * them and again after release(), and nothing here rejects a null before the lookup.
	 */
	private String mAppId;
	private String mContentId;

	//---------------------------------------------------------------------------
	/**
	 * Default constructor
	 */
	public ContentDefinitionFindByUserSiteIdAndContentIdTag()
	{
	}

	//---------------------------------------------------------------------------
	/**
	 * start tag method for tag (supports appId and contentId as string objects)
	 */
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException
	{
		// The home is fetched on every call rather than kept in a field, so the handler holds no
		// state beyond its two attributes.
		try
		{
			ContentDefinitionHome contentDefinitionHome = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
			// The page variable must be set before returning EVAL_BODY_INCLUDE, because the body
			// runs only after this method returns and reads the found ContentDefinition from it.
			// Arguments go in the order appId, then contentId.
			setPageVariable(contentDefinitionHome.findByUserSiteIdAndContentId(getAppId(), getContentId()));
			return EVAL_BODY_INCLUDE;
		} catch (ObjectNotFoundException onfe) {
			// Both lookup failures are wrapped the same way because doStartTag may throw only
			// JspException. Once thrown, the tag body is never evaluated.
			throw new ContainerJspException( onfe );
		} catch (FinderException fe) {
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
	 * get contentId mandatory property method
	 */
	/*
	 * @BeanInfo
	 *     attribute: required true;
	 */
	public String getContentId()
	{
		return mContentId;
	}
	
	//---------------------------------------------------------------------------
	/**
	 * set contentId mandatory property method
	 */
	public void setContentId(String pContentId)
	{
		mContentId = pContentId;
	}

	//---------------------------------------------------------------------------
	/**
	 * cleanup tag method for tag (supports appId and contentId properties)
	 */
	@SuppressWarnings("unchecked")
	public void release()
	{
		super.release();
		// The ids are cleared after super.release(), so the handler keeps no reference to the last
		// ids it was given.
		setAppId(null);
		setContentId(null);
	}

	//-------------------------------------
	/**
	 * ContentDefinitionFindByUserSiteIdAndContentIdTag.TEI - Specifies that the page-var created by
	 * 	   this tag in the tag has a name determined by the pageVar property and that
	 * 	   this variable is implicitly created for the entire body of the tag. 
	 */
	/*
	 * @BeanInfo class:icon = "atg/svc/framework/taglib/beans/EJBTaglibModel";
	 *         expert: true
	 */
	public static class TEI extends PageVariableTagSupport.TEI
	{
		/**
		 * The literal is the class name with the Tag suffix dropped and the first letter
		 * lowercased. ContentDefinitionFindByUserSiteIdAndContentIdTag gives
		 * contentDefinitionFindByUserSiteIdAndContentId.
		 */
		protected String getTagName()
		{
			return "contentDefinitionFindByUserSiteIdAndContentId";
		}

		/**
		 * Must name the class of the object doStartTag stores. A different name gives the page
		 * variable a wrong declared type.
		 */
		protected String getIdType(TagData pData)
		{
			return ContentDefinition.class.getName();
		}
	}
}
