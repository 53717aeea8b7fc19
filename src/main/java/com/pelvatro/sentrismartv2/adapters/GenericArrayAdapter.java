package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Every row uses the platform simple_list_item_1 layout; the 0 passed to super is not used because
 * getView inflates that layout itself.
 */
public abstract class GenericArrayAdapter<T> extends ArrayAdapter<T> {
    private LayoutInflater mInflater;

    public GenericArrayAdapter(Context context, ArrayList<T> objects) {
        super(context, 0, objects);
        init(context);
    }

    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Creates or reuses the row view and sets text1 to the item's text (its toString).
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (null == v) {
            // no view to re-use, create a new one
            v = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);

            // The holder is stored as the tag so a recycled view can get its TextView again
            // without another findViewById.
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            // refill an old view
            holder = (ViewHolder) v.getTag();
        }
        holder.textView.setText(String.valueOf(getItem(position)));

        return v;
    }

    static class ViewHolder {
        TextView textView;

        private ViewHolder(View v) {
            textView = v.findViewById(android.R.id.text1);
        }
    }
}
