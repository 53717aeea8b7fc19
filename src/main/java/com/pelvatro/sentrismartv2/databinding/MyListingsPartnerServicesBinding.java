/*
 * Binds five children of the my_listings_partner_services resource to public final fields under a
 * LinearLayout root: two image views, two LinearLayout items and an AppCompatTextView. The inflate
 * methods only create and optionally attach the root. Bind performs every lookup and constructs
 * the binding only when all five exist, otherwise throwing a NullPointerException naming the first
 * missing ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsPartnerServicesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cubiCasa;

  @NonNull
  public final LinearLayout cubiCasaItem;

  @NonNull
  public final LinearLayout directOfferItem;

  @NonNull
  public final ImageView directOfferLogic;

  @NonNull
  public final AppCompatTextView textViewManageSubscriptions;

  private MyListingsPartnerServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cubiCasa, @NonNull LinearLayout cubiCasaItem,
      @NonNull LinearLayout directOfferItem, @NonNull ImageView directOfferLogic,
      @NonNull AppCompatTextView textViewManageSubscriptions) {
    this.rootView = rootView;
    this.cubiCasa = cubiCasa;
    this.cubiCasaItem = cubiCasaItem;
    this.directOfferItem = directOfferItem;
    this.directOfferLogic = directOfferLogic;
    this.textViewManageSubscriptions = textViewManageSubscriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsPartnerServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsPartnerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching so it returns this layout's root; parent
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.my_listings_partner_services, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsPartnerServicesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out with id left at that child's ID; for example, if
    // direct_offer_item is absent, the two views found earlier are dropped and the exception names
    // direct_offer_item.
    missingId: {
      id = R.id.cubi_casa;
      ImageView cubiCasa = ViewBindings.findChildViewById(rootView, id);
      if (cubiCasa == null) {
        break missingId;
      }

      id = R.id.cubi_casa_item;
      LinearLayout cubiCasaItem = ViewBindings.findChildViewById(rootView, id);
      if (cubiCasaItem == null) {
        break missingId;
      }

      id = R.id.direct_offer_item;
      LinearLayout directOfferItem = ViewBindings.findChildViewById(rootView, id);
      if (directOfferItem == null) {
        break missingId;
      }

      id = R.id.direct_offer_logic;
      ImageView directOfferLogic = ViewBindings.findChildViewById(rootView, id);
      if (directOfferLogic == null) {
        break missingId;
      }

      id = R.id.textView_manage_subscriptions;
      // The generic lookup casts on assignment, so a child with this ID that is a plain TextView
      // rather than an AppCompatTextView throws ClassCastException instead of breaking out.
      AppCompatTextView textViewManageSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageSubscriptions == null) {
        break missingId;
      }

      return new MyListingsPartnerServicesBinding((LinearLayout) rootView, cubiCasa, cubiCasaItem,
          directOfferItem, directOfferLogic, textViewManageSubscriptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
