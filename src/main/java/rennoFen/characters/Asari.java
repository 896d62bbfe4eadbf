package rennoFen.characters;

/**
 * Class Asari: the frailest race, and the hardest hitting. It starts with 80 health and 30 strength.
 */
public class Asari extends Character {

	/**
	 * Constructs a Asari of the game file, with no credit.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 */
	public Asari(String firstName, String lastName) {
		this(firstName, lastName, 0);
	}

	/**
	 * Constructs a Asari with its credits.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 * @param credit starting credits
	 */
	public Asari(String firstName, String lastName, int credit) {
		super(firstName, lastName, credit, 80, 30);
	}

	@Override
	public String getRace() {
		return "Asari";
	}
}
