/*
 * Rankings page of the welcome pager. When it becomes visible it schedules a
 * ClassificheRefreshRunnable 100 ms later, and that load ends in showRanking, which rebuilds the
 * list with one row per player. When it is hidden the list is emptied. showRanking draws only
 * while the view exists, the fragment is attached and the page is shown, because a load may finish
 * after any of these changed. Navigation goes through the host activity, cast to WelcomeNavigator
 * in onAttach.
 */
package com.dallarex.blaballs.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.parse.ParseUser;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.fonts.HelveticaText;
import com.dallarex.blaballs.home.leaderboard.RankingEntry;
import com.dallarex.blaballs.libs.AppUtils;

import java.util.ArrayList;

public class ClassificheFragment extends Fragment {
    /**
     * Host activity seen as WelcomeNavigator; set in onAttach and used by the back button
     * listener.
     */
    WelcomeNavigator listener;
    /**
     * Container for ranking rows; null until onCreateView runs, so every method checks it before
     * touching it.
     */
    LinearLayout listLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            listener = (WelcomeNavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.welcome_classifiche, container, false);

        listLayout = (LinearLayout) view.findViewById(R.id.welcome_classifiche_list);

        view.findViewById(R.id.welcome_classifiche_back).setOnClickListener(
                new ClassificheBackClickListener(this));

        return view;
    }

    /**
     * The pager calls this when the page becomes or stops being the current one; it can arrive
     * before onCreateView, hence the null check on the hidden side.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        // new Handler() is bound to the calling thread's looper, so the delayed load starts on
        // that same thread.
        if(isVisibleToUser){
            (new Handler()).postDelayed(new ClassificheRefreshRunnable(this), 100);
        }
        else{
            if(listLayout!=null)
                listLayout.removeAllViews();
        }
    }

    /**
     * Inflates one row and inserts it at index position, with the view id set to position and the
     * shown rank set to position + 1, so position 0 shows "1". Because addView takes an index,
     * rows must arrive in order from 0, as showRanking does after clearing. Does nothing before
     * onCreateView.
     */
    public void addRankingRow(int layout, int position, RankingEntry row){
        if(listLayout != null) {
            View listItem = getActivity().getLayoutInflater().inflate(layout, listLayout, false);

            listItem.setId(position);

            HelveticaText name = (HelveticaText) listItem.findViewById(R.id.classifiche_list_item_nome);
            HelveticaText points = (HelveticaText) listItem.findViewById(R.id.classifiche_list_item_punti);
            ImageView picture = (ImageView) listItem.findViewById(R.id.classifiche_list_item_image);
            HelveticaText ranking = (HelveticaText) listItem.findViewById(R.id.classifiche_list_item_posizione);

            // Without a URL the picture keeps whatever the row layout shows.
            if(row.imageUrl != null) {
                Picasso picasso = Picasso.with(getActivity());
                picasso.load(row.imageUrl).into(picture);
            }

            name.setText(row.name);
            points.setText(row.points.toString());
            ranking.setText(new Integer(position+1).toString());

            listLayout.addView(listItem, position, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Rebuilds the list from the given players in list order; each row shows facebookName,
     * puntiTotali and a picture URL built from facebookId.
     */
    public void showRanking(ArrayList<ParseUser> list){
        // Only while the page is shown and still attached: a load can end after either changed.
        if(listLayout != null && isAdded() && getUserVisibleHint()) {
            // Pulisce la lista
            listLayout.removeAllViews();

            // count is both the insertion index and the source of the rank, so the first player
            // goes in at index 0 and is ranked 1.
            int count = 0;
            for(ParseUser player : list){
                addRankingRow(R.layout.classifiche_list_item, count, new RankingEntry(
                        player.getString("facebookName").toString(), player.getInt("puntiTotali"),
                        AppUtils.getFacebookPictureUrl(player.getString("facebookId"))));

                count++;
            }
        }
    }
}
