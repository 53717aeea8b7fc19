/*
 * Gives typed access to a form layout for entering a new listing. The form has entry fields for
 * address, city, zip, MLS, price and square footage, spinners for bedrooms, bathrooms, half
 * bathrooms and state, their labels, an add button, a progress bar and a scrolling content area.
 * inflate creates the tree and calls bind, which makes thirty lookups under the root and returns a
 * binding only if each one succeeds; otherwise it throws, naming the first missing id. Reading
 * values, filling spinners and reacting to the button are left to callers using the public fields.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyListingsAddListingLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind requires the root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNewListingButton;

  @NonNull
  public final TextView addNewListingText;

  @NonNull
  public final TextView associationText;

  @NonNull
  public final TextView associationTitleText;

  @NonNull
  public final Spinner bathroomsSpinner;

  @NonNull
  public final TextView bathroomsText;

  @NonNull
  public final Spinner bedroomsSpinner;

  @NonNull
  public final TextView bedroomsText;

  @NonNull
  public final TextView cityText;

  /**
   * Here content is a ScrollView, found by id below the root, not the root itself.
   */
  @NonNull
  public final ScrollView content;

  /**
   * The entry fields use the project's KeyboardEditText type, so each view with these ids must be
   * that class or a subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final KeyboardEditText editTextAddress1;

  @NonNull
  public final KeyboardEditText editTextAddress2;

  @NonNull
  public final KeyboardEditText editTextCity;

  @NonNull
  public final KeyboardEditText editTextMls;

  @NonNull
  public final KeyboardEditText editTextPrice;

  @NonNull
  public final KeyboardEditText editTextSqft;

  /**
   * Despite its name, this is a RelativeLayout; the state Spinner itself is stateSpinner.
   */
  @NonNull
  public final RelativeLayout editTextStateSpinner;

  @NonNull
  public final KeyboardEditText editTextZip;

  @NonNull
  public final Spinner halfBathroomsSpinner;

  @NonNull
  public final TextView halfBathroomsText;

  @NonNull
  public final TextView listingAgentText;

  @NonNull
  public final TextView listingAgentTitleText;

  @NonNull
  public final TextView mlsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView propertyText;

  /**
   * Despite its name, this is a ProgressBar, not a Spinner; the dropdowns are the fields ending in
   * Spinner with type Spinner.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView sqftText;

  /**
   * The only Spinner for state; editTextStateSpinner is its RelativeLayout namesake.
   */
  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView zipText;

  /**
   * Private, with one parameter per field in the same order as the fields; bind is its only
   * caller, and a reordering mistake between same-typed arguments would compile silently.
   */
  private MyListingsAddListingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addNewListingButton, @NonNull TextView addNewListingText,
      @NonNull TextView associationText, @NonNull TextView associationTitleText,
      @NonNull Spinner bathroomsSpinner, @NonNull TextView bathroomsText,
      @NonNull Spinner bedroomsSpinner, @NonNull TextView bedroomsText,
      @NonNull TextView cityText, @NonNull ScrollView content,
      @NonNull KeyboardEditText editTextAddress1, @NonNull KeyboardEditText editTextAddress2,
      @NonNull KeyboardEditText editTextCity, @NonNull KeyboardEditText editTextMls,
      @NonNull KeyboardEditText editTextPrice, @NonNull KeyboardEditText editTextSqft,
      @NonNull RelativeLayout editTextStateSpinner, @NonNull KeyboardEditText editTextZip,
      @NonNull Spinner halfBathroomsSpinner, @NonNull TextView halfBathroomsText,
      @NonNull TextView listingAgentText, @NonNull TextView listingAgentTitleText,
      @NonNull TextView mlsText, @NonNull TextView priceText, @NonNull TextView propertyText,
      @NonNull ProgressBar spinner, @NonNull TextView sqftText, @NonNull Spinner stateSpinner,
      @NonNull TextView stateText, @NonNull TextView zipText) {
    this.rootView = rootView;
    this.addNewListingButton = addNewListingButton;
    this.addNewListingText = addNewListingText;
    this.associationText = associationText;
    this.associationTitleText = associationTitleText;
    this.bathroomsSpinner = bathroomsSpinner;
    this.bathroomsText = bathroomsText;
    this.bedroomsSpinner = bedroomsSpinner;
    this.bedroomsText = bedroomsText;
    this.cityText = cityText;
    this.content = content;
    this.editTextAddress1 = editTextAddress1;
    this.editTextAddress2 = editTextAddress2;
    this.editTextCity = editTextCity;
    this.editTextMls = editTextMls;
    this.editTextPrice = editTextPrice;
    this.editTextSqft = editTextSqft;
    this.editTextStateSpinner = editTextStateSpinner;
    this.editTextZip = editTextZip;
    this.halfBathroomsSpinner = halfBathroomsSpinner;
    this.halfBathroomsText = halfBathroomsText;
    this.listingAgentText = listingAgentText;
    this.listingAgentTitleText = listingAgentTitleText;
    this.mlsText = mlsText;
    this.priceText = priceText;
    this.propertyText = propertyText;
    this.spinner = spinner;
    this.sqftText = sqftText;
    this.stateSpinner = stateSpinner;
    this.stateText = stateText;
    this.zipText = zipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static MyListingsAddListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsAddListingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for the parent's
    // type; attaching is done below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.my_listings_add_listing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static MyListingsAddListingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" so it can be reported.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order is reported; with
      // add_new_listing_button and zip_text both absent, the message names add_new_listing_button.
      id = R.id.add_new_listing_button;
      Button addNewListingButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewListingButton == null) {
        break missingId;
      }

      id = R.id.add_new_listing_text;
      TextView addNewListingText = ViewBindings.findChildViewById(rootView, id);
      if (addNewListingText == null) {
        break missingId;
      }

      id = R.id.association_text;
      TextView associationText = ViewBindings.findChildViewById(rootView, id);
      if (associationText == null) {
        break missingId;
      }

      id = R.id.association_title_text;
      TextView associationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (associationTitleText == null) {
        break missingId;
      }

      id = R.id.bathrooms_spinner;
      Spinner bathroomsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bathroomsSpinner == null) {
        break missingId;
      }

      id = R.id.bathrooms_text;
      TextView bathroomsText = ViewBindings.findChildViewById(rootView, id);
      if (bathroomsText == null) {
        break missingId;
      }

      id = R.id.bedrooms_spinner;
      Spinner bedroomsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bedroomsSpinner == null) {
        break missingId;
      }

      id = R.id.bedrooms_text;
      TextView bedroomsText = ViewBindings.findChildViewById(rootView, id);
      if (bedroomsText == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // A view with id content that is not a ScrollView fails the typed assignment with a
      // ClassCastException rather than being reported as missing.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text_address_1;
      KeyboardEditText editTextAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress1 == null) {
        break missingId;
      }

      id = R.id.edit_text_address_2;
      KeyboardEditText editTextAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress2 == null) {
        break missingId;
      }

      id = R.id.edit_text_city;
      KeyboardEditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.edit_text_mls;
      KeyboardEditText editTextMls = ViewBindings.findChildViewById(rootView, id);
      if (editTextMls == null) {
        break missingId;
      }

      id = R.id.edit_text_price;
      KeyboardEditText editTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextPrice == null) {
        break missingId;
      }

      id = R.id.edit_text_sqft;
      KeyboardEditText editTextSqft = ViewBindings.findChildViewById(rootView, id);
      if (editTextSqft == null) {
        break missingId;
      }

      id = R.id.edit_text_state_spinner;
      RelativeLayout editTextStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextStateSpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_zip;
      KeyboardEditText editTextZip = ViewBindings.findChildViewById(rootView, id);
      if (editTextZip == null) {
        break missingId;
      }

      id = R.id.half_bathrooms_spinner;
      Spinner halfBathroomsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (halfBathroomsSpinner == null) {
        break missingId;
      }

      id = R.id.half_bathrooms_text;
      TextView halfBathroomsText = ViewBindings.findChildViewById(rootView, id);
      if (halfBathroomsText == null) {
        break missingId;
      }

      id = R.id.listing_agent_text;
      TextView listingAgentText = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentText == null) {
        break missingId;
      }

      id = R.id.listing_agent_title_text;
      TextView listingAgentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentTitleText == null) {
        break missingId;
      }

      id = R.id.mls_text;
      TextView mlsText = ViewBindings.findChildViewById(rootView, id);
      if (mlsText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.property_text;
      TextView propertyText = ViewBindings.findChildViewById(rootView, id);
      if (propertyText == null) {
        break missingId;
      }

      // The id spinner resolves to a ProgressBar, so a Spinner widget with this id would fail the
      // typed assignment.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.sqft_text;
      TextView sqftText = ViewBindings.findChildViewById(rootView, id);
      if (sqftText == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.zip_text;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the cast to RelativeLayout is the last check
      // and throws a ClassCastException for any other root type.
      return new MyListingsAddListingLayoutBinding((RelativeLayout) rootView, addNewListingButton,
          addNewListingText, associationText, associationTitleText, bathroomsSpinner,
          bathroomsText, bedroomsSpinner, bedroomsText, cityText, content, editTextAddress1,
          editTextAddress2, editTextCity, editTextMls, editTextPrice, editTextSqft,
          editTextStateSpinner, editTextZip, halfBathroomsSpinner, halfBathroomsText,
          listingAgentText, listingAgentTitleText, mlsText, priceText, propertyText, spinner,
          sqftText, stateSpinner, stateText, zipText);
    }
    // getResourceName gives the full "package:type/entry" name for the id left in "id", so a
    // missing zip_text yields a message ending in "id/zip_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout missing any of these ids fails
    // at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
