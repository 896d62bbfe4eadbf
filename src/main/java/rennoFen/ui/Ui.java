package rennoFen.ui;

import java.util.ArrayList;
import java.util.Scanner;
import java.util.zip.DataFormatException;

import rennoFen.ErrAttack;
import rennoFen.ErrNegativeNumber;
import rennoFen.ErrNotFountOrMistake;
import rennoFen.characters.Asari;
import rennoFen.characters.Character;
import rennoFen.characters.Human;
import rennoFen.characters.Krogan;
import rennoFen.planet.Planet;
import rennoFen.spacecraft.Spacecraft;
import rennoFen.spacecraft.Spaceship;
import rennoFen.xml.MissionsReader;

/** 
 * Java class which enable the user to interact with the game. 
 */ 
public class Ui {

	private Scanner input = new Scanner(System.in);
	Planet playerArea ;
	Spaceship playerSpaceship ;
	int playerIndex ;    /** Index of the Player */
	/**
	 * player stays null until setup() runs; action() and the other menus dereference it, so
	 * setup() must be called first.
	 */
	Character player = null, character; //not static, because it's interactions objects
	Spacecraft spacecraft;
	Spaceship spaceship;
	int missionId;
	MissionsReader mission;
	Character target;
	
	public int getMissionId() {
		return missionId;
	}

	public Ui(Planet playerArea, Spaceship playerSpaceship, MissionsReader mission){
		this.playerArea = playerArea;
		this.playerSpaceship = playerSpaceship;
		this.mission = mission;
		missionId = 0;
		try {
			// The first mission (id 0) is started at construction, and its target is the character
			// whose death advances the mission.
			target = mission.startMission(missionId);
		} catch (ErrNotFountOrMistake e) {
			e.printStackTrace();
		}
	}
	
	/** 
     * Set up before starting action.
     * @param firstName the first name of the player (String)
     * @param lastName the last name of the player (String)
     * @param race the race of the player (String)
     */
	public void setup(String firstName, String lastName, String race) {
		// Only "Human", "Asari" or "Krogan", in any letter case, create a player; each starts with
		// 100. Any other race leaves player unchanged.
		if (race.equalsIgnoreCase("Human")) {
			player = new Human(firstName,lastName, 100);
		}
		else if(race.equalsIgnoreCase("Asari")) {
			player = new Asari(firstName,lastName, 100);
		}
		else if(race.equalsIgnoreCase("Krogan")) {
			player = new Krogan(firstName,lastName, 100);
		}
		try {
			playerArea.addCharacter(player);
		} catch (DataFormatException e) {
			e.printStackTrace();
		}
	}

	/** 
     * Method which is executed over and over. Basic modus operandi of game.
     */
	public void action() {
		boolean ifInt = false;
		int index = 0;
		boolean exit = false;
		do {
			System.out.println("##########################");
			System.out.println("You want to interact with:");
			System.out.println("\t 1->Characters");
			System.out.println("\t 2->Spaceships");
			System.out.println("\t 3->Player");
			System.out.println("\t 4->Mission");
			System.out.println("\t 5->Help");
			System.out.println("\t 6->Exit");

			do{//test Interface and Exception
				try {
					index = getInt();
					ifInt=true;
					// Valid choices are 1 to 6; anything else re-prompts without leaving the inner
					// loop.
					if(index<1 || index>6){ //test if the number is between 1 and 6
	 					System.out.println("Please enter a number between 1 and 6.");
	 					ifInt=false;
					}
				} catch (DataFormatException e){
					e.printStackTrace();
					ifInt=false;
					System.out.println("You must enter a number! ");
					// Discards the non-numeric token that getInt left in the scanner so the next
					// attempt reads fresh input.
					input.next();
				}
			}while(!ifInt);
			
			System.out.println("##########################");
			switch (index) {	//1st Interaction Planet/Player
				case 1: actionWithCharacter();
						break;
				case 2: actionWithSpacecraft();
						break;
				case 3: //Interact with player
						System.out.println("Player caracterictics: ");
						System.out.println("-Name: "+player.toString());
						System.out.println("-Race: "+player.getRace());
						System.out.println("-Attack: "+player.getStrength());
						System.out.println("-Health: "+player.printHealth());
						System.out.println("-Credits: "+player.getCredit());
						System.out.println("-Weapons: ");
						player.showWeaponList();
						System.out.println("");
						break;
				case 4: //Interact with mission
						System.out.print("-Current mission: ");
						try {
							System.out.println(mission.getMissionTitle(missionId));
						} catch (ErrNotFountOrMistake e) {
							e.printStackTrace();
						}
						System.out.print("-Description: ");
						try {
							System.out.println(mission.getMissionText(missionId));
						} catch (ErrNotFountOrMistake e) {
							e.printStackTrace();
						}
						System.out.print("-Target: ");
						System.out.println(target != null ? target.toString() : "none");
						System.out.println("");
						break;
				case 5: //Interact for help
						System.out.println("Help: ");
						System.out.println("[n] symbolize your character or your own spaceship");
						System.out.println("\t example: [0]-> ObiWan");
						System.out.println("");
						break;
				case 6: exit = true;
						System.out.println("GoodBye!");
						break;
			}
			// Checked after every menu choice, including Help, so a death in a sub-menu ends the
			// loop on return.
			if (player.getHealth() == 0 || playerSpaceship.getArmor()==0) { //if we are dead or our spaceship is totaly destroyed
				exit = true;				// Game Over!
				System.out.println(" /!\\Game Over/!\\");
			}
		} while (exit==false);
	}

