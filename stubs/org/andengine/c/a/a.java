// Stand-in for the 2D engine: an entity that clips its children to its box (nothing draws).
package org.andengine.c.a;

public class a extends org.andengine.c.a_2 {
	public a(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
