package rennoFen.characters;

/**
 * Class Human: the balanced race. It starts with 100 health and 20 strength.
 */
public class Human extends Character {

	/**
	 * Constructs a Human of the game file, with no credit.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 */
	public Human(String firstName, String lastName) {
		this(firstName, lastName, 0);
	}

	/**
	 * Constructs a Human with its credits.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 * @param credit starting credits
	 */
	public Human(String firstName, String lastName, int credit) {
		super(firstName, lastName, credit, 100, 20);
	}

	@Override
	public String getRace() {
		return "Human";
	}
}
