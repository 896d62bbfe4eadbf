/*
 * Checks how Character computes fight damage, moves credits and looks names up in the static
 * characterList. Every constructor adds to that shared list and nothing here clears it, so each
 * test uses names of its own.
 */
package rennoFen.characters;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import rennoFen.ErrNotFountOrMistake;
import rennoFen.weapon.Weapon;

class CharacterTest {

	@Test
	void fightCountsTheWeaponAndStopsAtZero() {
		Human attacker = new Human("Ann", "Fighter");
		Krogan victim = new Krogan("Kor", "Victim");
		attacker.addWeapon(new Weapon("M1", 60, 2000));

		attacker.attack(victim);
		// The Human's strength 20 plus the weapon's power 60 deals 80, which takes the Krogan's
		// 150 down to 70.
		assertEquals(150 - 20 - 60, victim.getHealth());
		attacker.attack(victim);
		// A second hit of 80 would leave -10, so beAttack clamps the health at 0.
		assertEquals(0, victim.getHealth());
		assertEquals("0/150", victim.printHealth());

		victim.setInitialHealth();
		assertEquals(150, victim.getHealth());
	}

	@Test
	void stealCreditTakesAllTheVictimHas() {
		Asari thief = new Asari("Tia", "Thief", 100);
		Human victim = new Human("Vic", "Robbed", 2000);

		thief.stealCredit(victim);

		assertEquals(2100, thief.getCredit());
		assertEquals(0, victim.getCredit());
	}

	@Test
	void listLookUpsFindTheCharacterUntilItIsRemoved() throws ErrNotFountOrMistake {
		Krogan listed = new Krogan("Lis", "Ted");
		assertTrue(Character.isInList("Lis", "Ted"));
		assertSame(listed, Character.getCharacter("Lis", "Ted"));

		// removeInList takes a list, so the one character is wrapped in one; Character does not
		// override equals, so removeAll matches this exact instance.
		Character.removeInList(new ArrayList<Character>(List.of(listed)));

		assertFalse(Character.isInList("Lis", "Ted"));
		assertThrows(ErrNotFountOrMistake.class, () -> Character.getCharacter("Lis", "Ted"));
	}
}
