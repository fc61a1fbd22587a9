/*
 * Completion callback for the challenge push sent by SendChallengeCallback; its done method does
 * nothing with the result.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.SendCallback;

class PushSendCallback extends SendCallback
{
	final SendChallengeCallback parent;
	
	PushSendCallback(SendChallengeCallback parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void done(ParseException e)
	{
		// TODO : Gestire situazioni di errore
	}
}
