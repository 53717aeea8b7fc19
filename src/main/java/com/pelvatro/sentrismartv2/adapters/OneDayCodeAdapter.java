/*
 * Shows one-day-code lockbox records in a list view and highlights one selected row. The selected
 * index is a static value shared by every instance, set and read through the static accessors,
 * with -1 meaning no selection. The constructor also hands the same record list to OneDayCodeData,
 * and getView reuses a recycled row view when given one, otherwise inflating the layout passed to
 * the constructor, then sets the selected and pressed states and background colour for that row.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;

import java.util.ArrayList;

//Custom Array Adapter
public class OneDayCodeAdapter extends ArrayAdapter<OneDayCodeRecord> implements Filterable {
    /**
     * Static, so one selection is shared across all adapter instances; -1 matches no position.
     */
    private static Integer selectedItem = -1;
    private ArrayList<LockboxRecord> originalItems = null;
    /**
     * Layout resource inflated for rows when no view can be reused.
     */
    private final int resource;

    public OneDayCodeAdapter(Context context, int resource, ArrayList<OneDayCodeRecord> lbsList) {
        super(context, resource, lbsList);
        this.resource = resource;

        // The list is passed on as given, so OneDayCodeData holds the same records the adapter
        // shows.
        OneDayCodeData.setLockboxes(lbsList);
    }

    public static Integer getSelectedItem() {
        return selectedItem;
    }

    public static void setSelectedItem(Integer selected) {
        selectedItem = selected;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;


        // A recycled view is reused as is; only a missing one is inflated, with the parent given
        // but not attached.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(resource, parent, false);
        }
        final OneDayCodeRecord lbs = getItem(position);
        // The Integer is unboxed for the comparison; with the default -1 no row is highlighted.
        if (position == selectedItem) {
            v.setSelected(true);
            v.setPressed(true);
            // Selected, pressed and background are set in both branches so a recycled view never
            // keeps another row's highlight.
            v.setBackgroundColor(getContext().getResources().getColor(R.color.toggle_inactive));
        } else {
            v.setSelected(false);
            v.setPressed(false);
            v.setBackgroundColor(getContext().getResources().getColor(2131100593));
        }
        return v;
    }

    /**
     * Sets originalItems back to null; the items shown by the adapter are not changed.
     */
    public void resetList() {
        originalItems = null;
    }

}
