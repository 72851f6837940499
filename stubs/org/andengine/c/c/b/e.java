// Stand-in for the 2D engine: a particle blend function initializer (no particles are made).
package org.andengine.c.c.b;

public class e implements org.andengine.c.c.ParticleEffect {
	public e(int source, int destination) {
	}
}
