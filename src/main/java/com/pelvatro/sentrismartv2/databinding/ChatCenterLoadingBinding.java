/*
 * Binds the chat_center_loading layout, a ConstraintLayout root holding one ProgressBar exposed as
 * loadingBar; inflate builds the tree and bind throws a NullPointerException naming the id if the
 * bar is absent.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ChatCenterLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  private ChatCenterLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCenterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, and the root is added by hand afterwards when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ChatCenterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_center_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view no labeled block is needed: the lookup is checked inline, and the
   * root is cast to ConstraintLayout only after the bar is found.
   */
  @NonNull
  public static ChatCenterLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.loadingBar;
    ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
    if (loadingBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ChatCenterLoadingBinding((ConstraintLayout) rootView, loadingBar);
  }
}
