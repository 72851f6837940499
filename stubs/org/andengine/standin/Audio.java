// Stand-in for the 2D engine: a music track or sound. It keeps its state and plays nothing.
package org.andengine.standin;

public class Audio {
	private boolean playing;

	public void d() {
		playing = true;
	}

	public void e() {
		playing = false;
	}

	public void f() {
		playing = false;
	}

	public boolean i() {
		return playing;
	}
}
