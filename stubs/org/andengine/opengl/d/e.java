// Stand-in for the 2D engine: the vertex buffer manager, a token handed to constructors.
package org.andengine.opengl.d;

public class e {
}
