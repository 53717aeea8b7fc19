/*
 * Spinner adapter for ClientRecord items that can treat the first entry as a hint. When optional
 * is false, position 0 cannot be selected (isEnabled), and it is drawn in the hintColor resource
 * both in the closed spinner and in the drop-down list. When optional is false, every other row is
 * drawn in black. When optional is true, all rows are enabled and black. The closed view shows
 * each record's full name, while drop-down rows use the ArrayAdapter's own rendering.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.pelvatro.sentrismartv2.R;

import java.util.List;

public class ClientSpinnerArrayAdapter extends ArrayAdapter<ClientRecord> implements ThemedSpinnerAdapter
{
    private Context context;
    private int resource;
    private List<ClientRecord> objects;
    /**
     * This is a color resource id, not a color value. It is resolved through the context's
     * resources each time the hint row is drawn.
     */
    private int hintColor;
    private boolean optional;

    public ClientSpinnerArrayAdapter(@NonNull Context context, int resource, @NonNull List<ClientRecord> objects, int hintColor, boolean optional) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.objects = objects;
        this.hintColor = hintColor;
        this.optional = optional;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        View view;
        if (!optional)
        {
            if (position == 0)
            {
                // For the hint row the recycled view is passed through, and its text color is then
                // forced to the hint color.
                view = super.getDropDownView(position, convertView, parent);

                CheckedTextView textView = (CheckedTextView) view;
                textView.setTextColor(context.getResources().getColor(hintColor, null));
            }
            else
            {
                // Passing null instead of convertView makes the superclass inflate a new row, so a
                // view that was last colored as the hint is never reused for an ordinary row.
                view = super.getDropDownView(position, null, parent);
            }
        }
        else
        {
            view = super.getDropDownView(position, null, parent);
        }

        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        ClientRecord item = objects.get(position);

        View view;
        if (convertView == null)
        {
            // The row layout is the resource given to the constructor, and it must be a TextView
            // because it is cast below.
            view = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        else
        {
            view = convertView;
        }

        // Set the item name
        TextView textView = (TextView)view;
        textView.setText(item.getFullName());


        // The text color is set on every call because convertView may be a recycled view that last
        // showed the hint.
        if (!optional)
        {
            if (position == 0)
            {
                textView.setClickable(false);

                textView.setTextColor(context.getResources().getColor(hintColor, null));
            }
            else
            {
                textView.setTextColor(context.getResources().getColor(R.color.colorBlack, null));
            }
        }
        else
        {
            textView.setTextColor(context.getResources().getColor(R.color.colorBlack, null));
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position)
    {
        if (!optional && position == 0)
        {
            // Returning false for the hint row stops it from being picked in the drop-down.
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public void setDropDownViewResource(int resource)
    {
        super.setDropDownViewResource(resource);
    }// setDropDownViewResource()

}
