/*
 * Orders FacebookFriend objects by name using String.compareTo, which is case-sensitive, so
 * uppercase initials sort before lowercase ones.
 */
package com.dallarex.blaballs.home;

import com.dallarex.blaballs.logic.FacebookFriend;

import java.util.Comparator;

class FriendComparator implements Comparator
{
	final HomeActivity activity;
	
	FriendComparator(HomeActivity activity)
	{
		this.activity = activity;
	}
	
    public int compareFriends(FacebookFriend o1, FacebookFriend o2)
    {
        return o1.name.compareTo(o2.name);
    }

	@Override
	public int compare(Object o1, Object o2) {
		// Any object that is not a FacebookFriend makes the cast throw.
		return compareFriends((FacebookFriend)o1, (FacebookFriend)o2);
	}
}
