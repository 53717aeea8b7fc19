/*
 * Binds the six required children of the my_listings_settings_select_advanced_notice_layout
 * resource into final fields: header and button containers, a title text, a RecyclerView, and
 * cancel and save buttons. inflate creates the tree and passes its root to bind. bind looks up
 * each id in turn, throws on the first one that is missing, and only then calls the private
 * constructor to store the references.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsSettingsSelectAdvancedNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout header;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerCheckBoxes;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView selectAdvancedNotice;

  private MyListingsSettingsSelectAdvancedNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull Button cancelButton,
      @NonNull RelativeLayout header, @NonNull RecyclerView recyclerCheckBoxes,
      @NonNull Button saveButton, @NonNull TextView selectAdvancedNotice) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.header = header;
    this.recyclerCheckBoxes = recyclerCheckBoxes;
    this.saveButton = saveButton;
    this.selectAdvancedNotice = selectAdvancedNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSettingsSelectAdvancedNoticeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSettingsSelectAdvancedNoticeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and the inflater never
    // attaches, so root is always the layout's own RelativeLayout, which bind casts.
    View root = inflater.inflate(R.layout.my_listings_settings_select_advanced_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSettingsSelectAdvancedNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if both cancel_button and save_button are absent, the
    // exception names cancel_button, because it is looked up first and the break skips the rest.
    missingId: {
      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_check_boxes;
      RecyclerView recyclerCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCheckBoxes == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_advanced_notice;
      TextView selectAdvancedNotice = ViewBindings.findChildViewById(rootView, id);
      if (selectAdvancedNotice == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast even after all six lookups succeed.
      return new MyListingsSettingsSelectAdvancedNoticeLayoutBinding((RelativeLayout) rootView,
          buttonContainer, cancelButton, header, recyclerCheckBoxes, saveButton,
          selectAdvancedNotice);
    }
    // getResourceName converts the int saved in id into its readable resource name, so the
    // exception message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
