/*
 * Runs the in-game command frame: its constructor builds and shows a grid of four panels (choices,
 * informations, a Valider button and a mission text) and starts on the main menu. The choice panel
 * is rebuilt as one of three radio-button menus. The menu field names the current one, so that
 * actionPerformed knows how to read radioButtons, which holds the buttons of the menu on screen.
 * Picking a character loads it into toInteractWith, and talking to it writes its race and text
 * into the informations panel before returning to the main menu.
 */
package rennoFen.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import rennoFen.ErrNotFountOrMistake;
import rennoFen.characters.Character;
import rennoFen.xml.MissionsReader;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class Window2 extends JFrame implements ActionListener {
	
	private static final long serialVersionUID = -7472334548436881402L;
	private Ui ui ;
	private ArrayList<JRadioButton> radioButtons;
	private JPanel choice;
	private JPanel informations;
	private JPanel mission;
	/**
	 * Holds one of mainMenu, CharacterMenu or selectCharacterMenu. It is set by whichever builder
	 * last filled the choice panel and is compared case-insensitively in actionPerformed.
	 */
	private String menu;
	/**
	 * Set when a character is picked in selectCharacterMenu and read when the Talk option is
	 * confirmed.
	 */
	private Character toInteractWith;
	
	public Window2(Ui ui, MissionsReader xmlDoc){
		this.setBounds(100, 100, 450, 300);
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE); 
		// The 600x400 minimum exceeds the bounds set above, so the frame opens at least that
		// large.
		this.setMinimumSize(new Dimension(600, 400)); 
		this.ui = ui ; 
		ui.getPlayer() ;		
		setWindow();
		
	}
	
	/**
	 * Builds the whole layout in one GridBag. Column 0 holds choice, informations and the button
	 * panel in rows 0 to 2, and column 1 holds the mission panel. creatMainMenu then fills the
	 * choice panel before the frame is shown.
	 */
	private void setWindow(){
		Container contenu = this.getContentPane();
		GridBagLayout g = new GridBagLayout() ;
		contenu.setLayout(g);
		
		choice = creatPanel("Choix", contenu, 0, 0, 1, 1, 50, 50);
		informations = creatPanel("Informations", contenu, 0, 1, 1, 1, 50, 50);
		
		JPanel validate = creatPanel(null, contenu, 0, 2, 1, 1, 50, 50);
		validate.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));
		JButton btnValider = new JButton("Valider");
		btnValider.addActionListener(this);
		Dimension dim = new Dimension(75, 25);
	    btnValider.setMinimumSize(dim);
	    btnValider.setPreferredSize(dim);
	    btnValider.setMaximumSize(dim);
		validate.add(btnValider);
		
		// Parameters are given as gridheight before gridwidth, so 3, 1 here makes the mission
		// panel span three rows within a single column.
		mission = creatPanel("Mission", contenu, 1, 0, 3, 1, 50, 150);
		mission.setPreferredSize(new Dimension(400, 200));
		mission.setMinimumSize(new Dimension(300,200));
		addTextInPanel(mission,
				"test test test test test test test test test test test test test test test test test test test test test test test test test test test test ");
		
		creatMainMenu();
		
		this.setVisible(true);
	}
	
	/**
	 * Adds an empty JPanel with fill BOTH at the given cell; a null title leaves the panel without
	 * a border. The int weights widen to the double weightx and weighty.
	 */
	private JPanel creatPanel(String border, Container container, int gridx, int gridy, 
			int gridheight, int gridwidth, int weightx, int weighty) {
		
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		
		JPanel panel = new JPanel();
		if (border != null) {
			panel.setBorder(BorderFactory.createTitledBorder(border));
		}
		// methode de placement
	    c.gridx = gridx;
	    c.gridy = gridy;
	    c.gridheight = gridheight;
	    c.gridwidth = gridwidth;
	    c.weightx = weightx;
	    c.weighty = weighty;
	    
		container.add(panel, c);
		
		return panel;
	}
	
	/**
	 * Replaces whatever the panel held with one read-only, word-wrapping text area. validate and
	 * repaint are needed because the panel's children change while the frame may already be
	 * visible.
	 */
	private void addTextInPanel(JPanel panel, String text) {
		panel.removeAll();
		
		JTextArea textBox = new JTextArea(text);
		textBox.setTabSize(0);
		textBox.setEditable(false);
		textBox.setLineWrap(true);
		textBox.setWrapStyleWord(true);
		panel.setLayout(new BorderLayout(0, 0));
		panel.add(textBox);
		
		panel.setVisible(true);
		panel.validate();
		panel.repaint();
	}
	
	/**
	 * Puts the title in column 0 of row 0 and each option in column 1, one row per option, so the
	 * first option shares the title's row. All options share a ButtonGroup, so only one can be
	 * selected at a time, and the first is preselected. With an empty list, only the title is
	 * shown and nothing is selected.
	 */
	private void creatMenu(JPanel panel, String menuName, ArrayList<JRadioButton> radioButtons) {
		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		
		// title of the menu
		JLabel menu = new JLabel(menuName);
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weightx = 50;
		c.weighty = 50;
		panel.add(menu, c);
		// the different option of the menu
		ButtonGroup group = new ButtonGroup();
		int i = 0;
		for (JRadioButton button : radioButtons) {
			c.gridx = 1;
			// Post-increment places the button at row i before i grows, so after the first button
			// i is 1, which is the case the next line preselects.
			c.gridy = i++;
			c.gridheight = 1;
			c.gridwidth = 1;
			c.weightx = 50;
			c.weighty = 50;
			
			if (i == 1) button.setSelected(true);
			group.add(button);
			panel.add(button, c);
		}
	}
	
	/**
	 * Option order matters: actionPerformed reads these buttons by index 0 to 3 while menu is
	 * mainMenu.
	 */
	private void creatMainMenu() {
		choice.removeAll();
	    // list of the radio button
	    radioButtons = new ArrayList<JRadioButton>();
	    radioButtons.add(new JRadioButton("Characters"));
	    radioButtons.add(new JRadioButton("Spaceships"));
	    radioButtons.add(new JRadioButton("Player"));
	    radioButtons.add(new JRadioButton("Help"));
	    // creation of the menu
	    creatMenu(choice, "Interagir avec : ", radioButtons);
	    
	    menu = "mainMenu";
	    
	    choice.setVisible(true);
	    choice.validate();
	    choice.repaint();
	}
	
	/**
	 * The indices 0 Talk, 1 Attack and 2 Nothing are what actionPerformed checks under
	 * CharacterMenu.
	 */
	private void creatCharacterMenu() {
		choice.removeAll();
		// list of the radio button
	    radioButtons = new ArrayList<JRadioButton>();
	    radioButtons.add(new JRadioButton("Talk"));
	    radioButtons.add(new JRadioButton("Attack"));
	    radioButtons.add(new JRadioButton("Nothing"));
	    // creation of the menu
	    creatMenu(choice, "vous voulez : ", radioButtons);
	    
	    menu = "CharacterMenu";
	    
	    choice.setVisible(true);
	    choice.validate();
	    choice.repaint();
	}
	
	private void selectCharacterMenu() {
		choice.removeAll();
		// list of the radio button
	    radioButtons = new ArrayList<JRadioButton>();
	    // Each label joins the first and last name with an underscore, and actionPerformed splits
	    // it back at the first underscore. Appending nobody keeps the menu from ever being empty,
	    // so an option is always preselected.
	    for (Character c : ui.getCharactersOnArea())
	    	radioButtons.add(new JRadioButton(c.getFirstName()+"_"+c.getLastName()));
	    radioButtons.add(new JRadioButton("nobody"));
	    // creation of the menu
	    creatMenu(choice, "interragir avec : ", radioButtons);
	    
	    menu = "selectCharacterMenu";
	    
	    choice.setVisible(true);
	    choice.validate();
	    choice.repaint();
	}
	
	// action listener
	@Override
	public void actionPerformed(ActionEvent event) {
		// Dispatches on the menu showing when Valider is pressed, and each branch reads that
		// menu's radio buttons by index or text. Options whose branch is empty leave the current
		// menu on screen.
		if (menu.equalsIgnoreCase("mainMenu")) {
			// menu characters
			if (radioButtons.get(0).isSelected()) {
				// creation of the character list
				selectCharacterMenu();
			} 
			// menu Spaceships
			else if (radioButtons.get(1).isSelected()) {
			}
			// menu player
			else if (radioButtons.get(2).isSelected()) {
			}
			// menu help
			else if (radioButtons.get(3).isSelected()) {
			}
		}
		else if (menu.equalsIgnoreCase("selectCharacterMenu")) {
			
			// The enhanced for keeps iterating the list it started with, even though creatMainMenu
			// or creatCharacterMenu replace the radioButtons field. Because of the ButtonGroup, at
			// most one button matches.
			for (JRadioButton button : radioButtons) {
				if (button.isSelected()) {
					// exit of the character menu
					if (button.getText().equalsIgnoreCase("nobody")) {
						creatMainMenu();
					} 
					// interaction with a character
					else {
						creatCharacterMenu();
						try {
							// The label is split at the first underscore, so A_B_C gives first
							// name A and last name B_C. If the lookup throws, the stack trace is
							// printed and toInteractWith keeps its earlier value, while the
							// character menu is already shown.
							toInteractWith = Character.getCharacter(
									button.getText().substring(0, button.getText().indexOf("_")), 
									button.getText().substring(button.getText().indexOf("_")+1));
						} catch (ErrNotFountOrMistake e) {
							e.printStackTrace();
						}
						
					}
				}
			}
			
		}
		else if (menu.equalsIgnoreCase("CharacterMenu")) {
			if (radioButtons.get(0).isSelected()) {
				// talk
				String text = "My name is " + toInteractWith.toString() 
						+ " and I'm a " + toInteractWith.getRace() 
						+ "\n"+toInteractWith.getText();
				addTextInPanel(informations, text);
				
				creatMainMenu();
			}
			else if (radioButtons.get(1).isSelected()) {
				// attack
			}
			else if (radioButtons.get(2).isSelected()) {
				// exit of the character menu
				creatMainMenu();
			}
		}
	}
	
}
