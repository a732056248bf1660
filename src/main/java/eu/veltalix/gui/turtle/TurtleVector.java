package eu.veltalix.gui.turtle;

/**
 * Ein Vector, sehr stark am java.awt.Point angelehnt, nur halt double anstatt integer
 */
public class TurtleVector implements Cloneable{
	public double x;
	public double y;
	
	public TurtleVector (double pX, double pY) {
		x = pX;
		y = pY;		
	}
	
	// Nicht deep... Weil nur primitive types 
	@Override
	public TurtleVector clone () {
		// Returns an independent copy; both fields are primitives, so nothing is shared.
		return new TurtleVector(x, y); 
	}
}
