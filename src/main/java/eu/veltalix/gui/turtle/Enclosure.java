/*
 * Shows a panel in its own window that closes the program when shut, and on each paint clears the
 * background and lets every registered turtle draw itself.
 */
package eu.veltalix.gui.turtle;

import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Enclosure extends JPanel {
	JFrame jFrame;
	ArrayList<SideNeckedTurtle> turtles = new ArrayList<SideNeckedTurtle>();
	
	Enclosure (SideNeckedTurtle pTurtle) {
		// The first turtle is registered before the frame becomes visible, so the first paint
		// already includes it.
		addTurtle(pTurtle);
		
		jFrame = new JFrame("Turtle - Enclosure");
		jFrame.add(this);
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		jFrame.setSize(300,300);
		jFrame.setVisible(true);
		
	}

	void addTurtle (SideNeckedTurtle newTurtle) {
		turtles.add(newTurtle);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		for (SideNeckedTurtle turtleImpl: turtles) {
			turtleImpl.paint(g);
		}
	}
	

}
