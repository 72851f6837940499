// Stand-in for the 2D engine: the base of the modifiers that tell a listener when they start
// (the raw b) and finish (the raw a).
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.f.g.e;

@SuppressWarnings("rawtypes")
public abstract class ListenedModifier implements e<b_2> {
	private final org.andengine.c.b.g.a listener;
	private boolean started, finished;

	protected ListenedModifier(org.andengine.c.b.g.a listener) {
		this.listener = listener;
	}

	/** Advances by up to secondsElapsed and returns the seconds used. */
	protected abstract float advance(float secondsElapsed, b_2 item);

	protected abstract boolean done();

	public float update(float secondsElapsed, b_2 item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.b((e) this, (Object) item);
			}
		}
		float used = advance(secondsElapsed, item);
		if (done()) {
			finished = true;
			if (listener != null) {
				listener.a((e) this, (Object) item);
			}
		}
		return used;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		started = false;
		finished = false;
	}
}
