/*
 * jPCT collision listener that, on each event, moves the object causing the collision one unit
 * along x and prints both names. These println calls are dropped while SilentPrintStream replaces
 * stdout. Returning false asks jPCT for no polygon IDs.
 */
package com.jallatro.collision;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;

public final class CollisionHandler implements CollisionListener {

	@Override
	public final void collision(CollisionEvent event) {

		Object3D ob1 = event.getObject();
		Object3D ob2 = event.getSource();
		ob2.translate(1.0F, 0, 0);
		System.out.println(ob1.getName() + "------------被碰到了---------");
		System.out.println(ob2.getName() + "-------------去碰了---------");
	}

	@Override
	public final boolean requiresPolygonIDs() {
		return false;
	}

}
