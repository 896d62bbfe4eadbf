/*
 * A combat unit that damages either a Spacecraft or a Character by its attack value, and takes
 * hits on a shield before its armor. Its shield starts at zero, since the constructor leaves it
 * unset, until setShield or improveShield raises it.
 */
package rennoFen.tank;

import rennoFen.ErrAttack;
import rennoFen.characters.Attack;
import rennoFen.planet.Planet;
import rennoFen.spacecraft.Attacking;
import rennoFen.spacecraft.Spacecraft;

public class Tank implements Attack, Attacking {
	
	private String name;
	
	private int attack;
	
	private double shield;
	
	private int armor;
	
	private int speed;
	
	private int cost;

	public Tank(String name, int attack, int armor, int speed, Planet currentPlanet,int cost) {
		this.name = name;
		this.attack = attack;
		this.armor = armor;
		this.speed = speed;
		this.cost = cost;		
	}

	@Override
	public String toString() {
		return "Tank [name=" + name + ", attack=" + attack + ", shield=" + shield + ", armor=" + armor + ", speed="
				+ speed + ", cost=" + cost + "]";
	}

	


	/**
	 * Damage goes through the target's own beAttack, so a Spaceship target first runs it through
	 * its shield efficiency.
	 */
	@Override
	public void attack(Spacecraft target) throws ErrAttack {
		target.beAttack(this.attack);
		
	}

	

	@Override
	public int getAttack() {
		return attack;
	}

	
	
	@Override
	public void improveAttack(int increment) {
		attack+=increment;
		
	}

	
	@Override
	public double getShield() {
		return shield;
	}

	@Override
	public void improveShield(int increment) {
		shield += increment;
	
		
	}

	@Override
	public void setShield(double shield) {
		this.shield = shield;
		
	}

	@Override
	public void attack(rennoFen.characters.Character attackedCharacter) {
		attackedCharacter.beAttack(attack);		
	}

	@Override
	public void beAttack(int damages) {
		// Shield soaks damage one-for-one. For example, with shield 30 and 50 damage, 20 reaches
		// armor, and the shield falls to -20, then is clamped to 0.
		int damagesLeft = 0;
		if(this.getShield() < damages) {
			damagesLeft = (int)(damages-this.getShield());
		}
		this.setShield(this.shield - damages);
		if (this.shield < 0) this.shield = 0;
		this.armor -= damagesLeft;
		if (this.armor < 0) this.armor = 0;
		
	}

	@Override
	public void setAttack(int attack) {		
		this.attack = attack;		
	}

}
