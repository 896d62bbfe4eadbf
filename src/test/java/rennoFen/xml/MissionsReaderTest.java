/*
 * Checks MissionsReader against the game file and against a file that MissionsWriter writes. It
 * covers three things: ending a mission removes that mission's characters from their planets and
 * from the static list, missions are read back by position, and a character's text is found by
 * mission id and text id.
 */
package rennoFen.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rennoFen.ErrNotFountOrMistake;
import rennoFen.TestGame;
import rennoFen.characters.Character;
import rennoFen.planet.Planet;

class MissionsReaderTest {

	@Test
	void endMissionTakesItsCharactersOffThePlanetsAndTheList() throws Exception {
		MissionsReader reader = TestGame.load();
		// The argument 1 selects the second mission, whose target Gorrak Vrenn is returned.
		Character target = reader.startMission(1);
		Planet kelvara = Planet.getPlanet("Kelvara");
		int before = kelvara.getCharacterNumber();

		reader.endMission();

		assertEquals("Gorrak Vrenn", target.toString());
		assertFalse(Character.isInList("Gorrak", "Vrenn"));
		assertFalse(Character.isInList("Nia", "Lorne"));
		assertTrue(Character.isInList("Brakk", "Dor"));
		// Gorrak and Nia are the two characters that leave Kelvara, while Brakk stays in the
		// static list.
		assertEquals(before - 2, kelvara.getCharacterNumber());
		for (int i = 0; i < kelvara.getCharacterNumber(); i++) {
			assertNotSame(target, kelvara.getCharacter(i));
		}
	}

	@Test
	void writtenMissionsAreReadBackById(@TempDir Path dir) throws Exception {
		// The path is given without ".xml", in the same way as Main.GAME_FILE.
		String file = dir.resolve("written").toString();
		MissionsWriter writer = new MissionsWriter(file);
		writer.addMission("First", "Go there.");
		writer.addMission("Second", "Come back.");
		writer.creatTree();
		// The two missions are added, then the tree is built and written, so the reader sees them
		// with ids 0 and 1 in the order they were added.
		writer.writeDocument();

		MissionsReader reader = new MissionsReader(file);

		assertEquals("Second", reader.getMissionTitle(1));
		assertEquals("Go there.", reader.getMissionText(0));
		// Only ids 0 and 1 exist, so asking for 2 throws.
		assertThrows(ErrNotFountOrMistake.class, () -> reader.getMissionTitle(2));
	}

	@Test
	void textFromCharacterIsFoundByMissionAndTextId() throws Exception {
		MissionsReader reader = TestGame.load();

		assertEquals("Gorrak is strong, but a good weapon will bring him down.",
				reader.getTextFromCharacter("Nia", "Lorne", 1, 1));
		// With mission id 2, no text for Nia is found and the lookup throws.
		assertThrows(ErrNotFountOrMistake.class, () -> reader.getTextFromCharacter("Nia", "Lorne", 2, 1));
	}
}
