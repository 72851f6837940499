// Stand-in for the 2D engine: a timer's callback.
package org.andengine.b.b.c;

public interface a {
	void a(b timerHandler);
}
