// Stand-in for the 2D engine: a sprite, sized from its texture region.
package org.andengine.c.g;

import org.andengine.standin.TextureRegion;

public class d extends org.andengine.c.a_2 {
	protected final TextureRegion region;

	public d(float x, float y, TextureRegion region, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, region.getWidth(), region.getHeight());
		this.region = region;
	}
}
