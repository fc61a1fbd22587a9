package com.dallarex.blaballs.actors.balls;

import com.dallarex.blaballs.BlaBallsGame;

class BubbleListener implements a.a.h{

		final Bubble bubble;
		BubbleListener(Bubble bubble) {
			this.bubble = bubble;
		}
		/**
		 * Event 2 calls a(true). Event 8 plays the type's sound if sound is enabled, then
		 * a(false). Types 2 and 3 share one sound.
		 */
		public void a (int type, a.a.a_2<?> source) {
			if(type == 2){
				bubble.a(true);
			}
			if(type == 8){
				if(BlaBallsGame.soundEnabled){
					switch (bubble.type) {
					case 0: {
						
						BlaBallsGame.bonus2lSound.a();
						break;
					}
					case 1: {
						
						BlaBallsGame.bonus2wSound.a();
						break;
					}
					case 2: {
						BlaBallsGame.bonusCSound.a();
						break;
					}
					case 3: {
						BlaBallsGame.bonusCSound.a();
						break;
					}

					default:
						break;
					}
				}
				bubble.a(false);					
				}
			}     
	}
