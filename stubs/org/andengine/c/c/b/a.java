// Stand-in for the 2D engine: a particle alpha initializer (no particles are made).
package org.andengine.c.c.b;

public class a implements org.andengine.c.c.ParticleEffect {
	public a(float alpha) {
	}
}
