package rennoFen;

/**
 * Thrown when an attack cannot take place, such as a spaceship attacking a target on another planet.
 */
public class ErrAttack extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructs the exception with its message.
	 *
	 * @param message what went wrong
	 */
	public ErrAttack(String message) {
		super(message);
	}
}
