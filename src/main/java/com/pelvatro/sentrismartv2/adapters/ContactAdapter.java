/*
 * ListView adapter that shows each ContactRecord's ID, name, email and phone in a layout_contact
 * row. Rows alternate between two background colors by position. The row whose position equals
 * selectedItem is marked selected and pressed and given a black background. Because selectedItem
 * is static, all instances share one selection, and callers set it through setSelectedItem before
 * the list redraws.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatro.sentrismartv2.R;

import java.util.ArrayList;

public class ContactAdapter extends ArrayAdapter<ContactRecord>
{
    /**
     * A value of -1 matches no position, so no row is highlighted until a selection is set.
     */
    private static Integer selectedItem = -1;

    private Context adapterContext;

    public static Integer getSelectedItem() {
        return selectedItem;
    }

    public static void setSelectedItem(Integer selectedItem)
    {
        ContactAdapter.selectedItem = selectedItem;
    }

    public ContactAdapter(@NonNull Context context, int resource, @NonNull ArrayList<ContactRecord> objects)
    {
        super(context, resource, objects);
        adapterContext = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_contact, null);
        }

        // Set alternating color for rows
        if (position % 2 == 0)
        {
            // Even positions (0, 2, 4…) get the alternate color and odd positions get white.
            convertView.setBackgroundColor(adapterContext.getResources().getColor(R.color.colorMailAlternate));
        }
        else
        {
            convertView.setBackgroundColor(adapterContext.getResources().getColor(R.color.colorMailWhite));
        }

        ContactRecord contactRecord = getItem(position);

        if (contactRecord != null)
        {
            // The black background of the selected row replaces the alternating color set above,
            // so this check must come after it.
            if (position == selectedItem)
            {
                convertView.setSelected(true);
                convertView.setPressed(true);

                convertView.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlack));
            }
            else
            {
                // The state is cleared because convertView may be a recycled row that was
                // previously the selected one.
                convertView.setSelected(false);
                convertView.setPressed(false);
            }
        }

        ((TextView) convertView.findViewById(R.id.txtContactRocord0)).setText(contactRecord.sID);
        ((TextView) convertView.findViewById(R.id.txtContactRocord1)).setText(contactRecord.sName);
        ((TextView) convertView.findViewById(R.id.txtContactRocord2)).setText(contactRecord.sEmail);
        ((TextView) convertView.findViewById(R.id.txtContactRocord3)).setText(contactRecord.sPhoneNumber);

        return convertView;

    }// getView()

}
