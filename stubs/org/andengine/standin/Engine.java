// Stand-in for the 2D engine: the engine. Each frame it runs its update handlers, then the
// current scene, then the camera's HUD; touches go to the current scene. It renders nothing.
package org.andengine.standin;

import java.util.ArrayList;

public class Engine {
	private final org.andengine.b.a.a_2 camera;
	private final ArrayList<org.andengine.b.b.c.b> handlers = new ArrayList<org.andengine.b.b.c.b>();
	private org.andengine.c.e.e scene;

	public Engine(org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	public void a(org.andengine.b.b.c.b handler) {
		handlers.add(handler);
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}

	public void setScene(org.andengine.c.e.e scene) {
		this.scene = scene;
	}

	public org.andengine.c.e.e getScene() {
		return scene;
	}

	public void onUpdate(float secondsElapsed) {
		for (int i = 0; i < handlers.size(); i++) {
			handlers.get(i).a_(secondsElapsed);
		}
		if (scene != null) {
			scene.a_(secondsElapsed);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().a_(secondsElapsed);
		}
	}

	public void onTouch(org.andengine.d.b.a_2 event) {
		if (scene != null) {
			scene.onSceneTouch(event);
		}
	}
}
