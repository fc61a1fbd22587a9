package com.dallarex.blaballs.home;

import com.parse.fh;
import com.parse.ph;

	class LanguageSaveCallback extends ph {

		final CurrentUserCallback parentCallback;
		
		LanguageSaveCallback(CurrentUserCallback parentCallback){
			this.parentCallback = parentCallback;
		}
		
		@Override
		public void a(fh e) {
			
			// A non-null e sends the user to the welcome screen; a null e does nothing.
			if (e!=null){
				
			         parentCallback.activity.openWelcome();
			        
			}
			
		    }

		}
