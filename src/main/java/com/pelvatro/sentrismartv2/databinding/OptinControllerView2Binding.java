/*
 * Binds the second opt-in layout, whose root is a ScrollView, to six typed fields: a Button, an
 * ImageView and four TextViews. Callers inflate through either inflate overload, or call bind on
 * an existing tree. bind looks up each child in a fixed order and builds the instance only when
 * all six are found; otherwise it throws, naming the first absent one. Fields and root are fixed
 * after construction.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class OptinControllerView2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button optinButton;

  @NonNull
  public final ImageView optinImage;

  @NonNull
  public final TextView optinText1;

  @NonNull
  public final TextView optinText2;

  @NonNull
  public final TextView optinTitle;

  @NonNull
  public final TextView optoutButton;

  /**
   * Only bind calls this, after every lookup has returned a view, so no public field is ever null.
   */
  private OptinControllerView2Binding(@NonNull ScrollView rootView, @NonNull Button optinButton,
      @NonNull ImageView optinImage, @NonNull TextView optinText1, @NonNull TextView optinText2,
      @NonNull TextView optinTitle, @NonNull TextView optoutButton) {
    this.rootView = rootView;
    this.optinButton = optinButton;
    this.optinImage = optinImage;
    this.optinText1 = optinText1;
    this.optinText2 = optinText2;
    this.optinTitle = optinTitle;
    this.optoutButton = optoutButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Hands back the ScrollView passed to bind; callers add this to their hierarchy when they
    // inflated without attaching.
    return rootView;
  }

  @NonNull
  public static OptinControllerView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptinControllerView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means the root is
    // always the inflated layout itself, never the parent. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.optin_controller_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptinControllerView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress; any break carries it to the error path below. For example,
    // a tree lacking both optin_text_2 and optout_button stops at optin_text_2 after three
    // successful lookups.
    missingId: {
      id = R.id.optin_button;
      Button optinButton = ViewBindings.findChildViewById(rootView, id);
      if (optinButton == null) {
        break missingId;
      }

      id = R.id.optin_image;
      ImageView optinImage = ViewBindings.findChildViewById(rootView, id);
      if (optinImage == null) {
        break missingId;
      }

      id = R.id.optin_text_1;
      TextView optinText1 = ViewBindings.findChildViewById(rootView, id);
      if (optinText1 == null) {
        break missingId;
      }

      id = R.id.optin_text_2;
      TextView optinText2 = ViewBindings.findChildViewById(rootView, id);
      if (optinText2 == null) {
        break missingId;
      }

      id = R.id.optin_title;
      TextView optinTitle = ViewBindings.findChildViewById(rootView, id);
      if (optinTitle == null) {
        break missingId;
      }

      id = R.id.optout_button;
      TextView optoutButton = ViewBindings.findChildViewById(rootView, id);
      if (optoutButton == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException, even when all
      // children were found.
      return new OptinControllerView2Binding((ScrollView) rootView, optinButton, optinImage,
          optinText1, optinText2, optinTitle, optoutButton);
    }
    // The resource name, not the raw integer, goes into the message, so the failure reads as the
    // layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
