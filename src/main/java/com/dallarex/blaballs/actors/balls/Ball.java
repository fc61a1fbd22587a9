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
import com.dallarex.blaballs.libs.ScaleFactorActor;
import com.dallarex.blaballs.screen.GameStage;

/**
 * A letter ball. It follows its path (scaleFactorY, scaleFactorZ) unless dragged, and a release
 * low enough or a quick downward flick reports it to GameStage.
 */
public class Ball extends ScaleFactorActor {
	private Tween tween;
	public Boolean rightMarked = false;
	public Boolean leftMarked = false;
	private Boolean rightSpawn = false;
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
		GameStage.addTile(this);
	}

	public Ball(boolean row) {
		rightSpawn = row;
		
		int xPos;
		if(row){
			xPos = BlaBallsGame.screenLayout.nextValueB();
		} else {
			xPos = BlaBallsGame.screenLayout.nextValueA();
		}
		
		
		// Picks the first index whose running count total exceeds xPos. For counts 3,2 and xPos 4,
		// the totals are 3 then 5, so the index is 1. If xPos reaches the full total, letterIndex
		// stays 0.
		if (BlaBallsGame.language.equals("EN")){
			int lIndex = 0;
			int counter = 0;
			for (int i: LetterTable.enCounts) {
				counter += i;
				if (counter > xPos) {
					letterIndex = lIndex;
					break;
				}
				lIndex++;
			}
			letterText = "" +LetterTable.enLetters[letterIndex];
			valueText = "" +LetterTable.enValues[letterIndex];
		}else {
			int lIndex = 0;
			int counter = 0;
			for (int i: LetterTable.otherCounts) {
				counter += i;
				if (counter > xPos) {
					letterIndex = lIndex;
					break;
				}
				lIndex++;
			}
			letterText = "" +LetterTable.otherLetters[letterIndex];
			valueText = "" +LetterTable.otherValues[letterIndex];
		}
		
		// row picks which layout values apply: parityOfSeedB() and seedBMod19() when true,
		// parityOfSeedA() and seedAMod19() when false. Case 0 marks left, cases 1 and 2 mark
		// right, and any other value marks nothing.
		if(row){
			if(BlaBallsGame.screenLayout.parityOfSeedB()==1){
				isRightSide = true;
			} else{
				isRightSide = false;
			}
			
			switch (BlaBallsGame.screenLayout.seedBMod19()) {
			case 0:
				markLeft();
				break;

			case 1:
				markRight();
				break;
			case 2:
				markRight();
				break;
			default:
				break;
			}

		} else {
			if(BlaBallsGame.screenLayout.parityOfSeedA()==1){
				isRightSide = true;
			} else{
				isRightSide = false;
			}
			
			switch (BlaBallsGame.screenLayout.seedAMod19()) {
			case 0:
				markLeft();
				break;

			case 1:
				markRight();
				break;
			case 2:
				markRight();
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
		// The x offset is 54 for the right spawn and 43 otherwise. resetListener clears dragging
		// when the tween fires, so act() follows the path again.
		if(rightSpawn){
			tween = Tween.to(this, 3, 0.2f)
					.target(getScaleFactorY()+54, getScaleFactorZ()).ease(TweenEquations.easeOutQuad).setCallback(resetListener).setCallbackTriggers(8)
					.start(BlaBallsGame.tileCache);
		} else {
			tween = Tween.to(this, 3, 0.2f)
					.target(getScaleFactorY()+43, getScaleFactorZ()).ease(TweenEquations.easeOutQuad).setCallback(resetListener).setCallbackTriggers(8)
					.start(BlaBallsGame.tileCache);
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
	
	public void placeInRow(int collumns){
		// With a ball width of 100, length is 112. A word of length 5 starts at 220-2*112 = -4, so
		// column 2 lands at 220. x is clamped at -600.
		int length = BlaBallsGame.orangeRegion.getRegionWidth() + 12;

		int startPoint = GameStage.wordLength > 3 ? (220-(GameStage.wordLength-3)*length) : 220;
		
		int adderX = startPoint+length*collumns;
		if(adderX<-600){
			adderX = -600;
		}
		Tween.to(this, 3, 0.2f)
		.target((float)adderX, 50).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tileCache);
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
		
		// If both marks are set, rightMarked wins. A right mark draws the double-letter badge and
		// a left mark the double-word badge.
		if(rightMarked||leftMarked){
			if (rightMarked) {
				batch.draw(BlaBallsGame.doubleLetterRegion, getX()+120, getY()+120);
			} else{
				batch.draw(BlaBallsGame.doubleWordRegion, getX()+120, getY()+120);
			}
		}
		

		
		float letterWidth = new GlyphLayout(BlaBallsGame.bigFont, new String(letterText)).width;
		float letterHeight = new GlyphLayout(BlaBallsGame.bigFont, new String(letterText)).height;
		BlaBallsGame.bigFont.setColor(1f,1f,1f, getScaleFactorX());
		// Centred horizontally, with the letter 10 above the vertical centre.
		BlaBallsGame.bigFont.draw(batch,letterText.toString(),getX()+getWidth()/2-letterWidth/2,getY()+getHeight()/2+letterHeight/2+10);
		
		float valueWidth = new GlyphLayout(BlaBallsGame.smallFont, new String(valueText)).width;
		float valueHeight = new GlyphLayout(BlaBallsGame.smallFont, new String(valueText)).height;
		BlaBallsGame.smallFont.setColor(1f,1f,1f, getScaleFactorX());
		BlaBallsGame.smallFont.draw(batch,valueText.toString(),getX()+getWidth()/2-valueWidth/2,getY()+34);
		
		batch.setColor(old.r, old.g, old.b, old.a);
	}

	public void recycle(){
		BlaBallsGame.tileCache.killTarget(this);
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

	public int getCode(){
		if (BlaBallsGame.language.equals("EN")){
			return LetterTable.enValues[letterIndex];
		} else {
			return LetterTable.otherValues[letterIndex];
		}
	}

	public void markRight(){
		rightMarked = true;
	}
	
	public void markLeft(){
		leftMarked = true;
	}
	
	public void flyAway(){
		Tween.to(this, 2, 0.2f)
		.targetRelative(150).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tileCache);
		Tween.to(this, 4, 0.2f)
		.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tileCache);
		// landed is set at once, not when the tweens finish.
		landed = true;
	}
	
	public void slideOut(){
		Tween.to(this, 1, 0.2f)
		.targetRelative(-1*BlaBallsGame.orangeRegion.getRegionWidth()).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tileCache);
		Tween.to(this, 4, 0.2f)
		.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tileCache);
		landed = true;
	}
	
	public void bottomText(){
		// missListener plays a sound and sets landed when the event fires.
		tween = Tween.to(this, 1, 0.2f)
				.target(1280).ease(TweenEquations.easeOutQuad).setCallback(missListener).setCallbackTriggers(8)
				.start(BlaBallsGame.tileCache);
		Tween.to(this, 4, 0.2f)
				.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tileCache);
	}
	
	public void moveRightOff(){
		// Same move as bottomText, but landListener sets landed without a sound.
		tween = Tween.to(this, 1, 0.2f)
				.target(1280).ease(TweenEquations.easeOutQuad).setCallback(landListener).setCallbackTriggers(8)
				.start(BlaBallsGame.tileCache);
		Tween.to(this, 4, 0.2f)
				.target(0).ease(TweenEquations.easeOutQuad).start(BlaBallsGame.tileCache);
	}

	public void fallIn(){
		float duration;
		// The right spawn uses 2.85 s from z 400; the other uses 3.43 s from z 580. Both start at
		// 1280.
		if(rightSpawn){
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
			tween = Tween.to(this, 5, duration)
					.target(0-BlaBallsGame.orangeRegion.getRegionWidth()).ease(Linear.INOUT).setCallback(spawnListener)
					.setCallbackTriggers(255).start(BlaBallsGame.tileCache);
		} else {
			tween = Tween.to(this, 5, duration)
					.target(0-BlaBallsGame.azzurroRegion.getRegionWidth()).ease(Linear.INOUT).setCallback(spawnListener)
					.setCallbackTriggers(255).start(BlaBallsGame.tileCache);
		}
	}

}
