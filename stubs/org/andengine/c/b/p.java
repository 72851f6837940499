// Stand-in for the 2D engine: the sequence modifier, its parts one after another.
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.f.g.e;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class p implements e<b_2> {
	private final org.andengine.c.b.g.a listener;
	private final e<b_2>[] parts;
	private int index;
	private boolean started;

	public p(e<b_2>... parts) {
		this(null, parts);
	}

	public p(org.andengine.c.b.g.a listener, e<b_2>... parts) {
		this.listener = listener;
		this.parts = parts;
	}

	public float update(float secondsElapsed, b_2 item) {
		if (isFinished()) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.b((e) this, (Object) item);
			}
		}
		float used = 0;
		while (index < parts.length) {
			used += parts[index].update(secondsElapsed - used, item);
			if (!parts[index].isFinished()) {
				break;
			}
			index++;
		}
		if (isFinished() && listener != null) {
			listener.a((e) this, (Object) item);
		}
		return used;
	}

	public boolean isFinished() {
		return index == parts.length;
	}

	public void reset() {
		index = 0;
		started = false;
		for (e<b_2> part : parts) {
			part.reset();
		}
	}
}
