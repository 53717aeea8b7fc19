/*
 * Colors and blocks rows so that, when optional is false, the first entry behaves as a
 * placeholder. getView paints the closed spinner's text, getDropDownView paints the open list's
 * rows, and isEnabled stops row 0 from being picked; all three test the same flag and position.
 * With optional true the adapter acts as a plain ArrayAdapter except that the closed view's text
 * is always set to black.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatro.sentrismartv2.R;

import java.util.List;

/**
 * Spinner adapter for text options. When optional is false, row 0 acts as a hint: it is shown in
 * hintColor and cannot be picked.
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String>
{
    private Context context;
    /**
     * A color resource ID, not a color value; it is resolved through getResources().getColor each
     * time a row is drawn.
     */
    private int hintColor;
    private boolean optional;

    public SpinnerArrayAdapter(@NonNull Context context, int resource, @NonNull List<String> objects, int hintColor, boolean optional) {
        super(context, resource, objects);

        this.context = context;
        this.hintColor = hintColor;
        this.optional = optional;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        // A fresh view is built for every row, so no hint color carries over from a recycled row.
        View view = super.getDropDownView(position, null, parent);
        // Rows whose view is not a TextView keep the layout's own color.
        if (!optional && position == 0 && view instanceof TextView)
        {
            ((TextView) view).setTextColor(context.getResources().getColor(hintColor, null));
        }
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView)
        {
            // Recycled views may still carry the hint color, so every other row is reset to black.
            int color = (!optional && position == 0) ? hintColor : R.color.colorBlack;
            ((TextView) view).setTextColor(context.getResources().getColor(color, null));
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Turning off row 0 in the non-optional case keeps the hint from being chosen.
        return optional || position != 0;
    }
}
