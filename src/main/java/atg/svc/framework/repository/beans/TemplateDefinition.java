package atg.svc.framework.repository.beans;

import org.w3c.dom.Element;

/**
 * A template definition, read from a templateDefinition element.
 */
public class TemplateDefinition extends ServiceFrameworkDefinition {

	TemplateDefinition(Element pElement) {
		super(pElement, "templateId");
	}

	public String getTemplateId() {
		return getDefinitionId();
	}
}
