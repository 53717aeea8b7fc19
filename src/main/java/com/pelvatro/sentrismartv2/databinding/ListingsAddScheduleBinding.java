/*
 * Inflates the listings_add_schedule layout and binds fifteen of its views: two buttons, a
 * date-time field, a duration Spinner, header text views and several containers. Unlike the other
 * listing bindings, this one holds no ProgressBar. Flow is inflate, then bind, then the private
 * constructor. bind returns only when every lookup succeeds and otherwise throws with the name of
 * the first missing id, so every field of a returned binding is non-null.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class ListingsAddScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * A project KeyboardEditText, which is separate from the RelativeLayout bound as
   * editTextDateTimeSelect.
   */
  @NonNull
  public final KeyboardEditText dateTimeSelect;

  /**
   * The only selection Spinner in this layout; there is no progress indicator here.
   */
  @NonNull
  public final Spinner durationSpinner;

  /**
   * Despite the edit_text prefix in its id, this view and editTextLocationSpinner are
   * RelativeLayouts, so text and selection methods are not available on them.
   */
  @NonNull
  public final RelativeLayout editTextDateTimeSelect;

  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  /**
   * The ids edit_user_scroll and select_client_photo also appear in ListingsAddBinding. Each
   * binding resolves them only inside its own inflated tree.
   */
  @NonNull
  public final ScrollView editUserScroll;

  /**
   * A RoundedImageView here, while listings_add binds the same id as a plain ImageView.
   */
  @NonNull
  public final RoundedImageView selectClientPhoto;

  @NonNull
  public final TextView selectTitleAddress;

  @NonNull
  public final TextView selectTitleEmail;

  @NonNull
  public final TextView selectTitleName;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Inflates a standalone tree with no parent container.
   */
  @NonNull
  public static ListingsAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, and parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.listings_add_schedule, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsAddScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup searches the descendants of rootView. The order follows the constructor
    // parameters, from cancelButton through titleContainer. For example, if durationSpinner and
    // submitButton were both absent, the break would happen at durationSpinner and only that id
    // would be reported.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dateTimeSelect;
      KeyboardEditText dateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSelect == null) {
        break missingId;
      }

      id = R.id.durationSpinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.edit_text_date_time_select;
      RelativeLayout editTextDateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateTimeSelect == null) {
        break missingId;
      }

      id = R.id.edit_text_location_spinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.edit_user_scroll;
      ScrollView editUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (editUserScroll == null) {
        break missingId;
      }

      id = R.id.select_client_photo;
      RoundedImageView selectClientPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectClientPhoto == null) {
        break missingId;
      }

      id = R.id.select_title_address;
      TextView selectTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleAddress == null) {
        break missingId;
      }

      id = R.id.select_title_email;
      TextView selectTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleEmail == null) {
        break missingId;
      }

      id = R.id.select_title_name;
      TextView selectTitleName = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleName == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ListingsAddScheduleBinding((ConstraintLayout) rootView, cancelButton,
          dateTimeSelect, durationSpinner, editTextDateTimeSelect, editTextLocationSpinner,
          editUserScroll, selectClientPhoto, selectTitleAddress, selectTitleEmail, selectTitleName,
          submitButton, textDateTime, textDuration, textTitle, titleContainer);
    }
    // id still holds the value of the failed lookup, which getResourceName renders as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout edit that drops any one of these ids fails at bind time instead
    // of later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only creator. The constructor copies references and does no checks.
   */
  private ListingsAddScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull KeyboardEditText dateTimeSelect,
      @NonNull Spinner durationSpinner, @NonNull RelativeLayout editTextDateTimeSelect,
      @NonNull RelativeLayout editTextLocationSpinner, @NonNull ScrollView editUserScroll,
      @NonNull RoundedImageView selectClientPhoto, @NonNull TextView selectTitleAddress,
      @NonNull TextView selectTitleEmail, @NonNull TextView selectTitleName,
      @NonNull Button submitButton, @NonNull TextView textDateTime, @NonNull TextView textDuration,
      @NonNull TextView textTitle, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dateTimeSelect = dateTimeSelect;
    this.durationSpinner = durationSpinner;
    this.editTextDateTimeSelect = editTextDateTimeSelect;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.editUserScroll = editUserScroll;
    this.selectClientPhoto = selectClientPhoto;
    this.selectTitleAddress = selectTitleAddress;
    this.selectTitleEmail = selectTitleEmail;
    this.selectTitleName = selectTitleName;
    this.submitButton = submitButton;
    this.textDateTime = textDateTime;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
