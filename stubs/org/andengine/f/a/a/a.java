// Stand-in for the 2D engine: horizontal text alignment.
package org.andengine.f.a.a;

public enum a {
	CENTER
}
