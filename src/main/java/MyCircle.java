/**
 * Extends a Point position with a radius stored at construction.
 */
public class MyCircle extends Point {

	private double radius;

	public MyCircle(double x, double y, double z, double radius) {
		super(x, y, z);
		this.radius = radius;
	}
}
