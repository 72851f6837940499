// Stand-in for the 2D engine: a text entity. It keeps its text and draws nothing.
package org.andengine.c.h;

public class b_2 extends org.andengine.c.a_2 {
	private CharSequence text;

	public b_2(float x, float y, org.andengine.standin.Font font, String text,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y);
		this.text = text;
	}

	public void a(CharSequence text) {
		this.text = text;
	}

	public void a(org.andengine.f.a.a.a align) {
	}

	public String getText() {
		return text.toString();
	}
}
