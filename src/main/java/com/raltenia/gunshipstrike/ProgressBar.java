/*
 * Shows a value clamped to 0..maxValue, which is 100 unless resetBar changes it, in a colour
 * chosen by thresholds at 50% and 25%. It tells the listener once when the value reaches its
 * target end: maxValue for an ascending bar, 0 otherwise.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.a_2;

public class ProgressBar extends a_2 {
	private org.andengine.c.a.a bar;
	private int value;
	private int maxValue;
	private float timer;
	private float interval;
	private ProgressListener listener;
	private boolean increasing;
	private boolean reached;
	private boolean running;

	ProgressBar(float x, float y, float width, float height,
			boolean ascending, org.andengine.opengl.d.e vertexBufferManager) {
		this(x, y, width, height, ascending, vertexBufferManager, null);
	}

	ProgressBar(float x, float y, float width, float height,
			boolean ascending, org.andengine.opengl.d.e vertexBufferManager,
			ProgressListener listener) {
		super(x, y);

		final org.andengine.c.d.b bg = new org.andengine.c.d.b(0, 0, width,
				height, vertexBufferManager);
		bg.a(org.andengine.f.a.c.a.b_3);
		bg.h(0.5f);
		c(bg);

		bar = new org.andengine.c.a.a(0, 0, width, height);
		c(bar);

		final org.andengine.c.d.b healthBar = new org.andengine.c.d.b(
				-bar.D() / 2, bar.E() / 2, width, height,
				vertexBufferManager);
		bar.c(healthBar);

		this.listener = listener;
		this.increasing = ascending;
		reached = false;
		running = false;
		maxValue = 100;
	}

	public int addValue(int amount) {
		return setValue(value + amount);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		if (running) {
			timer += pSecondsElapsed;
			if (timer >= interval && !reached) {
				timer -= interval;
				addValue(increasing ? -1 : 1);
			}
		}

		super.a(pSecondsElapsed);
	}

	/**
	 * A negative max becomes 0. reached is left as it was, so a bar that has already fired stays
	 * silent.
	 */
	public void resetBar(int initialValue, int max) {
		maxValue = Math.max(max, 0);
		setValue(initialValue);
	}

	/**
	 * Example: maxValue 100, value 30 and D() of 200 give a fraction of 0.3 and originalMinX = 200
	 * * 0.3 - 100 = -40. The colour is the middle one, since 0.3 is at least 0.25 but under 0.5.
	 */
	public int setValue(int value) {
		this.value = Math.min(Math.max(value, 0), maxValue);
		final org.andengine.c.d.b healthBar =(org.andengine.c.d.b) bar.g(0);
		float fraction = Math.min(Math.max((float) this.value
				/ (float) maxValue, 0), 1);
		// slide the bar left so that only the filled fraction shows
		float originalMinX = healthBar.D() * fraction
				- healthBar.D() / 2;
		healthBar.a(fraction >= 0.5f ? org.andengine.f.a.c.a.e
				: (fraction >= 0.25f ? org.andengine.f.a.c.a.d
						: org.andengine.f.a.c.a.c));
		healthBar.c(originalMinX);

		// reached latches, so the listener fires on the first crossing only and stays silent until
		// k_ clears it.
		if (increasing) {
			if (!reached && this.value >= maxValue) {
				reached = true;
				if (listener != null) {
					listener.onFull();
				}
			}
		} else {
			if (!reached && this.value <= 0) {
				reached = true;
				if (listener != null) {
					listener.onEmpty();
				}
			}
		}

		return this.value;
	}

	@Override
	public void k_() {
		super.k_();
		reached = false;
		running = false;
		setValue(increasing ? 0 : maxValue);
	}

	public static interface ProgressListener {
		public void onEmpty();

		public void onFull();
	}
}
