/*
 * Gives typed access to the views of the cloa property details layout. Its root is a ScrollView
 * holding a title, a logo image, username and password inputs with their TextInputLayout wrappers,
 * and authenticate and cancel buttons. Inflation always passes through bind, which looks up nine
 * required descendants in order and constructs the binding only when every one is present. A
 * missing view ends binding with a NullPointerException carrying that view's resource name.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public final class CloaPropertyDetailsBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; the nine public views were all found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.cloapropertydetails_layout; ids containing underscores map to camel-case field
   * names, so the layout spells this id differently from the field.
   */
  @NonNull
  public final LinearLayout cloapropertydetailsLayout;

  @NonNull
  public final ImageView cloapropertydetailsLogoImage;

  @NonNull
  public final Button cloapropertydetailsauthenticate;

  @NonNull
  public final Button cloapropertydetailscancel;

  /**
   * Declared with the project's KeyboardTextInputEditText type, so the layout must use that class
   * under this id or bind throws ClassCastException.
   */
  @NonNull
  public final KeyboardTextInputEditText cloapropertydetailspassword;

  @NonNull
  public final TextInputLayout cloapropertydetailspasswordlabel;

  @NonNull
  public final TextView cloapropertydetailstitle;

  @NonNull
  public final KeyboardTextInputEditText cloapropertydetailsusername;

  @NonNull
  public final TextInputLayout cloapropertydetailsusernamelabel;

  /**
   * Private; bind is the only caller and passes the root already cast to ScrollView.
   */
  private CloaPropertyDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cloapropertydetailsLayout,
      @NonNull ImageView cloapropertydetailsLogoImage,
      @NonNull Button cloapropertydetailsauthenticate, @NonNull Button cloapropertydetailscancel,
      @NonNull KeyboardTextInputEditText cloapropertydetailspassword,
      @NonNull TextInputLayout cloapropertydetailspasswordlabel,
      @NonNull TextView cloapropertydetailstitle,
      @NonNull KeyboardTextInputEditText cloapropertydetailsusername,
      @NonNull TextInputLayout cloapropertydetailsusernamelabel) {
    this.rootView = rootView;
    this.cloapropertydetailsLayout = cloapropertydetailsLayout;
    this.cloapropertydetailsLogoImage = cloapropertydetailsLogoImage;
    this.cloapropertydetailsauthenticate = cloapropertydetailsauthenticate;
    this.cloapropertydetailscancel = cloapropertydetailscancel;
    this.cloapropertydetailspassword = cloapropertydetailspassword;
    this.cloapropertydetailspasswordlabel = cloapropertydetailspasswordlabel;
    this.cloapropertydetailstitle = cloapropertydetailstitle;
    this.cloapropertydetailsusername = cloapropertydetailsusername;
    this.cloapropertydetailsusernamelabel = cloapropertydetailsusernamelabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloaPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation and, only when attachToParent is true,
   * receives the root through addView; attaching therefore needs a non-null parent.
   */
  @NonNull
  public static CloaPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloa_property_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloaPropertyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order, and the first null jumps past the return with id unchanged.
    // For example, a layout lacking only the username label passes eight checks and fails on
    // R.id.cloapropertydetailsusernamelabel, the last one.
    missingId: {
      id = R.id.cloapropertydetails_layout;
      LinearLayout cloapropertydetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailsLayout == null) {
        break missingId;
      }

      id = R.id.cloapropertydetails_logo_image;
      ImageView cloapropertydetailsLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailsLogoImage == null) {
        break missingId;
      }

      id = R.id.cloapropertydetailsauthenticate;
      Button cloapropertydetailsauthenticate = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailsauthenticate == null) {
        break missingId;
      }

      id = R.id.cloapropertydetailscancel;
      Button cloapropertydetailscancel = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailscancel == null) {
        break missingId;
      }

      id = R.id.cloapropertydetailspassword;
      KeyboardTextInputEditText cloapropertydetailspassword = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailspassword == null) {
        break missingId;
      }

      id = R.id.cloapropertydetailspasswordlabel;
      TextInputLayout cloapropertydetailspasswordlabel = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailspasswordlabel == null) {
        break missingId;
      }

      id = R.id.cloapropertydetailstitle;
      TextView cloapropertydetailstitle = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailstitle == null) {
        break missingId;
      }

      id = R.id.cloapropertydetailsusername;
      KeyboardTextInputEditText cloapropertydetailsusername = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailsusername == null) {
        break missingId;
      }

      id = R.id.cloapropertydetailsusernamelabel;
      TextInputLayout cloapropertydetailsusernamelabel = ViewBindings.findChildViewById(rootView, id);
      if (cloapropertydetailsusernamelabel == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a ScrollView for this cast
      // to succeed.
      return new CloaPropertyDetailsBinding((ScrollView) rootView, cloapropertydetailsLayout,
          cloapropertydetailsLogoImage, cloapropertydetailsauthenticate, cloapropertydetailscancel,
          cloapropertydetailspassword, cloapropertydetailspasswordlabel, cloapropertydetailstitle,
          cloapropertydetailsusername, cloapropertydetailsusernamelabel);
    }
    // Resolves the failing numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
