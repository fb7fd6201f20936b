package atg.svc.framework.repository.beans;

import org.w3c.dom.Element;

/**
 * A content definition, read from a contentDefinition element.
 */
public class ContentDefinition extends ServiceFrameworkDefinition {

	ContentDefinition(Element pElement) {
		super(pElement, "contentId");
	}

	public String getContentId() {
		return getDefinitionId();
	}
}
