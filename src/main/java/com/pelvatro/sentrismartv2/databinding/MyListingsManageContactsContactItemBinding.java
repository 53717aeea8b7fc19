/*
 * Binds the views of the my_listings_manage_contacts_contact_item layout to typed fields. inflate
 * builds that layout and hands its root to bind, which collects each required child by id and
 * passes them to the private constructor. getRoot and the container field both give back that same
 * RelativeLayout root. A missing child makes bind throw a NullPointerException naming its
 * resource, so no partial binding is returned.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Created only through bind; all references are final and set once in the constructor.
 */
public final class MyListingsManageContactsContactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agentContainer;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final RelativeLayout contactInfoContainer;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Only the view is held; no click handling is set up here.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView textConfirmBy;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNotifyBy;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textType;

  @NonNull
  public final ImageView viewEditArrow;

  /**
   * Receives the root twice, as rootView and as container, so both fields and getRoot return one
   * view.
   */
  private MyListingsManageContactsContactItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agentContainer, @NonNull RoundedImageView contactImage,
      @NonNull RelativeLayout contactInfoContainer, @NonNull RelativeLayout container,
      @NonNull ImageView delete, @NonNull TextView textConfirmBy, @NonNull TextView textEmail,
      @NonNull TextView textName, @NonNull TextView textNotifyBy, @NonNull TextView textPhone,
      @NonNull TextView textType, @NonNull ImageView viewEditArrow) {
    this.rootView = rootView;
    this.agentContainer = agentContainer;
    this.contactImage = contactImage;
    this.contactInfoContainer = contactInfoContainer;
    this.container = container;
    this.delete = delete;
    this.textConfirmBy = textConfirmBy;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textNotifyBy = textNotifyBy;
    this.textPhone = textPhone;
    this.textType = textType;
    this.viewEditArrow = viewEditArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsManageContactsContactItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsManageContactsContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so the returned root is the
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.my_listings_manage_contacts_contact_item, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsManageContactsContactItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported.
    int id;
    // Returns only from inside this block; leaving it by break means id holds the first child not
    // found.
    missingId: {
      id = R.id.agent_container;
      LinearLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentContainer == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_info_container;
      RelativeLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      // This cast runs before delete and the later children are checked, so a root that is not a
      // RelativeLayout throws ClassCastException even when one of those children is missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.text_confirm_by;
      TextView textConfirmBy = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmBy == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_notify_by;
      TextView textNotifyBy = ViewBindings.findChildViewById(rootView, id);
      if (textNotifyBy == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.view_edit_arrow;
      ImageView viewEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewEditArrow == null) {
        break missingId;
      }

      return new MyListingsManageContactsContactItemBinding((RelativeLayout) rootView,
          agentContainer, contactImage, contactInfoContainer, container, delete, textConfirmBy,
          textEmail, textName, textNotifyBy, textPhone, textType, viewEditArrow);
    }
    // Reached only after a break; getResourceName gives the readable package:type/name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
