package com.dallarex.blaballs.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.actors.BlueBackground;
import com.dallarex.blaballs.actors.balls.Ball;
import com.dallarex.blaballs.actors.balls.BallGroup;
import com.dallarex.blaballs.actors.balls.BubbleGroup;
import com.dallarex.blaballs.actors.controls.FlashActor;
import com.dallarex.blaballs.actors.controls.ModeButton;
import com.dallarex.blaballs.actors.controls.SwipeController;
import com.dallarex.blaballs.actors.controls.ToggleButton2;
import com.dallarex.blaballs.hud.Banner;
import com.dallarex.blaballs.hud.ScoreLabel;
import com.dallarex.blaballs.hud.TimerLabel;
import com.dallarex.blaballs.hud.WordLabel;
import com.dallarex.blaballs.libs.ScaleActorAccessor;
import com.dallarex.blaballs.libs.ScaleFactorActor;
import com.dallarex.blaballs.challenge.Round;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The static fields are shared by the static word methods and are replaced whenever a new stage is
 * built. setWord, clearWord and submitWord need a constructed stage, or the labels and buttons are
 * null.
 */
public class GameStage extends Stage {

    public static FlashActor longWordButton;

    public static BlueBackground background;

    public static TimerLabel timer;
    public static WordLabel wordLabel;
    public static ScoreLabel scoreLabel;
    public static BallGroup ballGroup;

    public static int wordLength = 0;

    public static String currentWord = "";
    public static boolean wordValid = false;
    public static ArrayList<Ball> wordBalls = new ArrayList<>();

    public static ModeButton clearButton;
    public static ToggleButton2 submitButton;
    public static BubbleGroup multiplierGroup;

    public SwipeController swipeController;

    public ScaleFactorActor timerActor;
    public Banner banner;

    /**
     * These are created during field initialisation, before the constructor body, so startGame can
     * already hand them to the timer tweens.
     */
    public TweenCallback submitListener = new SubmitListener(this);
    public TweenCallback retryListener = new RetryListener(this);
    public TweenCallback resetListener = new ResetListener(this);

    // Build the stage actors and the input handling
    public GameStage(Viewport viewport) {
        super(viewport);

        // Background
        background = new BlueBackground();
        this.addActor(background);

        // Timer tweens' target
        timerActor = new ScaleFactorActor();
        this.addActor(timerActor);

        // Timer
        timer = new TimerLabel();
        this.addActor(timer);

        // Word Zone
        banner = new Banner();
        this.addActor(banner);

        // Word Label
        wordLabel = new WordLabel();
        this.addActor(wordLabel);

        // Score Label
        scoreLabel = new ScoreLabel();
        this.addActor(scoreLabel);

        // Letter balls
        ballGroup = new BallGroup();
        this.addActor(ballGroup);

        // Long Word Button
        longWordButton = new FlashActor();
        this.addActor(longWordButton);

        // Gesture listener
        swipeController = new SwipeController();
        this.addActor(swipeController);

        // Clear Button
        clearButton = new ModeButton();
        this.addActor(clearButton);

        // Submit Button
        submitButton = new ToggleButton2();
        this.addActor(submitButton);

        // Multiplier bubbles
        multiplierGroup = new BubbleGroup();
        // This must be the last actor added, because startGame resets the labels and calls
        // clearWord, which need every static actor to be assigned.
        this.addActor(multiplierGroup);

		/*
         * UI INTRODUCTION
		 */
        startGame();

        // Game Input
        InputMultiplexer multiplexer = new InputMultiplexer();
        // The stage sees events first; the gesture detector gets only the ones the stage leaves
        // unhandled.
        multiplexer.addProcessor(this);
        // libGDX order: tap square half-size 20, tap interval 0.5 s, long press 2 s, fling delay
        // 0.15 s.
        multiplexer.addProcessor(new GestureDetector(20f, 0.5f, 2f, 0.15f, swipeController));

        Gdx.input.setInputProcessor(multiplexer);
    }


