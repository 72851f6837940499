// Stand-in for the 2D engine: the parallel modifier; it ends with its longest part.
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.f.g.e;

public class l extends ListenedModifier {
	private final e<b_2>[] parts;

	@SafeVarargs
	public l(e<b_2>... parts) {
		this(null, parts);
	}

	@SafeVarargs
	public l(org.andengine.c.b.g.a listener, e<b_2>... parts) {
		super(listener);
		// Accepts no parts and is done at once; the engine's parallel modifier throws instead.
		this.parts = parts;
	}

	protected float advance(float secondsElapsed, b_2 item) {
		float used = 0;
		for (e<b_2> part : parts) {
			used = Math.max(used, part.update(secondsElapsed, item));
		}
		return used;
	}

	protected boolean done() {
		for (e<b_2> part : parts) {
			if (!part.isFinished()) {
				return false;
			}
		}
		return true;
	}

	public void reset() {
		super.reset();
		for (e<b_2> part : parts) {
			part.reset();
		}
	}
}
