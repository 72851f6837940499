// Stand-in for the 2D engine: the alpha modifier.
package org.andengine.c.b;

import org.andengine.c.a_2;

/**
 * Sets the entity's alpha linearly over the duration.
 */
public class a extends TimedModifier {
	public a(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public a(float duration, float from, float to, org.andengine.c.b.g.a listener) {
		super(duration, from, to, listener);
	}

	protected void apply(a_2 entity, float progress, float value) {
		entity.h(value);
	}
}
