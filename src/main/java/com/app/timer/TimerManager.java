/*
 * Runs the app's periodic background jobs on java.util.Timer objects held by one lazily created
 * shared manager. startTimers and startSyncTimer schedule UploadTask, startTimers also StatusTask,
 * and startHeartbeat HeartbeatTask; stopTimers cancels them. A field is null while its timer is
 * not running, and each starter checks it first, so repeated calls never schedule a second copy.
 */
package com.app.timer;

import com.game.core.GameSessionManager;

import java.util.Timer;

public final class TimerManager
{
	private static TimerManager instance;
	
	private Timer uploadTimer = null;
	private Timer statusTimer = null;
	private Timer syncTimer = null;
	private Timer retryTimer = null;
	private Timer heartbeatTimer = null;
	
	static
	{
		instance = null;
	}
	
	public static TimerManager getInstance()
	{
		if (instance == null)
		{
			instance = new TimerManager();
		}
		return instance;
	}
	
	public final void startTimers()
	{
        // While GameSessionManager.autoSync is true nothing starts here; startSyncTimer starts the
        // upload timer without this check.
        if (GameSessionManager.autoSync)
        {
        	return;
        }
        
        if (uploadTimer == null)
        {
        	uploadTimer = new Timer();
        	// The first upload runs 5 s after scheduling, then with a 20 s fixed delay between
        	// runs.
        	uploadTimer.schedule(new UploadTask(), 5000L, 20000L);
        }

        if (statusTimer == null)
        {
            statusTimer = new Timer();
            statusTimer.schedule(new StatusTask(), 2000L, 2000L);
        }
    }
	
	public final void stopTimers()
	{
        if (retryTimer != null)
        {
        	retryTimer.cancel();
        	// A cancelled Timer cannot schedule again, so the field is cleared to let a later
        	// starter build a new one.
        	retryTimer = null;
        }
        
        if (uploadTimer != null)
        {
        	uploadTimer.cancel();
        	uploadTimer = null;
        }
        
        if (statusTimer != null)
        {
        	statusTimer.cancel();
        	statusTimer = null;
        }
        
        if (heartbeatTimer != null)
        {
        	heartbeatTimer.cancel();
        	heartbeatTimer = null;
        }
    }
	
	public final void startSyncTimer()
	{
        if (uploadTimer == null)
        {
        	uploadTimer = new Timer();
        	uploadTimer.schedule(new UploadTask(), 5000L, 20000L);
        }
    }
	
	public final void startHeartbeat()
	{
	    // Unlike the other starters, a running heartbeat is replaced, which restarts its 60 s
	    // initial delay; later runs follow every 40 s.
	    if (heartbeatTimer != null)
	    {
	        heartbeatTimer.cancel();
	        heartbeatTimer = null;
	    }
	    
		heartbeatTimer = new Timer();
		heartbeatTimer.schedule(new HeartbeatTask(),60000L, 40000L);
	}

	public final boolean isUploadRunning()
	{
		return uploadTimer != null;
	}
	
}
