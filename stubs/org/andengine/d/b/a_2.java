// Stand-in for the 2D engine: a touch event in scene coordinates.
package org.andengine.d.b;

public class a_2 {
	private final int action;
	private final float x, y;

	/** Action 0 is down, 1 up, 2 move. */
	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int e() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
