package rennoFen;

/**
 * Thrown when a name that cannot be empty, such as a planet's, is given an empty string.
 */
public class ErrEmptyString extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructs the exception with its message.
	 *
	 * @param message what went wrong
	 */
	public ErrEmptyString(String message) {
		super(message);
	}
}