	/** 
     * Zone where the player can inarteract with characters. 
     */
	public void actionWithCharacter() {
		boolean ifInt = false;
		int characterIndex = 0;
		int index = 0;
		//player is on a planet
		System.out.println("Other characters on the planet: ");
		showCharactersOnArea();
		// The player is one of the planet's characters, so more than one means someone else is
		// present.
		if(playerArea.getCharacterNumber()>1) {
			System.out.println("Select the character with his number: ");
			do{//test Interface and Exception
				try {
					index = getInt();
					ifInt=true;
					System.out.print("Interaction with : ");
					// Rejects out-of-range indices and the player's own index; both re-prompt.
					if(!showCharacterName(index)){ //index = number of the character to display
	 					System.out.println("incorrect : ");
	 					ifInt=false;
					}
				} catch (DataFormatException e){
					e.printStackTrace();
					ifInt=false;
					System.out.println("You must enter a number! ");
					input.next();
				}
			}while(!ifInt);	
			
			characterIndex = index;
			System.out.println("What do you want to do? : ");
			System.out.println("\t 1- Talk");
			System.out.println("\t 2- Attack");
			System.out.println("\t 3- Nothing");
			do{
				try {
					index = getInt();
					ifInt=true;

					// Stored in the field because playerAttack() reads the opponent from
					// character, not from a parameter.
					character = playerArea.getCharacter(characterIndex);
					switch(index){
					case 1: System.out.println("My name is "+character.toString() +" and I'm a "+character.getRace());
							System.out.println(character.getText());
							break;
					
					case 2: try {
								playerAttack();
							} catch (ErrNotFountOrMistake e) {
								e.printStackTrace();
							}
							break;
					case 3: System.out.print("You do nothing");
							break;
					default : System.out.print("Please enter a number between 1 and 3.");
							  ifInt=false;
					}	
				} catch (DataFormatException e){
					e.printStackTrace();
					ifInt=false;
					System.out.println("You must enter a number! ");
					input.next();
				}
			}while(!ifInt);		
		} else {
			System.out.println("Sorry, you are alone... :-(");
		}
	}
	
