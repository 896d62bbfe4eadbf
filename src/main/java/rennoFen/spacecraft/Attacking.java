package rennoFen.spacecraft;

import rennoFen.ErrAttack;

/**
 * Interface Attacking. All elements that can perform attacks are those that
 * must implement this interface.
 */
public interface Attacking {

	/**
	 * Inflicts damages on the target.
	 * @param target a spacecraft that can be attacked by this character.
	 * @throws ErrAttack
	 */
	void attack(Spacecraft target) throws ErrAttack;

	/**
	 * Method getAttack. returns the attack factor of this character.
	 *
	 * @return int attack factor.
	 */
	int getAttack();

	/**
	 * Method improveAttack.
	 * @param amount how much you want to improve
	 */
	void improveAttack(int amount);


	/**
	 * Method getShield. returns the shield factor of this character.
	 *
	 * @return double shield factor.
	 */
	double getShield();

	/**
	 * Method improveShield.
	 * @param amount how much you want to improve
	 */
	void improveShield(int amount);

	/**
	 * Sets the shield factor. Spaceship stores 0 for any value outside 0 to 100. Tank stores the
	 * value unchanged, negative values included.
	 */
	void setShield(double amount);
}
