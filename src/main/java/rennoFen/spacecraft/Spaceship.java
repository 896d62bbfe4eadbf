package rennoFen.spacecraft;

import java.util.zip.DataFormatException;

import rennoFen.ErrAttack;
import rennoFen.ErrNegativeNumber;
import rennoFen.planet.Planet;

/**
 * Class Spaceship, class Spacecraft's son and that implements Attacking. It has an attack factor, a
 * shield and shield yield. The shield is reduced by the damages/shieldEfficiency value.
 */

public class Spaceship extends Spacecraft implements Attacking {

	// Attack factor
	private int attack;
	// Shield
	private double shield;
	// Shield yield
	private int shieldEfficiency;


	/**
	 * Constructs a spaceship with its name, a reference to the planet that is currently, its cost.
	 * By default the attack is 50, the shieldEfficiency is 10 and the shield is 100%.
	 * The cost cannot be negative.
	 *
	 * @param name name of the spaceship
	 * @param currentPlanet current planet
	 * @param cost the cost of the spaceship
	 * @throws DataFormatException
	 * @throws ErrNegativeNumber
	 */
	public Spaceship(String name, Planet currentPlanet, int cost) throws DataFormatException, ErrNegativeNumber {
	    super(name,currentPlanet, cost);
		this.attack = 50;
		this.shieldEfficiency = 10;
		this.setShield(100);
	}

	/**
	 * Constructs a Spaceship with its name, a reference to the currentPlanet, its cost, its attack, its armor, its
	 * shieldEfficiency and its velocity
	 * The cost cannot be negative.
	 *
	 * @param name name of the spaceship
	 * @param currentPlanet current planet
	 * @param cost the cost of the spaceship
	 * @param attack attack of the spaceship
	 * @param armor armor of the spaceship
	 * @param shieldEfficiency shield efficiency of the spaceship
	 * @param velocity speed of the spaceship
	 * @throws DataFormatException
	 * @throws ErrNegativeNumber
	 */
	public Spaceship(String name, Planet currentPlanet, int cost, int attack, int armor, int shieldEfficiency, int velocity) throws DataFormatException, ErrNegativeNumber {
		super(name, currentPlanet, cost);
		this.attack = attack;
		this.armor = armor;
		this.shieldEfficiency = shieldEfficiency;
		this.setShield(100);
		this.speed = velocity;
	}

	 @Override
	    public String toString() {
	        return name +
	                " [attack:" + attack + " armor:" + armor +
	                " shield: "	+ shield +"%"
	                + " Cost: "+ cost
	                + "]"
	                ;

	    }

	/**
	 * Method attack from the Attacking interface implementation.
	 * The target must be on the same planet.
	 *
	 * @param target you want to attack.
	 * @throws ErrAttack
	 */
	@Override
	public void attack(Spacecraft target) throws ErrAttack {
		// No damage is dealt unless equals reports the two planets as equal.
		if(!this.currentPlanet.equals(target.currentPlanet)) throw new ErrAttack("Not on the same planet");
		target.beAttack(this.attack);
	}

	@Override
	public void beAttack(int damages) {
		// to calculate the additional damages to the armor
		int damagesLeft = 0;
		// damages/shieldEfficiency is integer division, so only whole shield points count toward
		// overflow. A shieldEfficiency of 0 throws ArithmeticException. Example: with shield 3,
		// damages 55 and efficiency 10, 55/10 = 5, so (5 - 3) * 10 = 20 armor is lost.
		if(this.getShield() < damages/shieldEfficiency) {
			damagesLeft = (int)(((damages/shieldEfficiency)-this.getShield())*shieldEfficiency);
		}
		// This division is in double, so the same hit drains 5.5. The result, -2.5, is out of
		// range, and setShield stores 0.
		this.setShield(this.shield -(double) damages/shieldEfficiency);
		this.armor -= damagesLeft;
		if (this.armor < 0) this.armor = 0;
	}

	/**
	 * Method getAttack.
	 *
	 * @return int attack
	 */
	@Override
	public int getAttack() {
		return attack;
	}

	/**
	 * Method improveAttack.
	 *
	 * @param increment an int to improve the attack by.
	 */
	@Override
	public void improveAttack(int increment) {
		attack+=increment;
	}

	/**
	 * Method getShield.
	 *
	 * @return double shield
	 */
	@Override
	public double getShield() {
		return shield;
	}

	@Override
	public void improveShield(int increment) {
		// Raises shieldEfficiency, not shield. Going from 10 to 20 halves the shield drained by
		// each hit: 50 damages drain 2.5 instead of 5.
		shieldEfficiency += increment;
	}

	@Override
	public void setShield(double shield) {
		// Values outside 0 to 100 become 0 rather than the nearest bound, so 150 empties the
		// shield.
		if(shield >= 0 && shield <= 100) this.shield = shield;
		else this.shield = 0;
	}

}
