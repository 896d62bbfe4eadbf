/*
 * Shows a character creation frame: a left panel with first name, last name and race inputs above
 * a Valider button, and a right panel with a read-only game description. Construction only stores
 * the Ui and MissionsReader, and nothing is built or shown until setCharacter is called. Pressing
 * the button hands the entered names and the chosen race to Ui.setup and then disposes the frame.
 */
package rennoFen.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import rennoFen.xml.MissionsReader;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class Window extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * These widgets are created in setCharacter and read by actionPerformed. They stay null until
	 * setCharacter has run, but the button that fires actionPerformed is created in that same
	 * method, so its events only arrive after they are set.
	 */
	private JTextField txtFirstname;
	private JTextField txtLastname;
	private JComboBox<Object> comboBox;
	private Ui ui ;
	private JButton btnValiderSetCharacter ;
	private MissionsReader xmlDoc;
	GroupLayout groupLayout ;

	/**
	 * Only stores the collaborators; the frame has no content and stays hidden until setCharacter
	 * builds it.
	 */
	public Window(Ui ui, MissionsReader xmlDoc) {
		this.ui = ui;
		this.xmlDoc = xmlDoc ;
	}

	/**
	 * Creat the playable caracter and recuperate his name
	 */
	public void setCharacter() {

		setBounds(100, 100, 450, 300);
		// Closing through the title bar ends the whole application, whereas the dispose in
		// actionPerformed only releases this frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// set a minimum window size
		this.setMinimumSize(new Dimension(450, 300));

		JPanel mainCharacterPanel = new JPanel();
		mainCharacterPanel.setBorder(BorderFactory
				.createTitledBorder("Create your character."));
		
		JPanel presentationPanel = new JPanel() ;
		presentationPanel.setBorder(BorderFactory
				.createTitledBorder("Java Effect."));
		
		this.btnValiderSetCharacter = new JButton("Valider");
		this.btnValiderSetCharacter.addActionListener(this);

		this.groupLayout = new GroupLayout(getContentPane());
		//Set the panels size
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(groupLayout.createSequentialGroup()
				.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addGroup(groupLayout.createSequentialGroup()
						.addGap(5)
						.addComponent(mainCharacterPanel, GroupLayout.DEFAULT_SIZE, 204, 300)
					)
					.addGroup(groupLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(btnValiderSetCharacter)
					)
				).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(presentationPanel, GroupLayout.PREFERRED_SIZE, 200, Short.MAX_VALUE)
				.addContainerGap()
			)
		);
		// Vertically, the character panel keeps its preferred height at the top and a stretchable
		// gap pushes the button to the bottom. The presentation panel runs beside them over the
		// full height.
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(groupLayout.createSequentialGroup()
				.addComponent(mainCharacterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(btnValiderSetCharacter)
				.addContainerGap()
			).addComponent(presentationPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		);

		JTextArea gamePresentation = new JTextArea();
		gamePresentation.setTabSize(0);
		gamePresentation.setEditable(false);
		presentationPanel.setLayout(new BorderLayout(0, 0));

		gamePresentation.setText(
				"Du blabla blabla blabla blabla blabla blabla blabla blabla blabla blabla.");
		gamePresentation.setLineWrap(true);
		gamePresentation.setWrapStyleWord(true);
		presentationPanel.add(gamePresentation);

		GridBagLayout gbl_mainCharacter = new GridBagLayout();
		// Column and row sizes start at zero, so the children decide them. Weight 1.0 on column 1
		// gives all extra width to the text fields and combo box, while the label column keeps its
		// natural width.
		gbl_mainCharacter.columnWidths = new int[3];
		gbl_mainCharacter.rowHeights = new int[9];
		gbl_mainCharacter.columnWeights = new double[] { 0.0, 1.0,
				Double.MIN_VALUE };
		gbl_mainCharacter.rowWeights = new double[] { 0.0, 0.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, Double.MIN_VALUE };
		mainCharacterPanel.setLayout(gbl_mainCharacter);

		JLabel lblFirstname = new JLabel("Firstname : ");
		GridBagConstraints gbc_lblFirstname = new GridBagConstraints();
		// A bottom inset of 5 spaces the rows and a right inset of 5 separates a label from its
		// field; the fields use no right inset, so they reach the panel edge.
		gbc_lblFirstname.insets = new Insets(0, 0, 5, 5);
		gbc_lblFirstname.anchor = GridBagConstraints.WEST;
		gbc_lblFirstname.gridx = 0;
		gbc_lblFirstname.gridy = 0;
		mainCharacterPanel.add(lblFirstname, gbc_lblFirstname);

		this.txtFirstname = new JTextField();
		txtFirstname.setText("Noob");
		GridBagConstraints gbc_txtFirstname = new GridBagConstraints();
		gbc_txtFirstname.insets = new Insets(0, 0, 5, 0);
		gbc_txtFirstname.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtFirstname.gridx = 1;
		gbc_txtFirstname.gridy = 0;
		mainCharacterPanel.add(txtFirstname, gbc_txtFirstname);
		txtFirstname.setColumns(10);

		JLabel lblLastname = new JLabel("Lastname : ");
		GridBagConstraints gbc_lblLastname = new GridBagConstraints();
		gbc_lblLastname.anchor = GridBagConstraints.WEST;
		gbc_lblLastname.insets = new Insets(0, 0, 5, 5);
		gbc_lblLastname.gridx = 0;
		gbc_lblLastname.gridy = 1;
		mainCharacterPanel.add(lblLastname, gbc_lblLastname);

		this.txtLastname = new JTextField();
		txtLastname.setText("Player");
		GridBagConstraints gbc_txtLastname = new GridBagConstraints();
		gbc_txtLastname.insets = new Insets(0, 0, 5, 0);
		gbc_txtLastname.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtLastname.gridx = 1;
		gbc_txtLastname.gridy = 1;
		mainCharacterPanel.add(txtLastname, gbc_txtLastname);
		txtLastname.setColumns(10);

		JLabel lblRace = new JLabel("race : ");
		GridBagConstraints gbc_lblRace = new GridBagConstraints();
		gbc_lblRace.anchor = GridBagConstraints.WEST;
		gbc_lblRace.insets = new Insets(0, 0, 5, 5);
		gbc_lblRace.gridx = 0;
		gbc_lblRace.gridy = 2;
		mainCharacterPanel.add(lblRace, gbc_lblRace);

		// races available for the playable character
		String[] races = { "Krogan", "Human", "Asari" };
		// The items are Strings, which is what lets actionPerformed cast getSelectedItem to
		// String.
		this.comboBox = new JComboBox<Object>(races);
		GridBagConstraints gbc_comboBox = new GridBagConstraints();
		gbc_comboBox.insets = new Insets(0, 0, 5, 0);
		gbc_comboBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_comboBox.gridx = 1;
		gbc_comboBox.gridy = 2;
		mainCharacterPanel.add(comboBox, gbc_comboBox);

		// The content pane uses the GroupLayout built above, while the two inner panels keep their
		// own BorderLayout and GridBagLayout.
		getContentPane().setLayout(groupLayout);
		
		this.setVisible(true);
	}

	/**
	 * called when the playable character is validated
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Only the Valider button is registered with this listener, and the source check keeps any
		// other event source from triggering setup.
		if (e.getSource() == this.btnValiderSetCharacter) {
			// The names are passed exactly as typed, empty strings included, and the race is the
			// displayed item text; setup is called before dispose releases the frame.
			this.ui.setup(this.txtFirstname.getText(), this.txtLastname.getText(),(String) this.comboBox.getSelectedItem());
			this.dispose();
		}
	}
}
