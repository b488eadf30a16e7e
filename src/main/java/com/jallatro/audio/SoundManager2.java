/*
 * Keeps shared static audio state: a SoundPool for short effects and one MediaPlayer for looping
 * background tracks read from the app's assets. The constructor has to run before any static
 * method, because it creates the pool, the sample map, the throttle map and the activity
 * reference. playSound plays a sample unless its group was played too recently, and playMusic and
 * playMusicDelayed check the sound settings and then call it. playMusicAsset loads a track into
 * the player and starts it looping, and the other methods start, pause or stop that same player,
 * logging when it is null.
 */
package com.jallatro.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.threed.jpct.Logger;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;

import java.io.IOException;
import java.util.HashMap;

public final class SoundManager2 
{
	/**
	 * Used only by playMusicAsset to open assets, so it stays null until an instance has been
	 * built.
	 */
	private static Activity activity;
	protected static MediaPlayer mediaPlayer;
	protected static boolean musicPaused;
	private static boolean musicWasPlaying;
	public static SoundPool soundPool;
	/**
	 * Maps a caller's sound id, used as an Integer key, to a SoundPool sample id; playSound
	 * unboxes the value, so an id with no entry throws NullPointerException.
	 */
	public static HashMap sounds;
	/**
	 * String form of a group id mapped to the earliest time, in milliseconds, at which that group
	 * may play again.
	 */
	static HashMap lastPlayTimes;

	static
	{
		musicPaused = false;
		musicWasPlaying = false;
		
	}

	/**
	 * Assigns the static fields, so a later instance replaces the pool, both maps and the player
	 * for every caller. SoundPool arguments are 150 simultaneous streams, stream type 3
	 * (AudioManager.STREAM_MUSIC) and a quality of 100.
	 */
	public SoundManager2(Activity activity)
	{
		this.mediaPlayer = new MediaPlayer();
		this.activity = activity;
		this.sounds = new HashMap();
		this.soundPool = new SoundPool(150, 3, 100);
		this.lastPlayTimes = new HashMap();
	}

	/**
	 * Returns the SoundPool stream id, or 0 when the sound was throttled or out of range. Example:
	 * a call at 10000 ms with a delay of 1500 stores 11500, so a call at 11000 returns 0 and one
	 * at 11600 plays.
	 */
	public static int playSound(int sound, float volume, int loop, 
			Long delay) 
	{
		int streamId = 0;
		// Variants of one sound share a single throttle slot
		int soundGroup = sound;
		
		// Variants are folded onto their first id, so WCAR_2 played right after WCAR_1 is
		// throttled as if it were the same sound.
		if ((sound == SoundManager.WCAR_1) ||
				(sound == SoundManager.WCAR_2))
			soundGroup = SoundManager.WCAR_1;
		else if ((sound == SoundManager.VDRIVER_1) ||
				(sound == SoundManager.VDRIVER_2))
			soundGroup = SoundManager.VDRIVER_1;
		else if ((sound == SoundManager.BUY_CAR_1) ||
				(sound == SoundManager.BUY_CAR_2))
			soundGroup = SoundManager.BUY_CAR_1;
		
		else if ((sound == SoundManager.BUY_CAR_1) ||
				(sound == SoundManager.BUY_CAR_2))
			soundGroup = SoundManager.BUY_CAR_1;
		else if ((sound == SoundManager.BUY_CAR_1) ||
				(sound == SoundManager.BUY_CAR_2))
			soundGroup = SoundManager.BUY_CAR_1;
		else if ((sound == SoundManager.BUY_DRIVER_1) ||
				(sound == SoundManager.BUY_DRIVER_2))
			soundGroup = SoundManager.BUY_DRIVER_1;
		else if ((sound == SoundManager.UP_DRIVER_1) ||
				(sound == SoundManager.UP_DRIVER_2) ||
				(sound == SoundManager.UP_DRIVER_3))
			soundGroup = SoundManager.UP_DRIVER_1;
		
		// Ids above 150 are never played and always return 0.
		if(soundGroup <= 150)
		{
			if(lastPlayTimes.get(""+soundGroup) == null
					|| (Long)lastPlayTimes.get(""+soundGroup) < System.currentTimeMillis())
			{
				LogUtil.warn("Volume",volume + "");
				// Priority 0, loop 0 (plays once) and rate 1.0, with the same volume on both
				// channels.
				streamId = soundPool.play(((Integer)sounds.get(sound)).intValue(),
						volume, volume, 0, 0, 1.0F);
				// The delay must not be null, because adding it to the current time unboxes it.
				lastPlayTimes.put(""+soundGroup, System.currentTimeMillis() + delay);
			}
		}
		return streamId;
	}

