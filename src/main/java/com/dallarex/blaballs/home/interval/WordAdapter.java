/*
 * Fills list rows with a Round's name and points text, reusing recycled row views through a
 * WordViewHolder stored as each row's tag. The points text takes one of two fixed colours
 * depending on whether the round is active.
 */
package com.dallarex.blaballs.home.interval;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.challenge.Round;

import java.util.List;

public class WordAdapter extends ArrayAdapter<Round> {

    private int layoutResId;
    private LayoutInflater inflater;

    public WordAdapter(final Context context, final int textViewResourceId, final List<Round> objects) {
        super(context, textViewResourceId, objects);
        // The same resource id given to the superclass is kept as the row layout that getView
        // inflates.
        layoutResId = textViewResourceId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView;
        final Round item = getItem(position);

        WordViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with attachToRoot false lets the ListView add the row itself; the holder
            // is saved as the tag so recycled rows skip findViewById.
            rowView = inflater.inflate(layoutResId, parent, false);
            viewHolder = new WordViewHolder();
            viewHolder.wordText = (TextView) rowView.findViewById(R.id.parolaText);
            viewHolder.pointsText = (TextView) rowView.findViewById(R.id.parolaPunti);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (WordViewHolder) rowView.getTag();
        }

        // The colour is set on every call, not only on inflation, because a recycled row may still
        // carry the previous item's colour.
        if (item.active) {
            viewHolder.pointsText.setTextColor(Color.parseColor("#00D3AF"));
        } else {
            viewHolder.pointsText.setTextColor(Color.parseColor("#F1C40F"));
        }

        viewHolder.wordText.setText(item.name);
        viewHolder.pointsText.setText(item.pointsText);

        return rowView;
    }

}
