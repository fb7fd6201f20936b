// Stand-in for a platform class that no registry serves: only the members the tag handlers call,
// written from those callers.
package atg.servlet.jsp;

import javax.servlet.jsp.JspException;

/**
 * A JspException that carries a checked exception raised inside a tag; the wrapped exception is
 * its cause.
 */
public class ContainerJspException extends JspException {

	private static final long serialVersionUID = 1L;

	public ContainerJspException(Throwable pCause) {
		super(pCause);
	}
}
