package com.dallarex.blaballs.actors.balls;

import a.a.a.y;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.h;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.LetterTable;
import com.dallarex.blaballs.libs.ScaleFactorActor;
import com.dallarex.blaballs.screen.GameStage;

/**
 * A letter ball. It follows pathX/pathY unless dragged, and a release low enough or a quick
 * downward flick reports it to GameStage.
 */
public class Ball extends ScaleFactorActor {
	private a.a.d tween;
	public Boolean rightMarked = false;
	public Boolean leftMarked = false;
	private Boolean rightSpawn = false;
	boolean dragging = false;
	public boolean landed = false;
	public boolean held = false;
	private a.a.h resetListener = new BallResetListener(this);
	private a.a.h missListener = new BallMissListener(this);
	private a.a.h landListener = new BallLandListener(this);
	public a.a.h spawnListener = new BallSpawnListener(this);
	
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
			xPos = BlaBallsGame.screenLayout.f();
		} else {
			xPos = BlaBallsGame.screenLayout.e();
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
		
		// row picks which layout values apply: c() and d() when true, a() and b() when false. Case
		// 0 marks left, cases 1 and 2 mark right, and any other value marks nothing.
		if(row){
			if(BlaBallsGame.screenLayout.c()==1){
				isRightSide = true;
			} else{
				isRightSide = false;
			}
			
			switch (BlaBallsGame.screenLayout.d()) {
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
			if(BlaBallsGame.screenLayout.a()==1){
				isRightSide = true;
			} else{
				isRightSide = false;
			}
			
			switch (BlaBallsGame.screenLayout.b()) {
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
		
		a(false);
		// Size and bounds come from orangeRegion for both colours.
		c(BlaBallsGame.orangeRegion.d(),BlaBallsGame.orangeRegion.e());
		d(BlaBallsGame.orangeRegion.d(),BlaBallsGame.orangeRegion.e());
		b(i(), j(), BlaBallsGame.orangeRegion.d(),BlaBallsGame.orangeRegion.e());
		a(new BallDragListener(this));
	}
	
	final void returnToStart(){
		// The x offset is 54 for the right spawn and 43 otherwise. resetListener clears dragging
		// when the tween fires, so act() follows the path again.
		if(rightSpawn){
			tween = a.a.d.a(this, 3, 0.2f)
					.a(getScaleFactorY()+54, getScaleFactorZ()).a(a.a.j.d).a(resetListener).a(8)
					.a(BlaBallsGame.tileCache);
		} else {
			tween = a.a.d.a(this, 3, 0.2f)
					.a(getScaleFactorY()+43, getScaleFactorZ()).a(a.a.j.d).a(resetListener).a(8)
					.a(BlaBallsGame.tileCache);
		}
	}
	
	public Boolean isRightSide;
	
	
	
	
	void dragTo(float x, float y) {
	    h hitPoint = b(new h(x, y));
	    // Offsets by half of k() on both axes.
	    c(hitPoint.d - k() / 2.0f, hitPoint.e- k() / 2.0f);
	}
	
	
	// follows the path position while the ball is not being dragged
	@Override
	public void a(float delta) {
	   if (!dragging) {
	     c(pathX, pathY);
	     // Once x reaches minus the ball width, landed is set and stays true.
	     if(pathX <= -BlaBallsGame.orangeRegion.d()&&!landed){
		    	landed = true;
		    }
	    }
	 }
	
	public void placeInRow(int collumns){
		// With a ball width of 100, length is 112. A word of length 5 starts at 220-2*112 = -4, so
		// column 2 lands at 220. x is clamped at -600.
		int length = BlaBallsGame.orangeRegion.d() + 12;

		int startPoint = GameStage.wordLength > 3 ? (220-(GameStage.wordLength-3)*length) : 220;
		
		int adderX = startPoint+length*collumns;
		if(adderX<-600){
			adderX = -600;
		}
		a.a.d.a(this, 3, 0.2f)
		.a((float)adderX, 50).a(a.a.j.d).a(BlaBallsGame.tileCache);
	}

	@Override
	public void a(a_2 batch, float parentAlpha) {
		
		// The saved colour is restored at the end so the alpha from getScaleFactorX does not carry
		// over to later draws.
		b_2 old = batch.d();
		batch.a(old.p, old.q, old.r, getScaleFactorX());
		if(isRightSide){
			batch.a(BlaBallsGame.orangeRegion, i(), j());
		} else{
			batch.a(BlaBallsGame.azzurroRegion, i(), j());
		}
		
		// If both marks are set, rightMarked wins. A right mark draws the double-letter badge and
		// a left mark the double-word badge.
		if(rightMarked||leftMarked){
			if (rightMarked) {
				batch.a(BlaBallsGame.doubleLetterRegion, i()+120, j()+120);
			} else{
				batch.a(BlaBallsGame.doubleWordRegion, i()+120, j()+120);
			}
		}
		

		
		float letterWidth = BlaBallsGame.bigFont.a(new String(letterText)).a;
		float letterHeight = BlaBallsGame.bigFont.a(new String(letterText)).b;
		BlaBallsGame.bigFont.a(1f,1f,1f, getScaleFactorX());
		// Centred horizontally, with the letter 10 above the vertical centre.
		BlaBallsGame.bigFont.a(batch,letterText.toString(),i()+k()/2-letterWidth/2,j()+l()/2+letterHeight/2+10);
		
		float valueWidth = BlaBallsGame.smallFont.a(new String(valueText)).a;
		float valueHeight = BlaBallsGame.smallFont.a(new String(valueText)).b;
		BlaBallsGame.smallFont.a(1f,1f,1f, getScaleFactorX());
		BlaBallsGame.smallFont.a(batch,valueText.toString(),i()+k()/2-valueWidth/2,j()+34);
		
		batch.a(old.p, old.q, old.r, old.s);
	}

	public void recycle(){
		BlaBallsGame.tileCache.a(this);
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
		a.a.d.a(this, 2, 0.2f)
		.d(150).a(a.a.j.d).a(BlaBallsGame.tileCache);
		a.a.d.a(this, 4, 0.2f)
		.c(0).a(a.a.j.d).a(BlaBallsGame.tileCache);
		// landed is set at once, not when the tweens finish.
		landed = true;
	}
	
	public void slideOut(){
		a.a.d.a(this, 1, 0.2f)
		.d(-1*BlaBallsGame.orangeRegion.d()).a(a.a.j.d).a(BlaBallsGame.tileCache);
		a.a.d.a(this, 4, 0.2f)
		.c(0).a(a.a.j.d).a(BlaBallsGame.tileCache);
		landed = true;
	}
	
	public void bottomText(){
		// missListener plays a sound and sets landed when the event fires.
		tween = a.a.d.a(this, 1, 0.2f)
				.c(1280).a(a.a.j.d).a(missListener).a(8)
				.a(BlaBallsGame.tileCache);
		a.a.d.a(this, 4, 0.2f)
				.c(0).a(a.a.j.d).a(BlaBallsGame.tileCache);
	}
	
	public void moveRightOff(){
		// Same move as bottomText, but landListener sets landed without a sound.
		tween = a.a.d.a(this, 1, 0.2f)
				.c(1280).a(a.a.j.d).a(landListener).a(8)
				.a(BlaBallsGame.tileCache);
		a.a.d.a(this, 4, 0.2f)
				.c(0).a(a.a.j.d).a(BlaBallsGame.tileCache);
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
			// spawnListener undoes the constructor's a(false).
			tween = a.a.d.a(this, 5, duration)
					.c(0-BlaBallsGame.orangeRegion.d()).a(y.a).a(spawnListener)
					.a(255).a(BlaBallsGame.tileCache);
		} else {
			tween = a.a.d.a(this, 5, duration)
					.c(0-BlaBallsGame.azzurroRegion.d()).a(y.a).a(spawnListener)
					.a(255).a(BlaBallsGame.tileCache);
		}
	}

}
