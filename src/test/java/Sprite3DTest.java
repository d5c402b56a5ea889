/*
 * Checks that spriteToArray unpacks three-byte rows, and that drawStanding fills the expected box
 * under straight-on, turned and tilted views. The camera angles are static, so @After restores the
 * values saved when the test instance was created.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class Sprite3DTest {

	double yAngle = Sprite3D.yAngle, xzAngle = Sprite3D.xzAngle;

	@After
	public void putAnglesBack() {
		Sprite3D.yAngle = yAngle;
		Sprite3D.xzAngle = xzAngle;
	}

	@Test
	public void spriteToArrayReadsRowsOfThreeBytesLeftmostBitFirst() {
		// 0x80 sets column 0 of the top row and 0x01 its column 23; 0x10 as the middle byte of row
		// two sets column 8+3 = 11.
		boolean[][] sprite = Sprite3D.spriteToArray(new int[] {0x80, 0x00, 0x01, 0x00, 0x10, 0x00});
		assertEquals(2, sprite.length);
		boolean[] top = new boolean[24], bottom = new boolean[24];
		top[0] = top[23] = bottom[11] = true;
		assertArrayEquals(top, sprite[0]);
		assertArrayEquals(bottom, sprite[1]);
	}

	// Draws a full 24x21 sprite 210 px tall at (400, 500) and gives the box it covers
	// {left, top, right, bottom} and its pixel count.
	int[] draw(double rot, boolean centered) {
		boolean[][] sprite = new boolean[21][24];
		for(boolean[] row : sprite)
			Arrays.fill(row, true);
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.createGraphics();
		Sprite3D.drawStanding(g, sprite, Color.WHITE, new Vec2(400, 500), 210, rot, centered);
		int[] box = {800, 600, -1, -1, 0};
		for(int x = 0; x < 800; x++)
			for(int y = 0; y < 600; y++)
				if(image.getRGB(x, y) == Color.WHITE.getRGB()) {
					box = new int[] {Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y), box[4] + 1};
				}
		return box;
	}

	@Test
	public void drawStandingStraightOnCoversItsRectangle() {
		Sprite3D.yAngle = Sprite3D.xzAngle = 0;
		// Each sprite pixel is 210/21 = 10 px, so 24 columns span 240. Centered, they run from x
		// 280 to 519, and the rows fill y 290 to 499.
		assertArrayEquals(new int[] {280, 290, 519, 499, 240*210}, draw(0, true));
		assertArrayEquals(new int[] {400, 290, 639, 499, 240*210}, draw(0, false));
	}

	@Test
	public void drawStandingTurnsAndTiltsWithTheView() {
		Sprite3D.yAngle = Sprite3D.xzAngle = 0;
		assertTrue(draw(Math.PI/2, true)[4] < 2*210);
		Sprite3D.yAngle = Math.PI/2;
		assertTrue(draw(0, true)[4] < 2*210);
		Sprite3D.yAngle = 0;
		Sprite3D.xzAngle = Math.toRadians(60);
		// At 60 degrees, up = cos = 0.5 halves the height to 105 (y 395 to 499); the sine of the
		// turn is 0, so the width stays the same.
		assertArrayEquals(new int[] {280, 395, 519, 499, 240*105}, draw(0, true));
	}

}