	/** 
     * Zone where the player can interract with spaceships. 
     */
	public void actionWithSpacecraft() {
		boolean ifInt = false;
		int spaceshipIndex = 0;
		int index = 0;
		//player is on a planet
		System.out.println("Spacecrafts on the planet: ");
		int indexMax = showSpacecraftsOnArea();
		System.out.println("Select the spacecrafts with his number: ");
		do{//test Interface and Exception
			try {
				index = getInt();
				ifInt=true;
				// indexMax is the spacecraft count, so valid indices are 0 to indexMax-1.
				if(index<0 || index>=indexMax){ //index = number of the spacecraft to display
 					System.out.println("Please enter a number between 0 and " + (indexMax-1));
 					ifInt=false;
				}
			} catch (DataFormatException e){
				e.printStackTrace();
				ifInt=false;
				System.out.println("You must enter a number! ");
				input.next();
			}
		}while(!ifInt);	

		spaceshipIndex = index;
		// Afterwards exactly one of spacecraft and spaceship is non-null; every option below
		// branches on which one is set.
		if (playerArea.getSpaceship(spaceshipIndex) instanceof Spaceship) {
			spacecraft = null;
			spaceship = (Spaceship) playerArea.getSpaceship(spaceshipIndex); //Downcast
		}
		else {
			spacecraft = playerArea.getSpaceship(spaceshipIndex);
			spaceship = null;
		}
			

		
		System.out.println("What do you want to do? : ");
		System.out.println("\t 1- Enter");
		System.out.println("\t 2- Buy");
		System.out.println("\t 3- Travel");
		System.out.println("\t 4- Attack");
		System.out.println("\t 5- Nothing");
		// Option 6 is only listed for the player's own ship; case 6 checks again because the
		// number can be typed anyway.
		if (spaceship!= null && spaceship.equals(playerSpaceship)) {
			System.out.println("\t 6- Nurse");
		}
			

		do{
			try {

				index = getInt();

				ifInt=true;
				switch(index){
				case 1:	if(spacecraft!=null) { //equipment
							indexMax = spacecraft.showWeaponList();
							do{//test Interface and Exception
								try {
									index = getInt();
									ifInt=true;
									if(index<0 || index>=indexMax){ //index = weapon to display
					 					System.out.println("Please enter a number between 0 and " + (indexMax-1));
					 					ifInt=false;
									}
								} catch (DataFormatException e){
									e.printStackTrace();
									ifInt=false;
									System.out.println("You must enter a number! ");
									input.next();
								}
							}while(!ifInt);	
							// The weapon is added first and its cost then deducted, so the balance
							// never goes below zero through this path.
							if (player.getCredit() >= spacecraft.getWeapon(index).getCost()) {
								player.addWeapon(spacecraft.getWeapon(index));
								player.setCredit(player.getCredit() - spacecraft.getWeapon(index).getCost());
					
							} else {
								System.out.println("Too expensive for you!");
							}
						}		
						if (spaceship!=null) {
							System.out.println("This spaceship contains no weapons.");
						}		
						break;
				// Reference comparison: only the exact object held as the player's ship counts as
				// owned.
				case 2:	if (playerSpaceship == spaceship) {
							System.out.println("You can't buy this ship, it is already yours!");
							break;
						}
						if (spacecraft!=null) { 
							if (spacecraft.getCost()>player.getCredit()) {
								System.out.println("Too expensive for you!");
								break;
							} 
							System.out.println("Are you crazy? This spaceship has not weapon!!!");
						}
						if (spaceship!=null) {
							// The current ship is traded in: its cost counts toward the price.
							// Example: 500 credits, own ship 1000, new ship 1200 is allowed and
							// leaves 1000 + 500 - 1200 = 300 credits.
							if (spaceship.getCost() > player.getCredit() + playerSpaceship.getCost()) {
								System.out.println("Too expensive for you!");
								break;	
							}
								System.out.println("Good choice!");
								player.setCredit(playerSpaceship.getCost()+player.getCredit() - spaceship.getCost());
								playerSpaceship = spaceship;
								try {
									// playerSpaceship already points to the new ship here, so the
									// purchase itself drops its resale value to 80%, truncated:
									// 1200 becomes 960.
									playerSpaceship.setCost((int) (playerSpaceship.getCost()*0.8));
								} catch (ErrNegativeNumber e1) {
									e1.printStackTrace();
								}							
						}	
						break;
				case 3:	if(playerSpaceship != spaceship) {
							System.out.println("You can't travel with this ship, it is not yours.");
							break;
						}
						System.out.print("Where do you want to go?");
						indexMax = showPlanets();
						do{//test Interface and Exception
							try {
								index = getInt();
								ifInt=true;
								if(index<0 || index>=indexMax){ //index = number of the destination planet
				 					System.out.println("Please enter a number between 0 and " + (indexMax-1));
				 					ifInt=false;
								}
							} catch (DataFormatException e){
								e.printStackTrace();
								ifInt=false;
								System.out.println("You must enter a number! ");
								input.next();
							}
						}while(!ifInt);	
						// goToPlanet also replaces playerArea, so the message below prints the
						// destination.
						goToPlanet(Planet.getPlanet(index));
						System.out.println("Go to : "+playerArea.toString());

						break;
				case 4:	if(playerSpaceship == spaceship) {
							System.out.println("You can't attack your own spaceship!!!");
							break; }
						playerSpaceshipAttack();
						// Shields are restored to 100 after every fight, whether it ended by
						// destruction or by fleeing; a Spacecraft enemy has no shield reset.
						playerSpaceship.setShield(100); //The shield recharges after the combat 
						if (spaceship != null) {
							spaceship.setShield(100);
						}
						break;				
				case 5: break;
				case 6: if (spaceship != null && spaceship.equals(playerSpaceship)) { // Nurse - Comes back to initial health. Only if it's your own ship
							player.setInitialHealth(); //Ennemy does not have this possibility.
							break;
						}
						System.out.print("Please enter a number between 1 and 5.");
						ifInt=false;
						break;
				default : System.out.print("Please enter a number between 1 and 6.");
						  ifInt=false;
				}	
			} catch (DataFormatException e){
				e.printStackTrace();
				ifInt=false;
				System.out.println("You must enter a number! ");
				input.next();
			}
		}while(!ifInt); 

	}
	
