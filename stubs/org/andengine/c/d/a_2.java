// Stand-in for the 2D engine: a line between two points.
package org.andengine.c.d;

public class a_2 extends org.andengine.c.a_2 {
	private float x1, y1, x2, y2, lineWidth;
	private float red, green, blue;

	public a_2(float x1, float y1, float x2, float y2, org.andengine.opengl.d.e vertexBufferManager) {
		b(x1, y1, x2, y2);
	}

	public void b(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public float b() {
		return x1;
	}

	public float c() {
		return y1;
	}

	public float d() {
		return x2;
	}

	public float e() {
		return y2;
	}

	public void b(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	/**
	 * Only stores the colour and width; unlike AndEngine's Line, nothing is ever drawn with them.
	 */
	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
