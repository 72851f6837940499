// Stand-in for the 2D engine: a particle initializer or modifier, kept by a particle system.
package org.andengine.c.c;

public interface ParticleEffect {
}
