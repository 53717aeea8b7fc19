/*
 * Connects the add-listing form's views to AddNewListing: the client header, MLS and address
 * fields, state spinner, zip field, add button and a progress bar. The state spinner reports
 * selections to spinnerSelect and the add button calls search. The binding keeps the target, the
 * spinner and the button, so unbind can null the fields and detach both listeners.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class AddNewListing_ViewBinding implements Unbinder {
    private AddNewListing target;
    /**
     * Kept as a plain View and cast back to AdapterView when its listener is removed.
     */
    private View stateSpinnerView;
    private View addListingView;

    public AddNewListing_ViewBinding(final AddNewListing target, View source) {
        this.target = target;
        target.textName = Utils.findRequiredViewAsType(source, R.id.select_title_name, "field 'textName'", TextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.select_title_email, "field 'textEmail'", TextView.class);
        target.imageClient = Utils.findRequiredViewAsType(source, R.id.select_client_photo, "field 'imageClient'", ImageView.class);
        target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.editMls = Utils.findRequiredViewAsType(source, R.id.mls_edit, "field 'editMls'", KeyboardEditText.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'editAddress'", KeyboardEditText.class);
        target.editAddress2 = Utils.findRequiredViewAsType(source, R.id.address2_edit, "field 'editAddress2'", KeyboardEditText.class);
        // The state id must be a Spinner; the one lookup feeds both the field and the selection
        // handler.
        View view = Utils.findRequiredView(source, R.id.state_spinner, "field 'spinnerState' and method 'spinnerSelect'");
        stateSpinnerView = view;
        target.spinnerState = Utils.castView(view, R.id.state_spinner, "field 'spinnerState'", Spinner.class);
        ((AdapterView<?>)view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                target.spinnerSelect();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.editZip = Utils.findRequiredViewAsType(source, R.id.zip_edit, "field 'editZip'", KeyboardEditText.class);
        // The add button is wired to search, not to a method named for adding.
        View addView = Utils.findRequiredView(source, R.id.add_listing_button, "field 'buttonAdd' and method 'search'");
        addListingView = addView;
        target.buttonAdd = Utils.castView(addView, R.id.add_listing_button, "field 'buttonAdd'", Button.class);
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        // spinner is a ProgressBar as it stands.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AddNewListing target = this.target;
        // Unlike the other bindings here, a repeated unbind returns quietly without touching the
        // views.
        if (target == null) {
            return;
        }
        this.target = null;
        target.textName = null;
        target.textEmail = null;
        target.imageClient = null;
        target.textSubTitle = null;
        target.textTitle = null;
        target.editMls = null;
        target.editAddress = null;
        target.editAddress2 = null;
        target.spinnerState = null;
        target.editZip = null;
        target.buttonAdd = null;
        target.spinner = null;
        ((AdapterView<?>) stateSpinnerView).setOnItemSelectedListener(null);
        stateSpinnerView = null;
        // With the listeners detached, the views no longer reach the controller after unbind.
        addListingView.setOnClickListener(null);
        addListingView = null;
    }
}
