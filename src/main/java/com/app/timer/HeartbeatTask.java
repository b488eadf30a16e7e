/*
 * When its Timer fires, asks the GameSessionManager singleton to send a ping; the task holds no
 * state.
 */
package com.app.timer;

import com.game.core.GameSessionManager;

import java.util.TimerTask;

/**
 * Keeps the connection alive with a ping.
 */
public final class HeartbeatTask extends TimerTask
{
	@Override
	public final void run()
	{
		GameSessionManager.getInstance().sendPing();
	}
}