	/** 
     * Method which allows to get the integer entered by the user. 
     * @return integer entered by the user. 
     */
	/*Before doing anything, i checked if the input has the boolean "hasNextInt". If it is false, it will throw an exception. If it is true,
	 * instead of using .next() to get that integer, I will use .nextInt().*/
	private int getInt() throws DataFormatException{
		// hasNextInt never consumes a bad token, so every caller that catches this exception must
		// call input.next() to discard it, or the retry loop would read the same token forever.
		if(input.hasNextInt())
			return input.nextInt();
		else
			throw new DataFormatException("This is not a number");
	}

	/** 
     * Method which shows all the characters on the planet. 
     * @return The number of characters on the planet. 
     */
	private int showCharactersOnArea() {
		// The player's entry is marked with brackets; it is found by comparing toString() results.
		for(int i=0; i<playerArea.getCharacterNumber(); i++) {
			if(playerArea.getCharacter(i).toString().equals(player.toString())) {
				System.out.println("\t [" + i + "]" +"-> " +playerArea.getCharacterName(i)); //Just a "cout" for all the characters
			} else {
				System.out.println("\t  " + i + " " +"-> " +playerArea.getCharacterName(i));
			}

		}
		return playerArea.getCharacterNumber(); 
	}
	
	/** 
     * Method which returns a list of all the characters on the planet. 
     * @return The list of all the characters on the planet. 
     */
	public ArrayList<Character> getCharactersOnArea() {
		ArrayList<Character> list = new ArrayList<Character>();
		for(int i=0; i<playerArea.getCharacterNumber(); i++) {
			// The player is excluded by toString() equality, so any other character with the same
			// string is excluded too.
			if(!playerArea.getCharacter(i).toString().equals(player.toString())) {
				list.add(playerArea.getCharacter(i));
			}
		}
		return list;
	}
	
	/** 
     * Method which displays the name of the character at the given index. 
     * @param index The number of the character
     * @return true if the character exists and is not the player
     */
	private boolean showCharacterName(int index) {
		// Valid indices are 0 to count-1, and the player's own index is refused.
		if(( !(index < 0) ) && ( index < playerArea.getCharacterNumber() )) {
			if(playerArea.getCharacter(index).toString().equals(player.toString())) {
				System.out.println("It is you!!!\n");
				return false;
			}
			System.out.println(playerArea.getCharacter(index).toString());
		}
		else {
			System.out.println("This character doesn't exist!!!\n");
			return false;
		}
		return true;
	}
	
