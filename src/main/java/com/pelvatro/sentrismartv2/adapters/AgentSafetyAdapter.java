/*
 * Shows agent safety records as rows whose background alternates between two colors. Rows are
 * inflated through the inflater from AgentSafetyData's context, while colors come from the context
 * passed to the constructor.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AgentSafetyData;

import java.util.ArrayList;

public class AgentSafetyAdapter extends ArrayAdapter<AgentSafetyRecord> {

    private Context adapterContext;
    private int layoutResource;
    /**
     * Static, so one selection index is shared by every instance of this adapter; it starts at -1.
     */
    private static Integer selectedItem = -1;

    public static Integer getSelectedItem() {
        return selectedItem;
    }

    public static void setSelectedItem(Integer _selectedItem) {
        AgentSafetyAdapter.selectedItem = _selectedItem;
    }

    public AgentSafetyAdapter(Context context, int resource, ArrayList<AgentSafetyRecord> objects) {
        super(context, resource, objects);
        this.adapterContext = context;
        this.layoutResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) AgentSafetyData.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResource, parent, false);
        }

        // Even positions take rec_pattern2 and odd ones rec_pattern1, so row 0 uses rec_pattern2
        // and row 1 rec_pattern1; the color is set on each bind because recycled views keep their
        // old color.
        if ( position % 2 == 0 ) {
            convertView.setBackgroundColor(adapterContext.getResources().getColor(R.color.rec_pattern2));
        } else {
            convertView.setBackgroundColor(adapterContext.getResources().getColor(R.color.rec_pattern1));
        }
        AgentSafetyRecord contact = getItem(position);

        return convertView;
    }
}
