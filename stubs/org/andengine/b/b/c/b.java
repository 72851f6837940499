// Stand-in for the 2D engine: a timer that fires once after its seconds, then stays inert until
// it is reset.
package org.andengine.b.b.c;

public class b {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(float seconds, a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	public void a_(float secondsElapsed) {
		if (!fired) {
			elapsed += secondsElapsed;
			if (elapsed >= seconds) {
				fired = true;
				callback.a(this);
			}
		}
	}

	public void k_() {
		elapsed = 0;
		fired = false;
	}

	/** True makes it inert, as if it had fired; false arms it again. */
	public void a(boolean fired) {
		this.fired = fired;
	}
}
