// Stand-in for the 2D engine: the camera.
package org.andengine.b.a;

public class a_2 {
	private final float width, height;
	private float centreX, centreY;
	private org.andengine.b.a.a.a hud;
	private org.andengine.c.b_2 chased;

	public a_2(float width, float height) {
		this.width = width;
		this.height = height;
		a(width / 2, height / 2);
	}

	public void a(org.andengine.b.a.a.a hud) {
		this.hud = hud;
	}

	public org.andengine.b.a.a.a getHUD() {
		return hud;
	}

	/**
	 * Only stored; the engine's camera would recentre on it, but this stub never does.
	 */
	public void a(org.andengine.c.b_2 chased) {
		this.chased = chased;
	}

	public void a(float centreX, float centreY) {
		this.centreX = centreX;
		this.centreY = centreY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
