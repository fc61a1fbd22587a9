package com.dallarex.blaballs.actors.balls;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.LetterTable;
import com.dallarex.blaballs.libs.ScaleActorAccessor;
import com.dallarex.blaballs.libs.ScaleFactorActor;
import com.dallarex.blaballs.screen.GameStage;

/**
 * A letter ball. It follows its path (scaleFactorY, scaleFactorZ) unless dragged, and a release
 * low enough or a quick downward flick reports it to GameStage.
 */
public class Ball extends ScaleFactorActor {
	private Tween tween;
	public Boolean doubleLetter = false;
	public Boolean doubleWord = false;
	private Boolean lowerPath = false;
	boolean dragging = false;
	public boolean landed = false;
	public boolean held = false;
	private TweenCallback resetListener = new BallResetListener(this);
	private TweenCallback missListener = new BallMissListener(this);
	private TweenCallback landListener = new BallLandListener(this);
	public TweenCallback spawnListener = new BallSpawnListener(this);
	
	private int letterIndex;
	private String letterText;
	private String valueText;

	void reportDrop() {
		GameStage.addBall(this);
	}

	public Ball(boolean lowerPath) {
		this.lowerPath = lowerPath;
		
		int letterNumber;
		if(lowerPath){
			letterNumber = BlaBallsGame.ballSequence.nextValueB();
		} else {
			letterNumber = BlaBallsGame.ballSequence.nextValueA();
		}
		
		
		// Picks the first index whose running count total exceeds letterNumber. For counts 3,2 and
		// letterNumber 4, the totals are 3 then 5, so the index is 1. If letterNumber reaches the
		// full total, letterIndex stays 0.
		if (BlaBallsGame.language.equals("EN")){
			int index = 0;
			int counter = 0;
			for (int i: LetterTable.enCounts) {
				counter += i;
				if (counter > letterNumber) {
					letterIndex = index;
					break;
				}
				index++;
			}
			letterText = "" +LetterTable.enLetters[letterIndex];
			valueText = "" +LetterTable.enValues[letterIndex];
		}else {
			int index = 0;
			int counter = 0;
			for (int i: LetterTable.otherCounts) {
				counter += i;
				if (counter > letterNumber) {
					letterIndex = index;
					break;
				}
				index++;
			}
			letterText = "" +LetterTable.otherLetters[letterIndex];
			valueText = "" +LetterTable.otherValues[letterIndex];
		}
		
		// lowerPath picks which sequence values apply: parityOfSeedB() and seedBMod19() when true,
		// parityOfSeedA() and seedAMod19() when false. Case 0 marks a double word, cases 1 and 2 a
		// double letter, and any other value marks nothing.
		if(lowerPath){
			if(BlaBallsGame.ballSequence.parityOfSeedB()==1){
				isRightSide = true;
			} else{
				isRightSide = false;
			}
			
			switch (BlaBallsGame.ballSequence.seedBMod19()) {
			case 0:
				markDoubleWord();
				break;

			case 1:
				markDoubleLetter();
				break;
			case 2:
				markDoubleLetter();
				break;
			default:
				break;
			}

		} else {
			if(BlaBallsGame.ballSequence.parityOfSeedA()==1){
				isRightSide = true;
			} else{
				isRightSide = false;
			}
			
			switch (BlaBallsGame.ballSequence.seedAMod19()) {
			case 0:
				markDoubleWord();
				break;

			case 1:
				markDoubleLetter();
				break;
			case 2:
				markDoubleLetter();
				break;
			default:
				break;
			}

		}
		
		setVisible(false);
		// Size and bounds come from orangeRegion for both colours.
		setPosition(BlaBallsGame.orangeRegion.getRegionWidth(),BlaBallsGame.orangeRegion.getRegionHeight());
		setSize(BlaBallsGame.orangeRegion.getRegionWidth(),BlaBallsGame.orangeRegion.getRegionHeight());
		setBounds(getX(), getY(), BlaBallsGame.orangeRegion.getRegionWidth(),BlaBallsGame.orangeRegion.getRegionHeight());
		addListener(new BallDragListener(this));
	}
	
