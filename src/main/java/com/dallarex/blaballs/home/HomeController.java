package com.dallarex.blaballs.home;

import com.parse.ParseObject;
import com.dallarex.blaballs.home.facebook.ChallengeListAdapter;
import com.dallarex.blaballs.home.facebook.FriendListAdapter;

/**
 * Implemented by the activity hosting HomeFragment. Otherwise onAttach throws ClassCastException.
 */
public interface HomeController
{
	public void refreshHome();
	public void startFacebookLogin();
	public void startFacebookChallenge();	
	public ChallengeListAdapter getRecentChallengesAdapter();
	public ChallengeListAdapter getOngoingChallengesAdapter();
	public FriendListAdapter getFriendsAdapter();
	public FriendListAdapter getInvitableFriendsAdapter();
	public String getUserName();
	public String getFacebookName();
	/**
	 * Each listener hears back when its load finishes. Whether a failed load also fires it depends
	 * on the implementation.
	 */
	public void loadChallenges(OnLoadListener listener);
	public void loadFriends(OnLoadListener listener);
	public void openRankings();
	public void setTitle(int resourceId);
	public void setLoading(Boolean loading);
	public void startChallenge(ParseObject challenge, Boolean animate);
	public void setCurrentTab(int tab);
	public void startTraining();
	public void openProfile();
	public void openSettings();
	public void startRandomChallenge();
	public void openChallenge(ChallengeItem item);
	public void challengeFriend(String user, String userName);
	public void refreshLogin();
	public void setMusicVolume(int volume);
	public void openNotifications();
	public Boolean isLoggedIn();
	
	public int getCurrentTab();
}
