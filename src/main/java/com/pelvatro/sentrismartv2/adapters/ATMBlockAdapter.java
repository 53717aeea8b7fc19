/*
 * Adapts a list of ATMBlock items to list rows by extending ArrayAdapter. getView reuses the
 * recycled row or inflates the platform's single-text layout, reads the block at the position and
 * converts its Day through ATM.atmDayToLocalWeekDay, and from the second row on does the same for
 * the preceding block.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelvatro.sentrismartv2.ATM;
import com.pelvatro.sentrismartv2.ATMBlock;

import java.util.ArrayList;

public class ATMBlockAdapter extends ArrayAdapter<ATMBlock>
{

    private ArrayList<ATMBlock> lstBlocks;
    public Context context;

    public ATMBlockAdapter(Context context, ArrayList<ATMBlock> lstBlocks)
    {
        // The resource id 0 goes unused because getView is overridden and inflates its own layout;
        // the same list is kept in lstBlocks for direct indexed reads.
        super(context, 0, lstBlocks);
        this.context = context;
        this.lstBlocks = lstBlocks;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up and used to inflate a row when none is recycled
        LayoutInflater inflater = null;
        if (convertView == null)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        // Get the data item for this position
        ATMBlock block = lstBlocks.get(position);

        String day = ATM.atmDayToLocalWeekDay(block.Day);

        // The guard keeps position - 1 in range, since row 0 has no preceding block.
        if (position > 0)
        {
            String previousDay = ATM.atmDayToLocalWeekDay(lstBlocks.get(position - 1).Day);

            previousDay.equals(day);
        }

        return convertView;
    }
}
