/*
 * Receives the Parse users matched to the friend list and sets each matching friend's available
 * and invited flags. It then sorts the friends by name, appends them to the activity's friends
 * adapter and starts the /me/invitable_friends Graph request that continues the load.
 */
package com.dallarex.blaballs.home;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;
import com.parse.FindCallback;
import com.dallarex.blaballs.logic.FacebookFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AppFriendsMatchCallback extends FindCallback<ParseUser>
{
	final AppFriendsGraphCallback parent;
	/**
	 * Raw list of the FacebookFriend items built by AppFriendsGraphCallback, cast back in each
	 * loop.
	 */
	final ArrayList friends;
	
	AppFriendsMatchCallback(AppFriendsGraphCallback parent, ArrayList friends)
	{
		this.parent = parent;
		this.friends = friends;
	}
					
	@Override
	public void done(List<ParseUser> list, ParseException e)
	{
		// On a query error nothing is added and the invitable request is not made, so the load
		// listener is not called.
		if (e==null)
		{
			for (ParseUser user : list)
			{
				Boolean isAvailable = true;
				Boolean isInvited = false;
				
				// Users whose objectId is in pendingIds are marked unavailable.
				if (parent.activity.pendingIds.contains(user.getObjectId()))
				{
					isAvailable = false;
				}

				for (FacebookFriend friend : (ArrayList<FacebookFriend>)friends)
				{
					// A friend matched by several users keeps the flags from the last one; friends
					// with no Parse user keep the values set when they were built.
					if (friend.id.equals(user.getString("facebookId")))
					{
						friend.available = isAvailable;
						friend.invited = isInvited;
					}
				}
			}
			
			Collections.sort(friends, new FriendComparator(parent.activity));
				
			for (FacebookFriend friend : (ArrayList<FacebookFriend>)friends)
			{
				parent.activity.friendsAdapter.add(friend);
			}
			
			parent.activity.friendsAdapter.notifyDataSetChanged();

	        Request request = new Request(ParseFacebookUtils.getSession(), "/me/invitable_friends", parent.params, HttpMethod.GET, new InvitableFriendsGraphCallback(this));
	        request.executeAsync();
		}
	}
}
