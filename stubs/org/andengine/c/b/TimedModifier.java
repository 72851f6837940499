// Stand-in for the 2D engine: the base of the timed modifiers, from a value to another over a
// duration, telling its listener when it starts and finishes.
package org.andengine.c.b;

import org.andengine.c.a_2;
import org.andengine.c.b_2;
import org.andengine.f.g.e;

@SuppressWarnings("rawtypes")
public abstract class TimedModifier implements e<b_2> {
	private final float duration, from, to;
	private final org.andengine.c.b.g.a listener;
	private float elapsed;
	private boolean started, finished;

	protected TimedModifier(float duration, float from, float to, org.andengine.c.b.g.a listener) {
		this.duration = duration;
		this.from = from;
		this.to = to;
		this.listener = listener;
	}

	/** Sets the value reached at the given progress (0..1) on the entity. */
	protected abstract void apply(a_2 entity, float progress, float value);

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
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed = used == duration - elapsed ? duration : elapsed + used;
		float progress = duration == 0 ? 1 : elapsed / duration;
		apply((a_2) item, progress, from + (to - from) * progress);
		if (elapsed >= duration) {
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
		elapsed = 0;
		started = false;
		finished = false;
	}
}
