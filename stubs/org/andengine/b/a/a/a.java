// Stand-in for the 2D engine: the HUD, a scene the camera updates after the current scene.
package org.andengine.b.a.a;

public class a extends org.andengine.c.e.e {
}
