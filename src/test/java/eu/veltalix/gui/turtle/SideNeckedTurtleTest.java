/*
 * Tests SideNeckedTurtle by driving turtles through moving, drawing, steering, colour and width
 * calls, then reading the package-visible fields pos, direction, lines and enclosure, or a
 * rendered image. Rendering goes through paint, which fills an image with orange and lets the
 * enclosure paint over it. extent then finds where a colour landed. Each test builds its own
 * turtles, and createTurtle gives each one its own window.
 */
package eu.veltalix.gui.turtle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SideNeckedTurtleTest {

	// Paints the turtle's window into an image that already holds orange pixels
	private static BufferedImage paint(Turtle pTurtle) throws Exception {
		Enclosure enclosure = ((SideNeckedTurtle) pTurtle).enclosure;
		BufferedImage img = new BufferedImage(enclosure.getWidth(), enclosure.getHeight(), BufferedImage.TYPE_INT_RGB);
		// invokeAndWait runs the painting on the Swing event thread and blocks until it finishes,
		// so img is complete when returned.
		SwingUtilities.invokeAndWait(() -> {
			Graphics g = img.getGraphics();
			g.setColor(Color.ORANGE);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			enclosure.paint(g);
		});
		return img;
	}

	// Bounding box of all pixels in pColor, null if there are none
	private static Rectangle extent(BufferedImage pImg, Color pColor) {
		Rectangle r = null;
		for (int x = 0; x < pImg.getWidth(); x++) {
			for (int y = 0; y < pImg.getHeight(); y++) {
				// TYPE_INT_RGB pixels read back with full alpha, so they can equal the getRGB of
				// the opaque Color constants.
				if (pImg.getRGB(x, y) != pColor.getRGB()) continue;
				// Rectangle.add puts the point on the border, so getMaxX and getMaxY give the last
				// matching pixel, not one past it.
				if (r == null) r = new Rectangle(x, y, 0, 0);
				else r.add(x, y);
			}
		}
		return r;
	}

	private static TurtleLine lastLine(Turtle pTurtle) {
		ArrayList<TurtleLine> lines = ((SideNeckedTurtle) pTurtle).lines;
		// Throws if nothing was drawn, so callers draw before asking.
		return lines.get(lines.size() - 1);
	}

	@Test
	public void createTurtleOpensOwnWindow() {
		Turtle t1 = SideNeckedTurtle.createTurtle();
		Turtle t2 = SideNeckedTurtle.createTurtle();
		JFrame frame = ((SideNeckedTurtle) t1).enclosure.jFrame;
		assertNotSame(frame, ((SideNeckedTurtle) t2).enclosure.jFrame);
		assertEquals("Turtle - Enclosure", frame.getTitle());
		assertEquals(new Dimension(300, 300), frame.getSize());
		assertTrue(frame.isVisible());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
	}

	@Test
	public void partnerDrawsIntoSameWindow() throws Exception {
		Turtle t1 = SideNeckedTurtle.createTurtle();
		t1.setColor(Color.GREEN);
		t1.drawTo(10, 10);
		Turtle t2 = SideNeckedTurtle.creatTurtle(t1);
		t2.setColor(Color.RED);
		t2.moveTo(10, -20);
		t2.drawTo(10, -10);
		assertSame(((SideNeckedTurtle) t1).enclosure, ((SideNeckedTurtle) t2).enclosure);
		BufferedImage img = paint(t1);
		// Both turtles end a line at x = 10 from different starts; matching right edges within a
		// pixel show they share one coordinate scale.
		assertEquals("x = 10 on one scale", extent(img, Color.GREEN).getMaxX(), extent(img, Color.RED).getMaxX(), 1);
	}

	@Test
	public void moveDoesNotDraw() {
		SideNeckedTurtle t = (SideNeckedTurtle) SideNeckedTurtle.createTurtle();
		t.setDirection(2, 3);
		t.move();
		// From the origin, move steps by the direction (2, 3).
		assertEquals(2, t.pos.x, 0);
		assertEquals(3, t.pos.y, 0);
		t.moveTo(-4, 5);
		assertEquals(-4, t.pos.x, 0);
		t.moveTo(new Point(6, 7));
		assertEquals(7, t.pos.y, 0);
		t.moveTo(new TurtleVector(8, 9));
		assertEquals(8, t.pos.x, 0);
		assertEquals(9, t.pos.y, 0);
		assertTrue(t.lines.isEmpty());
	}

	@Test
	public void drawStoresLines() {
		SideNeckedTurtle t = (SideNeckedTurtle) SideNeckedTurtle.createTurtle();
		t.setColor(Color.BLUE);
		t.setDirection(1, 2);
		t.draw();
		t.drawTo(3, 4);
		t.drawTo(new Point(5, 6));
		t.drawTo(new TurtleVector(7, 8));
		// Each draw call starts where the previous one ended, so the last line runs from (5, 6) to
		// (7, 8).
		assertEquals(4, t.lines.size());
		TurtleLine first = t.lines.get(0);
		assertEquals(1, first.getEnd().x, 0);
		assertEquals(2, first.getEnd().y, 0);
		TurtleLine last = lastLine(t);
		assertEquals(5, last.getStart().x, 0);
		assertEquals(6, last.getStart().y, 0);
		assertEquals(7, last.getEnd().x, 0);
		assertEquals(8, last.getEnd().y, 0);
		assertEquals(Color.BLUE, last.getColor());
		assertEquals(1, last.getLineWidth(), 0);
	}

	@Test
	public void steerTurnsAndKeepsHeading() {
		SideNeckedTurtle t = (SideNeckedTurtle) SideNeckedTurtle.createTurtle();
		t.setDirection(3, 4);
		t.setStepSize(10);
		// setStepSize rescales the length-5 direction (3, 4) to length 10, giving (6, 8) with the
		// same heading.
		assertEquals(6, t.direction.x, 1e-9);
		assertEquals(8, t.direction.y, 1e-9);
		t.turnLeft(90);
		// Turning left 90 degrees maps (6, 8) to (-8, 6); turning right 180 then negates it to (8,
		// -6).
		assertEquals(-8, t.direction.x, 1e-9);
		assertEquals(6, t.direction.y, 1e-9);
		t.turnRight(180);
		assertEquals(8, t.direction.x, 1e-9);
		assertEquals(-6, t.direction.y, 1e-9);
	}

	@Test
	public void colourByNameUnknownOrNull() {
		Turtle t = SideNeckedTurtle.createTurtle();
		String[] names = { "green", "Red", "MAGENTA", "noSuchColour" };
		Color[] colours = { Color.GREEN, Color.RED, Color.MAGENTA, Color.BLACK };
		// Blue is set before each name so a leftover colour cannot pass the check; names match in
		// any case, and an unknown name gives black.
		for (int i = 0; i < names.length; i++) {
			t.setColor(Color.BLUE);
			t.setColor(names[i]);
			t.draw();
			assertEquals(names[i], colours[i], lastLine(t).getColor());
		}
		// After a null colour, draw adds no line, so the count stays at four.
		t.setColor((Color) null);
		t.draw();
		assertEquals(names.length, ((SideNeckedTurtle) t).lines.size());
	}

	@Test
	public void lineWidthZeroDrawsNothing() {
		Turtle t = SideNeckedTurtle.createTurtle();
		t.setLineWidth(4);
		t.draw();
		assertEquals(4, lastLine(t).getLineWidth(), 0);
		// Width 0 adds no line.
		t.setLineWidth(0);
		t.draw();
		assertEquals(1, ((SideNeckedTurtle) t).lines.size());
	}

	@Test
	public void paintShowsAxesAndLinesOnly() throws Exception {
		Turtle t = SideNeckedTurtle.createTurtle();
		t.setColor(Color.BLUE);
		t.moveTo(-10, 5);
		t.drawTo(10, 5);
		BufferedImage img = paint(t);
		int w2 = img.getWidth() / 2;
		int h2 = img.getHeight() / 2;
		Color grey = new Color(210, 210, 210);
		// Grey pixels near the top of the centre column and near the left of the centre row are
		// the two axes.
		assertEquals(grey.getRGB(), img.getRGB(w2, 3));
		assertEquals(grey.getRGB(), img.getRGB(3, h2));
		Rectangle blue = extent(img, Color.BLUE);
		// y = 5 lands above the centre, so screen y is flipped, and the horizontal line is one
		// pixel row high.
		assertTrue("line above the centre, y up", blue.y < h2);
		assertEquals(blue.y, blue.getMaxY(), 0);
		assertNull("earlier pixels stay", extent(img, Color.ORANGE));
	}

	@Test
	public void scaleKeepsFarthestPointTenPercentInside() throws Exception {
		Turtle wide = SideNeckedTurtle.createTurtle();
		wide.setColor(Color.RED);
		wide.drawTo(10, 2);
		BufferedImage img = paint(wide);
		int w2 = img.getWidth() / 2;
		// The larger coordinate, 10, sits at 10/11 of the half width from the centre; with w2 =
		// 150 that is 150 + 136 = 286.
		assertEquals(w2 + w2 * 10 / 11, extent(img, Color.RED).getMaxX(), 1);

		Turtle tall = SideNeckedTurtle.createTurtle();
		tall.setColor(Color.RED);
		tall.drawTo(2, 10);
		img = paint(tall);
		int h2 = img.getHeight() / 2;
		// With y up, the top of the tall line is the centre minus the scaled distance.
		assertEquals(h2 - h2 * 10 / 11, extent(img, Color.RED).getMinY(), 1);
	}
}
