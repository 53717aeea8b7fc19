/*
 * Maps the views of the my_schedule_client_select layout to typed fields. These are a title area
 * with a count text, a property area with image, address and text_lbsn, a LinearLayout with ID
 * add, and a client list inside a swipe-to-refresh container plus a no-data text. inflate creates
 * the tree and passes it to bind, which checks twelve child IDs in a fixed order. No field aliases
 * the root, so the ConstraintLayout root is reached only through getRoot. A missing ID halts the
 * checks and is reported by name in a NullPointerException.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class MyScheduleClientSelectBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final RecyclerView clientSelectList;

  @NonNull
  public final TextView itineraryListCount;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final RelativeLayout propertyInfoContainer;

  @NonNull
  public final TextView selectTitleText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textLbsn;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final LinearLayout textPropertyInfoContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  private MyScheduleClientSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout add, @NonNull RecyclerView clientSelectList,
      @NonNull TextView itineraryListCount, @NonNull RoundedImageView propertyImage,
      @NonNull RelativeLayout propertyInfoContainer, @NonNull TextView selectTitleText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textAddress,
      @NonNull TextView textLbsn, @NonNull TextView textNoData,
      @NonNull LinearLayout textPropertyInfoContainer, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.add = add;
    this.clientSelectList = clientSelectList;
    this.itineraryListCount = itineraryListCount;
    this.propertyImage = propertyImage;
    this.propertyInfoContainer = propertyInfoContainer;
    this.selectTitleText = selectTitleText;
    this.swipeRefresh = swipeRefresh;
    this.textAddress = textAddress;
    this.textLbsn = textLbsn;
    this.textNoData = textNoData;
    this.textPropertyInfoContainer = textPropertyInfoContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleClientSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleClientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's top view. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.my_schedule_client_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleClientSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one sets id first. The first null result breaks out,
    // so only the earliest missing view is reported even if several are absent.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.client_select_list;
      RecyclerView clientSelectList = ViewBindings.findChildViewById(rootView, id);
      if (clientSelectList == null) {
        break missingId;
      }

      id = R.id.itinerary_list_count;
      TextView itineraryListCount = ViewBindings.findChildViewById(rootView, id);
      if (itineraryListCount == null) {
        break missingId;
      }

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.property_info_container;
      RelativeLayout propertyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfoContainer == null) {
        break missingId;
      }

      id = R.id.select_title_text;
      TextView selectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_lbsn;
      TextView textLbsn = ViewBindings.findChildViewById(rootView, id);
      if (textLbsn == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.text_property_info_container;
      // The declared type must match the widget in the layout. The lookup itself does no type
      // check, so a view with this ID that is not a LinearLayout makes this assignment throw
      // ClassCastException.
      LinearLayout textPropertyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (textPropertyInfoContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the binding is non-null.
      return new MyScheduleClientSelectBinding((ConstraintLayout) rootView, add, clientSelectList,
          itineraryListCount, propertyImage, propertyInfoContainer, selectTitleText, swipeRefresh,
          textAddress, textLbsn, textNoData, textPropertyInfoContainer, titleContainer);
    }
    // For example, if swipe_refresh is absent, id still holds R.id.swipe_refresh and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
