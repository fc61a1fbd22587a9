/*
 * Sets up a single game from the values its creator passes in and shares them through static
 * fields. The constructor copies the caller's extras and settings. create() then loads the word
 * list, starts the ball sequence from the seeds, loads textures, fonts and sounds, and finally
 * shows GameScreen. submitWordBonuses() totals the bonus signs gathered during play and hands
 * them, with the rounds and score, to the callback. The static fields belong to whichever instance
 * was built and created last, so create() must run before anything reads them.
 */
package com.dallarex.blaballs;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.dallarex.blaballs.challenge.ChallengeCallback;
import com.dallarex.blaballs.challenge.Round;
import com.dallarex.blaballs.challenge.Score;
import com.dallarex.blaballs.libs.PairedLcg;
import com.dallarex.blaballs.libs.ScaleActorAccessor;
import com.dallarex.blaballs.libs.ScaleFactorActor;
import com.dallarex.blaballs.screen.GameScreen;
import com.dallarex.blaballs.screen.GameStage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The game: loads the assets and the language's dictionary into the static fields the game code
 * reads, shows GameScreen and, when the time is up, hands the results to the caller.
 */
public class BlaBallsGame extends Game {

	/**
	 * Copied from the constructor's Boolean, so it holds what the caller asked for when the game
	 * began.
	 */
	public static boolean soundEnabled;
	// The music volume, 0 to 100.
	public static int musicVolume;
	// "EN" or "IT"
	public static String language;
	// The language's words, lower case and sorted.
	public static List<String> dictionary;
	/**
	 * Built in create() from both seeds and the current language's tile total.
	 */
	public static PairedLcg ballSequence;
	public static TweenManager tweenManager;
	// The bonus signs ("2L", "2W", "CG", "CY") and the rounds of the words found.
	public static ArrayList<String> bonusSigns;
	/**
	 * Both lists are replaced with new empty ones in create(), so nothing carries over from an
	 * earlier game.
	 */
	public static ArrayList<Round> rounds;

	public static TextureRegion orangeRegion, azzurroRegion, doubleLetterRegion, doubleWordRegion,
			bonus2lRegion, bonus2wRegion, bonusColorAlt, bonusColorGreen, wordZoneRegion, dismissQuiet,
			dismissActive, dismissBackground, acquireQuiet, acquireActive;
	public static BitmapFont bigFont, mediumFont, smallFont;
	public static Sound bonus2lSound, bonus2wSound, bonusCSound, countdownSound, greenKeySound, redKeySound;
	/**
	 * Ten instances per array, filled in create() by loading the same file ten times each.
	 */
	public static Sound[] letterSounds = new Sound[10], letterSoundsReversed = new Sound[10];
	public static Music music;
	public static ShapeRenderer shapeRenderer;

	// The caller and the extras it gets back with the results.
	static ChallengeCallback callback;
	/**
	 * Kept only so submitWordBonuses can pass them back unchanged to the callback.
	 */
	static String nomeUtente, immagineUtente, idSfida, nomeSfidante, immagineSfidante, paroleSfidante;
	static Boolean inizioSfida;
	static Integer puntiSfidante;

	final int seed1, seed2;

	/**
	 * sound and musicVolume must not be null, because unboxing them into the primitive fields
	 * throws. languageCode must not be null either. Any code other than exactly "it" selects EN,
	 * so "IT" or "fr" both give EN.
	 */
	public BlaBallsGame(ChallengeCallback callback, int seed1, int seed2, String nomeUtente,
			String immagineUtente, String idSfida, Boolean inizioSfida, Boolean sound, Integer musicVolume,
			String nomeSfidante, String immagineSfidante, Integer puntiSfidante, String paroleSfidante,
			String languageCode) {
		BlaBallsGame.callback = callback;
		this.seed1 = seed1;
		this.seed2 = seed2;
		BlaBallsGame.nomeUtente = nomeUtente;
		BlaBallsGame.immagineUtente = immagineUtente;
		BlaBallsGame.idSfida = idSfida;
		BlaBallsGame.inizioSfida = inizioSfida;
		BlaBallsGame.nomeSfidante = nomeSfidante;
		BlaBallsGame.immagineSfidante = immagineSfidante;
		BlaBallsGame.puntiSfidante = puntiSfidante;
		BlaBallsGame.paroleSfidante = paroleSfidante;
		soundEnabled = sound;
		BlaBallsGame.musicVolume = musicVolume;
		language = languageCode.equals("it") ? "IT" : "EN";
	}

