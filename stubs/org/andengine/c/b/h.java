// Stand-in for the 2D engine: the loop modifier, which repeats its part forever.
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.f.g.e;

public class h implements e<b_2> {
	private final e<b_2> part;

	public h(e<b_2> part) {
		this.part = part;
	}

	public float update(float secondsElapsed, b_2 item) {
		float left = secondsElapsed;
		while (left > 0) {
			float used = part.update(left, item);
			left -= used;
			if (!part.isFinished()) {
				break;
			}
			part.reset();
			if (used == 0) {
				break;
			}
		}
		return secondsElapsed;
	}

	public boolean isFinished() {
		return false;
	}

	public void reset() {
		part.reset();
	}
}
