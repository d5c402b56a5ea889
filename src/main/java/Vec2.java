/**
 * Mutable 2D point with public x and y coordinates.
 */
public class Vec2 {
	
	public double x, y;
	
	public Vec2(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
}
