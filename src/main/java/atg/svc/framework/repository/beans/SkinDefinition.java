/*
 * A skin definition with an enabled flag that the skin home can filter on.
 */
package atg.svc.framework.repository.beans;

import org.w3c.dom.Element;

/**
 * A skin definition, read from a skinDefinition element.
 */
public class SkinDefinition extends ServiceFrameworkDefinition {

	private final boolean mEnabled;

	SkinDefinition(Element pElement) {
		super(pElement, "skinId");
		// A missing or empty attribute gives null, which parseBoolean reads as false; only true,
		// in any letter case, gives true.
		mEnabled = Boolean.parseBoolean(attribute(pElement, "enabled"));
	}

	public String getSkinId() {
		return getDefinitionId();
	}

	public boolean isEnabled() {
		return mEnabled;
	}
}
