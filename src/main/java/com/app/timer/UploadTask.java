/*
 * Timer task that sends the current account's id and login type through ErrorHandler on each run.
 */
package com.app.timer;

import com.game.core.GameSessionManager;
import com.app.model.User;
import com.game.core.net.ErrorHandler;
import com.app.protocol.stat.StatPayload;

import java.util.TimerTask;

public final class UploadTask extends TimerTask
{
	private ErrorHandler sender;
	private StatPayload packet;
	
	public UploadTask()
	{
		sender = ErrorHandler.getInstance();
		packet = new StatPayload();
	}

	@Override
	public final void run()
	{
		User user = GameSessionManager.getInstance().getAccount();
		// The same packet object is reused on every run; both values are added to it before the
		// static send.
		packet.add(String.valueOf(user.getId()));
		packet.add(user.getLoginType());
		System.out.println("发送------------");
		ErrorHandler.send(packet);
	}
}
