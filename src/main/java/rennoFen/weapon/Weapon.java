package rennoFen.weapon;

import java.util.ArrayList;

/**
 * Class Weapon. A weapon is sold by a spacecraft and adds its power to the damages of the
 * character who holds it.
 */
public class Weapon {

	/**
	 * Name of the weapon
	 */
	private String name;
	/**
	 * Damages added to its holder's attack
	 */
	private int power;
	/**
	 * The cost of the weapon
	 */
	private int cost;

	/**
	 * Constructs a weapon with its name, its power and its cost.
	 *
	 * @param name name of the weapon
	 * @param power damages added to its holder's attack
	 * @param cost the cost of the weapon
	 */
	public Weapon(String name, int power, int cost) {
		this.name = name;
		this.power = power;
		this.cost = cost;
	}

	@Override
	public String toString() {
		return name + " [power:" + power + "]" + " Cost: " + cost;
	}

	/**
	 * Method getPower.
	 *
	 * @return int power of the weapon
	 */
	public int getPower() {
		return power;
	}

	/**
	 * Method getCost.
	 *
	 * @return int cost of the weapon
	 */
	public int getCost() {
		return cost;
	}

	/**
	 * Prints each weapon of the list next to its index, or "Empty" when there is none.
	 *
	 * @param weaponList the weapons to print
	 * @return int the list size
	 */
	public static int showWeaponList(ArrayList<Weapon> weaponList) {
		int i = 0;
		for (Weapon w :  weaponList) {
			System.out.println("\t" + i + "->"+ w.toString());
			i++;
		}
		if (weaponList.size()==0) {
			System.out.println("\tEmpty");
		}
		return weaponList.size();
	}
}
