// Stand-in for the 2D engine: the move modifier.
package org.andengine.c.b;

import org.andengine.c.a_2;

/**
 * Moves the entity straight between two points at steady speed.
 */
public class i extends TimedModifier {
	private final float fromX, fromY, toX, toY;

	public i(float duration, float fromX, float fromY, float toX, float toY) {
		this(duration, fromX, fromY, toX, toY, null);
	}

	public i(float duration, float fromX, float fromY, float toX, float toY, org.andengine.c.b.g.a listener) {
		super(duration, 0, 1, listener);
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
	}

	protected void apply(a_2 entity, float progress, float value) {
		entity.a_(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
	}
}
