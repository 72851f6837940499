// Stand-in for the 2D engine: a point particle emitter.
package org.andengine.c.c.a;

public class e {
	private float x, y;

	public e(float x, float y) {
		a(x, y);
	}

	/** Per-frame update. */
	public void a_(float secondsElapsed) {
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
