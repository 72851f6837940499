// Stand-in for the 2D engine: a scene's touch listener.
package org.andengine.c.e;

public interface c {
	boolean a(e scene, org.andengine.d.b.a_2 event);
}
