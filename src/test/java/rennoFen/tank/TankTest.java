/*
 * Checks, through the values its assertions expect, how a Tank damages a character and a
 * spacecraft, and how its shield takes damage before its armor.
 */
package rennoFen.tank;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import rennoFen.Size;
import rennoFen.characters.Human;
import rennoFen.planet.Planet;
import rennoFen.spacecraft.Spacecraft;

class TankTest {

	@Test
	void attacksCharactersAndSpacecraft() throws Exception {
		Planet planet = new Planet("Tankland", Size.SMALL);
		Tank tank = new Tank("Rhino", 40, 100, 2, planet, 500);
		Human soldier = new Human("Sol", "Dier");
		Spacecraft target = new Spacecraft("Target", planet, 0, 100, 1);

		tank.attack(soldier);
		tank.attack(target);

		// The Human's starting health of 100 is expected to drop to 60, and the spacecraft's armor
		// is expected to end at 60.
		assertEquals(60, soldier.getHealth());
		assertEquals(60, target.getArmor());
	}

	@Test
	void beAttackGoesThroughTheShieldToTheArmor() {
		Tank tank = new Tank("Rhino", 40, 100, 2, null, 500);
		tank.setShield(30);

		// The 30 shield absorbs part of the 50 damage and is expected to fall to 0, leaving armor
		// at 80; the next 10 then go straight to the armor, giving 70.
		tank.beAttack(50);
		assertEquals(0, tank.getShield());
		assertTrue(tank.toString().contains("armor=80"));

		tank.beAttack(10);
		assertTrue(tank.toString().contains("armor=70"));
	}
}
