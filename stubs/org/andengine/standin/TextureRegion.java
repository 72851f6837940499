// Stand-in for the 2D engine: a texture region, sized from the PNG asset it is loaded from and
// divided into columns x rows tiles. Nothing is drawn, so only the size is kept.
package org.andengine.standin;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.res.AssetManager;

public class TextureRegion {
	private final float width, height;
	private final int columns, rows;

	public TextureRegion(AssetManager assets, String path, int columns, int rows) {
		// A PNG's width and height are the two ints after its 8-byte signature and IHDR header.
		try (DataInputStream in = new DataInputStream(assets.open(path))) {
			in.skipBytes(16);
			width = in.readInt() / (float) columns;
			height = in.readInt() / (float) rows;
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
		this.columns = columns;
		this.rows = rows;
	}

	private TextureRegion(TextureRegion region) {
		width = region.width;
		height = region.height;
		columns = region.columns;
		rows = region.rows;
	}

	/** A copy of the region. */
	public TextureRegion i() {
		return new TextureRegion(this);
	}

	/** A copy of the tiled region. */
	public TextureRegion k() {
		return new TextureRegion(this);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public int getTileCount() {
		return columns * rows;
	}
}
