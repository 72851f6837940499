/*
 * Pools Gunship launchers. The base-class overrides route creation to createLauncher, a(Object) to
 * initLauncher, which applies the "launcher" tag, and b(Object) to recycleLauncher. recycleAll
 * walks a layer's children from the last index down and passes each one carrying that tag to c.
 */
package com.raltenia.gunshipstrike;

import org.andengine.c.a_2;
import org.andengine.c.b_2;

public class LauncherPool extends org.andengine.f.a.f.a {
	private String tag = "launcher";

	protected synchronized Gunship createLauncher() {
		return new Gunship(0, 0);
	}

	protected synchronized void initLauncher(Gunship launcher) {
		launcher.k_();
		launcher.a(tag);
		launcher.b(false);
		launcher.L();
	}

	@Override
	protected void a(final Object pItem) {
		initLauncher((Gunship) pItem);
	}

	public synchronized void recycleAll(a_2 layer) {
		int i = layer.H();
		b_2 child;
		while ((--i) >= 0) {
			child = layer.g(i);
			if (child != null && child.T() != null
					&& child.T().equals(tag)) {
				c(child);
			}
		}
	}

	@Override
	protected Object b() {
		return createLauncher();
	}

	protected synchronized void recycleLauncher(Gunship launcher) {
		launcher.a((Object) null);
		launcher.b(false);
		launcher.c(true);
	}

	@Override
	protected void b(final Object pItem) {
		recycleLauncher((Gunship) pItem);
	}
}
