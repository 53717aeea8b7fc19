/*
 * Collects typed references to the views of the flex code controller layout: six text views, seven
 * RelativeLayouts, one inner LinearLayout, three KeyboardEditText inputs, a button and a progress
 * bar. The inflate overloads build the view tree and pass its root to bind, and bind can also be
 * used on a tree inflated elsewhere. bind looks up nineteen child ids one at a time. Only when all
 * are present does it hand them to the private constructor, so every public field of a returned
 * binding is non-null. The root LinearLayout itself fills the codeWrapper field, which is why it
 * is cast rather than looked up.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class FlexCodeControllerViewBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind passes this same view object as codeWrapper.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final RelativeLayout assignToInputLayout;

    @NonNull
    public final LinearLayout assignToLayout;

    @NonNull
    public final KeyboardEditText assignedto;

    /**
     * Refers to the root itself, not a child, so anything done to it, such as changing its
     * visibility, affects the whole layout.
     */
    @NonNull
    public final LinearLayout codeWrapper;

    @NonNull
    public final RelativeLayout datelayout;

    @NonNull
    public final TextView datevalid;

    @NonNull
    public final RelativeLayout enddatelayout;

    @NonNull
    public final TextView enddatevalid;

    /**
     * A container; the similarly named text input is flexEndTime, a KeyboardEditText, and the two
     * must not be confused when wiring listeners.
     */
    @NonNull
    public final RelativeLayout flexEditEndTime;

    @NonNull
    public final RelativeLayout flexEditStartTime;

    @NonNull
    public final KeyboardEditText flexEndTime;

    @NonNull
    public final KeyboardEditText flexStartTime;

    @NonNull
    public final TextView flexcodeheader;

    @NonNull
    public final Button getcode;

    @NonNull
    public final TextView lbsn;

    @NonNull
    public final RelativeLayout propertyinfo;

    @NonNull
    public final RelativeLayout selectdaterange;

    @NonNull
    public final TextView selectdaterangetext;

    @NonNull
    public final ProgressBar spinner;

    /**
     * Arguments are matched by position, and many share a type (seven RelativeLayouts, six
     * TextViews). Swapping two arguments of the same type still compiles but binds the wrong view
     * to a field.
     */
    private FlexCodeControllerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
                                          @NonNull RelativeLayout assignToInputLayout, @NonNull LinearLayout assignToLayout,
                                          @NonNull KeyboardEditText assignedto, @NonNull LinearLayout codeWrapper,
                                          @NonNull RelativeLayout datelayout, @NonNull TextView datevalid,
                                          @NonNull RelativeLayout enddatelayout, @NonNull TextView enddatevalid,
                                          @NonNull RelativeLayout flexEditEndTime,
                                          @NonNull RelativeLayout flexEditStartTime,
                                          @NonNull KeyboardEditText flexEndTime,
                                          @NonNull KeyboardEditText flexStartTime,
                                          @NonNull TextView flexcodeheader, @NonNull Button getcode, @NonNull TextView lbsn,
                                          @NonNull RelativeLayout propertyinfo,
                                          @NonNull RelativeLayout selectdaterange,
                                          @NonNull TextView selectdaterangetext, @NonNull ProgressBar spinner) {
        this.rootView = rootView;
        this.address = address;
        this.assignToInputLayout = assignToInputLayout;
        this.assignToLayout = assignToLayout;
        this.assignedto = assignedto;
        this.codeWrapper = codeWrapper;
        this.datelayout = datelayout;
        this.datevalid = datevalid;
        this.enddatelayout = enddatelayout;
        this.enddatevalid = enddatevalid;
        this.flexEditEndTime = flexEditEndTime;
        this.flexEditStartTime = flexEditStartTime;
        this.flexEndTime = flexEndTime;
        this.flexStartTime = flexStartTime;
        this.flexcodeheader = flexcodeheader;
        this.getcode = getcode;
        this.lbsn = lbsn;
        this.propertyinfo = propertyinfo;
        this.selectdaterange = selectdaterange;
        this.selectdaterangetext = selectdaterangetext;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexCodeControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument overload with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexCodeControllerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the call returns the layout root rather than parent;
        // parent only provides layout params here.
        View root = inflater.inflate(R.layout.flex_code_controller_view, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached when bind runs, so a missing child throws after the attach
        // has happened.
        return bind(root);
    }

    @NonNull
    public static FlexCodeControllerViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so a break leaves the id of the missing view for
        // the error path.
        int id;
        // Any failed lookup breaks out of this labelled block to the shared error path; the block
        // returns only when every lookup succeeded.
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.assign_to_input_layout;
            RelativeLayout assignToInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignToInputLayout == null) {
                break missingId;
            }

            id = R.id.assign_to_layout;
            LinearLayout assignToLayout = ViewBindings.findChildViewById(rootView, id);
            if (assignToLayout == null) {
                break missingId;
            }

            id = R.id.assignedto;
            KeyboardEditText assignedto = ViewBindings.findChildViewById(rootView, id);
            if (assignedto == null) {
                break missingId;
            }

            // The cast comes midway through the lookups. With a root that is not a LinearLayout, a
            // missing address is still reported as a NullPointerException, but if the first four
            // lookups pass, binding fails here with ClassCastException before the date lookups
            // run.
            LinearLayout codeWrapper = (LinearLayout) rootView;

            id = R.id.datelayout;
            RelativeLayout datelayout = ViewBindings.findChildViewById(rootView, id);
            if (datelayout == null) {
                break missingId;
            }

            id = R.id.datevalid;
            TextView datevalid = ViewBindings.findChildViewById(rootView, id);
            if (datevalid == null) {
                break missingId;
            }

            id = R.id.enddatelayout;
            RelativeLayout enddatelayout = ViewBindings.findChildViewById(rootView, id);
            if (enddatelayout == null) {
                break missingId;
            }

            id = R.id.enddatevalid;
            TextView enddatevalid = ViewBindings.findChildViewById(rootView, id);
            if (enddatevalid == null) {
                break missingId;
            }

            id = R.id.flex_edit_end_time;
            RelativeLayout flexEditEndTime = ViewBindings.findChildViewById(rootView, id);
            if (flexEditEndTime == null) {
                break missingId;
            }

            id = R.id.flex_edit_start_time;
            RelativeLayout flexEditStartTime = ViewBindings.findChildViewById(rootView, id);
            if (flexEditStartTime == null) {
                break missingId;
            }

            id = R.id.flex_end_time;
            KeyboardEditText flexEndTime = ViewBindings.findChildViewById(rootView, id);
            if (flexEndTime == null) {
                break missingId;
            }

            id = R.id.flex_start_time;
            KeyboardEditText flexStartTime = ViewBindings.findChildViewById(rootView, id);
            if (flexStartTime == null) {
                break missingId;
            }

            id = R.id.flexcodeheader;
            TextView flexcodeheader = ViewBindings.findChildViewById(rootView, id);
            if (flexcodeheader == null) {
                break missingId;
            }

            id = R.id.getcode;
            Button getcode = ViewBindings.findChildViewById(rootView, id);
            if (getcode == null) {
                break missingId;
            }

            id = R.id.lbsn;
            TextView lbsn = ViewBindings.findChildViewById(rootView, id);
            if (lbsn == null) {
                break missingId;
            }

            id = R.id.propertyinfo;
            RelativeLayout propertyinfo = ViewBindings.findChildViewById(rootView, id);
            if (propertyinfo == null) {
                break missingId;
            }

            id = R.id.selectdaterange;
            RelativeLayout selectdaterange = ViewBindings.findChildViewById(rootView, id);
            if (selectdaterange == null) {
                break missingId;
            }

            id = R.id.selectdaterangetext;
            TextView selectdaterangetext = ViewBindings.findChildViewById(rootView, id);
            if (selectdaterangetext == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all nineteen ids were found.
            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // codeWrapper and the root field receive the same view, cast once earlier and once
            // here.
            return new FlexCodeControllerViewBinding((LinearLayout) rootView, address, assignToInputLayout,
                    assignToLayout, assignedto, codeWrapper, datelayout, datevalid, enddatelayout, enddatevalid,
                    flexEditEndTime, flexEditStartTime, flexEndTime, flexStartTime, flexcodeheader, getcode,
                    lbsn, propertyinfo, selectdaterange, selectdaterangetext, spinner);
        }
        // For example, with datevalid and spinner both absent, the lookups stop at datevalid, so
        // only that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
