/*
 * Binds a LinearLayout root holding a cancel TextView, a getcode Button, two RelativeLayouts and
 * the lbsn KeyboardTextInputEditText with its TextInputLayout and LinearLayout. inflate creates
 * the view tree without attaching it through the inflater and passes it to bind. bind resolves
 * each child by ID in a fixed order and stops with an exception at the first one absent. After
 * binding, codeWrapper and rootView refer to the same root LinearLayout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public final class OfflinemacControllerViewBinding implements ViewBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final RelativeLayout cancelLayout;
    /**
     * Set by casting the root view rather than by an ID lookup, so it is always the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout codeWrapper;
    @NonNull
    public final RelativeLayout getCodeLayout;
    @NonNull
    public final Button getcode;
    @NonNull
    public final KeyboardTextInputEditText lbsn;
    @NonNull
    public final TextInputLayout lbsnInputLayout;
    @NonNull
    public final LinearLayout lbsnLayout;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static OfflinemacControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflinemacControllerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A supplied parent provides layout parameters, but only the explicit addView attaches the
        // view. That call requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.offlinemac_controller_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private so that only bind, after every lookup has succeeded, can create
     * an instance. Keep the argument order in step with the call in bind.
     */
    private OfflinemacControllerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull RelativeLayout cancelLayout, @NonNull LinearLayout codeWrapper, @NonNull RelativeLayout getCodeLayout, @NonNull Button getcode, @NonNull KeyboardTextInputEditText lbsn, @NonNull TextInputLayout lbsnInputLayout, @NonNull LinearLayout lbsnLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cancelLayout = cancelLayout;
        this.codeWrapper = codeWrapper;
        this.getCodeLayout = getCodeLayout;
        this.getcode = getcode;
        this.lbsn = lbsn;
        this.lbsnInputLayout = lbsnInputLayout;
        this.lbsnLayout = lbsnLayout;
    }

    @NonNull
    public static OfflinemacControllerViewBinding bind(@NonNull View rootView) {
        // id holds the ID about to be searched. For example, if cancel_layout is absent, id is
        // R.id.cancel_layout when the nested ifs fall through, and the exception reports it.
        int id = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (cancel != null) {
            id = R.id.cancel_layout;
            RelativeLayout cancelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cancel_layout);
            if (cancelLayout != null) {
                // This cast does not update id. If get_code_layout is missing, the next assignment
                // makes id R.id.get_code_layout before the lookup, so the report stays correct. A
                // root that is not a LinearLayout throws ClassCastException here.
                LinearLayout codeWrapper = (LinearLayout) rootView;
                id = R.id.get_code_layout;
                RelativeLayout getCodeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.get_code_layout);
                if (getCodeLayout != null) {
                    id = R.id.getcode;
                    Button getcode = (Button) ViewBindings.findChildViewById(rootView, R.id.getcode);
                    if (getcode != null) {
                        id = R.id.lbsn;
                        KeyboardTextInputEditText lbsn = (KeyboardTextInputEditText) ViewBindings.findChildViewById(rootView, R.id.lbsn);
                        if (lbsn != null) {
                            id = R.id.lbsn_input_layout;
                            TextInputLayout lbsnInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lbsn_input_layout);
                            if (lbsnInputLayout != null) {
                                id = R.id.lbsn_layout;
                                LinearLayout lbsnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lbsn_layout);
                                if (lbsnLayout != null) {
                                    return new OfflinemacControllerViewBinding((LinearLayout) rootView, cancel, cancelLayout, codeWrapper, getCodeLayout, getcode, lbsn, lbsnInputLayout, lbsnLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The ID left in id is the first one whose lookup returned null. It is converted to its
        // resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
