package rennoFen;

/**
 * Thrown when a value that cannot be negative, such as a cost, is given a negative number.
 */
public class ErrNegativeNumber extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructs the exception with its message.
	 *
	 * @param message what went wrong
	 */
	public ErrNegativeNumber(String message) {
		super(message);
	}
}
