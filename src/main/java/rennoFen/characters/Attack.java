package rennoFen.characters;

/**
 * Interface Attack. All elements that can fight characters must implement this interface.
 */
public interface Attack {

	/**
	 * Inflicts damages on the target.
	 * @param target the character attacked.
	 */
	void attack(Character target);

	/**
	 * Receives damages.
	 * @param damages the damages inflicted.
	 */
	void beAttack(int damages);

	/**
	 * Sets the attack factor.
	 * @param attack the attack factor to set.
	 */
	void setAttack(int attack);
}
