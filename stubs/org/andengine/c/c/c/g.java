// Stand-in for the 2D engine: a particle scale-over-time modifier (no particles are made).
package org.andengine.c.c.c;

public class g implements org.andengine.c.c.ParticleEffect {
	public g(float fromTime, float toTime, float fromScale, float toScale) {
	}
}
