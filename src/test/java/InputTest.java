/*
 * Sends synthetic Escape events through the listener that Input registers and checks that
 * isKeyDown changes only at update. A held key stays down until the update after its release, and
 * a press and release between updates counts as down for exactly one update.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

import org.junit.Test;

public class InputTest {

	@Test
	public void escapeIsDownFromTheUpdateAfterItsPressIncludingATap() {
		JPanel panel = new JPanel();
		Input input = new Input(panel, false);
		KeyListener keys = panel.getKeyListeners()[0];
		KeyEvent press = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		KeyEvent release = new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);

		keys.keyPressed(press);
		assertFalse(input.isKeyDown(KeyEvent.VK_ESCAPE));
		input.update();
		assertTrue(input.isKeyDown(KeyEvent.VK_ESCAPE));
		input.update();
		assertTrue(input.isKeyDown(KeyEvent.VK_ESCAPE));
		keys.keyReleased(release);
		// The release alone leaves the snapshot as it was.
		assertTrue(input.isKeyDown(KeyEvent.VK_ESCAPE));
		input.update();
		assertFalse(input.isKeyDown(KeyEvent.VK_ESCAPE));

		// A tap between two updates is kept in pressed.
		keys.keyPressed(press);
		keys.keyReleased(release);
		input.update();
		assertTrue(input.isKeyDown(KeyEvent.VK_ESCAPE));
		input.update();
		assertFalse(input.isKeyDown(KeyEvent.VK_ESCAPE));
	}

}
