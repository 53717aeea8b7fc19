/*
 * Gives typed, non-null access to the views of the my_listings_edit_listing_layout resource: the
 * spinners, keyboard edit fields, labels and buttons of a listing edit screen. Both inflate
 * overloads inflate the layout and pass the resulting root to bind, and callers holding an already
 * inflated view can call bind directly. bind looks up each required child by ID in a fixed order
 * and hands the complete set to the private constructor. If any one is absent, bind throws before
 * an instance exists, so a binding that was returned always has every child field filled. The
 * layout's root must be a RelativeLayout, because bind casts it to that type.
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

/**
 * Holds one final field per required child view, each assigned once in the constructor, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class MyListingsEditListingLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final Button cancel;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Button deleteListing;

  @NonNull
  public final TextView editListingText;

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
   * Typed as a RelativeLayout even though its name begins with editText; the Spinner widget for
   * states is the separate stateSpinner field.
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

  @NonNull
  public final Button saveChanges;

  /**
   * This is a ProgressBar, not a drop-down; the drop-downs are the fields of type Spinner.
   */
  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView sqftText;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView zipText;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * against null; the constructor only stores the references.
   */
  private MyListingsEditListingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView associationText, @NonNull TextView associationTitleText,
      @NonNull Spinner bathroomsSpinner, @NonNull TextView bathroomsText,
      @NonNull Spinner bedroomsSpinner, @NonNull TextView bedroomsText, @NonNull Button cancel,
      @NonNull TextView cityText, @NonNull ScrollView content, @NonNull Button deleteListing,
      @NonNull TextView editListingText, @NonNull KeyboardEditText editTextAddress1,
      @NonNull KeyboardEditText editTextAddress2, @NonNull KeyboardEditText editTextCity,
      @NonNull KeyboardEditText editTextMls, @NonNull KeyboardEditText editTextPrice,
      @NonNull KeyboardEditText editTextSqft, @NonNull RelativeLayout editTextStateSpinner,
      @NonNull KeyboardEditText editTextZip, @NonNull Spinner halfBathroomsSpinner,
      @NonNull TextView halfBathroomsText, @NonNull TextView listingAgentText,
      @NonNull TextView listingAgentTitleText, @NonNull TextView mlsText,
      @NonNull TextView priceText, @NonNull TextView propertyText, @NonNull Button saveChanges,
      @NonNull ProgressBar spinner, @NonNull TextView sqftText, @NonNull Spinner stateSpinner,
      @NonNull TextView stateText, @NonNull TextView zipText) {
    this.rootView = rootView;
    this.associationText = associationText;
    this.associationTitleText = associationTitleText;
    this.bathroomsSpinner = bathroomsSpinner;
    this.bathroomsText = bathroomsText;
    this.bedroomsSpinner = bedroomsSpinner;
    this.bedroomsText = bedroomsText;
    this.cancel = cancel;
    this.cityText = cityText;
    this.content = content;
    this.deleteListing = deleteListing;
    this.editListingText = editListingText;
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
    this.saveChanges = saveChanges;
    this.spinner = spinner;
    this.sqftText = sqftText;
    this.stateSpinner = stateSpinner;
    this.stateText = stateText;
    this.zipText = zipText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container for the root and the root's layout
   * parameters from the XML are not applied; use the three-argument form when a container is
   * known.
   */
  @NonNull
  public static MyListingsEditListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsEditListingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the inflater returns the layout's own root,
    // which bind needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.my_listings_edit_listing_layout, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsEditListingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step assigns id before its lookup, so a break leaves id naming the first
    // view that was not found, and falling out of the block is the only way to reach the exception
    // below.
    missingId: {
      id = R.id.association_text;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID; a match whose runtime type is not TextView fails the assignment with a
      // ClassCastException.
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

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_listing;
      Button deleteListing = ViewBindings.findChildViewById(rootView, id);
      if (deleteListing == null) {
        break missingId;
      }

      id = R.id.edit_listing_text;
      TextView editListingText = ViewBindings.findChildViewById(rootView, id);
      if (editListingText == null) {
        break missingId;
      }

      id = R.id.edit_text_address1;
      KeyboardEditText editTextAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress1 == null) {
        break missingId;
      }

      id = R.id.edit_text_address2;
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

      id = R.id.save_changes;
      Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Looked up under the ID spinner but assigned to a ProgressBar, so a view of another type at
      // this ID fails the cast.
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

      // Reached only when all 32 lookups succeeded; the cast assumes the root is a RelativeLayout
      // and throws ClassCastException if bind is handed any other root type.
      return new MyListingsEditListingLayoutBinding((RelativeLayout) rootView, associationText,
          associationTitleText, bathroomsSpinner, bathroomsText, bedroomsSpinner, bedroomsText,
          cancel, cityText, content, deleteListing, editListingText, editTextAddress1,
          editTextAddress2, editTextCity, editTextMls, editTextPrice, editTextSqft,
          editTextStateSpinner, editTextZip, halfBathroomsSpinner, halfBathroomsText,
          listingAgentText, listingAgentTitleText, mlsText, priceText, propertyText, saveChanges,
          spinner, sqftText, stateSpinner, stateText, zipText);
    }
    // id still holds the first ID that was not found. For example, if bathrooms_spinner is absent,
    // the block breaks with id equal to R.id.bathrooms_spinner, and getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here, when bind is called, rather than
    // later when one of the fields is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
