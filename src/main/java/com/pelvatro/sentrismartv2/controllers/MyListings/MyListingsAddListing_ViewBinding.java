/*
 * ButterKnife binding for the add-listing form. The constructor looks up each view in source by id
 * and stores it in a field of MyListingsAddListing. It attaches item-selection listeners to the
 * four spinners and a debounced click listener to the add button, each forwarding to a no-argument
 * method on the target. The views that carry listeners are also kept here so unbind can detach
 * them. unbind clears the target's fields and these references, and it throws if called a second
 * time.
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsAddListing_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MyListingsAddListing target;

  /**
   * Views kept only so their listeners can be removed in unbind.
   */
  private View viewButtonAddNewListing;

  private View viewState;

  private View viewSpinnerBedrooms;

  private View viewSpinnerBathrooms;

  private View viewSpinnerHalfBathrooms;

  @UiThread
  public MyListingsAddListing_ViewBinding(final MyListingsAddListing target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view has a
    // different type, so a layout missing any of these ids fails at bind time.
    target.content = Utils.findRequiredViewAsType(source, R.id.scrollViewContent, "field 'content'", ScrollView.class);
    target.addNewListingText = Utils.findRequiredViewAsType(source, R.id.add_new_listing_text, "field 'addNewListingText'", TextView.class);
    target.associationTitleText = Utils.findRequiredViewAsType(source, R.id.association_title_text, "field 'associationTitleText'", TextView.class);
    target.associationText = Utils.findRequiredViewAsType(source, R.id.association_text, "field 'associationText'", TextView.class);
    target.listingAgentTitleText = Utils.findRequiredViewAsType(source, R.id.listing_agent_title_text, "field 'listingAgentTitleText'", TextView.class);
    target.listingAgentText = Utils.findRequiredViewAsType(source, R.id.listing_agent_text, "field 'listingAgentText'", TextView.class);
    target.propertyText = Utils.findRequiredViewAsType(source, R.id.property_text, "field 'propertyText'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address_1, "field 'address1'", EditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address_2, "field 'address2'", EditText.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    // The state spinner's listener forwards every selection to stateSpinnerSelect without the
    // position or id. The target has to read the selection from spinnerState itself.
    view = Utils.findRequiredView(source, R.id.state, "field 'spinnerState' and method 'stateSpinnerSelect'");
    target.spinnerState = Utils.castView(view, R.id.state, "field 'spinnerState'", Spinner.class);
    viewState = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.stateSpinnerSelect();
      }

      // Clearing the selection is ignored, so the target never hears about it.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.zipText = Utils.findRequiredViewAsType(source, R.id.zip_text, "field 'zipText'", TextView.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", EditText.class);
    target.mlsText = Utils.findRequiredViewAsType(source, R.id.mls_text, "field 'mlsText'", TextView.class);
    target.mls = Utils.findRequiredViewAsType(source, R.id.mls, "field 'mls'", EditText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.bedroomsText = Utils.findRequiredViewAsType(source, R.id.bedrooms_text, "field 'bedroomsText'", TextView.class);
    // Bound the same way as the state spinner: each selection calls bedroomsSpinnerSelect and the
    // selected position is dropped.
    view = Utils.findRequiredView(source, R.id.spinner_bedrooms, "field 'spinnerBedrooms' and method 'bedroomsSpinnerSelect'");
    target.spinnerBedrooms = Utils.castView(view, R.id.spinner_bedrooms, "field 'spinnerBedrooms'", Spinner.class);
    viewSpinnerBedrooms = view;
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
    // Each bathrooms selection calls bathroomsSpinnerSelect with no arguments.
    view = Utils.findRequiredView(source, R.id.spinner_bathrooms, "field 'spinnerBathrooms' and method 'bathroomsSpinnerSelect'");
    target.spinnerBathrooms = Utils.castView(view, R.id.spinner_bathrooms, "field 'spinnerBathrooms'", Spinner.class);
    viewSpinnerBathrooms = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.bathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Each lookup stands alone, so binding the sqft label before the half-bathrooms spinner has no
    // effect on the result.
    target.halfBathroomsText = Utils.findRequiredViewAsType(source, R.id.half_bathrooms_text, "field 'halfBathroomsText'", TextView.class);
    target.sqftText = Utils.findRequiredViewAsType(source, R.id.sqft_text, "field 'sqftText'", TextView.class);
    // Each half-bathrooms selection calls halfBathroomsSpinnerSelect with no arguments.
    view = Utils.findRequiredView(source, R.id.spinner_half_bathrooms, "field 'spinnerHalfBathrooms' and method 'halfBathroomsSpinnerSelect'");
    target.spinnerHalfBathrooms = Utils.castView(view, R.id.spinner_half_bathrooms, "field 'spinnerHalfBathrooms'", Spinner.class);
    viewSpinnerHalfBathrooms = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.halfBathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.sqft = Utils.findRequiredViewAsType(source, R.id.sqft, "field 'sqft'", EditText.class);
    // The add button's click is debounced, so rapid repeated taps do not run addNewListing twice
    // in a row.
    view = Utils.findRequiredView(source, R.id.button_add_new_listing, "field 'addNewListingButton' and method 'addNewListing'");
    target.addNewListingButton = Utils.castView(view, R.id.button_add_new_listing, "field 'addNewListingButton'", Button.class);
    viewButtonAddNewListing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewListing();
      }
    });
    // This spinner field is a ProgressBar, unlike the spinner-prefixed fields above, which are
    // Spinner widgets.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsAddListing target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor so the controller stops referencing the old view
    // tree.
    target.content = null;
    target.addNewListingText = null;
    target.associationTitleText = null;
    target.associationText = null;
    target.listingAgentTitleText = null;
    target.listingAgentText = null;
    target.propertyText = null;
    target.address1 = null;
    target.address2 = null;
    target.cityText = null;
    target.city = null;
    target.stateText = null;
    target.spinnerState = null;
    target.zipText = null;
    target.zip = null;
    target.mlsText = null;
    target.mls = null;
    target.priceText = null;
    target.price = null;
    target.bedroomsText = null;
    target.spinnerBedrooms = null;
    target.bathroomsText = null;
    target.spinnerBathrooms = null;
    target.halfBathroomsText = null;
    target.sqftText = null;
    target.spinnerHalfBathrooms = null;
    target.sqft = null;
    target.addNewListingButton = null;
    target.spinner = null;

    // The button gets a click listener removed; the four spinners are cast back to AdapterView
    // because their kept references are typed as View.
    viewButtonAddNewListing.setOnClickListener(null);
    viewButtonAddNewListing = null;
    ((AdapterView<?>) viewState).setOnItemSelectedListener(null);
    viewState = null;
    ((AdapterView<?>) viewSpinnerBedrooms).setOnItemSelectedListener(null);
    viewSpinnerBedrooms = null;
    ((AdapterView<?>) viewSpinnerBathrooms).setOnItemSelectedListener(null);
    viewSpinnerBathrooms = null;
    ((AdapterView<?>) viewSpinnerHalfBathrooms).setOnItemSelectedListener(null);
    viewSpinnerHalfBathrooms = null;
  }
}
