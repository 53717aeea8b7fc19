/*
 * Connects MyListingsEditListing to its inflated layout through ButterKnife. The constructor finds
 * each view by resource id and stores it in the controller's matching field. It also hooks the
 * four spinners and three buttons to controller methods. Text views and edit texts are only looked
 * up, while the spinners route every selection to a no-argument method such as
 * bedroomsSpinnerSelect, and the buttons route clicks to saveChanges, delete and cancel. unbind
 * must be called once when the view goes away: it nulls every field it set and takes the listeners
 * off again, and a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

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

public class MyListingsEditListing_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind knows the bindings
   * were already cleared.
   */
  private MyListingsEditListing target;

  /**
   * These seven fields hold the views that received a listener, kept only so unbind can remove
   * each listener. They are kept apart from the controller's fields because unbind nulls those
   * first.
   */
  private View viewMyListingsEditListingStateSpinner;

  private View viewMyListingsEditListingNumberOfBedroomsSpinner;

  private View viewMyListingsEditListingNumberOfBathroomsSpinner;

  private View viewMyListingsEditListingNumberOfHalfBathroomsSpinner;

  private View viewMyListingsEditListingCancelButton;

  private View viewMyListingsEditListingDeleteButton;

  private View viewMyListingsEditListingSaveChangesButton;

  @UiThread
  public MyListingsEditListing_ViewBinding(final MyListingsEditListing target, View source) {
    this.target = target;

    View view;
    target.editListingText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_text, "field 'editListingText'", TextView.class);
    target.associationTitleText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_association_title_text_view, "field 'associationTitleText'", TextView.class);
    target.associationText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_association_data_text_view, "field 'associationText'", TextView.class);
    target.listingAgentTitleText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_listing_agent_title_text_view, "field 'listingAgentTitleText'", TextView.class);
    target.listingAgentText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_listing_agent_data_text_view, "field 'listingAgentText'", TextView.class);
    target.propertyText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_property_text, "field 'propertyText'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_address_line_1_edit_text, "field 'address1'", EditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_address_line_2_edit_text, "field 'address2'", EditText.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_city_text, "field 'cityText'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_city_edit_text, "field 'city'", EditText.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_state_text, "field 'stateText'", TextView.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_zip_edit_text, "field 'zip'", EditText.class);
    target.zipText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_zip_text_view, "field 'zipText'", TextView.class);
    // Each spinner is found once as a plain View and then cast, because the same object is used
    // three ways: stored in the controller field, kept for unbind, and given a selection listener.
    view = Utils.findRequiredView(source, R.id.my_listings_edit_listing_state_spinner, "field 'spinnerState' and method 'stateSpinnerSelect'");
    target.spinnerState = Utils.castView(view, R.id.my_listings_edit_listing_state_spinner, "field 'spinnerState'", Spinner.class);
    viewMyListingsEditListingStateSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.stateSpinnerSelect();
      }

      // When the selection is cleared, the controller gets no call.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mls = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_mls_edit_text, "field 'mls'", EditText.class);
    target.mlsText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_mls_text_view, "field 'mlsText'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_price_edit_text, "field 'price'", EditText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_price_text_view, "field 'priceText'", TextView.class);
    target.bedroomsText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_number_of_bedrooms_text_view, "field 'bedroomsText'", TextView.class);
    // The bedrooms, bathrooms and half bathrooms spinners follow the same pattern as the state
    // spinner, each calling its own select method with no arguments.
    view = Utils.findRequiredView(source, R.id.my_listings_edit_listing_number_of_bedrooms_spinner, "field 'spinnerBedrooms' and method 'bedroomsSpinnerSelect'");
    target.spinnerBedrooms = Utils.castView(view, R.id.my_listings_edit_listing_number_of_bedrooms_spinner, "field 'spinnerBedrooms'", Spinner.class);
    viewMyListingsEditListingNumberOfBedroomsSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.bedroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.bathroomsText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_number_of_bathrooms_text_view, "field 'bathroomsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_listings_edit_listing_number_of_bathrooms_spinner, "field 'spinnerBathrooms' and method 'bathroomsSpinnerSelect'");
    target.spinnerBathrooms = Utils.castView(view, R.id.my_listings_edit_listing_number_of_bathrooms_spinner, "field 'spinnerBathrooms'", Spinner.class);
    viewMyListingsEditListingNumberOfBathroomsSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.bathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.halfBathroomsText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_number_of_half_bathrooms_text_view, "field 'halfBathroomsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_listings_edit_listing_number_of_half_bathrooms_spinner, "field 'spinnerHalfBathrooms' and method 'halfBathroomsSpinnerSelect'");
    target.spinnerHalfBathrooms = Utils.castView(view, R.id.my_listings_edit_listing_number_of_half_bathrooms_spinner, "field 'spinnerHalfBathrooms'", Spinner.class);
    viewMyListingsEditListingNumberOfHalfBathroomsSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.halfBathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.sqft = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_square_feet_edit_text, "field 'sqft'", EditText.class);
    target.sqftText = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_square_feet_text_view, "field 'sqftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_listings_edit_listing_save_changes_button, "field 'saveChangesButton' and method 'saveChanges'");
    target.saveChangesButton = Utils.castView(view, R.id.my_listings_edit_listing_save_changes_button, "field 'saveChangesButton'", Button.class);
    viewMyListingsEditListingSaveChangesButton = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the next
    // posted frame, so a quick double tap calls saveChanges once. The flag is shared by all such
    // listeners, so the delete and cancel buttons below are also blocked in that short window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_listings_edit_listing_delete_button, "field 'deleteListingsButton' and method 'delete'");
    target.deleteListingsButton = Utils.castView(view, R.id.my_listings_edit_listing_delete_button, "field 'deleteListingsButton'", Button.class);
    viewMyListingsEditListingDeleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_listings_edit_listing_cancel_button, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.my_listings_edit_listing_cancel_button, "field 'cancelButton'", Button.class);
    viewMyListingsEditListingCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // spinner is a ProgressBar and content is the scroll view around the form. Both are lookups
    // only, with no listener to remove later.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listings_progress_bar, "field 'spinner'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.my_listings_edit_listing_content_scroll_view, "field 'content'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsEditListing target = this.target;
    // unbind is one-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so even if a later line throws, a repeated
    // call still reports the bindings as cleared.
    this.target = null;

    // Every field set in the constructor is nulled so the controller keeps no view references
    // after its view is gone. Code in MyListingsEditListing that reads these fields after unbind
    // sees null.
    target.editListingText = null;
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
    target.zip = null;
    target.zipText = null;
    target.spinnerState = null;
    target.mls = null;
    target.mlsText = null;
    target.price = null;
    target.priceText = null;
    target.bedroomsText = null;
    target.spinnerBedrooms = null;
    target.bathroomsText = null;
    target.spinnerBathrooms = null;
    target.halfBathroomsText = null;
    target.spinnerHalfBathrooms = null;
    target.sqft = null;
    target.sqftText = null;
    target.saveChangesButton = null;
    target.deleteListingsButton = null;
    target.cancelButton = null;
    target.spinner = null;
    target.content = null;

    ((AdapterView<?>) viewMyListingsEditListingStateSpinner).setOnItemSelectedListener(null);
    viewMyListingsEditListingStateSpinner = null;
    ((AdapterView<?>) viewMyListingsEditListingNumberOfBedroomsSpinner).setOnItemSelectedListener(null);
    viewMyListingsEditListingNumberOfBedroomsSpinner = null;
    ((AdapterView<?>) viewMyListingsEditListingNumberOfBathroomsSpinner).setOnItemSelectedListener(null);
    viewMyListingsEditListingNumberOfBathroomsSpinner = null;
    ((AdapterView<?>) viewMyListingsEditListingNumberOfHalfBathroomsSpinner).setOnItemSelectedListener(null);
    viewMyListingsEditListingNumberOfHalfBathroomsSpinner = null;
    viewMyListingsEditListingCancelButton.setOnClickListener(null);
    viewMyListingsEditListingCancelButton = null;
    viewMyListingsEditListingDeleteButton.setOnClickListener(null);
    viewMyListingsEditListingDeleteButton = null;
    viewMyListingsEditListingSaveChangesButton.setOnClickListener(null);
    viewMyListingsEditListingSaveChangesButton = null;
  }
}
