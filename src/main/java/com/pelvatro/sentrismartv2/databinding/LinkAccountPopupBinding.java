/*
 * Wraps the link_account_popup layout, a ScrollView holding a header TextView and two
 * KeyboardEditText inputs, as typed fields. Both inflate overloads end in bind, which can also be
 * called on a view inflated elsewhere. The private constructor is reached only after every child
 * lookup succeeds, so each field of an instance is non-null.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class LinkAccountPopupBinding implements ViewBinding {
  /**
   * Root passed to bind after its cast to ScrollView; getRoot returns it so callers can add or
   * show the whole popup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountLinkHeader;

  @NonNull
  public final KeyboardEditText password;

  @NonNull
  public final KeyboardEditText sentrikeyId;

  private LinkAccountPopupBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountLinkHeader, @NonNull KeyboardEditText password,
      @NonNull KeyboardEditText sentrikeyId) {
    this.rootView = rootView;
    this.accountLinkHeader = accountLinkHeader;
    this.password = password;
    this.sentrikeyId = sentrikeyId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkAccountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the new view, with
    // attaching left false; the addView below does the attaching, so attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.link_account_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkAccountPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break out of this labelled block
    // leaves id holding the first missing view in the order header, password, sentrikey_id.
    missingId: {
      id = R.id.account_link_header;
      TextView accountLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountLinkHeader == null) {
        break missingId;
      }

      id = R.id.password;
      KeyboardEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sentrikey_id;
      KeyboardEditText sentrikeyId = ViewBindings.findChildViewById(rootView, id);
      if (sentrikeyId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, rather than the
      // missing-view exception.
      return new LinkAccountPopupBinding((ScrollView) rootView, accountLinkHeader, password,
          sentrikeyId);
    }
    // getResourceName gives the full resource name, so a missing password view yields a message
    // ending in :id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