	/** 
     * Attack another character. 
     */
	private void playerAttack() throws ErrNotFountOrMistake{
		boolean ifInt = false;
		int index = 0;
		boolean playerAttack = true,attack = true;
		
		// One pass is one round: the player strikes, then the opponent strikes back if still
		// alive.
		while (attack == true) {
			System.out.println(player.toString()+"'s health: "+player.printHealth());
			System.out.println(character.toString()+"'s health: "+character.printHealth());
			System.out.println("----------------------------------");
			
			// After a failed flee the player skips one strike and the opponent gets a free hit;
			// the flag is then reset for the next round.
			if (playerAttack == true) {

				System.out.println(player.toString()+" attacks "+character.toString()); //player attacking the character
				player.attack(character);
				System.out.println(character.toString()+"'s health remaining: " + character.printHealth());
			} else playerAttack = true;
			
			if(character.getHealth()>0) {
				System.out.println("");
				System.out.println(character.toString()+" attacks "+player.toString()); //character attacking the player
				character.attack(player);
			}
			System.out.println(player.toString()+"'s health remaining: " + player.printHealth());


			if(player.getHealth()>0 && character.getHealth()>0) {
				System.out.println("What do you want to do? : ");
				System.out.println("\t 1- Attack");
				System.out.println("\t 2- Flee");
				do{//test Interface and Exception
					try {
						index = getInt();
						ifInt=true;
						switch(index) {
						case 1 : attack = true;
								 break;									 
						// Math.random() is in [0,1), so fleeing succeeds about one time in five.
						case 2 : if(Math.random()<=0.2) {
							     	attack = false;
							     	playerAttack = true;
							        System.out.println("You succeed in fleeing");
								 }
								 else {
									 System.out.println("You fail in fleeing");
									 System.out.println("----------------------------------");
								     playerAttack = false;
								 }
								 break;
						default: System.out.println("Enter a number between 1 and 2!");
								 ifInt=false;
						}
					} catch (DataFormatException e){
						e.printStackTrace();
						ifInt=false;
						System.out.println("You must enter a number! ");
						input.next();
					}
				}while(!ifInt);
			}
			else {
				// Death is detected only when health is exactly 0; a dead player is removed from
				// the planet and the fight ends.
				if(player.getHealth()==0) {
					System.out.println(player.toString()+" is died.");
					attack = false;
					playerArea.removeCharacter(player);
				} else {
					// 2000 credits are added to the victim before stealCredit so the looted amount
					// shown includes the bonus.
					character.setCredit(character.getCredit() + 2000);
					System.out.println(character.toString()+" is died.");
					System.out.println("You stole "+character.getCredit()+" credit(s).");
					player.stealCredit(character);
					attack = false;
					
					// Identity comparison with the mission target; only killing that exact object
					// advances the mission.
					if (character == target) {
						mission.endMission();
						missionId ++;
						player.setCredit(player.getCredit());
						System.out.println("Target eliminated!");
						// A null target from the next mission is treated as the end of the game.
						target = mission.startMission(missionId);
						if (target == null) {
							System.out.println("It's the end of the game, you win !");
						}
					}
					// The victim is removed after the mission check so target can still be
					// compared with character.
					playerArea.removeCharacter(character);
				}
			}
			
		}
		
	}
	
	/** 
     * Method which shows all the spaceships on the planet. 
     * @return The number of spaceship on the planet. 
     */
	private int showSpacecraftsOnArea() {
		for(int i=0; i<playerArea.getSpacecraftNumber(); i++) {
			// The player's ship is marked by matching its name against each spacecraft name on the
			// planet.
			if(playerSpaceship.toString().equals(playerArea.getSpacecraftName(i))) {
				System.out.println("\t [" + i + "]" +"-> " +playerArea.getSpacecraftName(i)); //Just a "cout" for all the spaceship on this planet
			} else {
				System.out.println("\t  " + i + " " +"-> " +playerArea.getSpacecraftName(i));
			}

		}
		
		return playerArea.getSpacecraftNumber(); 
	}

