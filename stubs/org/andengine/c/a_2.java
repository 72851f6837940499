// Stand-in for the 2D engine: the entity, a node of the scene tree. It draws nothing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.c.e.d;
import org.andengine.f.g.e;

/**
 * Position (x, y) is the centre in the parent's local space, whose origin is the parent's
 * bottom-left corner. Rotation is in degrees, clockwise.
 */
public class a_2 implements b_2, d {
	private float x, y, width, height;
	private float rotation, scale = 1, alpha = 1;
	private boolean visible = true, ignoreUpdate;
	private int zIndex, tag;
	private Object userData;
	private a_2 parent;
	private org.andengine.f.a.c.a colour;
	private final ArrayList<a_2> children = new ArrayList<a_2>();
	private final ArrayList<e<b_2>> modifiers = new ArrayList<e<b_2>>();
	private final ArrayList<org.andengine.b.b.c.b> handlers = new ArrayList<org.andengine.b.b.c.b>();

	public a_2() {
	}

	public a_2(float x, float y) {
		this(x, y, 0, 0);
	}

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void c(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public void h(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void g(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void f(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void f(int zIndex) {
		this.zIndex = zIndex;
	}

	public void e(int tag) {
		this.tag = tag;
	}

	public int z() {
		return tag;
	}

	public void a(Object userData) {
		this.userData = userData;
	}

	public Object T() {
		return userData;
	}

	public void a(org.andengine.f.a.c.a colour) {
		this.colour = colour;
	}

	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float x) {
		this.x = x;
	}

	public float B() {
		return x;
	}

	public float C() {
		return y;
	}

	public float D() {
		return width;
	}

	public float E() {
		return height;
	}

	public a_2 getParent() {
		return parent;
	}

	public boolean x() {
		return parent != null;
	}

	/**
	 * The engine throws when the child already has a parent; this stub re-parents it unchecked and
	 * leaves it in its old parent's list.
	 */
	public void c(b_2 child) {
		a_2 entity = (a_2) child;
		entity.parent = this;
		children.add(entity);
	}

	public int H() {
		return children.size();
	}

	/**
	 * An index out of range gives null here; the engine's entity reads its child list directly,
	 * which throws.
	 */
	public b_2 g(int index) {
		return index >= 0 && index < children.size() ? children.get(index) : null;
	}

	/** Sorts the children by z index, keeping the order of equal ones. */
	public void J() {
		Collections.sort(children, new Comparator<a_2>() {
			public int compare(a_2 first, a_2 second) {
				return Integer.compare(first.zIndex, second.zIndex);
			}
		});
	}

	public void a(e<b_2> modifier) {
		modifiers.add(modifier);
	}

	public void L() {
		modifiers.clear();
	}

	public void a(org.andengine.b.b.c.b handler) {
		handlers.add(handler);
	}

	public void b(org.andengine.b.b.c.b handler) {
		handlers.remove(handler);
	}

	public void a_(float secondsElapsed) {
		if (!ignoreUpdate) {
			a(secondsElapsed);
		}
	}

	/** Runs the update handlers, then the modifiers, then the children by index. */
	protected void a(float secondsElapsed) {
		for (org.andengine.b.b.c.b handler : new ArrayList<org.andengine.b.b.c.b>(handlers)) {
			if (handlers.contains(handler)) {
				handler.a_(secondsElapsed);
			}
		}
		for (e<b_2> modifier : new ArrayList<e<b_2>>(modifiers)) {
			if (modifiers.contains(modifier)) {
				modifier.update(secondsElapsed, this);
				if (modifier.isFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		for (int i = 0; i < children.size(); i++) {
			children.get(i).a_(secondsElapsed);
		}
	}

	/**
	 * The engine's reset also resets the colour and each entity modifier; this stub leaves both as
	 * they are.
	 */
	public void k_() {
		visible = true;
		ignoreUpdate = false;
		alpha = 1;
		scale = 1;
		rotation = 0;
		for (int i = 0; i < children.size(); i++) {
			children.get(i).k_();
		}
	}

	public boolean a(org.andengine.d.b.a_2 event, float localX, float localY) {
		return false;
	}

	/** Local point to scene point, through this entity's and every parent's transform. */
	public float[] j(float localX, float localY) {
		float[] point = { localX, localY };
		for (a_2 entity = this; entity != null; entity = entity.parent) {
			float dx = (point[0] - entity.width / 2) * entity.scale;
			float dy = (point[1] - entity.height / 2) * entity.scale;
			double angle = Math.toRadians(entity.rotation);
			point[0] = entity.x + (float) (dx * Math.cos(angle) + dy * Math.sin(angle));
			point[1] = entity.y + (float) (-dx * Math.sin(angle) + dy * Math.cos(angle));
		}
		return point;
	}

	/** Scene point to local point, the inverse of j. */
	public float[] toLocal(float sceneX, float sceneY) {
		float[] point = parent == null ? new float[] { sceneX, sceneY } : parent.toLocal(sceneX, sceneY);
		float dx = point[0] - x;
		float dy = point[1] - y;
		double angle = Math.toRadians(rotation);
		point[0] = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / scale + width / 2;
		point[1] = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / scale + height / 2;
		return point;
	}

	/** The scene-space bounding box of the four corners: minX, minY, maxX, maxY. */
	public float[] sceneBox() {
		float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			float[] point = j(corner % 2 * width, corner / 2 * height);
			box[0] = Math.min(box[0], point[0]);
			box[1] = Math.min(box[1], point[1]);
			box[2] = Math.max(box[2], point[0]);
			box[3] = Math.max(box[3], point[1]);
		}
		return box;
	}

	public boolean a(b_2 other) {
		float[] mine = sceneBox();
		float[] theirs = ((a_2) other).sceneBox();
		return mine[0] <= theirs[2] && theirs[0] <= mine[2] && mine[1] <= theirs[3] && theirs[1] <= mine[3];
	}
}
