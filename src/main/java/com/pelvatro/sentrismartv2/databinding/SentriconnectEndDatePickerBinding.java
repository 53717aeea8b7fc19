/*
 * Binds a small layout whose LinearLayout root holds a DatePicker and a TimePicker for the end of
 * a time span. The inflate methods create the view and then hand it to bind, which finds both
 * children by id. bind either returns a binding holding both views or throws if either one is
 * absent.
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
 * Only bind creates instances, so each non-null field was found under the root at construction.
 */
public final class SentriconnectEndDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker enddate;

    @NonNull
    public final TimePicker endtime;

    /**
     * Private, and reached only after bind has confirmed that both pickers exist.
     */
    private SentriconnectEndDatePickerBinding(@NonNull LinearLayout rootView,
            @NonNull DatePicker enddate, @NonNull TimePicker endtime) {
        this.rootView = rootView;
        this.enddate = enddate;
        this.endtime = endtime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SentriconnectEndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the returned root detached and without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentriconnectEndDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to LayoutInflater stays false; the parent only shapes the layout
        // params, and attaching happens in the explicit addView below.
        View root = inflater.inflate(R.layout.sentriconnect_end_date_picker, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentriconnectEndDatePickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found. For example, a missing TimePicker leaves id set to R.id.endtime.
        missingId: {
            id = R.id.enddate;
            DatePicker enddate = ViewBindings.findChildViewById(rootView, id);
            if (enddate == null) {
                break missingId;
            }

            id = R.id.endtime;
            TimePicker endtime = ViewBindings.findChildViewById(rootView, id);
            if (endtime == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new SentriconnectEndDatePickerBinding((LinearLayout) rootView, enddate, endtime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
