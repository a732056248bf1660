/*
 * Opens two windows: t1 and t3 share one, t2 has its own. t3 starts at the origin, not at t1's
 * position.
 */
package eu.veltalix.gui.turtle;

public class TestTurtle {

	public static void main(String[] args) {

		Turtle t1 = SideNeckedTurtle.createTurtle();
		t1.moveTo(10., 10.);
		t1.setDirection(0., 4.);
		t1.setColor("Green");
		t1.draw();

		Turtle t2 = SideNeckedTurtle.createTurtle();
		t2.setColor("blue");
		t2.turnLeft(45);
		t2.draw();
		t2.turnLeft(45);
		t2.draw();
		t2.turnLeft(45);
		t2.draw();

		Turtle t3 = SideNeckedTurtle.creatTurtle(t1);
		t3.setColor("Red");
		t3.setDirection(10., 0.);
		t3.draw();
		// Width 4 applies only to the lines drawn after this call.
		t3.setLineWidth(4);
		t3.turnRight(90);
		t3.draw();
		t3.turnRight(90);
		t3.draw();
		t3.setColor("magenta");
		t3.draw();
	}

}