	final void returnToStart(){
		// The x offset is 54 on the lower path and 43 on the upper one. resetListener clears
		// dragging when the tween fires, so act() follows the path again.
		if(lowerPath){
			tween = Tween.to(this, ScaleActorAccessor.XY, 0.2f)
					.target(getScaleFactorY()+54, getScaleFactorZ()).ease(TweenEquations.easeOutQuad).setCallback(resetListener).setCallbackTriggers(TweenCallback.COMPLETE)
					.start(BlaBallsGame.tweenManager);
		} else {
			tween = Tween.to(this, ScaleActorAccessor.XY, 0.2f)
					.target(getScaleFactorY()+43, getScaleFactorZ()).ease(TweenEquations.easeOutQuad).setCallback(resetListener).setCallbackTriggers(TweenCallback.COMPLETE)
					.start(BlaBallsGame.tweenManager);
		}
	}
	
	public Boolean isRightSide;
	
	
	
	
	void dragTo(float x, float y) {
	    Vector2 hitPoint = localToParentCoordinates(new Vector2(x, y));
	    // Offsets by half of getWidth() on both axes.
	    setPosition(hitPoint.x - getWidth() / 2.0f, hitPoint.y- getWidth() / 2.0f);
	}
	
	
	// follows the path position while the ball is not being dragged
	@Override
	public void act(float delta) {
	   if (!dragging) {
	     setPosition(scaleFactorY, scaleFactorZ);
	     // Once x reaches minus the ball width, landed is set and stays true.
	     if(scaleFactorY <= -BlaBallsGame.orangeRegion.getRegionWidth()&&!landed){
		    	landed = true;
		    }
	    }
	 }
	
	public void placeInRow(int column){
		// With a ball width of 100, length is 112. A word of length 5 starts at 220-2*112 = -4, so
		// column 2 lands at 220. x is clamped at -600.
		int length = BlaBallsGame.orangeRegion.getRegionWidth() + 12;

		int startPoint = GameStage.wordLength > 3 ? (220-(GameStage.wordLength-3)*length) : 220;
		
		int x = startPoint+length*column;
		if(x<-600){
			x = -600;
		}
		Tween.to(this, ScaleActorAccessor.XY, 0.2f)
		.target((float)x, 50).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tweenManager);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// The saved colour is restored at the end so the alpha from getScaleFactorX does not carry
		// over to later draws.
		Color old = batch.getColor();
		batch.setColor(old.r, old.g, old.b, getScaleFactorX());
		if(isRightSide){
			batch.draw(BlaBallsGame.orangeRegion, getX(), getY());
		} else{
			batch.draw(BlaBallsGame.azzurroRegion, getX(), getY());
		}
		
		// If both marks are set, the double letter wins: only its badge is drawn.
		if(doubleLetter||doubleWord){
			if (doubleLetter) {
				batch.draw(BlaBallsGame.doubleLetterRegion, getX()+120, getY()+120);
			} else{
				batch.draw(BlaBallsGame.doubleWordRegion, getX()+120, getY()+120);
			}
		}
		

		
		float letterWidth = new GlyphLayout(BlaBallsGame.bigFont, letterText).width;
		float letterHeight = new GlyphLayout(BlaBallsGame.bigFont, letterText).height;
		BlaBallsGame.bigFont.setColor(1f,1f,1f, getScaleFactorX());
		// Centred horizontally, with the letter 10 above the vertical centre.
		BlaBallsGame.bigFont.draw(batch,letterText,getX()+getWidth()/2-letterWidth/2,getY()+getHeight()/2+letterHeight/2+10);
		
		float valueWidth = new GlyphLayout(BlaBallsGame.smallFont, valueText).width;
		float valueHeight = new GlyphLayout(BlaBallsGame.smallFont, valueText).height;
		BlaBallsGame.smallFont.setColor(1f,1f,1f, getScaleFactorX());
		BlaBallsGame.smallFont.draw(batch,valueText,getX()+getWidth()/2-valueWidth/2,getY()+34);
		
