package rennoFen.characters;

import java.util.ArrayList;

import rennoFen.ErrNotFountOrMistake;
import rennoFen.weapon.Weapon;

/**
 * Abstract class Character. A character is named by its first and last name, has the health and
 * strength of its race, credits and the weapons it holds. Every character created is kept in
 * characterList.
 */
public abstract class Character implements Attack {

	/**
	 * Every character created, players included.
	 */
	public static ArrayList<Character> characterList = new ArrayList<Character>();

	private String firstName;
	private String lastName;
	/**
	 * Starting health of the race, restored by setInitialHealth.
	 */
	private int initialHealth;
	private int health;
	private int strength;
	private int credit;
	private String text;
	private ArrayList<Weapon> weaponList;

	/**
	 * Constructs a character and keeps it in characterList.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 * @param credit starting credits
	 * @param health starting health of the race
	 * @param strength strength of the race
	 */
	protected Character(String firstName, String lastName, int credit, int health, int strength) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.credit = credit;
		this.initialHealth = health;
		this.health = health;
		this.strength = strength;
		this.weaponList = new ArrayList<Weapon>();
		characterList.add(this);
	}

	/**
	 * Method getRace.
	 *
	 * @return String "Human", "Asari" or "Krogan"
	 */
	public abstract String getRace();

	@Override
	public String toString() {
		return firstName + " " + lastName;
	}

	/**
	 * Method isInList.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 * @return true if a character of this name was created and not removed
	 */
	public static boolean isInList(String firstName, String lastName) {
		return find(firstName, lastName) != null;
	}

	/**
	 * Method getCharacter.
	 *
	 * @param firstName first name of the character
	 * @param lastName last name of the character
	 * @return Character the character of this name
	 * @throws ErrNotFountOrMistake when there is none
	 */
	public static Character getCharacter(String firstName, String lastName) throws ErrNotFountOrMistake {
		Character found = find(firstName, lastName);
		if (found == null) throw new ErrNotFountOrMistake("The character " + firstName + " " + lastName + " doesn't exist");
		return found;
	}

	/**
	 * The first character of characterList with this name, or null.
	 */
	private static Character find(String firstName, String lastName) {
		for (Character c : characterList) {
			if (c.firstName.equals(firstName) && c.lastName.equals(lastName)) return c;
		}
		return null;
	}

	/**
	 * Removes the given characters from characterList.
	 *
	 * @param list the characters to remove
	 */
	public static void removeInList(ArrayList<Character> list) {
		characterList.removeAll(list);
	}

	/**
	 * Method getFirstName.
	 *
	 * @return String first name
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Method getLastName.
	 *
	 * @return String last name
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Method getText.
	 *
	 * @return String what the character says
	 */
	public String getText() {
		return text;
	}

	/**
	 * Method setText.
	 *
	 * @param text what the character says
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Method getHealth.
	 *
	 * @return int health, 0 when dead
	 */
	public int getHealth() {
		return health;
	}

	/**
	 * Method printHealth.
	 *
	 * @return String the health out of the starting health
	 */
	public String printHealth() {
		return health + "/" + initialHealth;
	}

	/**
	 * Restores the starting health.
	 */
	public void setInitialHealth() {
		health = initialHealth;
	}

	/**
	 * Method beAttack. Reduces the health by the damages inflicted, down to 0.
	 *
	 * @param damages the damages inflicted
	 */
	@Override
	public void beAttack(int damages) {
		health -= damages;
		if (health < 0) health = 0;
	}

	/**
	 * Method getStrength.
	 *
	 * @return int attack of the character, without its weapons
	 */
	public int getStrength() {
		return strength;
	}

	@Override
	public void setAttack(int attack) {
		strength = attack;
	}

	/**
	 * Method attack. Deals the strength plus the power of every weapon held.
	 *
	 * @param target the character attacked
	 */
	@Override
	public void attack(Character target) {
		int damages = strength;
		for (Weapon w : weaponList) {
			damages += w.getPower();
		}
		target.beAttack(damages);
	}

	/**
	 * Method getCredit.
	 *
	 * @return int credits
	 */
	public int getCredit() {
		return credit;
	}

	/**
	 * Method setCredit.
	 *
	 * @param credit the credits to set
	 */
	public void setCredit(int credit) {
		this.credit = credit;
	}

	/**
	 * Moves all the credits of the victim to this character.
	 *
	 * @param victim the character robbed
	 */
	public void stealCredit(Character victim) {
		credit += victim.credit;
		victim.credit = 0;
	}

	/**
	 * Method addWeapon.
	 *
	 * @param weapon the weapon the character now holds
	 */
	public void addWeapon(Weapon weapon) {
		weaponList.add(weapon);
	}

	/**
	 * Prints the weapons held next to their index, or "Empty".
	 *
	 * @return int the number of weapons
	 */
	public int showWeaponList() {
		return Weapon.showWeaponList(weaponList);
	}
}
