// Stand-in for the 2D engine: an animated sprite, stepping through tiles of its region.
package org.andengine.c.g;

import org.andengine.standin.TextureRegion;

public class a_2 extends e {
	private long[] durations;
	private int[] frames;
	private boolean loop, running;
	private a listener;
	private int frame;
	private float frameElapsed;

	public a_2(float x, float y, TextureRegion region, org.andengine.opengl.d.e vertexBufferManager) {
		super(x, y, region, vertexBufferManager);
	}

	/** Loops all tiles, each shown for the given milliseconds. */
	public void a(long durationEach) {
		int count = region.getTileCount();
		long[] durations = new long[count];
		java.util.Arrays.fill(durations, durationEach);
		a(durations, 0, count - 1, true);
	}

	public void a(long[] durations, int firstTile, int lastTile, boolean loop) {
		int[] frames = new int[lastTile - firstTile + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = firstTile + i;
		}
		a(durations, frames, loop, null);
	}

	public void a(long[] durations, int[] frames, boolean loop, a listener) {
		this.durations = durations;
		this.frames = frames;
		this.loop = loop;
		this.listener = listener;
		frame = 0;
		frameElapsed = 0;
		running = true;
		b(frames[0]);
		if (listener != null) {
			listener.a(this, loop ? -1 : 1);
		}
	}

	/** Stops the animation on the given tile. */
	public void a(int tile) {
		running = false;
		b(tile);
	}

	@Override
	protected void a(float secondsElapsed) {
		frameElapsed += secondsElapsed * 1000;
		while (running && frameElapsed >= durations[frame]) {
			frameElapsed -= durations[frame];
			int previous = frame;
			if (++frame == frames.length) {
				if (!loop) {
					running = false;
					if (listener != null) {
						listener.a(this);
					}
					break;
				}
				frame = 0;
				if (listener != null) {
					listener.a(this, -1, -1);
				}
			}
			// Only records the tile index; unlike AndEngine's AnimatedSprite, no tile is shown on
			// screen.
			b(frames[frame]);
			if (listener != null) {
				listener.b(this, previous, frame);
			}
		}
		super.a(secondsElapsed);
	}

	/** Animation listener: started, frame changed, loop finished, finished. */
	public interface a {
		void a(a_2 sprite, int loopCount);

		void b(a_2 sprite, int oldFrameIndex, int newFrameIndex);

		void a(a_2 sprite, int remainingLoopCount, int initialLoopCount);

		void a(a_2 sprite);
	}
}
