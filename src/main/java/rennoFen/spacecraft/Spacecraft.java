package rennoFen.spacecraft;

import java.util.ArrayList;
import java.util.zip.DataFormatException;

import rennoFen.ErrNegativeNumber;
import rennoFen.planet.Planet;
import rennoFen.weapon.Weapon;

/**
 * Class Spacecraft.
 */
public class Spacecraft{

	/**
	 * Name of the Spacecraft
	 */
	protected String name;
	/**
	 * armor of the Spacecraft. Initially, 100.
	 */
	protected int armor;
	/**
	 * speed of the Spacecraft.
	 */
	protected int speed;

	protected Planet currentPlanet;

	/**
	 * The cost of the spaceship
	 */
	protected int cost;

	ArrayList<Weapon> weaponList;

	/**
	 * Constructs a Spacecraft object with its name and a reference to the currentPlanet.
	 * The spacecraft is registered on the planet and gets a random set of weapons.
	 *
	 * @param name Name of the spaceship
	 * @param currentPlanet current planet
	 * @param cost the cost of the spaceship
	 * @throws DataFormatException
	 * @throws ErrNegativeNumber
	 */
	public Spacecraft(String name, Planet currentPlanet, int cost) throws DataFormatException, ErrNegativeNumber  {
		this.name = name;
		this.armor = 100;
		this.currentPlanet = currentPlanet;
		this.currentPlanet.addSpacecraft(this);
		this.setCost(cost);
		this.weaponList = new ArrayList<Weapon>();
		Weapon weapon=null;
		// Ranges from 0 to 11. The do-while below always adds one weapon before checking, so a new
		// spacecraft gets between 1 and 11 weapons; 0 and 1 both give 1.
		int weaponsMax = (int) (Math.random()*12);
		int number = 0;

		do {
			// Math.random() returns values in [0, 1), so exactly one branch matches and weapon is
			// never null. The odds are 30% each for M1 and M2, 20% for M3, 10% for M4 and 5% each
			// for M5 and M6.
			double rand = Math.random();
			if (0 <= rand && rand < 0.3) {
				weapon = new Weapon("M1",60, 2000);
			} else if (0.3 <= rand && rand < 0.6) {
				weapon = new Weapon("M2",80, 3000);

			} else if (0.6 <= rand && rand < 0.8) {
				weapon = new Weapon("M3",90, 4000);

			} else if (0.8 <= rand && rand < 0.9) {
				weapon = new Weapon("M4",110, 5000);

			} else if (0.9 <= rand && rand < 0.95) {
				weapon = new Weapon("M5",150, 6000);

			} else if (0.95 <= rand && rand < 1.0) {
				weapon = new Weapon("M6",200, 7000);
			}
			this.weaponList.add(weapon);
			number++;
		}while (number < weaponsMax);
	}

	/**
	 * Constructs a Spacecraft with its name, reference to the currentPlanet, its cost, its armor, and its speed.
	 * The cost cannot be negative.
	 *
	 * @param name the name of the Spacecraft
	 * @param currentPlanet current planet
	 * @param cost the cost of the spaceship
	 * @param armor the armor of the spaceship
	 * @param speed the speed of the spaceship
	 * @throws DataFormatException
	 * @throws ErrNegativeNumber
	 */
	public Spacecraft(String name, Planet currentPlanet, int cost, int armor, int speed) throws DataFormatException, ErrNegativeNumber {
		// The three-argument constructor sets armor to 100, and this line overwrites it.
		this(name, currentPlanet, cost);
		this.armor = armor;
		this.setSpeed(speed);
	}

    @Override
    public String toString() {
        return name +
                " [armor:" + armor +
                "]" +" Cost: "+ cost;
    }

	/**
	 * Method getName.
	 *
	 * @return String name of the spaceship
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Method getArmor.
	 *
	 * @return int armor of the spaceship
	 */
	public int getArmor() {
		return this.armor;
	}

	/**
	 * Improve the armor by a given value
	 * @param value The points that will be summed to the actual ones
	 */
	public void improveArmor(int value) {
		this.armor += value;
	}

	/**
	 * Method getSpeed.
	 *
	 * @return int speed of the spaceship
	 */
	public int getSpeed() {
		return this.speed;
	}

	/**
	 * Method setSpeed.
	 *
	 * @param velocidad the speed to set.
	 */
	public void setSpeed(int velocidad) {
		this.speed = velocidad;
	}


	/**
	 * Method getCost.
	 *
	 * @return int cost of the spaceship
	 */
	public int getCost() {
		return this.cost;
	}

	/**
	 * Method setCost. sets the cost to a value given by parameter.
	 *
	 * @param cost the cost to set
	 * @throws ErrNegativeNumber
	 */
	public void setCost(int cost) throws ErrNegativeNumber {
		// Zero is accepted. A negative value throws and leaves the field unchanged.
		if(cost < 0) throw new ErrNegativeNumber("The cost can't be negative!");
		this.cost = cost;
	}

	/**
	 * Method beAttack. Reduces the armor by the damages inflicted.
	 *
	 * @param damages the damages you want to inflict.
	 */
	public void  beAttack(int damages) {
		// Armor never drops below 0. A negative damage raises armor with no upper limit.
		this.armor -= damages;
		if (this.armor < 0) this.armor = 0;	
	}

	/**
	 * Prints each weapon next to the index that getWeapon accepts, and returns the list size.
	 */
	public int showWeaponList() {
		return Weapon.showWeaponList(weaponList);
	}

	public Weapon getWeapon(int num) {
		// Throws IndexOutOfBoundsException when num is outside 0 to size-1.
		return weaponList.get(num);
	}

	/**
	 * Setter
	 * @param currentPlanet the currentPlanet to set.
	 */
	public void setCurrentPlanet(Planet currentPlanet) {
		// Only changes the reference used by the same-planet check in Spaceship.attack. No
		// addSpacecraft call is made on the new planet.
		this.currentPlanet = currentPlanet;
	}
}
