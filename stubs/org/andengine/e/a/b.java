// Stand-in for the 2D engine: the game activity. It owns the engine and a view as its content,
// runs about 60 frames a second on the main looper while resumed, and turns the view's touches
// into touch events in camera coordinates (y up) for the engine.
package org.andengine.e.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.standin.Engine;

public abstract class b extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Engine engine;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			engine.onUpdate((now - lastFrame) / 1000f);
			lastFrame = now;
			handler.postDelayed(this, 16);
		}
	};

	protected abstract Engine onCreateEngine();

	public Engine getEngine() {
		return engine;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = onCreateEngine();
		View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getActionMasked();
				int type = action == MotionEvent.ACTION_DOWN ? 0
						: action == MotionEvent.ACTION_UP ? 1 : action == MotionEvent.ACTION_MOVE ? 2 : -1;
				if (type < 0) {
					return false;
				}
				org.andengine.b.a.a_2 camera = engine.getCamera();
				engine.onTouch(new org.andengine.d.b.a_2(type, event.getX() * camera.getWidth() / view.getWidth(),
						camera.getHeight() - event.getY() * camera.getHeight() / view.getHeight()));
				return true;
			}
		});
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		super.onPause();
	}
}
