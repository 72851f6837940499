// Stand-in for the 2D engine: a tiled sprite, showing one tile of its region.
package org.andengine.c.g;

import org.andengine.standin.TextureRegion;

public class e extends d {
	private int tile;

	public e(float x, float y, TextureRegion region, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, region, vertexBufferManager);
	}

	public void b(int tile) {
		this.tile = tile;
	}

	public int l() {
		return tile;
	}
}