    public static void addBall(Ball newBall) {

        int count = wordBalls.size();

        // Add a letter
        if (BlaBallsGame.soundEnabled) {
            // The clip index is capped at 9, so the tenth and later letters reuse the last clip;
            // letterSounds needs at least ten entries.
            if (count > 9) {
                BlaBallsGame.letterSounds[9].play();
            } else {
                BlaBallsGame.letterSounds[count].play();
            }
        }
        // Player letter
        wordBalls.add(newBall);
        // The wordBalls list and currentWord stay in step: one ball per character, in the same order.
        currentWord += newBall.getLetter();
        setWord(currentWord);

    }

    public static void setWord(String word) {

        currentWord = word;
        wordLength = currentWord.length();
        wordLabel.setWord(currentWord);

        // Activate submit button
        if (currentWord.length() > 0) {
            clearButton.pressed = true;
        } else {
            clearButton.pressed = false;
        }

        // binarySearch needs BlaBallsGame.dictionary sorted as lower-case strings; single letters never
        // count as valid.
        if ((Collections.binarySearch(BlaBallsGame.dictionary, currentWord.toLowerCase()) >= 0)
                && currentWord.length() >= 2) {
            submitButton.pressed = true;
            wordValid = true;
        } else {
            submitButton.pressed = false;
            wordValid = false;
        }

        // Show the long word indicator for words longer than three letters
        if (currentWord.length() > 3) {
            longWordButton.active = true;
        } else {
            longWordButton.active = false;
        }

        // Lay out the balls in word order
        int row = 0;
        // Each ball's row equals its position in the word.
        for (Ball ball : wordBalls) {
            ball.placeInRow(row);
            row++;
        }
    }

    public static void clearWord() {
        if (!wordBalls.isEmpty()) {
            if (BlaBallsGame.soundEnabled) {
                BlaBallsGame.redKeySound.play();
            }

            // Clear balls and word
            ballGroup.slideHeldBallsOut();
            // The list is cleared before setWord, so the layout loop has no balls left to place.
            wordBalls.clear();
            setWord("");
        }
    }

    public static void submitWord() {

        // Delete multipliers
        multiplierGroup.clear();

        // Check if word is valid
        if (wordValid) {
            if (BlaBallsGame.soundEnabled) {
                BlaBallsGame.greenKeySound.play();
            }

            // Add player score for making word
            int playerScore = 0;

            // Track whether every letter comes from the same side
            Boolean firstLetter = true;
            Boolean rightCrypto = false;
            Boolean leftCrypto = false;

            // Add letter score
            for (Ball tile : wordBalls) {

                // Check for same-side letters
                if (firstLetter) {
                    firstLetter = false;
                    if (tile.isRightSide) {
                        rightCrypto = true;
                    } else {
                        leftCrypto = true;
                    }
                } else {
                    if (rightCrypto && !tile.isRightSide) {
                        rightCrypto = false;
                    }
                    if (leftCrypto && tile.isRightSide) {
                        leftCrypto = false;
                    }
                }

                // Check for double letters
                if (tile.doubleLetter) {
                    // Example: codes 3, 2, 1, 2, 2 with the first tile marked score 6 + 2 + 1 + 2
                    // + 2 = 13.
                    playerScore += (2 * tile.getPoints());

                    // Add double letter sign
                    multiplierGroup.addBubble(0);
                    BlaBallsGame.bonusSigns.add("2L");
                } else {
                    playerScore += tile.getPoints();
                }

            }

            // Add length bonus for words of five or more letters
            int letterCount = wordBalls.size();

            if (letterCount >= 5) {
                // Five letters add 5 and seven add 15; the 13 above becomes 18.
                playerScore += (5 * (letterCount - 4));
            }

            // Add double word score
            Boolean firstDoubleWord = true;

            for (Ball ball : wordBalls) {

                if (ball.doubleWord) {
                    // The score doubles only once however many tiles are marked, but each marked
                    // tile adds its own sign and bubble.
                    if (firstDoubleWord) {
                        firstDoubleWord = false;
                        playerScore *= 2;
                    }
                    // Add double word sign
                    BlaBallsGame.bonusSigns.add("2W");
                    multiplierGroup.addBubble(1);
                }
            }

            // Add same-side bonus
            if (rightCrypto) {
                // The triple applies after the doubling: 18 doubled is 36, tripled is 108.
                playerScore = playerScore * 3;

                // Add right side bonus sign
                BlaBallsGame.bonusSigns.add("CG");
                multiplierGroup.addBubble(2);
            }
            if (leftCrypto) {
                playerScore = playerScore * 3;

                // Add left side bonus sign
                BlaBallsGame.bonusSigns.add("CY");
                multiplierGroup.addBubble(3);
            }

            // Every valid word gets 5 more, so the example ends at 113.
            int wordScore = playerScore + 5;

            // Record the word and its score
            BlaBallsGame.rounds.add(new Round(
                currentWord.toLowerCase(), wordScore));

            scoreLabel.addScore(wordScore);

            // Reset
            wordBalls.clear();
            currentWord = "";
            wordLabel.setWord("");
            ballGroup.moveHeldBallsOff();
            wordLength = 0;
            setWord("");
        }
    }

