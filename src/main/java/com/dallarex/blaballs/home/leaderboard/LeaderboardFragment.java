/*
 * Shows the top-players list while its pager page is visible. Becoming visible posts a delayed
 * load through BlaBalls.homeState with this fragment as the listener. onLoaded then rebuilds the
 * rows from TopPlayersManager.topPlayers. Becoming hidden empties the layout, so an old list is
 * never shown again before the next load finishes.
 */
package com.dallarex.blaballs.home.leaderboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.parse.ParseUser;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.home.HomeController;
import com.dallarex.blaballs.home.OnLoadListener;
import com.dallarex.blaballs.home.TopPlayersManager;
import com.dallarex.blaballs.libs.AppUtils;

/**
 * Home page 0: the top players, loaded each time the page is shown; back returns home.
 */
public class LeaderboardFragment extends Fragment implements OnLoadListener, Runnable, View.OnClickListener {

	HomeController host;
	LinearLayout listLayout;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (HomeController) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_classifiche, container, false);
		listLayout = (LinearLayout) view.findViewById(R.id.home_classifiche_list);
		view.findViewById(R.id.home_classifiche_back).setOnClickListener(this);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The pager can call this before the view exists, so the load is posted.
		if (isVisibleToUser) {
			// The Handler posts to the current thread's looper, and run() starts the load 100 ms
			// later.
			new Handler().postDelayed(this, 100);
		} else if (listLayout != null) {
			listLayout.removeAllViews();
		}
	}

	@Override
	public void run() {
		// Passes this fragment as the listener, so onLoaded is where the rows get built.
		BlaBalls.homeState.loadTopPlayers(this);
	}

	@Override
	public void onLoaded() {
		// Does nothing if the view has not been created yet or the page was hidden before the load
		// finished.
		if (listLayout == null || !getUserVisibleHint()) return;
		// Cleared first, so repeated loads replace the rows instead of adding to them.
		listLayout.removeAllViews();

		// Pre-incremented when shown, so the first player reads "1", the second "2", and so on.
		int position = 0;
		for (ParseUser player : TopPlayersManager.topPlayers) {
			RankingEntry row = new RankingEntry(player.getString("facebookName"), player.getInt("puntiTotali"),
					AppUtils.getFacebookPictureUrl(player.getString("facebookId")));
			// Inflated with the list as parent for its layout params but not attached, and added
			// explicitly at the end of the loop.
			View item = LayoutInflater.from(listLayout.getContext())
					.inflate(R.layout.classifiche_list_item, listLayout, false);

			((TextView) item.findViewById(R.id.classifiche_list_item_nome)).setText(row.name);
			((TextView) item.findViewById(R.id.classifiche_list_item_punti)).setText(row.points.toString());
			((TextView) item.findViewById(R.id.classifiche_list_item_posizione)).setText(String.valueOf(++position));
			Picasso.with(listLayout.getContext()).load(row.imageUrl)
					.into((ImageView) item.findViewById(R.id.classifiche_list_item_image));

			listLayout.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		host.showHome();
	}
}
