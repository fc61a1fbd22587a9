/*
 * Interface that home fragments and listeners call on their host activity for navigation, starting
 * challenges, sound and music settings, and the adapters the lists share. HomeFragment casts its
 * activity to it in onAttach.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseObject;
import com.dallarex.blaballs.home.facebook.ChallengeListAdapter;
import com.dallarex.blaballs.home.facebook.FriendListAdapter;

public interface HomeController
{
	public void showHome();
	public void logOut();
	public void startFacebookChallenge();	
	public ChallengeListAdapter getRecentChallengesAdapter();
	public ChallengeListAdapter getOngoingChallengesAdapter();
	public FriendListAdapter getFriendsAdapter();
	public FriendListAdapter getInvitableFriendsAdapter();
	public String getPictureUrl();
	public String getFacebookName();
	/**
	 * Takes a listener whose onLoaded runs once the load finishes; HomeFragment passes a
	 * FragmentLoadListener.
	 */
	public void loadChallenges(OnLoadListener listener);
	public void loadFriends(OnLoadListener listener);
	public void openRankings();
	public void setTitle(int resourceId);
	public void setSoundEnabled(Boolean enabled);
	/**
	 * ChallengeStartListener passes true for isSfida after storing the challenge in homeState.
	 */
	public void startChallenge(ParseObject challenge, Boolean isSfida);
	public void setMusicVolume(int volume);
	public void startTraining();
	public void openTutorial();
	public void openSettings();
	public void startRandomChallenge();
	public void openChallenge(ChallengeItem item);
	public void challengeFriend(String facebookId, String facebookName);
	public void refreshLogin();
	public void saveMusicVolume(int volume);
	public void openCredits();
	public Boolean isSoundEnabled();
	
	public int getMusicVolume();
}
