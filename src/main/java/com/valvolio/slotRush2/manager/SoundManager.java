/*
 * Process-wide holder of looping music tracks and one-shot sounds, gated by the music and sound
 * options stored in PlayerData. loadAllAudio must run first: it binds the ResourceManager and
 * PlayerData that every other method reads, then loads each asset. Option 0 is music and option 1
 * is sound. currentMusic is the track switchMusic last chose, and pauseCurrent, resumeMusic and
 * setOptionEnabled act on it.
 */
package com.valvolio.slotRush2.manager;

import java.io.File;
import java.io.IOException;

import org.andengine.a.b.a_2;

public class SoundManager {
	public org.andengine.a.c.a_2 turnCardFailSound;
	public org.andengine.a.c.a_2 turnCardSound;
	public org.andengine.a.c.a_2 addExperienceSound;
	public org.andengine.a.c.a_2 winCardGameSound;
	public org.andengine.a.c.a_2 goldBlastSound;
	public org.andengine.a.c.a_2 levelUpSound;
	public org.andengine.a.c.a_2 buttonSound;
	public org.andengine.a.c.a_2 spikeSound;
	public org.andengine.a.c.a_2 littleGameEndSound;
	public org.andengine.a.c.a_2 goldBlastMoveSound;
	public org.andengine.a.c.a_2 checkLineSound;
	public org.andengine.a.c.a_2 youWinSound;
	public org.andengine.a.c.a_2 bigWinSound;
	public org.andengine.a.c.a_2 versionShockSound;
	public org.andengine.a.c.a_2 versionRotorSound;
	public org.andengine.a.c.a_2 boxOpenSound;
	public a_2 guessGoldMusic;
	public a_2 rotateMusic;
	public a_2 littleGameOpenMusic;

	public a_2 spareMusic;

	public org.andengine.a.c.a_2 screenCutSound;
	public org.andengine.a.c.a_2 sceneShakeSound;
	public org.andengine.a.c.a_2 spinWinSound;
	public a_2 mainMusic;
	/**
	 * Filled by loadSoundFile or loadSoundAsset; each call replaces the previous sound.
	 */
	public org.andengine.a.c.a_2 lastLoadedSound;
	private a_2 currentMusic;
	private ResourceManager resources;
	/**
	 * Null until loadAllAudio runs, so isOptionEnabled, and every method that calls it, throws
	 * NullPointerException if called earlier.
	 */
	private PlayerData settings;
	private static SoundManager instance;

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	/**
	 * Music is created through the activity's o() object and sounds through n(); the looping flag
	 * is applied before the object is returned.
	 */
	private a_2 loadMusic(String fileName, boolean looping)
			throws IOException {
		a_2 music = org.andengine.a.b.b.a(
				resources.activity.o(), resources.activity, fileName);
		music.a(looping);
		return music;
	}

	private org.andengine.a.c.a_2 loadSound(String fileName, boolean looping)
			throws IOException {
		org.andengine.a.c.a_2 sound = org.andengine.a.c.b.a(
				resources.activity.n(), resources.activity, fileName);
		sound.a(looping);
		return sound;
	}

	public void loadSoundFile(File soundFile) {
		lastLoadedSound = null;
		lastLoadedSound = org.andengine.a.c.b.a(
				resources.activity.n(), soundFile);
		lastLoadedSound.a(false);
	}

	public void loadSoundAsset(String fileName) throws IOException {
		// Cleared first, so that if the load throws, the field is null rather than still holding
		// the previous sound.
		lastLoadedSound = null;
		lastLoadedSound = org.andengine.a.c.b.a(
				resources.activity.n(), resources.activity,
				fileName);
		lastLoadedSound.a(false);
	}

	/**
	 * Starts the track only when music is on, the track is non-null and music.j() is false; a null
	 * track is ignored.
	 */
	public void playMusic(a_2 music) {
		if (isOptionEnabled(0)
				&& music != null && !music.j()) {
			if (isOptionEnabled(0)) {
				music.e();
			}
		}
	}

	/**
	 * Gated by the sound option; the volume is set on the sound before it plays.
	 */
	public void playSoundWithVolume(org.andengine.a.c.a_2 sound, float volume) {
		if (isOptionEnabled(1)) {
			sound.a(volume);
			sound.e();
		}
	}

