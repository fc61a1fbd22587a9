package com.dallarex.blaballs.home;

import com.parse.fh;
import com.parse.pi;

class PushSendCallback extends pi
{
	final SendChallengeCallback parent;
	
	PushSendCallback(SendChallengeCallback parent)
	{
		this.parent = parent;
	}
	
	/**
	 * Nothing here depends on the push result.
	 */
	@Override
	public void a(fh e)
	{
		// TODO : Gestire situazioni di errore
	}
}
