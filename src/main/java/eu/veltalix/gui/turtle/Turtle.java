package eu.veltalix.gui.turtle;

import java.awt.Color;
import java.awt.Point;

/**
 * In SideNeckedTurtle the origin is the window center with y pointing up, and the length of the
 * direction vector is the step used by move and draw, so setDirection also sets the step size.
 */
public interface Turtle {
	/**
	 * Turtle macht einen Schritt in die gerade eingeschlagene Richtung, ohne dabei zu zeichnen.
	 */
	void move();
	
	/**
	 * Turtle wird direkt auf die Stelle mit Koordinaten pX/pY verschoben. Es wird nicht gezeichnet
	 */
	void moveTo (double pX, double pY);

	/**
	 * Turtle wird direkt auf die Stelle pPoint verschoben. Es wird nicht gezeichnet
	 */
	void moveTo (Point pPoint);
	
	/**
	 * Turtle macht einen Schritt in die gerade eingeschlagene Richtung, dabei zeichnet er seine eigene Bewegungslinie mit. 
	 */
	void draw();

	/**
	 * Turtle "zeichnet eine Linie" auf pX/pY
	 */
	void drawTo (double pX, double pY);

	/**
	 * Turtle "zeichnet eine Linie" auf pPoint
	 */
	void drawTo (Point pPoint);
		
	
	/**
	 * Turtle richtet sich in die Richtung (pX/pY) aus.
	 */
	void setDirection (double pX, double pY);
	
	/**
	 * Setzt die Schrittlänge, die Richtung bleibt erhalten.
	 */
	void setStepSize (double pStep);
	
	/**
	 * Turtle dreht den Kopf nach links um pAngleInDegrees Grad. 
	 */
	void turnLeft (double pAngleInDegrees);

	/**
	 * Turtle dreht den Kopf nach rechts um pAngleInDegrees Grad. 
	 */
	void turnRight (double pAngleInDegrees);

	/**
	 * Zeichnet von nun an in der gewünschten Farbe
	 */
	void setColor (String pAWTColorName);

	/**
	 * Zeichnet von nun an in der gewünschten Farbe
	 */
	void setColor (Color pNewColor);

	/**
	 * Zeichnet von nun an Linien mit der gewünschten Dicke
	 */
	void setLineWidth (int pNewLineWidth);
}