		batch.setColor(old.r, old.g, old.b, old.a);
	}

	public void recycle(){
		BlaBallsGame.tweenManager.killTarget(this);
	}

	
	public char getLetter(){
		// Language is checked on every call, so it must still match the table letterIndex was
		// chosen from.
		if (BlaBallsGame.language.equals("EN")){
			return LetterTable.enLetters[letterIndex];
		}else {
			return LetterTable.otherLetters[letterIndex];
		}
	}

	public int getPoints(){
		if (BlaBallsGame.language.equals("EN")){
			return LetterTable.enValues[letterIndex];
		} else {
			return LetterTable.otherValues[letterIndex];
		}
	}

	public void markDoubleLetter(){
		doubleLetter = true;
	}
	
	public void markDoubleWord(){
		doubleWord = true;
	}
	
	public void flyAway(){
		Tween.to(this, ScaleActorAccessor.Y, 0.2f)
		.targetRelative(150).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tweenManager);
		Tween.to(this, ScaleActorAccessor.SCALE_FACTOR_X, 0.2f)
		.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tweenManager);
		// landed is set at once, not when the tweens finish.
		landed = true;
	}
	
	public void slideOut(){
		Tween.to(this, ScaleActorAccessor.X, 0.2f)
		.targetRelative(-1*BlaBallsGame.orangeRegion.getRegionWidth()).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tweenManager);
		Tween.to(this, ScaleActorAccessor.SCALE_FACTOR_X, 0.2f)
		.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tweenManager);
		landed = true;
	}
	
	public void moveRightOffWithSound(){
		// missListener plays a sound and sets landed when the event fires.
		tween = Tween.to(this, ScaleActorAccessor.X, 0.2f)
				.target(1280).ease(TweenEquations.easeOutQuad).setCallback(missListener).setCallbackTriggers(TweenCallback.COMPLETE)
				.start(BlaBallsGame.tweenManager);
		Tween.to(this, ScaleActorAccessor.SCALE_FACTOR_X, 0.2f)
				.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tweenManager);
	}
	
	public void moveRightOff(){
		// Same move as moveRightOffWithSound, but landListener sets landed without a sound.
		tween = Tween.to(this, ScaleActorAccessor.X, 0.2f)
				.target(1280).ease(TweenEquations.easeOutQuad).setCallback(landListener).setCallbackTriggers(TweenCallback.COMPLETE)
				.start(BlaBallsGame.tweenManager);
		Tween.to(this, ScaleActorAccessor.SCALE_FACTOR_X, 0.2f)
				.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tweenManager);
	}

	public void fallIn(){
		float duration;
		// The lower path takes 2.85 s at y 400; the upper one 3.43 s at y 580. Both start at
		// 1280.
		if(lowerPath){
			duration = 2.85f;
			setScaleFactorZ(400);
		} else {
			duration = 3.43f;
			setScaleFactorZ(580);
		}
		
		setScaleFactorY(1280);
		if(isRightSide){
			// The target is minus the ball width, the same threshold act() uses to set landed.
			// spawnListener undoes the constructor's setVisible(false).
			tween = Tween.to(this, ScaleActorAccessor.SCALE_FACTOR_Y, duration)
					.target(0-BlaBallsGame.orangeRegion.getRegionWidth()).ease(Linear.INOUT).setCallback(spawnListener)
					.setCallbackTriggers(TweenCallback.ANY).start(BlaBallsGame.tweenManager);
		} else {
			tween = Tween.to(this, ScaleActorAccessor.SCALE_FACTOR_Y, duration)
					.target(0-BlaBallsGame.azzurroRegion.getRegionWidth()).ease(Linear.INOUT).setCallback(spawnListener)
					.setCallbackTriggers(TweenCallback.ANY).start(BlaBallsGame.tweenManager);
		}
	}

}
