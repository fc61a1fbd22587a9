/*
 * Tween callback that shows a bonus bubble while it rises and plays the matching bonus sound when
 * the rise ends, choosing the sound from the bubble's type field.
 */
package com.dallarex.blaballs.actors.balls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.dallarex.blaballs.BlaBallsGame;

class BubbleListener implements TweenCallback{

		final Bubble bubble;
		BubbleListener(Bubble bubble) {
			this.bubble = bubble;
		}
		/**
		 * START calls setVisible(true). COMPLETE plays the type's sound if sound is enabled, then
		 * setVisible(false). Types 2 and 3 share one sound.
		 */
		public void onEvent (int type, BaseTween<?> source) {
			if(type == TweenCallback.START){
				bubble.setVisible(true);
			}
			// Events other than START and COMPLETE, which the ANY trigger also delivers, skip both
			// checks and change nothing.
			if(type == TweenCallback.COMPLETE){
				if(BlaBallsGame.soundEnabled){
					switch (bubble.type) {
					case 0: {
						
						BlaBallsGame.bonus2lSound.play();
						break;
					}
					case 1: {
						
						BlaBallsGame.bonus2wSound.play();
						break;
					}
					case 2: {
						BlaBallsGame.bonusCSound.play();
						break;
					}
					case 3: {
						BlaBallsGame.bonusCSound.play();
						break;
					}

					default:
						break;
					}
				}
				bubble.setVisible(false);					
				}
			}     
	}
