package com.dallarex.blaballs.home.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.home.HomeController;
import com.dallarex.blaballs.home.OnLoadListener;
import com.dallarex.blaballs.logic.FacebookFriend;

/**
 * Home page 3: friends who play (a tap challenges an available one) and friends to invite,
 * loaded each time the page is shown or the screen comes back with it in front.
 */
public class FacebookChallengeFragment extends Fragment implements OnLoadListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	HomeController host;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (HomeController) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_facebook, container, false);

		ListView friends = (ListView) view.findViewById(R.id.home_facebook_amici_list);
		friends.setAdapter(host.getFriendsAdapter());
		friends.setOnItemClickListener(this);
		((ListView) view.findViewById(R.id.home_facebook_invita_list))
				.setAdapter(host.getInvitableFriendsAdapter());
		view.findViewById(R.id.home_facebook_back).setOnClickListener(this);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser && host != null) {
			host.loadFriends(this);
		}
	}

	/** Back from a game or its results with this page in front, the lists are loaded again. */
	@Override
	public void onResume() {
		super.onResume();

		if (getUserVisibleHint()) {
			host.loadFriends(this);
		}
	}

	/** The adapters are notified as they fill; nothing is left to do. */
	@Override
	public void onLoaded() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FacebookFriend friend = (FacebookFriend) parent.getItemAtPosition(position);
		if (friend.available) {
			host.challengeFriend(friend.id, friend.name);
		}
	}

	@Override
	public void onClick(View v) {
		host.showHome();
	}
}
