/*
 * Plays one of two welcome sounds, picked by a coin flip from a new Random on each run, so each
 * has even odds.
 */
package com.jallatro.race;

import java.util.Random;

import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;

final class RandomSoundTask implements Runnable {
	final GameConfig game;

	RandomSoundTask(GameConfig game) {
		this.game = game;
	}

	public final void run() {
		Random rand = new Random();
		if (rand.nextBoolean()) {
			SoundManager2.playMusic(SoundManager.WELCOME_1);
		} else {
			SoundManager2.playMusic(SoundManager.WELCOME_2);
		}
	}
}
