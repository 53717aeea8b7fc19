/*
 * Binds the modify_listing_list layout's views to typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which finds each required child by id and builds the
 * binding only when all of them are present. A missing view ends the lookups at once and is
 * reported by resource name in a NullPointerException. The root must be a LinearLayout, and it is
 * exposed both by getRoot and by the layout field.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ModifyListingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView externalid;

  @NonNull
  public final RelativeLayout info;

  /**
   * This is the same object as the root; bind assigns it without an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView lbsn;

  @NonNull
  public final TextView loannumber;

  @NonNull
  public final TextView mlsnumber;

  @NonNull
  public final ProgressBar spinner;

  private ModifyListingListBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView externalid, @NonNull RelativeLayout info, @NonNull LinearLayout layout,
      @NonNull TextView lbsn, @NonNull TextView loannumber, @NonNull TextView mlsnumber,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.address = address;
    this.externalid = externalid;
    this.info = info;
    this.layout = layout;
    this.lbsn = lbsn;
    this.loannumber = loannumber;
    this.mlsnumber = mlsnumber;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyListingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyListingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false, so the returned view is the layout's root and not parent. Attaching
    // happens below only when asked, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.modify_listing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyListingListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order address, externalid, info, lbsn, loannumber, mlsnumber, spinner,
    // and only the first missing one is reported. For example, a layout lacking both lbsn and
    // spinner fails naming lbsn.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.externalid;
      TextView externalid = ViewBindings.findChildViewById(rootView, id);
      if (externalid == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out. A root that is not
      // a LinearLayout throws ClassCastException here instead.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.lbsn;
      TextView lbsn = ViewBindings.findChildViewById(rootView, id);
      if (lbsn == null) {
        break missingId;
      }

      id = R.id.loannumber;
      TextView loannumber = ViewBindings.findChildViewById(rootView, id);
      if (loannumber == null) {
        break missingId;
      }

      id = R.id.mlsnumber;
      TextView mlsnumber = ViewBindings.findChildViewById(rootView, id);
      if (mlsnumber == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ModifyListingListBinding((LinearLayout) rootView, address, externalid, info, layout,
          lbsn, loannumber, mlsnumber, spinner);
    }
    // id still holds the lookup that failed, so its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
