// Stand-in for the 2D engine: the base of the timed modifiers, from a value to another over a
// duration.
package org.andengine.c.b;

import org.andengine.c.a_2;
import org.andengine.c.b_2;

public abstract class TimedModifier extends ListenedModifier {
	private final float duration, from, to;
	private float elapsed;

	protected TimedModifier(float duration, float from, float to, org.andengine.c.b.g.a listener) {
		super(listener);
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	/** Sets the value reached at the given progress (0..1) on the entity. */
	protected abstract void apply(a_2 entity, float progress, float value);

	protected float advance(float secondsElapsed, b_2 item) {
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed = used == duration - elapsed ? duration : elapsed + used;
		float progress = duration == 0 ? 1 : elapsed / duration;
		apply((a_2) item, progress, from + (to - from) * progress);
		return used;
	}

	protected boolean done() {
		return elapsed >= duration;
	}

	public void reset() {
		super.reset();
		elapsed = 0;
	}
}
