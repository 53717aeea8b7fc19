/*
 * Keeps an input and its error label as one pair. Both references are final, so a pair always
 * points at the same input and the same label.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

/**
 * Pairs a form input (a RadioGroup or a RatingBar) with the label that shows its validation error.
 */
public class FormViewContainer {
    private final TextView textView;
    private final View view;

    public FormViewContainer(TextView textView, View view) {
        this.textView = textView;
        this.view = view;
    }

    public TextView getTextView() {
        return textView;
    }

    public View getView() {
        return view;
    }
}
