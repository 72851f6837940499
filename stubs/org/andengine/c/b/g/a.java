// Stand-in for the 2D engine: the modifier listener. A modifier calls the raw b when it starts
// and the raw a when it finishes; these call the typed ones.
package org.andengine.c.b.g;

import org.andengine.c.b_2;
import org.andengine.f.g.e;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class a {
	public void a(e<b_2> modifier, b_2 item) {
	}

	public void b(e<b_2> modifier, b_2 item) {
	}

	public void a(e modifier, Object item) {
		a((e<b_2>) modifier, (b_2) item);
	}

	public void b(e modifier, Object item) {
		b((e<b_2>) modifier, (b_2) item);
	}
}
