/*
 * Holds the framework objects, which carry no application or site, so only the primary-key lookup
 * applies.
 */
package atg.svc.framework.repository.beans;

/**
 * Finds the framework objects.
 */
public class FrameworkObjectHome extends ServiceFrameworkHome<FrameworkObject> {

	FrameworkObjectHome() {
		super("framework object");
	}
}
