/*
 * Binds the debuglog_controller_view layout. Its root LinearLayout is itself exposed as
 * codeWrapper, next to the debuglog TextView found beneath it. inflate creates the tree and hands
 * the root to bind, which throws a NullPointerException naming the ID if debuglog is absent.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class DebuglogControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codeWrapper;

  @NonNull
  public final TextView debuglog;

  private DebuglogControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codeWrapper, @NonNull TextView debuglog) {
    this.rootView = rootView;
    this.codeWrapper = codeWrapper;
    this.debuglog = debuglog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebuglogControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebuglogControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debuglog_controller_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * codeWrapper is taken by casting the root rather than by a lookup, because findChildViewById
   * searches only the root's descendants and never matches the root itself. A root that is not a
   * LinearLayout throws ClassCastException.
   */
  @NonNull
  public static DebuglogControllerViewBinding bind(@NonNull View rootView) {
    // The root layout doubles as the code wrapper.
    LinearLayout codeWrapper = (LinearLayout) rootView;

    int id = R.id.debuglog;
    TextView debuglog = ViewBindings.findChildViewById(rootView, id);
    if (debuglog == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same object fills both rootView and codeWrapper, so getRoot() and codeWrapper refer to
    // one view.
    return new DebuglogControllerViewBinding(codeWrapper, codeWrapper, debuglog);
  }
}
