package rennoFen;

/**
 * Thrown when a planet, a character or a mission text is not found, or is misdefined in the game file.
 */
public class ErrNotFountOrMistake extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructs the exception with its message.
	 *
	 * @param message what went wrong
	 */
	public ErrNotFountOrMistake(String message) {
		super(message);
	}
}
