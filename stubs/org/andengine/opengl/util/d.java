// Stand-in for the 2D engine: the GL state (nothing draws).
package org.andengine.opengl.util;

public class d {
	public void f() {
	}
}
