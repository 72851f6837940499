// Stand-in for the 2D engine: a particle colour initializer (no particles are made).
package org.andengine.c.c.b;

public class f implements org.andengine.c.c.ParticleEffect {
	public f(float red, float green, float blue) {
	}
}
