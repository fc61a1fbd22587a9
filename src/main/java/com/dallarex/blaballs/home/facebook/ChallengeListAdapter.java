package com.dallarex.blaballs.home.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.home.ChallengeItem;
import com.dallarex.blaballs.libs.AppUtils;

import java.util.List;

/**
 * Challenge rows: opponent, points (the user's first) and picture; the row's button carries
 * buttonListener with the item as its tag.
 */
public class ChallengeListAdapter extends ArrayAdapter<ChallengeItem> {

	private int layoutResId;
	private View.OnClickListener buttonListener;

	public ChallengeListAdapter(Context context, int layout, List<ChallengeItem> items,
			View.OnClickListener buttonListener) {
		super(context, layout, items);
		layoutResId = layout;
		this.buttonListener = buttonListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ChallengeViewHolder holder;

		if (rowView == null) {
			rowView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
			holder = new ChallengeViewHolder();
			holder.nameText = (TextView) rowView.findViewById(R.id.sfida_list_item_nome);
			holder.pointsText = (TextView) rowView.findViewById(R.id.sfida_list_item_punti);
			holder.picture = (ImageView) rowView.findViewById(R.id.sfida_list_item_image);
			holder.button = (Button) rowView.findViewById(R.id.sfida_list_item_button);
			holder.button.setOnClickListener(buttonListener);
			rowView.setTag(holder);
		} else {
			holder = (ChallengeViewHolder) rowView.getTag();
		}

		ChallengeItem item = getItem(position);
		holder.item = item;
		// The same split as ChallengesLoadCallback's: both played, or aborted, is finished.
		holder.isFinished = (item.userPoints > 0 && item.opponentPoints > 0) || item.state == -1;
		holder.isMyTurn = !holder.isFinished && item.isPending;

		holder.nameText.setText(item.opponentName);
		holder.pointsText.setText(item.userPoints + " - " + item.opponentPoints);
		Picasso.with(getContext()).load(AppUtils.getFacebookPictureUrl(item.opponentFacebookId))
				.into(holder.picture);

		// Ongoing rows abort, finished ones rematch; an aborted one has no game to play against,
		// and only the challenger rematches from the row (the 9500 result replays the sfidante).
		holder.button.setTag(item);
		holder.button.setText(holder.isFinished ? R.string.rematch : R.string.abort);
		holder.button.setVisibility(item.state == -1 || (holder.isFinished && !item.isChallenger)
				? View.GONE : View.VISIBLE);

		return rowView;
	}
}
