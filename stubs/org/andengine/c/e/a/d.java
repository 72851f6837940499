// Stand-in for the 2D engine: a scene background showing a sprite.
package org.andengine.c.e.a;

public class d {
	private final org.andengine.c.g.d sprite;

	public d(org.andengine.c.g.d sprite) {
		this.sprite = sprite;
	}
}
