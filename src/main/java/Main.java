/*
 * Runs a timed demo in an undecorated, always-on-top window. The constructor starts background
 * music, builds the frame and then enters loop(), which never returns. The loop first ticks
 * C64Intro every 50 ms until it finishes and switches the music. After that it advances a time
 * counter, and paint() picks a visual phase from the t1 to t4 thresholds. The demo exits at
 * end_time or when Escape is pressed.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Main extends JPanel {
	
	
	JFrame frame;
	int w, h, hw, hh;
	C64Intro c64;
	Input input;
	Sound sound;
	
	
	public Main(int w, int h) {
		
		sound = new Sound(1, 1);
		sound.setMusic(Sound.LUGN);

		this.w = w;
		this.h = h;
		this.hw = w/2;
		this.hh = h/2;
		
		frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(w, h);
		// The input handler is created before the panel is added to the frame.
		input = new Input(this, false);
		frame.add(this);
		frame.setAlwaysOnTop(true);
		frame.setUndecorated(true);
		frame.setVisible(true);
		
		// The frame is already visible here, so paint() can run before c64 exists.
		c64 = new C64Intro(frame);
		
		loop();
	
	}
	
	int sleep = 10;
	boolean c64fin = false;
	private void loop() {
		while(true) {
			input.update();
			if(input.isKeyDown(KeyEvent.VK_ESCAPE)) System.exit(0);
			
			if(c64fin) {
				rot += 0.1;
				// time counts only the nominal sleep of 10 ms per pass, not real elapsed time, so
				// end_time 30000 is reached after 3000 passes.
				time += sleep;
				
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(time>end_time) System.exit(0);
			} else {
				c64.update();
				c64fin = c64.isFinished();
				if(c64fin) sound.setMusic(Sound.GAME_MUSIC);
				
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			repaint();
		}
	}
	
	boolean sprite[][] = Sprite3D.spriteToArray(Art.sprite);
	boolean sprite2[][] = Sprite3D.spriteToArray(Art.sprite2);
	boolean sprite3[][] = Sprite3D.spriteToArray(Art.sprite3);
	boolean die[][] = Sprite3D.spriteToArray(Art.die);
	double rot;
	int time = 0;
	final int t1 = 3000;
	final int t2 = 6000;
	final int t3 = 12000;
	final int t4 = 22000;
	final int end_time = 30000;
	boolean extraS = false;
	public void paint(Graphics g) {
		// The null check covers repaints that arrive before C64Intro is constructed.
		if(c64fin || c64 == null) {
			// Color(int) keeps the low 24 bits as RGB, so each repaint gets an arbitrary colour.
			g.setColor(new Color((int) (Math.random()*Integer.MAX_VALUE)));
			g.fillRect(0, 0, frame.getWidth(), frame.getWidth());
			
			if(time < t1) {
			
				Sprite3D.drawStanding(g, sprite, new Color((int) (Math.random()*Integer.MAX_VALUE)), new Vec2(hw, hh+200), 500, rot, true);
			
			} else if (time < t2) {
				// The sine swings from -hw to +hw, so the two sprites mirror around the centre.
				// With hw 640 and a sine of 0.5, they sit at x 320 and 960.
				int d = (int) (Math.sin(System.currentTimeMillis()/1000d)*hw);
				Sprite3D.drawStanding(g, sprite, new Color((int) (Math.random()*Integer.MAX_VALUE)), new Vec2(hw-d, hh+200), 500, rot, true);
				Sprite3D.drawStanding(g, sprite, new Color((int) (Math.random()*Integer.MAX_VALUE)), new Vec2(hw+d, hh+200), 500, rot, true);
			} else if (time < t3) {
				// Sprite3D.yAngle is static and grows by 0.1 on every repaint in this phase, so
				// its rate follows the repaint rate.
				Sprite3D.yAngle += 0.1;
				int d = (int) (Math.sin(System.currentTimeMillis()/1000d)*hw);
				Sprite3D.drawStanding(g, sprite, new Color((int) (Math.random()*Integer.MAX_VALUE)), new Vec2(hw-d, hh+200), 500, rot, true);
				Sprite3D.drawStanding(g, sprite, new Color((int) (Math.random()*Integer.MAX_VALUE)), new Vec2(hw+d, hh+200), 500, rot, true);
			} else if (time < t4) {			
				
				int gr = (int) (Math.random()*255d); 
				// The sprite uses the inverse grey of the background; gr 55 gives 200.
				Color inv = new Color(255-gr, 255-gr, 255-gr);
				g.setColor(new Color(gr, gr, gr));
				g.fillRect(0, 0, frame.getWidth(), frame.getWidth());

				Sprite3D.xzAngle += 0.1;
				int d = (int) (Math.sin(System.currentTimeMillis()/1000d)*hw);
				Sprite3D.drawStanding(g, sprite2, inv, new Vec2(hw-d, hh+200), 500, rot, true);
				Sprite3D.drawStanding(g, sprite2, inv, new Vec2(hw+d, hh+200), 500, rot, true);
			} else {
				// extraS makes this second Sound start only once; the local variable hides the
				// field.
				if(!extraS) {
					Sound sound = new Sound(1, 1);
					sound.setMusic(Sound.GAME_MUSIC);
					extraS = true;
				}
				int gr = (int) (Math.random()*255d); 

				g.setColor(new Color(gr, gr, gr));
				g.fillRect(0, 0, frame.getWidth(), frame.getWidth());
				
				Sprite3D.yAngle = 0;
				// Resets the shared angles to a fixed isometric-style view, whatever the earlier
				// phases left behind.
				Sprite3D.xzAngle = Math.toRadians(35.264);
				
				Color inv = new Color(255-gr, 255-gr, 255-gr);
				
				g.setColor(new Color((int) (Math.random()*Integer.MAX_VALUE)));

				// Switches between the two sprites every 200 ms.
				if(System.currentTimeMillis()%400 > 200) {
					
					Sprite3D.drawStanding(g, sprite3, inv, new Vec2(hw, hh+400), 800, 0, true);
				} else {
					Sprite3D.drawStanding(g, die, inv, new Vec2(hw, hh+400), 800, 0, true);
				}
			}	
			
		} else {
			c64.draw(g);
		}
	}

	public static void main(String[] args) {
		new Main(1280, 720);
	}
	
}
