package rennoFen;

import rennoFen.characters.Character;
import rennoFen.planet.Planet;
import rennoFen.xml.MissionsReader;

/**
 * Loads the game file as Main does, after emptying the static lists that earlier tests filled.
 */
public class TestGame {

	/**
	 * @return MissionsReader the reader of the game file, its planets and characters created
	 * @throws ErrNotFountOrMistake when the game file is misdefined
	 */
	public static MissionsReader load() throws ErrNotFountOrMistake {
		Planet.planetList.clear();
		Character.characterList.clear();
		return new MissionsReader(Main.GAME_FILE);
	}
}
