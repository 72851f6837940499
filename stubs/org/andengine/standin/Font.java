// Stand-in for the 2D engine: a font. Nothing is drawn, so it holds nothing.
package org.andengine.standin;

public class Font {
}
