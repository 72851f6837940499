// Stand-in for the 2D engine: an object pool.
package org.andengine.f.a.f;

import java.util.ArrayList;

public abstract class a {
	private final ArrayList<Object> available = new ArrayList<Object>();

	/** Allocates the given number of items ahead. */
	public synchronized void a(int count) {
		for (int i = 0; i < count; i++) {
			available.add(b());
		}
	}

	/** Obtains an item, allocating one when none is available. */
	public synchronized Object d() {
		Object item = available.isEmpty() ? b() : available.remove(available.size() - 1);
		a(item);
		return item;
	}

	public synchronized void c(Object item) {
		b(item);
		available.add(item);
	}

	protected abstract Object b();

	protected abstract void a(Object item);

	protected abstract void b(Object item);
}
