package atg.svc.repository.service.exception;

/**
 * Thrown when a service framework object that is asked for, or referred to, does not exist.
 */
public class ObjectNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public ObjectNotFoundException(String pMessage) {
		super(pMessage);
	}
}
