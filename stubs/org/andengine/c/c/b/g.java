// Stand-in for the 2D engine: a particle expire initializer (no particles are made).
package org.andengine.c.c.b;

public class g implements org.andengine.c.c.ParticleEffect {
	public g(float seconds) {
	}
}
