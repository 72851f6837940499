// Stand-in for the 2D engine: a scene, the root of an entity tree, which dispatches touches.
package org.andengine.c.e;

import java.util.ArrayList;

import org.andengine.c.a_2;

public class e extends a_2 {
	private org.andengine.c.e.a.d background;
	private final ArrayList<d> areas = new ArrayList<d>();
	private c listener;
	private boolean bindOnDown, bindOnMove, frontToBack;
	private d bound;

	public void a(org.andengine.c.e.a.d background) {
		this.background = background;
	}

	public void a(d area) {
		areas.add(area);
	}

	public void a(c listener) {
		this.listener = listener;
	}

	public void e(boolean bindOnDown) {
		this.bindOnDown = bindOnDown;
	}

	public void f(boolean bindOnMove) {
		this.bindOnMove = bindOnMove;
	}

	public void g(boolean frontToBack) {
		this.frontToBack = frontToBack;
	}

	/**
	 * Gives the touch to the area bound to the pointer, else to the first visible area whose box
	 * holds the point and that takes it, else to the listener.
	 */
	public boolean onSceneTouch(org.andengine.d.b.a_2 event) {
		if (event.e() == 0) {
			bound = null;
		}
		if (bound != null) {
			d area = bound;
			if (event.e() == 1) {
				bound = null;
			}
			return touch(area, event);
		}
		for (int i = 0; i < areas.size(); i++) {
			d area = areas.get(frontToBack ? areas.size() - 1 - i : i);
			a_2 entity = (a_2) area;
			float[] box = entity.sceneBox();
			if (entity.isVisible() && event.getX() >= box[0] && event.getX() <= box[2]
					&& event.getY() >= box[1] && event.getY() <= box[3] && touch(area, event)) {
				if (event.e() == 0 && bindOnDown || event.e() == 2 && bindOnMove) {
					bound = area;
				}
				return true;
			}
		}
		return listener != null && listener.a(this, event);
	}

	private boolean touch(d area, org.andengine.d.b.a_2 event) {
		float[] local = ((a_2) area).toLocal(event.getX(), event.getY());
		return area.a(event, local[0], local[1]);
	}
}
