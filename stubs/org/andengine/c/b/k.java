// Stand-in for the 2D engine: the move-y modifier with an ease function.
package org.andengine.c.b;

import org.andengine.c.a_2;

public class k extends TimedModifier {
	private final float fromY, toY;
	private final org.andengine.f.g.a.d ease;

	public k(float duration, float fromY, float toY, org.andengine.f.g.a.d ease) {
		super(duration, 0, 1, null);
		this.fromY = fromY;
		this.toY = toY;
		this.ease = ease;
	}

	protected void apply(a_2 entity, float progress, float value) {
		entity.a_(entity.B(), fromY + (toY - fromY) * ease.apply(progress));
	}
}
