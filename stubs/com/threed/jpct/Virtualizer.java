package com.threed.jpct;

import android.content.Context;

/** Stand-in for jPCT-AE's Virtualizer: only keeps the Context it is given. */
public class Virtualizer {
	private Context context;

	public Virtualizer() {
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
