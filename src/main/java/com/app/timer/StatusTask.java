/*
 * Each run reads isNetworkConnected from GameSessionManager and passes it, with code 0, to the
 * callback that StatusRegistry currently holds.
 */
package com.app.timer;

import com.game.core.GameSessionManager;
import com.game.core.registry.status.StatusRegistry;

import java.util.TimerTask;

/**
 * Reports whether the network is up to the status callback.
 */
public final class StatusTask extends TimerTask
{
	@Override
	public final void run()
	{
		StatusRegistry.getInstance().getCallback().onStatusChanged(0, GameSessionManager.getInstance().isNetworkConnected());
	}
}