	/** 
     * Protocol of combat between player's spaceship and enemy spaceship. 
     */
	private void playerSpaceshipAttack() {
		boolean ifInt = false;
		int index = 0;
		boolean playerAttack = true,attack = true;
		boolean combat = true;
		
		while (attack == true) {
			System.out.println("Your spaceship :"+playerSpaceship.toString());
			if (spaceship != null) 
				System.out.println("Ennemy :"+spaceship.toString());
			else 
				System.out.println("Ennemy :"+spacecraft.toString());
			
			
			System.out.println("----------------------------------");
			
			if (playerAttack == true) {

				System.out.println(playerSpaceship.toString()+" attacks ");
				if (spaceship != null) 
					System.out.println(spaceship.toString());
				else System.out.println(spacecraft.toString());
				//player attacking the spaceships
				try {
					if (spaceship != null) 
						playerSpaceship.attack(spaceship);
					else playerSpaceship.attack(spacecraft);
				} catch (ErrAttack e1) {
					e1.printStackTrace();
				}
			}
			
			// Only a Spaceship that still has armor fires back; a plain Spacecraft enemy never
			// attacks the player's ship.
			if (spaceship != null && spaceship.getArmor() > 0) {
				try {
					System.out.println(spaceship.toString()+" attacks "+playerSpaceship.toString());
					spaceship.attack(playerSpaceship);
				} catch (ErrAttack e) {
					e.printStackTrace();
				}
			}
			System.out.println("Your spaceship :"+playerSpaceship.toString()+"'s armor remaining :"+playerSpaceship.getArmor());

			// The fight ends as soon as either side's armor reaches exactly 0.
			if(playerSpaceship.getArmor()==0) {
				combat = false;
			}
			
			if (spaceship != null) {
				if (spaceship.getArmor()==0) {
					combat = false;
				}
			}
			else if (spacecraft.getArmor()==0) {
				combat = false;
			}
			
			
			if (combat==true) {
				System.out.println("\nWhat do you want to do? : ");
				System.out.println("\t 1- Attack");
				System.out.println("\t 2- Flee");
				do{//test Interface and Exception
					try {
						index = getInt();
						ifInt=true;
						switch(index) {
						case 1 : attack = true;
								 playerAttack = true;
								 break;									 
						// A failed flee clears playerAttack, and only choosing Attack sets it
						// again, so the enemy gets a free hit next round.
						case 2 : if(Math.random()<=0.2) {
							     	attack = false;
							        System.out.println("You succeed in fleeing");
								 }
								 else {
									 System.out.println("You fail in fleeing");
									 System.out.println("----------------------------------");
								     playerAttack = false;
								 }
								 break;
						default: System.out.println("Enter a number between 1 and 2!");
								 ifInt=false;
						}
					} catch (DataFormatException e){
						e.printStackTrace();
						ifInt=false;
						System.out.println("You must enter a number! ");
						input.next();
					}
				}while(!ifInt);
			}
			if(combat==false) {
				//death zone
				if(playerSpaceship.getArmor()==0) {
					System.out.println("\n"+playerSpaceship.toString()+" is destroyed.");
					playerArea.removeSpacecraft(playerSpaceship);
					attack = false;
				}
				else if (spaceship != null) {
					System.out.println("\n"+spaceship.toString()+" is destroyed.");
					playerArea.removeSpacecraft(spaceship);
				} else {
					System.out.println("\n"+spacecraft.toString()+" is destroyed.");
					playerArea.removeSpacecraft(spacecraft);
				}
				attack = false;
			}
			
		}
		
		
	}
	
	/** 
     * Method which display the Universe to the user.
     * @return The number of planets.
     */
	private int showPlanets() {
		System.out.println("\n");
		// The returned planet count is used by the caller as the exclusive upper bound for the
		// destination index.
		return Planet.printAllPlanetsAndNumbers();
	}

	/** 
     * Method which enable the user to travel between planets. 
     * @param planet The destination planet.
     */
	private void goToPlanet(Planet planet) {
		// The player and ship are added to the destination before being removed from the current
		// planet, and playerArea is switched only after both removals.
		try {
			planet.addSpacecraft(playerSpaceship);
		} catch (DataFormatException e) {
			e.printStackTrace();
		}
		try {
			planet.addCharacter(player);
		} catch (DataFormatException e) {
			e.printStackTrace();
		}
		playerArea.removeSpacecraft(playerSpaceship);
		playerArea.removeCharacter(player);
		playerArea = planet;
		playerSpaceship.setCurrentPlanet(planet);		
	}
	
	/** 
     * @return The player on the planet
     */

	public Character getPlayer() {
		return player;
	}
}
