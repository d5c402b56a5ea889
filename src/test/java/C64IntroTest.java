import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class C64IntroTest {

	@Test
	public void typesItsLinesThenFinishesAndDrawsThemInTheC64Font() {
		C64Intro intro = new C64Intro(null);
		// 15 lines, each after a wait of 10 updates; 13 show in one update, "LOAD" and "RUN" take 5
		// a character; then a last wait and the update that finishes.
		int updates = 15*10 + 13 + 4*5 + 3*5 + 10 + 1;
		for(int i = 1; i < updates; i++)
			intro.update();
		assertFalse(intro.isFinished());
		intro.update();
		assertTrue(intro.isFinished());

		BufferedImage image = new BufferedImage(720, 720, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.createGraphics();
		intro.draw(g);
		assertTrue(image.getRGB(300, 300) == intro.bg.getRGB());
		// "READY." on the fourth line from x = 60: the C64 font gives each character 20 px.
		int right = 0;
		for(int x = 60; x < 670; x++)
			for(int y = 125; y < 147; y++)
				if(image.getRGB(x, y) == intro.txtCol.getRGB())
					right = x;
		assertTrue("text ends at " + right, right > 60 + 5*20 && right < 60 + 6*20);
	}

}
