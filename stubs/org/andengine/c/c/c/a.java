// Stand-in for the 2D engine: a particle alpha-over-time modifier (no particles are made).
package org.andengine.c.c.c;

public class a implements org.andengine.c.c.ParticleEffect {
	public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
	}
}
