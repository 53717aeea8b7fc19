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
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.pelvatro.sentrismart.R;

public class MyListingsEditListing_ViewBinding implements Unbinder {
  public MyListingsEditListing_ViewBinding(final MyListingsEditListing target, View source) {
    // This one holder is reused for each view that needs both field assignment and a listener.
    View view;
    target.editListingText = c_2.c(source, R.id.edit_listing_text, "field 'editListingText'", TextView.class);
    target.associationTitleText = c_2.c(source, R.id.association_title_text, "field 'associationTitleText'", TextView.class);
    target.associationText = c_2.c(source, R.id.association_text, "field 'associationText'", TextView.class);
    target.listingAgentTitleText = c_2.c(source, R.id.listing_agent_title_text, "field 'listingAgentTitleText'", TextView.class);
    target.listingAgentText = c_2.c(source, R.id.listing_agent_text, "field 'listingAgentText'", TextView.class);
    target.propertyText = c_2.c(source, R.id.property_text, "field 'propertyText'", TextView.class);
    target.address1 = c_2.c(source, R.id.edit_text_address1, "field 'address1'", EditText.class);
    target.address2 = c_2.c(source, R.id.edit_text_address2, "field 'address2'", EditText.class);
    target.cityText = c_2.c(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.city = c_2.c(source, R.id.edit_text_city, "field 'city'", EditText.class);
    target.zipText = c_2.c(source, R.id.zip_text, "field 'zipText'", TextView.class);
    target.zip = c_2.c(source, R.id.edit_text_zip, "field 'zip'", EditText.class);
    target.stateText = c_2.c(source, R.id.state_text, "field 'stateText'", TextView.class);
    view = c_2.b(source, R.id.state_spinner, "field 'spinnerState' and method 'stateSpinnerSelect'");
    target.spinnerState = c_2.a(view, R.id.state_spinner, "field 'spinnerState'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.stateSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mlsText = c_2.c(source, R.id.mls_text, "field 'mlsText'", TextView.class);
    target.mls = c_2.c(source, R.id.edit_text_mls, "field 'mls'", EditText.class);
    target.priceText = c_2.c(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.price = c_2.c(source, R.id.edit_text_price, "field 'price'", EditText.class);
    target.bedroomsText = c_2.c(source, R.id.bedrooms_text, "field 'bedroomsText'", TextView.class);
    view = c_2.b(source, R.id.bedrooms_spinner, "field 'spinnerBedrooms' and method 'bedroomsSpinnerSelect'");
    target.spinnerBedrooms = c_2.a(view, R.id.bedrooms_spinner, "field 'spinnerBedrooms'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.bedroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.bathroomsText = c_2.c(source, R.id.bathrooms_text, "field 'bathroomsText'", TextView.class);
    view = c_2.b(source, R.id.bathrooms_spinner, "field 'spinnerBathrooms' and method 'bathroomsSpinnerSelect'");
    target.spinnerBathrooms = c_2.a(view, R.id.bathrooms_spinner, "field 'spinnerBathrooms'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.bathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.halfBathroomsText = c_2.c(source, R.id.half_bathrooms_text, "field 'halfBathroomsText'", TextView.class);
    view = c_2.b(source, R.id.half_bathrooms_spinner, "field 'spinnerHalfBathrooms' and method 'halfBathroomsSpinnerSelect'");
    target.spinnerHalfBathrooms = c_2.a(view, R.id.half_bathrooms_spinner, "field 'spinnerHalfBathrooms'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.halfBathroomsSpinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.sqftText = c_2.c(source, R.id.sqft_text, "field 'sqftText'", TextView.class);
    target.sqft = c_2.c(source, R.id.edit_text_sqft, "field 'sqft'", EditText.class);
    target.spinner = c_2.c(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.content = c_2.c(source, R.id.content, "field 'content'", ScrollView.class);
    view = c_2.b(source, R.id.save_changes, "field 'saveChangesButton' and method 'saveChanges'");
    target.saveChangesButton = c_2.a(view, R.id.save_changes, "field 'saveChangesButton'", Button.class);
    // Clicks on the save button are forwarded to saveChanges, which validates the fields and
    // starts the save task.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.saveChanges();
      }
    });
    view = c_2.b(source, R.id.delete_listing, "field 'deleteListingsButton' and method 'delete'");
    target.deleteListingsButton = c_2.a(view, R.id.delete_listing, "field 'deleteListingsButton'", Button.class);
    // Clicks on the delete button are forwarded to delete, which picks the confirm dialog or the
    // lockbox screen.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.delete();
      }
    });
    view = c_2.b(source, R.id.cancel, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = c_2.a(view, R.id.cancel, "field 'cancelButton'", Button.class);
    // Clicks on the cancel button are forwarded to cancel.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * This does nothing: field references and listeners stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
