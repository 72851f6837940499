// Stand-in for the 2D engine: a particle velocity initializer (no particles are made).
package org.andengine.c.c.b;

public class j implements org.andengine.c.c.ParticleEffect {
	public j(float minX, float maxX, float minY, float maxY) {
	}
}
