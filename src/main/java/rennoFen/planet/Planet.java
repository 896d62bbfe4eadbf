package rennoFen.planet;

import java.util.ArrayList;
import java.util.zip.DataFormatException;

import rennoFen.ErrEmptyString;
import rennoFen.ErrNotFountOrMistake;
import rennoFen.Size;
import rennoFen.characters.Character;
import rennoFen.spacecraft.Spacecraft;

/**
 * Class Planet. A planet holds the characters and the spacecraft that are on it. Every planet
 * created is kept, in creation order, in planetList.
 */
public class Planet {

	/**
	 * Every planet created, in creation order.
	 */
	public static ArrayList<Planet> planetList = new ArrayList<Planet>();

	private String name;
	private Size size;
	private ArrayList<Character> characterList;
	private ArrayList<Spacecraft> spacecraftList;

	/**
	 * Constructs a planet with its name and its size, and keeps it in planetList.
	 *
	 * @param name name of the planet
	 * @param size size of the planet
	 * @throws ErrEmptyString when the name is empty
	 */
	public Planet(String name, Size size) throws ErrEmptyString {
		if (name.isEmpty()) throw new ErrEmptyString("The name of a planet can't be empty!");
		this.name = name;
		this.size = size;
		this.characterList = new ArrayList<Character>();
		this.spacecraftList = new ArrayList<Spacecraft>();
		planetList.add(this);
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Method getPlanet.
	 *
	 * @param name name of the planet
	 * @return Planet the first planet of this name
	 * @throws ErrNotFountOrMistake when there is none
	 */
	public static Planet getPlanet(String name) throws ErrNotFountOrMistake {
		for (Planet p : planetList) {
			if (p.name.equals(name)) return p;
		}
		throw new ErrNotFountOrMistake("The planet " + name + " doesn't exist");
	}

	/**
	 * Method getPlanet.
	 *
	 * @param index the number printAllPlanetsAndNumbers shows for the planet
	 * @return Planet the planet at this index
	 */
	public static Planet getPlanet(int index) {
		return planetList.get(index);
	}

	/**
	 * Prints every planet next to the index that getPlanet accepts.
	 *
	 * @return int the number of planets
	 */
	public static int printAllPlanetsAndNumbers() {
		for (int i = 0; i < planetList.size(); i++) {
			System.out.println("\t" + i + "->" + planetList.get(i).name + " [size:" + planetList.get(i).size + "]");
		}
		return planetList.size();
	}

	/**
	 * Method addCharacter.
	 *
	 * @param character the character arriving on the planet
	 * @throws DataFormatException when no character is given
	 */
	public void addCharacter(Character character) throws DataFormatException {
		if (character == null) throw new DataFormatException("No character to add on " + name);
		characterList.add(character);
	}

	/**
	 * Method removeCharacter.
	 *
	 * @param character the character leaving the planet
	 */
	public void removeCharacter(Character character) {
		characterList.remove(character);
	}

	/**
	 * Removes the given characters from the planet.
	 *
	 * @param list the characters to remove
	 */
	public void removeInList(ArrayList<Character> list) {
		characterList.removeAll(list);
	}

	/**
	 * Method getCharacterNumber.
	 *
	 * @return int the number of characters on the planet
	 */
	public int getCharacterNumber() {
		return characterList.size();
	}

	/**
	 * Method getCharacter.
	 *
	 * @param index the number of the character on the planet
	 * @return Character the character at this index
	 */
	public Character getCharacter(int index) {
		return characterList.get(index);
	}

	/**
	 * Method getCharacterName.
	 *
	 * @param index the number of the character on the planet
	 * @return String the name of the character at this index
	 */
	public String getCharacterName(int index) {
		return characterList.get(index).toString();
	}

	/**
	 * Method addSpacecraft.
	 *
	 * @param spacecraft the spacecraft landing on the planet
	 * @throws DataFormatException when no spacecraft is given
	 */
	public void addSpacecraft(Spacecraft spacecraft) throws DataFormatException {
		if (spacecraft == null) throw new DataFormatException("No spacecraft to add on " + name);
		spacecraftList.add(spacecraft);
	}

	/**
	 * Method removeSpacecraft.
	 *
	 * @param spacecraft the spacecraft leaving the planet
	 */
	public void removeSpacecraft(Spacecraft spacecraft) {
		spacecraftList.remove(spacecraft);
	}

	/**
	 * Method getSpacecraftNumber.
	 *
	 * @return int the number of spacecraft on the planet
	 */
	public int getSpacecraftNumber() {
		return spacecraftList.size();
	}

	/**
	 * Method getSpaceship.
	 *
	 * @param index the number of the spacecraft on the planet
	 * @return Spacecraft the spacecraft at this index, possibly a Spaceship
	 */
	public Spacecraft getSpaceship(int index) {
		return spacecraftList.get(index);
	}

	/**
	 * Method getSpacecraftName.
	 *
	 * @param index the number of the spacecraft on the planet
	 * @return String the spacecraft at this index, as its toString shows it
	 */
	public String getSpacecraftName(int index) {
		return spacecraftList.get(index).toString();
	}
}
