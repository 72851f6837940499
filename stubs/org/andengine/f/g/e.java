// Stand-in for the 2D engine: the modifier interface.
package org.andengine.f.g;

public interface e<T> {
	/** Advances by up to secondsElapsed and returns the seconds used. */
	float update(float secondsElapsed, T item);

	boolean isFinished();

	void reset();
}
