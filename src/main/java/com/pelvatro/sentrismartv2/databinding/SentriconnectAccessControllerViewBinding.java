/*
 * Binds one screen layout to typed references for its scroll container, address and property text
 * views, an email autocomplete field, start and end date and time pickers with their containers
 * and labels, and three buttons. Callers go through one of the two inflate methods, or call bind
 * directly on a view they already inflated. Both paths end in bind, which looks up every child by
 * id and fails at the first one it cannot find. The resulting object only holds final view
 * references, so it keeps no state beyond the view tree it was built from.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only through bind, so holding one means every listed view was found under the
 * root when it was created.
 */
public final class SentriconnectAccessControllerViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same RelativeLayout that bind
     * cast from its argument.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView accesslayout;

    @NonNull
    public final TextView address;

    @NonNull
    public final RelativeLayout addressinfo;

    @NonNull
    public final RelativeLayout addressinfolayout;

    @NonNull
    public final RelativeLayout confirmlayout;

    /**
     * The only editable text input in the binding; the other TextView fields hold labels or values
     * rather than typed input.
     */
    @NonNull
    public final AutoCompleteTextView emailaddress;

    /**
     * The end side has a LinearLayout container, a DatePicker and a TimePicker. Each is a separate
     * field, so the container and the pickers inside it can be reached independently, and the
     * start side follows the same pattern.
     */
    @NonNull
    public final LinearLayout endDatePickerLayout;

    @NonNull
    public final DatePicker enddate;

    @NonNull
    public final TextView endlabel;

    @NonNull
    public final TimePicker endtime;

    @NonNull
    public final TextView endtimelabel;

    @NonNull
    public final LinearLayout endtimelayout;

    @NonNull
    public final TextView externalid;

    @NonNull
    public final Button grantaccess;

    @NonNull
    public final TextView lbsn;

    @NonNull
    public final TextView loannumber;

    @NonNull
    public final TextView mlsnumber;

    @NonNull
    public final RelativeLayout propertyInfo;

    @NonNull
    public final Button selectEndTimeButton;

    @NonNull
    public final Button selectStartTimeButton;

    @NonNull
    public final TextView selectTimeLabel;

    @NonNull
    public final LinearLayout startDatePickerLayout;

    @NonNull
    public final DatePicker startdate;

    @NonNull
    public final TextView startdatetimelabel;

    @NonNull
    public final TextView startlabel;

    @NonNull
    public final TimePicker starttime;

    @NonNull
    public final LinearLayout starttimelayout;

    @NonNull
    public final RelativeLayout timelayout;

    /**
     * Private so that only bind can build a binding, after it has checked each argument for null.
     * The parameter order must match the argument list in bind exactly, because many parameters
     * share a type and a swap would still compile.
     */
    private SentriconnectAccessControllerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ScrollView accesslayout, @NonNull TextView address,
            @NonNull RelativeLayout addressinfo, @NonNull RelativeLayout addressinfolayout,
            @NonNull RelativeLayout confirmlayout, @NonNull AutoCompleteTextView emailaddress,
            @NonNull LinearLayout endDatePickerLayout, @NonNull DatePicker enddate,
            @NonNull TextView endlabel, @NonNull TimePicker endtime,
            @NonNull TextView endtimelabel, @NonNull LinearLayout endtimelayout,
            @NonNull TextView externalid, @NonNull Button grantaccess, @NonNull TextView lbsn,
            @NonNull TextView loannumber, @NonNull TextView mlsnumber,
            @NonNull RelativeLayout propertyInfo, @NonNull Button selectEndTimeButton,
            @NonNull Button selectStartTimeButton, @NonNull TextView selectTimeLabel,
            @NonNull LinearLayout startDatePickerLayout, @NonNull DatePicker startdate,
            @NonNull TextView startdatetimelabel, @NonNull TextView startlabel,
            @NonNull TimePicker starttime, @NonNull LinearLayout starttimelayout,
            @NonNull RelativeLayout timelayout) {
        // Plain field assignments with no checks; all validation already happened in bind before
        // this runs.
        this.rootView = rootView;
        this.accesslayout = accesslayout;
        this.address = address;
        this.addressinfo = addressinfo;
        this.addressinfolayout = addressinfolayout;
        this.confirmlayout = confirmlayout;
        this.emailaddress = emailaddress;
        this.endDatePickerLayout = endDatePickerLayout;
        this.enddate = enddate;
        this.endlabel = endlabel;
        this.endtime = endtime;
        this.endtimelabel = endtimelabel;
        this.endtimelayout = endtimelayout;
        this.externalid = externalid;
        this.grantaccess = grantaccess;
        this.lbsn = lbsn;
        this.loannumber = loannumber;
        this.mlsnumber = mlsnumber;
        this.propertyInfo = propertyInfo;
        this.selectEndTimeButton = selectEndTimeButton;
        this.selectStartTimeButton = selectStartTimeButton;
        this.selectTimeLabel = selectTimeLabel;
        this.startDatePickerLayout = startDatePickerLayout;
        this.startdate = startdate;
        this.startdatetimelabel = startdatetimelabel;
        this.startlabel = startlabel;
        this.starttime = starttime;
        this.starttimelayout = starttimelayout;
        this.timelayout = timelayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root held at construction, not a fresh lookup, so repeated calls give the
        // same view.
        return rootView;
    }

    @NonNull
    public static SentriconnectAccessControllerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller must add it to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentriconnectAccessControllerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false as the attach flag even when a parent is given. LayoutInflater then uses
        // the parent only to build layout params for the root, and attaching is left to the
        // explicit addView call below.
        View root = inflater.inflate(R.layout.sentriconnect_access_controller_view, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException before bind ever runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child id still throws even though the
        // root has already been added to the parent.
        return bind(root);
    }

    /**
     * Looks up each child under rootView in a fixed order and stops at the first missing one.
     * rootView must be a RelativeLayout for the final cast to work. The same method suits a view
     * inflated elsewhere, for example by a fragment, because it does no inflating itself.
     */
    @NonNull
    public static SentriconnectAccessControllerViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump to a single error path with one break,
        // instead of repeating the error code after each check.
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the id of the
            // view that was not found, and the error path uses it to name that view.
            id = R.id.accesslayout;
            ScrollView accesslayout = ViewBindings.findChildViewById(rootView, id);
            if (accesslayout == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.addressinfo;
            RelativeLayout addressinfo = ViewBindings.findChildViewById(rootView, id);
            if (addressinfo == null) {
                break missingId;
            }

            id = R.id.addressinfolayout;
            RelativeLayout addressinfolayout = ViewBindings.findChildViewById(rootView, id);
            if (addressinfolayout == null) {
                break missingId;
            }

            id = R.id.confirmlayout;
            RelativeLayout confirmlayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmlayout == null) {
                break missingId;
            }

            id = R.id.emailaddress;
            AutoCompleteTextView emailaddress = ViewBindings.findChildViewById(rootView, id);
            if (emailaddress == null) {
                break missingId;
            }

            id = R.id.end_date_picker_layout;
            LinearLayout endDatePickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDatePickerLayout == null) {
                break missingId;
            }

            id = R.id.enddate;
            DatePicker enddate = ViewBindings.findChildViewById(rootView, id);
            if (enddate == null) {
                break missingId;
            }

            id = R.id.endlabel;
            TextView endlabel = ViewBindings.findChildViewById(rootView, id);
            if (endlabel == null) {
                break missingId;
            }

            id = R.id.endtime;
            TimePicker endtime = ViewBindings.findChildViewById(rootView, id);
            if (endtime == null) {
                break missingId;
            }

            id = R.id.endtimelabel;
            TextView endtimelabel = ViewBindings.findChildViewById(rootView, id);
            if (endtimelabel == null) {
                break missingId;
            }

            id = R.id.endtimelayout;
            LinearLayout endtimelayout = ViewBindings.findChildViewById(rootView, id);
            if (endtimelayout == null) {
                break missingId;
            }

            id = R.id.externalid;
            TextView externalid = ViewBindings.findChildViewById(rootView, id);
            if (externalid == null) {
                break missingId;
            }

            id = R.id.grantaccess;
            Button grantaccess = ViewBindings.findChildViewById(rootView, id);
            if (grantaccess == null) {
                break missingId;
            }

            id = R.id.lbsn;
            TextView lbsn = ViewBindings.findChildViewById(rootView, id);
            if (lbsn == null) {
                break missingId;
            }

            id = R.id.loannumber;
            TextView loannumber = ViewBindings.findChildViewById(rootView, id);
            if (loannumber == null) {
                break missingId;
            }

            id = R.id.mlsnumber;
            TextView mlsnumber = ViewBindings.findChildViewById(rootView, id);
            if (mlsnumber == null) {
                break missingId;
            }

            id = R.id.property_info;
            RelativeLayout propertyInfo = ViewBindings.findChildViewById(rootView, id);
            if (propertyInfo == null) {
                break missingId;
            }

            id = R.id.select_end_time_button;
            Button selectEndTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (selectEndTimeButton == null) {
                break missingId;
            }

            id = R.id.select_start_time_button;
            Button selectStartTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (selectStartTimeButton == null) {
                break missingId;
            }

            id = R.id.select_time_label;
            TextView selectTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeLabel == null) {
                break missingId;
            }

            id = R.id.start_date_picker_layout;
            LinearLayout startDatePickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDatePickerLayout == null) {
                break missingId;
            }

            id = R.id.startdate;
            DatePicker startdate = ViewBindings.findChildViewById(rootView, id);
            if (startdate == null) {
                break missingId;
            }

            id = R.id.startdatetimelabel;
            TextView startdatetimelabel = ViewBindings.findChildViewById(rootView, id);
            if (startdatetimelabel == null) {
                break missingId;
            }

            id = R.id.startlabel;
            TextView startlabel = ViewBindings.findChildViewById(rootView, id);
            if (startlabel == null) {
                break missingId;
            }

            id = R.id.starttime;
            TimePicker starttime = ViewBindings.findChildViewById(rootView, id);
            if (starttime == null) {
                break missingId;
            }

            id = R.id.starttimelayout;
            LinearLayout starttimelayout = ViewBindings.findChildViewById(rootView, id);
            if (starttimelayout == null) {
                break missingId;
            }

            id = R.id.timelayout;
            RelativeLayout timelayout = ViewBindings.findChildViewById(rootView, id);
            if (timelayout == null) {
                break missingId;
            }

            // Reached only if all 29 lookups succeeded. The cast of rootView to RelativeLayout
            // throws ClassCastException if the layout root is some other type.
            return new SentriconnectAccessControllerViewBinding((RelativeLayout) rootView,
                    accesslayout, address, addressinfo, addressinfolayout, confirmlayout,
                    emailaddress, endDatePickerLayout, enddate, endlabel, endtime, endtimelabel,
                    endtimelayout, externalid, grantaccess, lbsn, loannumber, mlsnumber,
                    propertyInfo, selectEndTimeButton, selectStartTimeButton, selectTimeLabel,
                    startDatePickerLayout, startdate, startdatetimelabel, startlabel, starttime,
                    starttimelayout, timelayout);
        }
        // Example: if every view up to externalid is found but grantaccess is not, id equals
        // R.id.grantaccess. The resource name then comes out in the form package:id/grantaccess,
        // and the NullPointerException message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
