/*
 * Binds a small layout whose LinearLayout root holds a DatePicker and a TimePicker for the start
 * of a time span. Either inflate method builds the view and then passes it to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up both children by id and returns a
 * binding, or throws naming the first id it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * A binding can only come from bind, so both picker fields are non-null in every instance.
 */
public final class SentriconnectStartDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker startdate;

    @NonNull
    public final TimePicker starttime;

    /**
     * Private, and reached only once bind has found both pickers.
     */
    private SentriconnectStartDatePickerBinding(@NonNull LinearLayout rootView,
            @NonNull DatePicker startdate, @NonNull TimePicker starttime) {
        this.rootView = rootView;
        this.startdate = startdate;
        this.starttime = starttime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SentriconnectStartDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller is responsible for adding the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentriconnectStartDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed as the attach flag on purpose: the parent only supplies layout params,
        // and the addView call below does the attaching.
        View root = inflater.inflate(R.layout.sentriconnect_start_date_picker, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentriconnectStartDatePickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, so if both views were missing, id would still be
        // R.id.startdate and the error would name that one.
        missingId: {
            id = R.id.startdate;
            DatePicker startdate = ViewBindings.findChildViewById(rootView, id);
            if (startdate == null) {
                break missingId;
            }

            id = R.id.starttime;
            TimePicker starttime = ViewBindings.findChildViewById(rootView, id);
            if (starttime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new SentriconnectStartDatePickerBinding((LinearLayout) rootView, startdate,
                    starttime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
