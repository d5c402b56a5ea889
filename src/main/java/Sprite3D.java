import java.awt.Color;
import java.awt.Graphics;

public class Sprite3D {
	
	// The camera: yAngle turns it about the vertical axis, xzAngle is its elevation above the ground.
	public static double yAngle = 0;
	public static double xzAngle = 0;

	/**
	 * C64 sprite data, 3 bytes a row with the most significant bit leftmost, as [row][column].
	 */
	public static boolean[][] spriteToArray(int[] data) {
		boolean[][] sprite = new boolean[data.length/3][24];
		for(int row = 0; row < sprite.length; row++)
			for(int col = 0; col < 24; col++)
				sprite[row][col] = (data[row*3 + col/8] >> (7 - col%8) & 1) == 1;
		return sprite;
	}

	/**
	 * Draws the sprite upright on the ground at pos, turned by rot about the vertical axis, seen
	 * orthographically: size pixels tall straight on. Centered puts the middle of its bottom edge on
	 * pos, else its bottom-left corner.
	 */
	public static void drawStanding(Graphics g, boolean[][] sprite, Color color, Vec2 pos, int size, double rot, boolean centered) {
		g.setColor(color);
		double px = (double) size / sprite.length;
		double left = centered ? -sprite[0].length*px/2 : 0;
		double cos = Math.cos(rot + yAngle), sin = Math.sin(rot + yAngle);
		double up = Math.cos(xzAngle), depth = Math.sin(xzAngle);
		int[] xs = new int[4], ys = new int[4];
		for(int row = 0; row < sprite.length; row++)
			for(int col = 0; col < sprite[row].length; col++) {
				if(!sprite[row][col]) continue;
				// Corners: top-left, top-right, bottom-right, bottom-left.
				for(int i = 0; i < 4; i++) {
					double u = left + (col + (i == 1 || i == 2 ? 1 : 0))*px;
					double height = (sprite.length - row - (i < 2 ? 0 : 1))*px;
					xs[i] = (int) Math.round(pos.x + u*cos);
					ys[i] = (int) Math.round(pos.y - height*up - u*sin*depth);
				}
				g.fillPolygon(xs, ys, 4);
			}
	}
	
}
