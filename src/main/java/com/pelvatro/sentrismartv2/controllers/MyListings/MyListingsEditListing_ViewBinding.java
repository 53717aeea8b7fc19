/*
 * Wires the edit-listing controller to its layout. Each required view is looked up by ID and
 * assigned to the controller's matching field. The four dropdowns get item-selected listeners that
 * call the matching SpinnerSelect method. The save, delete and cancel buttons get debounced click
 * listeners that call saveChanges, delete and cancel.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Created by ButterKnife.bind in onCreateView with the inflated layout as the source view.
 */
public class MyListingsEditListing_ViewBinding implements Unbinder {
  /**
   * A lookup fails if the ID is missing or the view has the wrong type, and the description string
   * names the field or method in that error.
   */
  public MyListingsEditListing_ViewBinding(final MyListingsEditListing target, View source) {
    // Reused for each view that needs both a field and a listener, so the same view is looked up
    // once and then cast.
    View view;
    target.editListingText = Utils.findRequiredViewAsType(source, R.id.edit_listing_text, "field 'editListingText'", TextView.class);
    target.associationTitleText = Utils.findRequiredViewAsType(source, R.id.association_title_text, "field 'associationTitleText'", TextView.class);
    target.associationText = Utils.findRequiredViewAsType(source, R.id.association_text, "field 'associationText'", TextView.class);
    target.listingAgentTitleText = Utils.findRequiredViewAsType(source, R.id.listing_agent_title_text, "field 'listingAgentTitleText'", TextView.class);
    target.listingAgentText = Utils.findRequiredViewAsType(source, R.id.listing_agent_text, "field 'listingAgentText'", TextView.class);
    target.propertyText = Utils.findRequiredViewAsType(source, R.id.property_text, "field 'propertyText'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.edit_text_address1, "field 'address1'", EditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.edit_text_address2, "field 'address2'", EditText.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.edit_text_city, "field 'city'", EditText.class);
    target.zipText = Utils.findRequiredViewAsType(source, R.id.zip_text, "field 'zipText'", TextView.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.edit_text_zip, "field 'zip'", EditText.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_spinner, "field 'spinnerState' and method 'stateSpinnerSelect'");
    target.spinnerState = Utils.castView(view, R.id.state_spinner, "field 'spinnerState'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.stateSpinnerSelect();
      }

      // Nothing selected leaves the spinner's text color as it was.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mlsText = Utils.findRequiredViewAsType(source, R.id.mls_text, "field 'mlsText'", TextView.class);
    target.mls = Utils.findRequiredViewAsType(source, R.id.edit_text_mls, "field 'mls'", EditText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.edit_text_price, "field 'price'", EditText.class);
    target.bedroomsText = Utils.findRequiredViewAsType(source, R.id.bedrooms_text, "field 'bedroomsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bedrooms_spinner, "field 'spinnerBedrooms' and method 'bedroomsSpinnerSelect'");
    target.spinnerBedrooms = Utils.castView(view, R.id.bedrooms_spinner, "field 'spinnerBedrooms'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.bedroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.bathroomsText = Utils.findRequiredViewAsType(source, R.id.bathrooms_text, "field 'bathroomsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bathrooms_spinner, "field 'spinnerBathrooms' and method 'bathroomsSpinnerSelect'");
    target.spinnerBathrooms = Utils.castView(view, R.id.bathrooms_spinner, "field 'spinnerBathrooms'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.bathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.halfBathroomsText = Utils.findRequiredViewAsType(source, R.id.half_bathrooms_text, "field 'halfBathroomsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.half_bathrooms_spinner, "field 'spinnerHalfBathrooms' and method 'halfBathroomsSpinnerSelect'");
    target.spinnerHalfBathrooms = Utils.castView(view, R.id.half_bathrooms_spinner, "field 'spinnerHalfBathrooms'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.halfBathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.sqftText = Utils.findRequiredViewAsType(source, R.id.sqft_text, "field 'sqftText'", TextView.class);
    target.sqft = Utils.findRequiredViewAsType(source, R.id.edit_text_sqft, "field 'sqft'", EditText.class);
    // This is the progress indicator that the controller shows and hides around each task, not a
    // dropdown.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    // The scroll container that onDataLoaded makes visible once the listing is loaded.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.save_changes, "field 'saveChangesButton' and method 'saveChanges'");
    target.saveChangesButton = Utils.castView(view, R.id.save_changes, "field 'saveChangesButton'", Button.class);
    // A debounced listener drops further clicks that arrive before the current one has been
    // handled, so a rapid double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_listing, "field 'deleteListingsButton' and method 'delete'");
    target.deleteListingsButton = Utils.castView(view, R.id.delete_listing, "field 'deleteListingsButton'", Button.class);
    // Delete may push another screen or open a dialog, and the debounce keeps a double tap from
    // doing that twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
    // Cancel pops the controller, and the debounce keeps a double tap from popping twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Does nothing, so the fields stay assigned and the listeners stay attached after unbinding.
   */
  @Override
  public void unbind() {
  }
}
