// Stand-in for the 2D engine: a rectangle.
package org.andengine.c.d;

public class b extends org.andengine.c.a_2 {
	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, width, height);
	}

	/** The pre-draw hook; nothing draws, so it is never called. */
	protected void a_(org.andengine.opengl.util.d glState, org.andengine.b.a.a_2 camera) {
	}
}