	@Override
	public void create() {
		// Each line of the file becomes one entry. The list from Arrays.asList is fixed-size, so
		// entries can be read or replaced but not added or removed.
		dictionary = Arrays.asList(Gdx.files.internal("words_" + language.toLowerCase() + ".txt").readString().split("\n"));
		int letters = 0;
		// The letter count is the total number of tiles: 98 for EN and 118 for IT.
		for (int count : language.equals("EN") ? LetterTable.enCounts : LetterTable.otherCounts) {
			letters += count;
		}
		ballSequence = new PairedLcg(seed1, seed2, letters);
		tweenManager = new TweenManager();
		// Registered before any screen exists, so tweens on ScaleFactorActor can run as soon as
		// GameScreen starts.
		Tween.registerAccessor(ScaleFactorActor.class, new ScaleActorAccessor());
		bonusSigns = new ArrayList<String>();
		rounds = new ArrayList<Round>();

		orangeRegion = region("ball_orange.png");
		azzurroRegion = region("ball_blue.png");
		// Each pair of fields shares one TextureRegion and one texture, because the chained
		// assignment loads the file only once.
		doubleLetterRegion = bonus2lRegion = region("mark_2l.png");
		doubleWordRegion = bonus2wRegion = region("mark_2w.png");
		bonusColorAlt = region("bonus_cg.png");
		bonusColorGreen = region("bonus_cy.png");
		wordZoneRegion = region("word_zone.png");
		dismissQuiet = region("clear_quiet.png");
		dismissActive = region("clear_active.png");
		dismissBackground = region("flash.png");
		acquireQuiet = region("submit_quiet.png");
		acquireActive = region("submit_active.png");

		bigFont = font(3f);
		mediumFont = font(2.5f);
		smallFont = font(1.2f);

		bonus2lSound = sound("bonus_2l.wav");
		bonus2wSound = sound("bonus_2w.wav");
		bonusCSound = sound("bonus_c.wav");
		countdownSound = sound("countdown.wav");
		greenKeySound = sound("green_key.wav");
		redKeySound = sound("red_key.wav");
		// Ten separate Sound objects per effect, each loaded from the same file.
		for (int i = 0; i < 10; i++) {
			letterSounds[i] = sound("letter.wav");
			letterSoundsReversed[i] = sound("back.wav");
		}
		music = Gdx.audio.newMusic(Gdx.files.internal("music.wav"));
		music.setLooping(true);
		shapeRenderer = new ShapeRenderer();

		// Comes last, so the screen is created only after every static field above is filled.
		setScreen(new GameScreen());
	}

	/**
	 * Each call loads a new Texture, so calling it twice with the same file gives two textures.
	 */
	static TextureRegion region(String file) {
		return new TextureRegion(new Texture(Gdx.files.internal(file)));
	}

	static Sound sound(String file) {
		return Gdx.audio.newSound(Gdx.files.internal(file));
	}

	/**
	 * Uses the default BitmapFont scaled by the given factor; for example, 3f draws glyphs three
	 * times their normal size.
	 */
	static BitmapFont font(float scale) {
		BitmapFont font = new BitmapFont();
		font.getData().setScale(scale);
		return font;
	}

	// Counts each bonus sign of the game and delivers rounds, bonuses and points to the caller.
	public static void submitWordBonuses() {
		// The four signs always produce four scores, in the order 2L, 2W, CG, CY. An absent sign
		// counts 0, and any other string is ignored. For example, ["2L","CY","2L"] gives 2, 0, 0,
		// 1. callback is static and set by the latest constructor.
		ArrayList<Score> scores = new ArrayList<Score>();
		for (String sign : new String[] { "2L", "2W", "CG", "CY" }) {
			scores.add(new Score(sign, Collections.frequency(bonusSigns, sign)));
		}
		callback.deliver(rounds, scores, GameStage.scoreLabel.score, nomeUtente, immagineUtente, idSfida,
				inizioSfida, nomeSfidante, immagineSfidante, puntiSfidante, paroleSfidante);
	}
}
