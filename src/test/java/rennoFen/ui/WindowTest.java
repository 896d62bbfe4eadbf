/*
 * Drives Window and Window2 by finding their Swing components and clicking or selecting them in
 * code. It checks that the character window passes its fields to Ui.setup and closes, and that
 * Window2 goes through a character's talk and back to its main menu. Each test reloads the game
 * file, so the static lists match the file.
 */
package rennoFen.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rennoFen.TestGame;
import rennoFen.planet.Planet;
import rennoFen.spacecraft.Spaceship;
import rennoFen.xml.MissionsReader;

/**
 * Drives both windows through their components, as a player would click them.
 */
class WindowTest {

	private MissionsReader reader;
	private Ui ui;

	@BeforeEach
	void loadGame() throws Exception {
		reader = TestGame.load();
		Planet earth = Planet.getPlanet("Earth");
		ui = new Ui(earth, new Spaceship("Starling", earth, 1000), reader);
	}

	/**
	 * Every component of the given type inside the container, in display order.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			// The search is depth-first and adds a component before its children, so the list
			// follows tree order; the tests use that order to tell the first-name field from the
			// last-name field.
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	/**
	 * The button or radio button showing this text.
	 */
	private static AbstractButton button(Container container, String text) {
		for (AbstractButton b : find(container, AbstractButton.class)) {
			// The first button with matching text wins, so a label that appears more than once
			// resolves to the earliest one in tree order.
			if (b.getText().equals(text)) return b;
		}
		throw new AssertionError("No button " + text);
	}

	@Test
	void validerHandsTheNamesAndTheRaceToSetup() {
		Window window = new Window(ui, reader);
		window.setCharacter();
		List<JTextField> names = find(window.getContentPane(), JTextField.class);
		names.get(0).setText("Liv");
		names.get(1).setText("Tane");
		find(window.getContentPane(), JComboBox.class).get(0).setSelectedItem("Asari");

		button(window.getContentPane(), "Valider").doClick();

		assertEquals("Liv Tane", ui.getPlayer().toString());
		assertEquals("Asari", ui.getPlayer().getRace());
		// After Valider has created the player, the window is expected to be disposed, and
		// isDisplayable then reports false.
		assertFalse(window.isDisplayable());
	}

	@Test
	void talkShowsTheTextAndNobodyReturnsToTheMainMenu() {
		ui.setup("Noob", "Player", "Human");
		Window2 window = new Window2(ui, reader);
		Container pane = window.getContentPane();

		// Each Valider click moves to the next screen, and the radio button selected between
		// clicks decides which screen comes next.
		button(pane, "Valider").doClick();
		button(pane, "Rick_Dalton").setSelected(true);
		button(pane, "Valider").doClick();
		button(pane, "Valider").doClick();

		assertTrue(find(pane, JTextArea.class).stream().anyMatch(
				t -> t.getText().equals("My name is Rick Dalton and I'm a Human\nYou will never take me alive!")));
		// After the talk, the main menu's Characters option is expected to be selected again.
		assertTrue(button(pane, "Characters").isSelected());

		button(pane, "Valider").doClick();
		button(pane, "nobody").setSelected(true);
		button(pane, "Valider").doClick();

		assertTrue(button(pane, "Characters").isSelected());
		// The window is disposed so that its frame does not outlive the test.
		window.dispose();
	}
}
