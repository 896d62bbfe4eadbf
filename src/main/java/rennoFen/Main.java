package rennoFen;

import rennoFen.planet.Planet;
import rennoFen.spacecraft.Spaceship;
import rennoFen.ui.Ui;
import rennoFen.ui.Window;
import rennoFen.ui.Window2;
import rennoFen.xml.MissionsReader;

/**
 * Starts the game: reads the game file, opens the character window, then, once the player is
 * validated, the game window and the terminal menu.
 */
public class Main {

	/**
	 * The game file, without its ".xml", from the repository root.
	 */
	public static final String GAME_FILE = "src/main/resources/missions";

	/**
	 * Runs the game until the player leaves the terminal menu, then ends the program.
	 *
	 * @param args not used
	 * @throws Exception when the game file cannot be read
	 */
	public static void main(String[] args) throws Exception {
		MissionsReader reader = new MissionsReader(GAME_FILE);
		Planet home = Planet.getPlanet("Earth");
		Spaceship ship = new Spaceship("Starling", home, 1000);
		Ui ui = new Ui(home, ship, reader);
		new Window(ui, reader).setCharacter();
		while (ui.getPlayer() == null) {
			Thread.sleep(100);
		}
		new Window2(ui, reader);
		ui.action();
		System.exit(0);
	}
}
