/*
 * Holds one stored segment: its two endpoints as TurtleVector references, plus the pen color and
 * width that the turtle copies into it when the segment is stored.
 */
package eu.veltalix.gui.turtle;

import java.awt.Color;

/**
 * Diese Hilfklasse enthält die verwendete Farbe, Breite, Koordinaten der Endpunkte etc. 
 */

public class TurtleLine {
	private TurtleVector start;
	private TurtleVector end;
	private Color color;
	private int lineWidth;
	
	public Color getColor() {
		return color;
	}
	public void setColor(Color color) {
		this.color = color;
	}
	public TurtleVector getEnd() {
		return end;
	}
	public void setEnd(double pX, double pY) {
		setEnd(new TurtleVector(pX, pY));
	}
	public void setEnd(TurtleVector end) {
		this.end = end;
	}
	public TurtleVector getStart() {
		return start;
	}
	public void setStart(double pX, double pY) {
		setStart (new TurtleVector(pX, pY));
	}
	public void setStart(TurtleVector start) {
		this.start = start;
	}
	/**
	 * The width is kept as an int but returned as a double; paint casts it back to int for the
	 * stroke.
	 */
	public double getLineWidth() {
		return lineWidth;
	}
	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}
}
