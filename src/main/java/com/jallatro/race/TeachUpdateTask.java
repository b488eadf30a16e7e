/*
 * Runnable that logs a marker and asks the facade to update tutorial progress.
 */
package com.jallatro.race;

import com.game.core.GameFacade;

final class TeachUpdateTask implements Runnable {
	TeachUpdateTask() {
	}

	public final void run() {
		System.out.println("login_Updateteach");
		GameFacade.getInstance().updateTeachProgress();
	}
}
