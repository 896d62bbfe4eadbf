package rennoFen.xml;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Text;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * Builds a game file of numbered missions, each with a title and a text.
 */
public class MissionsWriter {
	private ArrayList<String> missionsName;
	private ArrayList<String> missions;
	private Document xml;
	private String fileName;
	
	public MissionsWriter(String fileName) 
	{
		this.missionsName = new ArrayList<String>();
		this.missions = new ArrayList<String>();
		this.xml = new Document();
		this.fileName = fileName + ".xml";
	}
	
	/**
	 * Both lists grow together, so a title and its text share the same index.
	 */
	public void addMission(String missionName, String mission)
	{
		this.missionsName.add(missionName);
		this.missions.add(mission);
	}
	
	
	/**
	 * Each mission id is its position from 0, so the third mission added gets id "2", which is the
	 * form the reader compares. Call this once per writer, because JDOM rejects a second root
	 * element.
	 */
	public void creatTree () 
	  {
		
	    //je crée la racine
	    Element game = new Element("game");
	    //pour chaque mission
	    for (int i = 0; i < this.missions.size(); i++) { 
	    	//je creer un element mission
	    	Element mission = new Element ("mission");
	    	//je lui ajoute un attribut id
	    	mission.setAttribute ("id", "" + i + "");
	    	//je creer un elment title
	    	Element title = new Element("title");
	    	//je lui ajoute le titre
	    	title.addContent(new Text(this.missionsName.get(i)));
	    	//je l'ajoute à l'élément mission
	    	mission.addContent(title);
	    	//je creer un element text
	    	Element text = new Element("text");
	    	//je lui ajoute le corps du texte
	    	text.addContent(new Text(this.missions.get(i)));
	    	//je l'ajoute a l'élément mission
	    	mission.addContent(text);
	    	//j'ajoute la mission à la racine
	    	game.addContent(mission);
	    }
	    this.xml.addContent(game);
	  }
	  
	  /**
	   * Call after creatTree. An existing file of that name is overwritten, and failures are
	   * printed, not thrown.
	   */
	  public void writeDocument () 
	  {
	    //enfin, je crée un nouvel objet XMLOutputter
	    XMLOutputter xout = new XMLOutputter(Format.getPrettyFormat());
	    try (FileOutputStream file = new FileOutputStream (this.fileName)) {
	      xout.output (this.xml, file);
	    } 
	    catch (FileNotFoundException e)
	      {e.printStackTrace(); }
	    catch (IOException e)
	      {e.printStackTrace(); }
	  }
}