	/**
	 * Switching music on or off acts on currentMusic right away and then saves the choice. The
	 * sound option is only saved, and other option numbers do nothing.
	 */
	public void setOptionEnabled(boolean enabled, int option) {
		switch (option) {
		case 0:
			if (currentMusic != null) {
				if (enabled) {
					currentMusic.e();
				} else {
					currentMusic.f();
				}
			}
			settings.setMusicEnabled(enabled);
			break;
		case 1:
			settings.setSoundEnabled(enabled);
			break;
		default:
			break;
		}
	}

	/**
	 * Only 0 (music) and 1 (sound) are read; any other number gives false.
	 */
	public boolean isOptionEnabled(int option) {
		boolean enabled = false;
		switch (option) {
		case 0:
			enabled = settings.isMusicEnabled();
			break;
		case 1:
			enabled = settings.isSoundEnabled();
			break;
		default:
			break;
		}
		return enabled;
	}

	/**
	 * Each try block stops at its first failing file, leaving that field and the later ones in the
	 * block null. The sound block still runs if a music load failed.
	 */
	public void loadAllAudio() {
		this.resources = ResourceManager.getInstance();
		this.settings = PlayerData.getInstance(this.resources.activity);
		org.andengine.a.b.b.a("");
		try {
			this.mainMusic = loadMusic("music_main_bg.ogg", true);
			this.littleGameOpenMusic = loadMusic("music_littlegame_openbox.ogg",
					true);
			this.guessGoldMusic = loadMusic("music_little_game_guessgold.ogg",
					true);
			this.rotateMusic = loadMusic("music_rotate_loop.ogg", true);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		org.andengine.a.c.b.a(
				"");
		try {
			this.checkLineSound = loadSound("sound_check_line.ogg", false);
			this.levelUpSound = loadSound("sound_level_up.ogg", false);
			this.littleGameEndSound = loadSound("sound_little_game_end.ogg",
					false);
			this.goldBlastSound = loadSound("sound_gold_blast.ogg", false);
			this.goldBlastMoveSound = loadSound("sound_gold_blast_move.ogg",
					false);
			this.spikeSound = loadSound("sound_spike_activity.ogg", false);
			this.turnCardSound = loadSound("sound_turn_card.ogg", false);
			this.turnCardFailSound = loadSound("sound_turn_card_faile.ogg",
					false);
			this.winCardGameSound = loadSound("sound_win_card_game.ogg", false);
			this.buttonSound = loadSound("sound_button.ogg", false);
			this.addExperienceSound = loadSound("sound_add_experience.ogg",
					false);
			this.sceneShakeSound = loadSound("sound_scene_shake.ogg", false);
			this.boxOpenSound = loadSound("sound_box_open.ogg", false);
			this.spinWinSound = loadSound("sound_spin_win.ogg", false);
			this.bigWinSound = loadSound("sound_big_win.ogg", false);
			this.youWinSound = loadSound("sound_you_win.ogg", false);
			this.screenCutSound = loadSound("sound_screen_cut.ogg", false);
			this.versionRotorSound = loadSound("sound_version_rotor.ogg", false);
			this.versionShockSound = loadSound("sound_version_shock.ogg", false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pauses only when music is on, the track is non-null and its j() is true.
	 */
	public void pauseMusic(a_2 music) {
		if (isOptionEnabled(0) && music != null
				&& music.j()) {
			music.f();
		}
	}

	public void pauseCurrent() {
		if (isOptionEnabled(0)
				&& currentMusic != null) {
			currentMusic.f();
		}
	}

	/**
	 * The previous track is paused only when its a() is false and its j() is true. currentMusic is
	 * updated even while music is off, so a later setOptionEnabled(true, 0) or resumeMusic starts
	 * this track.
	 */
	public void switchMusic(a_2 music) {
		if (isOptionEnabled(0)) {
			if (currentMusic != null && !currentMusic.a()
					&& currentMusic.j()) {
				currentMusic.f();
			}
			music.e();
		}
		currentMusic = music;
	}

	/**
	 * Pauses at most one track, checking littleGameOpenMusic before guessGoldMusic; currentMusic
	 * is left unchanged.
	 */
	public void pauseBackgroundMusic() {
		if (isOptionEnabled(0)) {
			if (littleGameOpenMusic != null
					&& littleGameOpenMusic.j()) {
				this.littleGameOpenMusic.f();
			} else if (guessGoldMusic != null
					&& guessGoldMusic.j()) {
				this.guessGoldMusic.f();
			}
		}
	}

	public void resumeMusic() {
		if (isOptionEnabled(0)
				&& currentMusic != null) {
			currentMusic.e();
		}
	}
}
