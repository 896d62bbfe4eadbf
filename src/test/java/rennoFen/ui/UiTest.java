/*
 * Drives Ui's terminal menu with scripted standard input and captures what it prints, to check its
 * screens, fights, purchases, travel and ship combat. Each test reloads the game file through
 * TestGame.load, so the static planet and character lists hold only the file's content plus what
 * the test adds. Each script fixes every menu choice in order. The standard streams are swapped
 * during a test and restored after it.
 */
package rennoFen.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rennoFen.TestGame;
import rennoFen.characters.Character;
import rennoFen.planet.Planet;
import rennoFen.spacecraft.Spacecraft;
import rennoFen.spacecraft.Spaceship;
import rennoFen.xml.MissionsReader;

/**
 * Drives the terminal menu as Main joins it. On Earth, the game file puts Ada (0), Selene (1) and
 * the mission target Rick (2) before the player (3), and the spacecraft Trader (0) and Falcon (1)
 * before the player's ship (2).
 */
class UiTest {

	/**
	 * The real streams are kept here so that restoreTerminal can put them back even when an
	 * assertion fails partway through a test.
	 */
	private final PrintStream stdout = System.out;
	private final InputStream stdin = System.in;
	private MissionsReader reader;
	private Planet earth;
	private Spaceship ship;

	@BeforeEach
	void loadGame() throws Exception {
		reader = TestGame.load();
		earth = Planet.getPlanet("Earth");
		// The player's ship is created after the file is read, so on Earth it comes after Trader
		// and Falcon, at index 2.
		ship = new Spaceship("Starling", earth, 1000);
	}

	@AfterEach
	void restoreTerminal() {
		System.setOut(stdout);
		System.setIn(stdin);
	}

	/**
	 * Creates the Ui reading the script, with a Human player set up.
	 */
	private Ui start(String script) {
		// The script replaces System.in before the Ui is built, so every read the menu makes takes
		// the script's lines in order.
		System.setIn(new ByteArrayInputStream(script.getBytes()));
		Ui ui = new Ui(earth, ship, reader);
		ui.setup("Noob", "Player", "Human");
		return ui;
	}

