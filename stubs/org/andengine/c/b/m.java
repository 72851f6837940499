// Stand-in for the 2D engine: the path modifier, moving its entity along the points of a path,
// the time spread over the segments by their length.
package org.andengine.c.b;

import org.andengine.c.a_2;
import org.andengine.c.b_2;
import org.andengine.f.g.e;

public class m implements e<b_2> {
	private final float duration;
	private final b path;
	private final a listener;
	private int segment;
	private float segmentElapsed;
	private boolean started, segmentStarted, finished;

	/**
	 * A path with fewer than two points finishes on the first update here; the engine's path
	 * modifier throws for such a path.
	 */
	public m(float duration, b path, a listener) {
		this.duration = duration;
		this.path = path;
		this.listener = listener;
	}

	public float update(float secondsElapsed, b_2 item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			// A null listener throws here on the first update; the engine's path modifier skips
			// its calls when none is given.
			listener.a(this, item);
		}
		float[] xs = path.a(), ys = path.b();
		float length = path.d();
		float left = secondsElapsed;
		while (segment < path.count - 1) {
			if (!segmentStarted) {
				segmentStarted = true;
				listener.a(this, item, segment);
			}
			float segmentDuration = length == 0 ? 0 : duration * path.segmentLength(segment) / length;
			float remaining = segmentDuration - segmentElapsed;
			if (left >= remaining) {
				left -= remaining;
				segmentElapsed = segmentDuration;
			} else {
				segmentElapsed += left;
				left = 0;
			}
			float progress = segmentElapsed >= segmentDuration ? 1 : segmentElapsed / segmentDuration;
			((a_2) item).a_(xs[segment] + (xs[segment + 1] - xs[segment]) * progress,
					ys[segment] + (ys[segment + 1] - ys[segment]) * progress);
			if (progress < 1) {
				break;
			}
			listener.b(this, item, segment);
			segment++;
			segmentElapsed = 0;
			segmentStarted = false;
		}
		if (segment >= path.count - 1) {
			finished = true;
			listener.b(this, item);
		}
		return secondsElapsed - left;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		segment = 0;
		segmentElapsed = 0;
		started = false;
		segmentStarted = false;
		finished = false;
	}

	/** Path listener: started, waypoint started, waypoint finished, finished. */
	public interface a {
		void a(m modifier, b_2 item);

		void a(m modifier, b_2 item, int waypoint);

		void b(m modifier, b_2 item, int waypoint);

		void b(m modifier, b_2 item);
	}

	/** A path of up to the given number of points. */
	public static class b {
		private final float[] xs, ys;
		private int count;

		public b(int capacity) {
			xs = new float[capacity];
			ys = new float[capacity];
		}

		public b a(float x, float y) {
			xs[count] = x;
			ys[count] = y;
			count++;
			return this;
		}

		public float[] a() {
			return xs;
		}

		public float[] b() {
			return ys;
		}

		float segmentLength(int segment) {
			return (float) Math.hypot(xs[segment + 1] - xs[segment], ys[segment + 1] - ys[segment]);
		}

		/** The length of the whole path. */
		public float d() {
			float length = 0;
			for (int segment = 0; segment < count - 1; segment++) {
				length += segmentLength(segment);
			}
			return length;
		}
	}
}
