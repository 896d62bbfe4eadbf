/*
 * Loads a game XML file with JDOM, builds planets, characters, spacecraft and spaceships from the
 * root's direct children, then answers questions about missions, which it looks up by their id
 * attribute. The constructor parses the file once and keeps the document for the mission lookups.
 * Planets are built before the characters and craft, which find their planet by the name in a
 * "planet" attribute. startMission builds the characters and spaceships nested inside one mission
 * and stores those characters in a static list that every instance shares. endMission removes the
 * characters in that list from each planet and from the character registry.
 */
package rennoFen.xml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.DataFormatException;

import rennoFen.ErrEmptyString;
import rennoFen.ErrNegativeNumber;
import rennoFen.ErrNotFountOrMistake;
import rennoFen.Size;
import rennoFen.characters.Asari;
import rennoFen.characters.Character;
import rennoFen.characters.Human;
import rennoFen.characters.Krogan;
import rennoFen.planet.Planet;
import rennoFen.spacecraft.Spacecraft;
import rennoFen.spacecraft.Spaceship;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class MissionsReader {

	private Document document;
    private String fileName;
    /**
     * Static, so all readers share it. startMission replaces it and endMission reads it, so a
     * second startMission before endMission loses the earlier mission's characters.
     */
    protected static ArrayList<Character> characterInMissionList = new ArrayList<Character>();


    public MissionsReader(String fileName) throws ErrNotFountOrMistake{
        // The caller passes the name without its extension, so "game" opens game.xml.
        this.fileName = fileName + ".xml";
        SAXBuilder sxb = new SAXBuilder();
        //External entities are not resolved
        sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        try
        {
           this.document = sxb.build(new File(this.fileName));
        }
        catch(JDOMException e)
        {
           // Parse and read failures are both rethrown as ErrNotFountOrMistake with the parser's
           // message, so the caller handles a single exception type.
           throw new ErrNotFountOrMistake("The game file " + this.fileName + " is misdefined: " + e.getMessage());
        }
        catch(IOException e)
        {
           throw new ErrNotFountOrMistake("The game file " + this.fileName + " can't be read: " + e.getMessage());
        }
        Element root = this.document.getRootElement();

        //Initialisation of the planet, characters, spacecraft and spaceship. 
        addPlanets(root);
        // Must follow addPlanets on the line above, because each character is added to a planet
        // looked up by name.
        addCharacters(root);
        addSpacecrafts(root);
        addSpaceship(root);
        
    }
    
    /**
     * Each spaceship whose attributes parse is printed to standard output and nothing is kept
     * here. A bad number, a negative value or an unknown planet prints a stack trace and skips
     * only that ship.
     */
    private void addSpaceship(Element node)
    {
    	  for(Element spaceship : node.getChildren("spaceship"))
    	  {
    		  Spaceship toAdd = null;
    			try {
					toAdd = new Spaceship(	spaceship.getAttributeValue("name"),
																	  Planet.getPlanet(spaceship.getAttributeValue("planet")),
																	  Integer.parseInt(spaceship.getAttributeValue("cost")),
																	  Integer.parseInt(spaceship.getAttributeValue("attack")),
																	  Integer.parseInt(spaceship.getAttributeValue("armor")),
																	  Integer.parseInt(spaceship.getAttributeValue("shieldEfficiency")),
																	  Integer.parseInt(spaceship.getAttributeValue("speed")));
				} catch (ErrNotFountOrMistake e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (DataFormatException e) {
					e.printStackTrace();
				} catch (ErrNegativeNumber e) {
					e.printStackTrace();
				}
    			  if(toAdd != null)
    			  {
    				  System.out.println(toAdd.toString());
    			  }
    	  }
    }
    
    /**
     * The constructed Spacecraft is discarded here, so any effect comes from its constructor.
     * Failures print a stack trace and skip only that element.
     */
    private void addSpacecrafts(Element node)
    {
    	  for(Element spacecraft : node.getChildren("spacecraft"))
    	  {
			try {
					new Spacecraft(	spacecraft.getAttributeValue("name"),
																	  Planet.getPlanet(spacecraft.getAttributeValue("planet")),
																	  Integer.parseInt(spacecraft.getAttributeValue("cost")),
																	  Integer.parseInt(spacecraft.getAttributeValue("armor")),
																	  Integer.parseInt(spacecraft.getAttributeValue("speed")));
						} 
				catch (ErrNotFountOrMistake e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (DataFormatException e) {
					e.printStackTrace();
				} catch (ErrNegativeNumber e) {
					e.printStackTrace();
				}
    	  }
    }
    
    private void addPlanets(Element node)
    {
    	  for(Element planet : node.getChildren("planet"))
    	  {
			try {
				// The size text is upper-cased to match the enum constant, so "small" becomes
				// SMALL. An unknown size makes valueOf throw IllegalArgumentException, which is
				// not caught and leaves the constructor.
				new Planet(planet.getAttributeValue("name"), Size.valueOf(planet.getAttributeValue("size").toUpperCase()));
			} catch (ErrEmptyString e) {
				e.printStackTrace();
			}
    	  }
    }
    
    /**
     * Returns the characters in document order. A name already registered with the same race
     * reuses the existing object, while an unknown or conflicting race throws and stops processing
     * the remaining elements.
     */
    private ArrayList<Character> addCharacters(Element node) throws ErrNotFountOrMistake
    {
    	ArrayList<Character> list = new ArrayList<Character>();
    	  for(Element character : node.getChildren("character"))
    	  {
	       	Character npg = null;
	       	// A new object is built only when no character with this first and last name exists
	       	// yet.
	       	if(!Character.isInList(character.getAttributeValue("firstName"), character.getAttributeValue("lastName")))
	    	{
	    		if (character.getAttributeValue("race").equalsIgnoreCase("Human"))
	    		{
	        		npg = new Human(character.getAttributeValue("firstName"), character.getAttributeValue("lastName"));
	        	}
	        	else if (character.getAttributeValue("race").equalsIgnoreCase("Asari"))
	        	{
	        		npg = new Asari(character.getAttributeValue("firstName"), character.getAttributeValue("lastName"));
	        	}
	        	else if (character.getAttributeValue("race").equalsIgnoreCase("Krogan"))
	        	{
	        		npg = new Krogan(character.getAttributeValue("firstName"), character.getAttributeValue("lastName"));
	        	}
	        	else
	    		{
	        		throw new ErrNotFountOrMistake("The race of the character " 
				    			+ character.getAttributeValue("firstName") + " " 
				    			+ character.getAttributeValue("lastName") + " is undefined or misdefined in the xml file.");
	    		}
			    //Adds the npg on his starting planet
	       		if(npg != null)
	    		{
	    			try 
	    			{
	    				// Only newly built characters are placed on a planet; reused ones stay
	    				// where they are.
	    				Planet.getPlanet(character.getAttributeValue("planet")).addCharacter(npg);
	        		}
		        	catch (DataFormatException e)
		            {
		            	e.printStackTrace();
		            }
	    		}
			}
			else if (Character.getCharacter(character.getAttributeValue("firstName"), character.getAttributeValue("lastName")).getRace().equalsIgnoreCase(character.getAttributeValue("race")))
			{
				npg = Character.getCharacter(character.getAttributeValue("firstName"), character.getAttributeValue("lastName"));
			}
			else
			{
				throw new ErrNotFountOrMistake("The race "+ character.getAttributeValue("race") +
						                        " of the character " + 
						                        character.getAttributeValue("firstName") + " " 
						                        + character.getAttributeValue("lastName") + 
						                        " is undefined or misdefined in the xml file.");
			}
			   	    		       	
		   	//Branches the text of the npg
	       	for(Element text : character.getChildren("text"))
			{
	       		// setText is called once for each text child, in document order.
	       		npg.setText(text.getText());
	       	}
	       	list.add(npg);
    	  }
    	  return list;
    }
    
    public String getMissionTitle(int id) throws ErrNotFountOrMistake
    {
    	  Element root = this.document.getRootElement(); 
    	  for(Element target : root.getChildren("mission"))
    	  {
    		 // The id is compared as text, so id="07" does not match 7.
    		 if (target.getAttributeValue("id").equals(""+ id +""))
    		 {
    			 return target.getChild("title").getText();
    		 }
    	  }
    	  // Throws rather than returning null when no mission has this id.
    	  throw new ErrNotFountOrMistake("Mission " + id + " not found");
    }
    
    public String getMissionText(int id) throws ErrNotFountOrMistake
    {
    	Element root = this.document.getRootElement(); 
    	for(Element target : root.getChildren("mission"))
    	{
    		if (target.getAttributeValue("id").equals(""+ id +""))
    		{
    			return target.getChild("text").getText();
    		}
    	}
    	throw new ErrNotFountOrMistake("Mission " + id + " not found");
    }
    
    /**
     * Returns null when no mission matches, unlike the title and text getters, which throw. If
     * several missions share the id, each is processed and the last one's reward target is
     * returned.
     */
    public Character startMission(int id) throws ErrNotFountOrMistake
    {
    	 boolean isPresent = false;
    	 Character target = null;
    	 Element root = this.document.getRootElement(); 
    	 for(Element node : root.getChildren("mission"))
    	 {
    		if (node.getAttributeValue("id").equals(""+ id +""))
			{
    			//Characters who are in the mission are added to the corresponding list
    			characterInMissionList = addCharacters(node);
    			//Spaceships of the mission are created on their planet
    			addSpaceship(node);
    			isPresent = true;
    			// The reward target must already be registered, for example by the addCharacters
    			// call above, under the names in reward/target/firstName and lastName.
    			target = Character.getCharacter(node.getChild("reward").getChild("target").getChild("firstName").getValue()
    		                                     , node.getChild("reward").getChild("target").getChild("lastName").getValue());
			}	 
    	 }
		 if(isPresent)
		 {
			 return target;
		 }
		 return null;
    }
    
    /**
     * Undoes startMission by taking the mission's characters off every planet and out of the
     * global character registry.
     */
    public void endMission()
    {
    	for(Planet p : Planet.planetList)
    	{
        	p.removeInList(characterInMissionList);
    	}
    	Character.removeInList(characterInMissionList);
    }
    
    public String getTextFromCharacter(String firstName, String lastName, int textId, int missionId) throws ErrNotFountOrMistake
    {
    	// Each call parses the file again from disk and replaces the stored document.
    	SAXBuilder sxb = new SAXBuilder();
        //External entities are not resolved
        sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        try
        {
           this.document = sxb.build(new File(this.fileName));
        }
        catch(JDOMException e)
        {
           // On a parse or read failure only a stack trace is printed, and the lookup below uses
           // the previously loaded document.
           e.printStackTrace();
        }
        catch(IOException e)
        {
           e.printStackTrace();
        }
        Element root = this.document.getRootElement();
        for(Element target : root.getChildren("mission"))
  	    {
  		 if(target.getAttributeValue("id").equals("" + missionId +""))
  		 {
  			 for(Element character : target.getChildren("character"))
  			 {
  				 // Names are matched ignoring case, while the mission and text ids must match
  				 // exactly as text.
  				 if(character.getAttributeValue("firstName").equalsIgnoreCase(firstName) 
  						 && character.getAttributeValue("lastName").equalsIgnoreCase(lastName))
  				 {
  					 for(Element text : character.getChildren("text"))
  					 {
  						if(text.getAttributeValue("id").equals("" + textId +""))
  						{
  							return text.getText();
  						}
  					 }
  				 }
  			 }
  		 }
  	    }
  	    // Reached when the mission id, the character or the text id is not found.
  	    throw new ErrNotFountOrMistake(firstName + ' ' + lastName + " have no text ID n\u00ef\u00bf\u00bd" + textId + " to say");

    }
}
