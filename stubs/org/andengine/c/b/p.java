// Stand-in for the 2D engine: the sequence modifier, its parts one after another.
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.f.g.e;

public class p extends ListenedModifier {
	private final e<b_2>[] parts;
	private int index;

	@SafeVarargs
	public p(e<b_2>... parts) {
		this(null, parts);
	}

	@SafeVarargs
	public p(org.andengine.c.b.g.a listener, e<b_2>... parts) {
		super(listener);
		// Accepts no parts and is done at once; the engine's sequence modifier throws instead.
		this.parts = parts;
	}

	protected float advance(float secondsElapsed, b_2 item) {
		float used = 0;
		while (index < parts.length) {
			used += parts[index].update(secondsElapsed - used, item);
			if (!parts[index].isFinished()) {
				break;
			}
			index++;
		}
		return used;
	}

	protected boolean done() {
		return index == parts.length;
	}

	public void reset() {
		super.reset();
		index = 0;
		for (e<b_2> part : parts) {
			part.reset();
		}
	}
}
