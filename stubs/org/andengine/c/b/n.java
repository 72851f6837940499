// Stand-in for the 2D engine: the rotation modifier.
package org.andengine.c.b;

import org.andengine.c.a_2;

public class n extends TimedModifier {
	public n(float duration, float from, float to) {
		super(duration, from, to, null);
	}

	protected void apply(a_2 entity, float progress, float value) {
		entity.f(value);
	}
}