    public static void backspace() {
        // Remove the last letter
        if (!wordBalls.isEmpty()) {

            int tileCount = wordBalls.size();

            // Backspace sound
            if (BlaBallsGame.soundEnabled) {
                if (tileCount > 9) {
                    BlaBallsGame.letterSoundsReversed[9].play();
                } else {
                    // One letter plays reversed clip 0; the index is capped at 9 like addBall.
                    BlaBallsGame.letterSoundsReversed[tileCount - 1].play();
                }
            }

            // Fly away
            Ball lastTile = wordBalls.get(tileCount - 1);
            lastTile.flyAway();

            wordBalls.remove(tileCount - 1);

            // Re-set word
            String newWord = currentWord.substring(0, currentWord.length() - 1);
            setWord(newWord);
        }
    }

    // Stop the timer tweens when the time is up
    private void endGame() {
        BlaBallsGame.tweenManager.killTarget(timerActor);
        BlaBallsGame.tweenManager.pause();

        BlaBallsGame.submitWordBonuses();
    }



    // Reset the components and start the repeating timer tweens
    private void startGame() {

        BlaBallsGame.tweenManager.killTarget(timerActor);
        BlaBallsGame.tweenManager.resume();

        // Start game music
        if (BlaBallsGame.musicVolume > 0) {
            // The volume is musicVolume / 100, so 50 plays at 0.5; no music starts when it is 0 or
            // less.
            BlaBallsGame.music.setVolume((BlaBallsGame.musicVolume / 100f));
            BlaBallsGame.music.play();
        }

        // Reset components
        scoreLabel.reset();
        timer.reset();
        wordLabel.reset();

        // The wordBalls list is static and may still hold balls from an earlier stage; clearWord does
        // nothing when it is empty.
        clearWord();

        // Endless tweens on timerActor act as timers for their callbacks
		
		/*
		 * Select a ball and spawn on one side
		 */

        Tween.to(timerActor, ScaleActorAccessor.SCALE_FACTOR_X, 0.22129032F).target(0f).setCallbackTriggers(TweenCallback.ANY)

            .setCallback(submitListener)
            .repeat(-1, 0.22129032F)
            .start(BlaBallsGame.tweenManager);

		/*
		 * Select a ball and spawn on the other side
		 */

        Tween.to(timerActor, ScaleActorAccessor.SCALE_FACTOR_X, 0.18387096F).target(0f).setCallbackTriggers(TweenCallback.ANY)

            .setCallback(retryListener)
            .repeat(-1, 0.18387096F)
            .start(BlaBallsGame.tweenManager);

		/*
		 * Tick the timer every second
		 */

        Tween.to(timerActor, ScaleActorAccessor.SCALE_FACTOR_X, 1f).target(0f).setCallbackTriggers(TweenCallback.ANY)

            .setCallback(resetListener)
            .repeat(-1, 0f)
            .start(BlaBallsGame.tweenManager);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        BlaBallsGame.tweenManager.update(delta);
    }

    public void spawnUpperBall() {
        ballGroup.spawnBall(false);
    }

    public void spawnLowerBall() {
        ballGroup.spawnBall(true);
    }

    public void removeLandedBall() {

        // Only the first landed ball is removed per call; break stops the loop once the collection
        // has changed.
        for (Ball tile : ballGroup.balls) {

            if (tile.landed) {

                ballGroup.removeBall(tile);
                break;
            }
        }
    }

    public void tickTimer() {
        timer.countDown();

        // Check for time out
        if (timer.seconds == 0) {
            endGame();
        }
    }
}
