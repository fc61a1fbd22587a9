/*
 * Adapts a list of FacebookFriend objects to rows made from the given layout. Each row shows the
 * friend's name, loads the picture through Picasso and sets its opacity from the friend's
 * availability.
 */
package com.dallarex.blaballs.home.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.logic.FacebookFriend;

import java.util.List;

/**
 * Friend rows: name and picture; friends that cannot be challenged are dimmed.
 */
public class FriendListAdapter extends ArrayAdapter<FacebookFriend> {

	private int layoutResId;

	public FriendListAdapter(Context context, int layout, List<FacebookFriend> items) {
		super(context, layout, items);
		layoutResId = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		// Only a missing row is inflated, so reused rows keep their views and every field is set
		// again below.
		if (rowView == null) {
			rowView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
		}

		FacebookFriend friend = getItem(position);
		((TextView) rowView.findViewById(R.id.sfida_facebook_list_item_nome)).setText(friend.name);
		ImageView picture = (ImageView) rowView.findViewById(R.id.sfida_facebook_list_item_image);
		// An empty url skips the picture load. A null url would throw here.
		if (friend.url.length() > 0) {
			Picasso.with(getContext()).load(friend.url).into(picture);
		}
		// Set on every call, both ways, so a recycled row never keeps the opacity of a friend it
		// showed earlier.
		rowView.setAlpha(friend.available ? 1f : 0.5f);

		return rowView;
	}
}
