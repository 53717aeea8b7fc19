/*
 * Backs a drop-down with a fixed list of strings shown in the platform's one-line item layout. The
 * filter from getFilter ignores the typed text: performFiltering always hands back the whole list
 * and its size, and publishResults only asks the view to redraw, so the shown options are never
 * narrowed by what the user types.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Drop-down list of plain options for an AutoCompleteTextView used as a picker. Its filter keeps
 * every option, so the full list still shows while the field holds the current choice.
 */
public class ObjectAdapter extends ArrayAdapter<String> {

    private final List<String> options;

    public ObjectAdapter(@NonNull Context context, @NonNull List<String> options) {
        super(context, android.R.layout.simple_list_item_1, options);
        this.options = options;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = options;
                results.count = options.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The results are not copied into the adapter; the rows stay those of the list
                // given to the constructor.
                notifyDataSetChanged();
            }
        };
    }
}
