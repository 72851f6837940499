// Stand-in for the 2D engine: the parallel modifier; it ends with its longest part.
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.f.g.e;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class l implements e<b_2> {
	private final org.andengine.c.b.g.a listener;
	private final e<b_2>[] parts;
	private boolean started, finished;

	public l(e<b_2>... parts) {
		this(null, parts);
	}

	public l(org.andengine.c.b.g.a listener, e<b_2>... parts) {
		this.listener = listener;
		this.parts = parts;
	}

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
		float used = 0;
		finished = true;
		for (e<b_2> part : parts) {
			used = Math.max(used, part.update(secondsElapsed, item));
			finished &= part.isFinished();
		}
		if (finished && listener != null) {
			listener.a((e) this, (Object) item);
		}
		return used;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		started = false;
		finished = false;
		for (e<b_2> part : parts) {
			part.reset();
		}
	}
}
