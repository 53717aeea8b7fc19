/*
 * Binds the manually_end_showing_confirm layout, a ConstraintLayout holding a title, a message, an
 * exclamation image, cancel and confirm texts, a return_key text, a LinearLayout and a ScrollView,
 * to typed fields. The inflate overloads create the tree and call bind. bind looks up the eight
 * ids in alphabetical order. It returns a full binding only if every id is found, and otherwise
 * throws naming the first one not found. Fields are final and set once by the private constructor.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Every public view field is non-null for the life of an instance, since bind throws before
 * construction when any view is absent.
 */
public final class ManuallyEndShowingConfirm2023Binding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, which getRoot hands back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView endShowingConfirm;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ScrollView manuallyendshowignscrollview;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView returnKey;

  @NonNull
  public final TextView title;

  private ManuallyEndShowingConfirm2023Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView endShowingConfirm,
      @NonNull ImageView exclamation, @NonNull LinearLayout layout,
      @NonNull ScrollView manuallyendshowignscrollview, @NonNull TextView message,
      @NonNull TextView returnKey, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.endShowingConfirm = endShowingConfirm;
    this.exclamation = exclamation;
    this.layout = layout;
    this.manuallyendshowignscrollview = manuallyendshowignscrollview;
    this.message = message;
    this.returnKey = returnKey;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManuallyEndShowingConfirm2023Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManuallyEndShowingConfirm2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under explicit control below, while a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.manually_end_showing_confirm_2023, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then causes a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManuallyEndShowingConfirm2023Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each null lookup breaks out with id holding the failing view's id; falling
    // off the end is impossible, because success returns inside.
    missingId: {
      // Order is alphabetical by id, so if cancel_text and title are both absent, cancel_text is
      // named, and title is never looked up.
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.end_showing_confirm;
      TextView endShowingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (endShowingConfirm == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.manuallyendshowignscrollview;
      // The lookup's generic type comes from this variable, so a view under this id that is not a
      // ScrollView raises ClassCastException.
      ScrollView manuallyendshowignscrollview = ViewBindings.findChildViewById(rootView, id);
      if (manuallyendshowignscrollview == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.return_key;
      TextView returnKey = ViewBindings.findChildViewById(rootView, id);
      if (returnKey == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups succeeded; casting the root fails with ClassCastException if it is not a
      // ConstraintLayout.
      return new ManuallyEndShowingConfirm2023Binding((ConstraintLayout) rootView, cancelText,
          endShowingConfirm, exclamation, layout, manuallyendshowignscrollview, message, returnKey,
          title);
    }
    // Resolving the id's resource name only on failure keeps successful binds free of this lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no caller receives a binding with null view fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
