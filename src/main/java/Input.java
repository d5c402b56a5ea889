/*
 * Keeps keyboard state for a polling loop. The AWT event thread records presses and releases into
 * sets, and update() turns them into a snapshot that isKeyDown reads until the next update. Every
 * method is synchronized because the sets are shared between threads.
 */
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

public class Input extends KeyAdapter {
	
	private Set<Integer> held = new HashSet<>();
	// Pressed since the last update: a tap between two updates still counts at the next one.
	private Set<Integer> pressed = new HashSet<>();
	private Set<Integer> down = new HashSet<>();

	public Input(Component component, boolean hideCursor) {
		component.addKeyListener(this);
		component.setFocusable(true);
		if(hideCursor)
			component.setCursor(Toolkit.getDefaultToolkit().createCustomCursor(
					new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), new Point(), "blank"));
	}
	
	public synchronized void keyPressed(KeyEvent e) {
		held.add(e.getKeyCode());
		pressed.add(e.getKeyCode());
	}
	
	public synchronized void keyReleased(KeyEvent e) {
		held.remove(e.getKeyCode());
	}
	
	public synchronized void update() {
		// A fresh copy keeps the snapshot fixed while events keep arriving; adding pressed shows a
		// tap released between updates as down for one update.
		down = new HashSet<>(held);
		down.addAll(pressed);
		pressed.clear();
	}
	
	public synchronized boolean isKeyDown(int keyCode) {
		return down.contains(keyCode);
	}
	
}
