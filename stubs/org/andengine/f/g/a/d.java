// Stand-in for the 2D engine: an ease function (linear).
package org.andengine.f.g.a;

public class d {
	private static final d INSTANCE = new d();

	public static d a() {
		return INSTANCE;
	}

	/** Eased progress for progress 0..1. */
	public float apply(float progress) {
		return progress;
	}
}
