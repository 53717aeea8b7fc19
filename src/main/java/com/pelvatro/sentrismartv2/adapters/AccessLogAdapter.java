/*
 * Adapts AccessLogRecord items to list rows built from a caller-supplied layout resource, striping
 * rows with alternating background colors, and keeps a static selected index shared by every
 * instance.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AccessLogData;

import java.util.ArrayList;

public class AccessLogAdapter extends ArrayAdapter<AccessLogRecord> {

    private Context adapterContext;
    private int rowResource;
    /**
     * Static, so one value is shared by all instances and outlives any single adapter; -1 is the
     * starting value.
     */
    private static Integer selectedItem = -1;

    public AccessLogAdapter(Context context, int resource, ArrayList<AccessLogRecord> arrayList)
    {
        super(context, resource, arrayList);
        adapterContext = context;
        rowResource = resource;
    }

    public static  Integer getSelectedItem() {
        return selectedItem;
    }

    public static void setSelectedItem(Integer index) {
        selectedItem = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up only when no recycled row is available
        LayoutInflater inflater = null;
        if (convertView == null)
        {
            // The inflater comes from AccessLogData's context rather than from the adapter's own
            // context.
            inflater = (LayoutInflater) AccessLogData.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(rowResource, parent, false);
        }

        // Both branches set a color because a recycled row keeps whatever color it had: position 0
        // gets ssBlack_opaque_50p, 1 gets ssDarkRed, 2 black again.
        if ((position % 2) == 0)
        {
            convertView.setBackgroundColor(adapterContext.getResources().getColor(R.color.ssBlack_opaque_50p));
        }
        else
        {
            convertView.setBackgroundColor(adapterContext.getResources().getColor(R.color.ssDarkRed));
        }

        // Get the data item for this position
        AccessLogRecord record = getItem(position);

        return convertView;
    }

}
