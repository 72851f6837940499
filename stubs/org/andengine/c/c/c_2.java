// Stand-in for the 2D engine: a particle system. It keeps its settings and updates its emitter
// every frame; no particles are made, as nothing draws.
package org.andengine.c.c;

import java.util.ArrayList;

public class c_2 extends org.andengine.c.a_2 {
	private final org.andengine.c.c.a.e emitter;
	private final ArrayList<ParticleEffect> effects = new ArrayList<ParticleEffect>();
	private boolean spawning = true;

	public c_2(org.andengine.c.c.a.e emitter, float rateMin, float rateMax, int max,
			org.andengine.standin.TextureRegion region, org.andengine.opengl.d.e vertexBufferManager) {
		this.emitter = emitter;
	}

	public void a(ParticleEffect effect) {
		effects.add(effect);
	}

	public void a(boolean spawning) {
		this.spawning = spawning;
	}

	@Override
	protected void a(float secondsElapsed) {
		emitter.a_(secondsElapsed);
		super.a(secondsElapsed);
	}
}
