/*
 * Tests Planet's static registry and its input guards. planetList is static and shared by every
 * test, so it is emptied before each one to make indices start at 0.
 */
package rennoFen.planet;

import static org.junit.jupiter.api.Assertions.*;

import java.util.zip.DataFormatException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rennoFen.ErrEmptyString;
import rennoFen.ErrNotFountOrMistake;
import rennoFen.Size;

class PlanetTest {

	@BeforeEach
	void emptyPlanetList() {
		Planet.planetList.clear();
	}

	@Test
	void getPlanetByNameAndByPrintedIndex() throws Exception {
		Planet first = new Planet("Zorn", Size.SMALL);
		Planet second = new Planet("Vega", Size.LARGE);

		assertSame(second, Planet.getPlanet("Vega"));
		// The planets print as 0->Zorn and 1->Vega and the call returns 2, and getPlanet(int)
		// resolves those same indices.
		assertEquals(2, Planet.printAllPlanetsAndNumbers());
		assertSame(first, Planet.getPlanet(0));
		assertSame(second, Planet.getPlanet(1));
		assertThrows(ErrNotFountOrMistake.class, () -> Planet.getPlanet("Nowhere"));
	}

	@Test
	void emptyNameIsRefused() {
		assertThrows(ErrEmptyString.class, () -> new Planet("", Size.MEDIUM));
		// The empty name throws before planetList.add runs, so nothing is registered.
		assertTrue(Planet.planetList.isEmpty());
	}

	@Test
	void noCharacterIsRefused() throws ErrEmptyString {
		Planet planet = new Planet("Zorn", Size.SMALL);

		assertThrows(DataFormatException.class, () -> planet.addCharacter(null));
		// The null is refused before it reaches the planet's list, so the count stays 0.
		assertEquals(0, planet.getCharacterNumber());
	}
}
