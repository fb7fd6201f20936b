package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * A framework object, read from a frameworkObject element; its template and content children name
 * template and content definitions under a key.
 */
public class FrameworkObject extends ServiceFrameworkBean {

	private final ServiceFrameworkXMLHomes mHomes;
	private final Map<String, String> mTemplateRefs;
	private final Map<String, String> mContentRefs;

	FrameworkObject(Element pElement, ServiceFrameworkXMLHomes pHomes) {
		super(pElement);
		mHomes = pHomes;
		mTemplateRefs = keyedRefs(pElement, "template");
		mContentRefs = keyedRefs(pElement, "content");
	}

	/**
	 * The template definitions by key, in file order.
	 */
	public Map<String, TemplateDefinition> getTemplates() throws ObjectNotFoundException {
		return mHomes.getTemplateDefinitionHome().findRefs(mTemplateRefs);
	}

	/**
	 * The content definitions by key, in file order.
	 */
	public Map<String, ContentDefinition> getContents() throws ObjectNotFoundException {
		return mHomes.getContentDefinitionHome().findRefs(mContentRefs);
	}
}
