// Stand-in for the 2D engine: the entity interface.
package org.andengine.c;

public interface b_2 {
	void b(boolean visible);

	void c(boolean ignoreUpdate);

	void h(float alpha);

	void g(float scale);

	Object T();

	boolean a(b_2 other);

	int z();
}
