package rennoFen.characters;

/**
 * Class Krogan: the toughest race. It starts with 150 health and 25 strength.
 */
public class Krogan extends Character {

	/**
	 * Constructs a Krogan of the game file, with no credit.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 */
	public Krogan(String firstName, String lastName) {
		this(firstName, lastName, 0);
	}

	/**
	 * Constructs a Krogan with its credits.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 * @param credit starting credits
	 */
	public Krogan(String firstName, String lastName, int credit) {
		super(firstName, lastName, credit, 150, 25);
	}

	@Override
	public String getRace() {
		return "Krogan";
	}
}
