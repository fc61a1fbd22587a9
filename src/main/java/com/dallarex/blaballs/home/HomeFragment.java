/*
 * Home page fragment that inflates the home layout, wires its buttons to the host controller and
 * binds the ongoing and recent lists to adapters the host owns. While visible it reloads
 * challenges through the host every 10 seconds. Each completed load calls updateListVisibility,
 * which hides empty lists together with their titles. The host is set in onAttach and must
 * implement HomeController and be a HomeActivity.
 */
package com.dallarex.blaballs.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.fonts.HelveticaButton;
import com.dallarex.blaballs.libs.NestedListView;

public class HomeFragment extends Fragment
{
	NestedListView recentList;
	NestedListView ongoingList;
	
	HelveticaButton recentTitle;
	HelveticaButton ongoingTitle;
	
	/**
	 * Created on first use by startAutoRefresh or stopAutoRefresh; RefreshRunnable posts itself on
	 * the same handler.
	 */
	Handler handler;
	
	HomeController host;
		
	/**
	 * Set in onCreateView; until then start and stop skip the timer and only startAutoRefresh's
	 * direct load runs.
	 */
	private Runnable refreshTask;
	
	/**
	 * Removing the task before posting keeps one pending timer however often this runs: onStart
	 * then onResume leaves a single task due in 10 seconds, though each call still loads
	 * challenges at once.
	 */
	private void startAutoRefresh()
	{
		if (handler == null) {
			handler = new Handler();
		}
		
		if (refreshTask != null)
		{
			handler.removeCallbacks(refreshTask);
			handler.postDelayed(refreshTask, 10000);
		}
		
		refreshChallenges();
	}

	private void stopAutoRefresh()
	{
		if (handler == null) {
			handler = new Handler();
		}
		
		if(refreshTask!=null)
		{
			handler.removeCallbacks(refreshTask);
		}
	}
			
	/**
	 * Runs after each challenge load. Does nothing until both lists have adapters, then shows each
	 * list with its title only when its adapter holds items.
	 */
	public void updateListVisibility()
	{
		if (ongoingList.getAdapter() != null && recentList.getAdapter() != null)
		{
			if (!ongoingList.getAdapter().isEmpty())
			{
				ongoingList.setVisibility(View.VISIBLE);
				ongoingTitle.setVisibility(View.VISIBLE);
			}
			else
			{
				ongoingList.setVisibility(View.GONE);
				ongoingTitle.setVisibility(View.GONE);
			}
			
			if (!recentList.getAdapter().isEmpty())
			{
				recentTitle.setVisibility(View.VISIBLE);
				recentList.setVisibility(View.VISIBLE);
			}
			else
			{
				recentTitle.setVisibility(View.GONE);
				recentList.setVisibility(View.GONE);
			}
		}
	}
	
	public void refreshChallenges()
	{
		// Load the updated list of challenges
		host.loadChallenges(new FragmentLoadListener(this));		
	}
	
	@Override 
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		setRetainInstance(false);		
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		try
		{
			// Either failed cast is rethrown as a ClassCastException naming the activity.
			host = (HomeController)activity;
			// A page the fragment manager restores never passes through the pager's getItem.
			((HomeActivity)activity).homeFragment = this;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		
        View rootView = inflater.inflate(R.layout.home_main, container, false);                
        
        rootView.findViewById(R.id.home_main_facebook).setOnClickListener(new FacebookButtonListener(this));
        rootView.findViewById(R.id.home_main_casuale).setOnClickListener(new RandomChallengeButtonListener(this));
        rootView.findViewById(R.id.home_main_allenamento).setOnClickListener(new TrainingButtonListener(this));
        rootView.findViewById(R.id.home_main_settings).setOnClickListener(new SettingsButtonListener(this));
        rootView.findViewById(R.id.home_main_classifiche).setOnClickListener(new RankingsButtonListener(this));
        
        // Created here, before onStart and onResume, so the timer can be scheduled there.
        refreshTask = new RefreshRunnable(this);
        
        final TextView nameText = (TextView)rootView.findViewById(R.id.home_main_name);
        nameText.setText(host.getFacebookName());
        
        ongoingTitle = (HelveticaButton)rootView.findViewById(R.id.home_main_sfide_incorso_title);
        recentTitle = (HelveticaButton)rootView.findViewById(R.id.home_main_ultime_sfide_title);
        
        ongoingList = (NestedListView)rootView.findViewById(R.id.home_main_sfide_incorso_list);
        recentList = (NestedListView)rootView.findViewById(R.id.home_main_ultime_sfide_list);
            	                
        // The host owns these adapters, so its loads fill the lists directly.
        ongoingList.setAdapter(host.getOngoingChallengesAdapter());
        recentList.setAdapter(host.getRecentChallengesAdapter());
        
        // Ongoing rows open the challenge when it is the player's turn; recent rows start it when
        // finished.
        ongoingList.setOnItemClickListener(new ChallengeOpenListener(this));
    	recentList.setOnItemClickListener(new ChallengeStartListener(this));
    	
    	return rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();

		// onPause, onStop and a hidden page all cancel the pending timer.
		stopAutoRefresh();
	}
	
	@Override
	public void onResume() 
	{		
		super.onResume();
		
		// Start home auto refresh
    	startAutoRefresh();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();

        // Start home auto refresh
		startAutoRefresh();
	}
	
	@Override
    public void onStop()
    {
    	super.onStop();

        // Stop home auto refresh
        stopAutoRefresh();
    }		
	
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser)
	{
        super.setUserVisibleHint(isVisibleToUser);
        
        // Visibility hints from the pager start refreshing on the shown page and stop it on the
        // others.
        if (isVisibleToUser)
        {
			// Start home auto refresh
			startAutoRefresh();
        }
        else
        {
			// Stop home auto refresh
			stopAutoRefresh();
        }
    }
}
