// Stand-in for the 2D engine: the delay modifier.
package org.andengine.c.b;

import org.andengine.c.a_2;

public class b extends TimedModifier {
	public b(float duration) {
		super(duration, 0, 0, null);
	}

	protected void apply(a_2 entity, float progress, float value) {
	}
}