	/**
	 * MediaPlayer.stop leaves the player in the Stopped state, so it has to be prepared again
	 * before it can start; playMusicAsset does this through reset and prepare.
	 */
	public static void stopMusic() 
	{
		if (mediaPlayer == null)
			Logger.log ("error:No mediaPlayer is playing.");
		else 
		{
			mediaPlayer.stop();
			return;
		}
	}

	/**
	 * Plays a SoundPool sample through playSound with a 1500 ms throttle, and only when sound is
	 * on, the id is 150 or less and the activity is not paused.
	 */
	public static void playMusic (int paramInt)
	{
		LogUtil.warn ("playMusic", paramInt+"");
		if ((GameState.isSoundOn) && (GameState.isSoundOn) && 
				(paramInt <= 150) && (!MainActivity.paused))
			playSound(paramInt, 1.0F, 0, Long.valueOf(1500L));
	}
	
	/**
	 * Same gate as playMusic, with a throttle delay chosen by the caller.
	 */
	public static void playMusicDelayed (int paramInt, Long delay)
	{
		LogUtil.warn ("playMusic", paramInt+"");
		if ((GameState.isSoundOn) && (GameState.isSoundOn) && 
				(paramInt <= 150) && (!MainActivity.paused))
			playSound (paramInt, 1.0F, 0, delay);
	}
	
	public static void playMusicAsset(String paramString)
	{
		if (mediaPlayer == null)
			mediaPlayer = new MediaPlayer();
		AssetFileDescriptor localAssetFileDescriptor = null;
		try 
		{
			// AssetManager.openFd only works on assets stored uncompressed in the package.
			localAssetFileDescriptor = activity.getAssets ().
					openFd("sounds/" + paramString);
		} 
		catch (Exception localException1) 
		{
			localException1.printStackTrace();
			Logger.log ("Tried creating Music with missing asset ... " + 
					paramString);
			// A missing asset ends the whole process instead of only skipping the music.
			System.exit(0);
		}
		
		if (localAssetFileDescriptor != null)
		{
			try 
			{
				// reset puts the player back in the Idle state, so setDataSource is legal even
				// when a track is already loaded or playing.
				mediaPlayer.reset();
				// The offset and length confine reading to this asset's slice of the package file.
				mediaPlayer.setDataSource(localAssetFileDescriptor.getFileDescriptor(),
						localAssetFileDescriptor.getStartOffset(),
						localAssetFileDescriptor.getLength());
				mediaPlayer.setAudioStreamType(3);
				// The player no longer needs the descriptor once setDataSource has returned.
				localAssetFileDescriptor.close();
				
				try 
				{
					// prepare is synchronous and blocks the calling thread until the track is
					// ready.
					mediaPlayer.prepare();
				} 
				catch (Exception localException) 
				{
					localException.printStackTrace();
					Logger.log ("Error preparing MediaPlayer");
					System.exit(0);
				}
			} 
			catch (IOException localIOException) 
			{
				localIOException.printStackTrace();
				Logger.log ("Error setting data source in Music.play, IO exception");
				System.exit(0);
			} 
			catch (IllegalStateException localIllegalStateException) 
			{
				localIllegalStateException.printStackTrace();
				// Unlike the other failures, this one is only logged and the method goes on to
				// start the player.
				Logger.log ("Error setting data source in Music.play, fail ...");
			}
		}
		
		if (mediaPlayer == null)
			Logger.log ("error:MediaPlayer hasn't prepared.");
		else 
		{
			mediaPlayer.setLooping(true);
			mediaPlayer.start();
		}
		
		// The track is always started first; it is then paused at once if sound is off or the
		// activity is paused.
		if (GameState.isSoundOn)
			musicWasPlaying = true;
		
		else if (mediaPlayer == null)
			Logger.log ("error:No mediaPlayer is playing.");
		else 
		{
			mediaPlayer.pause();
		}
		if (MainActivity.paused)
		{
			if (mediaPlayer == null)
				Logger.log ("error:No mediaPlayer is playing.");
			else 
			{
				mediaPlayer.pause();
				return;
			}
		}
	}

	public static void pauseMusic() 
	{
		if (mediaPlayer == null)
			Logger.log ("error:No mediaPlayer is playing.");
		else 
		{
			mediaPlayer.pause();
			return;
		}
	}

	public static void startMusic() 
	{
		if (mediaPlayer == null)
			Logger.log ("error:No mediaPlayer is prepared.");
		else 
		{
			mediaPlayer.start();
			return;
		}
	}

	/**
	 * Same as startMusic but also clears musicPaused.
	 */
	public static void resumeMusic() 
	{
		if (mediaPlayer == null)
			Logger.log ("error:No mediaPlayer is playing.");
		else 
		{
			mediaPlayer.start();
			musicPaused = false;
			return;
		}
	}

	public static MediaPlayer getMediaPlayer() 
	{
		return mediaPlayer;
	}
}
