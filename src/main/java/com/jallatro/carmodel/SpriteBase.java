/*
 * Only supplies a constructor that hands the template to jPCT's Object3D copy constructor.
 */
package com.jallatro.carmodel;

import com.threed.jpct.Object3D;

/**
 * Base of Fighter: a jPCT object built as a copy of a loaded template.
 */
public class SpriteBase extends Object3D {

	public SpriteBase(final Object3D object3D) {
		super(object3D);
	}
}
