/*
 * Binds the agent_termited_confirm layout, giving direct references to its confirm button,
 * exclamation image and message text, all of them AppCompat widgets. inflate builds the tree and
 * defers to bind, which resolves the three ids in order and throws, naming the first one that is
 * missing.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class AgentTermitedConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton endShowingConfirm;

  @NonNull
  public final AppCompatImageView exclamation;

  @NonNull
  public final AppCompatTextView message;

  private AgentTermitedConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton endShowingConfirm, @NonNull AppCompatImageView exclamation,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.endShowingConfirm = endShowingConfirm;
    this.exclamation = exclamation;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentTermitedConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentTermitedConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachment is requested it happens next through addView,
    // so bind still gets the inflated root; this path requires parent to be non-null.
    View root = inflater.inflate(R.layout.agent_termited_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentTermitedConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Field types must match the widgets declared in the layout. findChildViewById returns
      // whatever view has the id, and the assignment to AppCompatButton throws ClassCastException
      // if that view is of a different class.
      id = R.id.end_showing_confirm;
      AppCompatButton endShowingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (endShowingConfirm == null) {
        break missingId;
      }

      id = R.id.exclamation;
      AppCompatImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The constructor is private, so this call, reached through bind or the inflate overloads,
      // is the only way to obtain a binding.
      return new AgentTermitedConfirmBinding((ConstraintLayout) rootView, endShowingConfirm,
          exclamation, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