	/**
	 * Runs the menu until it returns, and gives what it printed.
	 */
	private String play(Ui ui) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		ui.action();
		// Output is restored as soon as action returns, so that messages from failed assertions
		// still reach the console.
		System.setOut(stdout);
		return out.toString();
	}

	@Test
	void mainMenuRepromptsShowsItsScreensAndExits() {
		// "x" is not a number and 7 is outside 1 to 6, so both are reprompted; 3, 4 and 5 then
		// show the screens checked below, and 6 leaves the menu.
		String out = play(start("x\n7\n3\n4\n5\n6\n"));

		assertTrue(out.contains("You must enter a number!"));
		assertTrue(out.contains("Please enter a number between 1 and 6."));
		assertTrue(out.contains("-Name: Noob Player\n-Race: Human\n-Attack: 20\n-Health: 100/100\n-Credits: 100"));
		assertTrue(out.contains("-Current mission: The smuggler\n-Description: The smuggler Rick Dalton"));
		assertTrue(out.contains("-Target: Rick Dalton"));
		assertTrue(out.contains("[n] symbolize your character"));
		assertTrue(out.endsWith("GoodBye!\n"));
	}

	@Test
	void charactersRefuseThePlayerAndUnknownIndicesThenTalk() {
		// 1 opens the characters list. 3 is the player's own index and 9 is out of range, so both
		// are refused. 2 and 1 then lead to Rick's text, and 6 leaves.
		String out = play(start("1\n3\n9\n2\n1\n6\n"));

		assertTrue(out.contains("[3]-> Noob Player"));
		assertTrue(out.contains("It is you!!!"));
		assertTrue(out.contains("This character doesn't exist!!!"));
		assertTrue(out.contains("My name is Rick Dalton and I'm a Human\nYou will never take me alive!"));
	}

	@Test
	void killingEachTargetLootsAndPlaysThroughToTheWin() {
		Ui ui = start("1\n2\n2\n4\n2\n2\n3\n1\n1\n2\n2\n4\n6\n");
		// A strength of 1000 kills any target with one hit, so each fight ends after the player's
		// first attack and the script can run through both missions.
		ui.getPlayer().setAttack(1000);

		String out = play(ui);

		assertTrue(out.contains("Rick Dalton is died.\nYou stole 2000 credit(s).\nTarget eliminated!"));
		assertTrue(out.contains("-Current mission: The warlord"));
		assertTrue(out.contains("Go to : Kelvara"));
		assertTrue(out.contains("Gorrak Vrenn is died."));
		assertTrue(out.contains("It's the end of the game, you win !"));
		assertTrue(out.contains("-Target: none\n"));
		// The player started with 100 and stole 2000 from Rick, so this total means another 2000
		// came from the second target.
		assertEquals(4100, ui.getPlayer().getCredit());
	}

	@Test
	void lostFightIsGameOver() throws Exception {
		Ui ui = start("1\n2\n2\n");
		// TestGame.load refilled the static characterList, so Rick can be found there; his raised
		// attack lets him kill the player first.
		Character.getCharacter("Rick", "Dalton").setAttack(1000);

		String out = play(ui);

		assertTrue(out.contains("Noob Player is died."));
		assertTrue(out.endsWith(" /!\\Game Over/!\\\n"));
		// Only Ada, Selene and Rick stay on Earth, because the dead player has been taken off it.
		assertEquals(3, earth.getCharacterNumber());
	}

	@Test
	void enterBuysAWeaponOnlyWithEnoughCredit() {
		Ui ui = start("2\n0\n1\n0\n6\n2\n0\n1\n0\n3\n6\n");
		Spacecraft trader = earth.getSpaceship(0);

		// Both runs read the same input stream. The first run consumes up to the first 6 and is
		// refused; the second continues with the rest of the script after the credit is raised to
		// 10000.
		String refused = play(ui);
		ui.getPlayer().setCredit(10000);
		String bought = play(ui);

		assertTrue(refused.contains("Too expensive for you!"));
		assertEquals(10000 - trader.getWeapon(0).getCost(), ui.getPlayer().getCredit());
		assertTrue(bought.contains("-Weapons: \n\t0->" + trader.getWeapon(0) + "\n"));
	}

	@Test
	void buyTradesTheShipInButNotTheOwnShip() throws Exception {
		Spaceship offer = new Spaceship("Offer", earth, 1200);
		Ui ui = start("2\n2\n2\n2\n3\n2\n6\n");
		// Offer is created before the script runs, so it sits at index 3, after the player's ship.
		// The assertions expect 300 of the 500 to be left and Offer's cost to change from 1200 to
		// 960.
		ui.getPlayer().setCredit(500);

		String out = play(ui);

		assertTrue(out.contains("You can't buy this ship, it is already yours!"));
		assertTrue(out.contains("Good choice!"));
		assertEquals(300, ui.getPlayer().getCredit());
		assertEquals(960, offer.getCost());
	}

	@Test
	void travelMovesThePlayerAndTheShip() throws Exception {
		Ui ui = start("2\n2\n3\n1\n6\n");

		String out = play(ui);

		Planet kelvara = Planet.getPlanet("Kelvara");
		assertTrue(out.contains("Go to : Kelvara"));
		assertSame(ui.getPlayer(), kelvara.getCharacter(kelvara.getCharacterNumber() - 1));
		assertSame(ship, kelvara.getSpaceship(kelvara.getSpacecraftNumber() - 1));
		// Once the player and the ship have left, Earth is back to the file's three characters and
		// two spacecraft.
		assertEquals(3, earth.getCharacterNumber());
		assertEquals(2, earth.getSpacecraftNumber());
	}

	@Test
	void attackDestroysAnEnemySpacecraft() throws Exception {
		// Wreck joins Earth as a fourth spacecraft; once it is destroyed, the count is back to 3
		// and no slot holds it.
		Spacecraft wreck = new Spacecraft("Wreck", earth, 0, 50, 1);
		String out = play(start("2\n3\n4\n6\n"));

		assertTrue(out.contains("Wreck [armor:0] Cost: 0 is destroyed."));
		assertEquals(3, earth.getSpacecraftNumber());
		for (int i = 0; i < earth.getSpacecraftNumber(); i++) {
			assertNotSame(wreck, earth.getSpaceship(i));
		}
	}

	@Test
	void destroyedEnemySpaceshipDoesNotFireBack() throws Exception {
		new Spaceship("Raider", earth, 0, 100000, 10, 10, 1);
		// Raising the Starling's attack lets it destroy Raider with its first shot, so the
		// Starling's armor staying at 100 shows Raider never fires back.
		ship.improveAttack(1000);
		String out = play(start("2\n3\n4\n6\n"));

		assertTrue(out.contains("Raider [attack:100000 armor:0 shield: 0.0% Cost: 0] is destroyed."));
		assertEquals(100, ship.getArmor());
		assertTrue(out.endsWith("GoodBye!\n"));
	}

	@Test
	void nurseRestoresTheHealthOnTheOwnShip() {
		Ui ui = start("2\n2\n6\n6\n");
		ui.getPlayer().beAttack(30);

		play(ui);

		// beAttack left the player at 70 of 100 health; the script's visit on the player's own
		// ship is expected to bring it back to 100.
		assertEquals(100, ui.getPlayer().getHealth());
	}
}
