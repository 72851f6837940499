// Stand-in for the 2D engine: a colour.
package org.andengine.f.a.c;

public class a {
	public static final a b_3 = new a(0, 0, 0);
	public static final a c = new a(1, 0, 0);
	public static final a d = new a(1, 1, 0);
	public static final a e = new a(0, 1, 0);
	/**
	 * No alpha is kept, unlike AndEngine's Color, which holds one.
	 */
	private final float red, green, blue;

	public a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
