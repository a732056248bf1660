/*
 * Keeps a pen state (position, a direction vector whose length is the step size, color and width)
 * and records each visible drawn segment as a TurtleLine. Every drawTo stores a line and asks the
 * enclosure to repaint. The enclosure then calls paint, which scales all stored lines so the
 * largest absolute coordinate plus a 10% margin fits half the panel, centered, with y pointing up.
 * A turtle made from an existing one joins its window and reuses its extent object, so both are
 * drawn at the same scale.
 */
package eu.veltalix.gui.turtle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class SideNeckedTurtle implements Turtle {
	ArrayList<TurtleLine> lines = new ArrayList<TurtleLine>();
	/**
	 * The length of this vector is the step for move and draw; (1,0) means one unit along +x.
	 */
	TurtleVector direction = new TurtleVector(1.,0.);
	TurtleVector pos = new TurtleVector(0., 0.);
	Color actColor = Color.BLACK;
	int actLineWidth = 1;

	Enclosure enclosure;
	
	// ---------------------------------------------------------
	// --- C'tors
	// ---------------------------------------------------------
	
	private SideNeckedTurtle() {
		// Each call opens a new window, because the Enclosure constructor registers this turtle
		// and shows its own frame.
		enclosure = new Enclosure(this);
	}
	
	private SideNeckedTurtle(SideNeckedTurtle pPartner) {
		enclosure = pPartner.enclosure;
		// The extent object is shared rather than copied, so lines drawn by either turtle widen
		// the scale used by both.
		origMaxPoint = pPartner.origMaxPoint;
		enclosure.addTurtle(this);
	}

	// ---------------------------------------------------------
	// --- public interface methods
	// ---------------------------------------------------------

	public static Turtle createTurtle() {
		return new SideNeckedTurtle();
	}

	public static Turtle creatTurtle(Turtle pExistingTurtle) {
		// Throws ClassCastException if the given turtle is another Turtle implementation.
		return new SideNeckedTurtle((SideNeckedTurtle) pExistingTurtle);
	}
	
	public void move() { 
		pos.x = pos.x + direction.x;
		pos.y = pos.y + direction.y;
	}

	public void moveTo(double pX, double pY) {
		pos.x = pX; 
		pos.y = pY;
	}

	public void moveTo(TurtleVector pP) {
		pos.x = pP.x; 
		pos.y = pP.y;
	}

	public void moveTo(Point pP) {
		moveTo (pP.x,  pP.y);
	}

	// ---------------------------------------------------------
	public void draw() { 
		drawTo (pos.x + direction.x, pos.y + direction.y);
	}

	public void drawTo(TurtleVector pP) {
		drawTo (pP.x,  pP.y);
	}	

	public void drawTo(Point pP) {
		drawTo (pP.x,  pP.y);
	}	

	// Only visible lines (color set, positive width) are stored
	private void addLine(TurtleLine pTL) {
		// Only stored lines grow the extent, so invisible moves never change the scale.
		if (actColor != null && actLineWidth> 0) {
			addMax (origMaxPoint, pTL.getStart());
			addMax (origMaxPoint, pTL.getEnd());
			pTL.setLineWidth(actLineWidth);
			pTL.setColor(actColor);
			lines.add(pTL);
		}		
	}
	
	public void drawTo(double pX, double pY) {
		TurtleLine tl = new TurtleLine();
		// Stores a clone because pos is changed in place below; storing pos itself would make
		// every line end at the turtle's current position.
		tl.setStart(pos.clone());
		
		pos.x = pX;
		pos.y = pY;
		tl.setEnd(pos.clone());

		addLine(tl);
		enclosure.repaint();
	}
	
	public void setDirection (double pX, double pY) {
		direction.x = pX;
		direction.y = pY;
	}
	
	/**
	 * For example, direction (3,4) has length 5; a step of 10 gives factor 2 and direction (6,8).
	 * A zero-length direction gives an infinite factor and NaN components.
	 */
	public void setStepSize(double pStep) {
		double x = direction.x;
		double y = direction.y;
		double thisLength = Math.sqrt(x*x + y*y);
		double factor = pStep / thisLength;
		x *= factor;
		y *= factor;
		direction.x = x;
		direction.y = y;		
	}

	public void turnLeft(double pAngleInDegrees) {
		double oldX = direction.x;
		double oldY = direction.y;
		
		double angleRad = pAngleInDegrees / 180. * Math.PI;
		
		double sinA = Math.sin(angleRad);
		double cosA = Math.cos(angleRad);
		
		// Counter-clockwise rotation; because paint flips y, a positive angle turns left on
		// screen: (1,0) turned by 90 becomes (0,1).
		direction.x = cosA*oldX - sinA*oldY;
		direction.y = sinA*oldX + cosA*oldY;
	}

	public void turnRight(double pAngleInDegrees) {
		turnLeft(-pAngleInDegrees);
	}

	public void setColor(Color pNewColor) {
		actColor = pNewColor;
	}


	public void setColor(String pAWTColorName) {
		Class colClass = Color.class;
		try { 
			// Reads the public static field of Color with the upper-cased name, so "Green" gives
			// Color.GREEN; an unknown or null name falls back to black.
			Field colField = colClass.getField(pAWTColorName.toUpperCase());
			setColor ((Color) colField.get(colClass));
		} catch (Exception e) { 
			setColor(Color.BLACK);
		}
		
	}

	public void setLineWidth(int pNewLineWidth) {
		actLineWidth = pNewLineWidth;
	}

	public void paint(Graphics g) {
		paintCoordSystem (g);
		ArrayList<TurtleLine> cloned = new ArrayList<TurtleLine>();
		// Paints from a copy, so lines added by drawTo during the loop are left for the next
		// paint.
		cloned.addAll(lines);
		for (TurtleLine line: cloned) {
			// The argument is not used: the scale depends only on the shared extent and the panel
			// size, so it is the same for every line.
			double scaleFactor = transform(line);
			TurtleVector start = line.getStart();
			TurtleVector end = line.getEnd();
			Color col = line.getColor();

			int w2 = enclosure.getWidth()/2;
			int h2 = enclosure.getHeight()/2;
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(col);
			g2.setStroke(new BasicStroke ((int) line.getLineWidth()));
			// Origin at the panel center, y negated; with a 300x300 panel and scale 10, start
			// (1,2) maps to (160,130).
			g2.drawLine(w2+(int)(scaleFactor*start.x), h2+(int)(-scaleFactor*start.y), w2+(int)(scaleFactor*end.x), h2+(int)(-scaleFactor*end.y));
		}
	}
	
	/**
	 * Die Funktion berechnet die Skalierung für eine Turtle-Line, damit Die gesamte Grafik auf das 
	 * Componentn-Fenster passt. Dabei wird noch ein Rand von 10% gelassen. 
	 */
	private double transform (TurtleLine pTL) {
		TurtleVector origMax = getOrigMax();
		TurtleVector relMax = origMax.clone();
		addPercentage(relMax, 10);
		return calcScale (relMax);
	}

	private double calcScale(TurtleVector pAbsMax) {
		if (paintingIsWide (pAbsMax)) {
			// Example: a 300x300 panel and extent (10,5) give relMax (11,5.5); ratio 0.5 <= 1, so
			// the width limits the scale, 150/11 ≈ 13.6.
			return ((float) enclosure.getWidth() / 2)/ pAbsMax.x;
		}
		return ((float) enclosure.getHeight() / 2 )/ pAbsMax.y;  
	}
		

	/**
	 * Eine Grafik wird als wide (breiter)  bezeichnet, wenn die Breite stärker
	 * geschrumpft / skaliert werden muss als die Höhe.
	 */
	private boolean paintingIsWide  (TurtleVector pAbsMax) {
		double frameRatio = (double) enclosure.getHeight()/ enclosure.getWidth();
		double paintRatio = pAbsMax.y / pAbsMax.x;
		if (paintRatio <= frameRatio) { 
			return true; 
		}
		return false;

	}

	private void addPercentage(TurtleVector pAbsMax, int pPerc) {
		// 10 percent gives a factor of 1.1.
		double fact = 1. + pPerc / 100.;
		pAbsMax.x = fact * pAbsMax.x;
		pAbsMax.y = fact * pAbsMax.y;
	}

	
	/**
	 * Largest absolute x and y of any stored endpoint; it never shrinks.
	 */
	TurtleVector origMaxPoint = new TurtleVector(0., 0.);
	
	private TurtleVector getOrigMax() {
		return origMaxPoint;
	}

	private void addMax (TurtleVector pTempMax, TurtleVector pTempPoint) {
		if (Math.abs(pTempPoint.x) > pTempMax.x) {
			pTempMax.x = Math.abs(pTempPoint.x);
		}
		if (Math.abs(pTempPoint.y) > pTempMax.y) {
			pTempMax.y = Math.abs(pTempPoint.y);
		}
	}
		
	
	private void paintCoordSystem (Graphics g) {
		if (enclosure == null) return;
		// Light gray axes through the center; the enclosure paints them once for each turtle it
		// holds.
		g.setColor(new Color(210, 210, 210));
		int xMitte = enclosure.getWidth()/2;
		int yMitte = enclosure.getHeight()/2;
		g.drawLine(xMitte, 0, xMitte, enclosure.getHeight());
		g.drawLine(0, yMitte, enclosure.getWidth(), yMitte);
	}
	
}
