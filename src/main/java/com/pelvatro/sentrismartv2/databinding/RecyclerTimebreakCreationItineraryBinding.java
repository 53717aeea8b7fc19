/*
 * Holds typed references to the twelve named views of the recycler_timebreak_creation_itinerary
 * layout, whose root is a ConstraintLayout. inflate builds that layout and passes its root to
 * bind. bind can also be called on an already inflated root. bind finds each child by id in a
 * fixed order, throws a NullPointerException naming the first absent id, and otherwise passes all
 * views to the private constructor, so every field is final and non-null.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class RecyclerTimebreakCreationItineraryBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to ConstraintLayout, so the layout's
   * top-level element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView despite its btn prefix, so only TextView members are available without a
   * cast, while btnSaveTimeBreak is a Button.
   */
  @NonNull
  public final TextView btnCancelTimeBreak;

  @NonNull
  public final Button btnSaveTimeBreak;

  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final EditText editTextLocationName;

  @NonNull
  public final RelativeLayout editTextLocationSpinner;

  @NonNull
  public final RelativeLayout editTextSpinner;

  /**
   * Found among the root's descendants by its own id, so this ConstraintLayout is a separate view
   * from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutTimeBreakCreationContainer;

  @NonNull
  public final ProgressBar progressBarTimeBreakAdd;

  @NonNull
  public final TextView textAddTimeBreak;

  @NonNull
  public final TextView textDurationTitle;

  @NonNull
  public final TextView textLocationTitle;

  @NonNull
  public final TextView textOptionalSubtitle;

  /**
   * Private so that bind, which checks every view first, is the only way to get an instance; the
   * parameter order must match bind's final call.
   */
  private RecyclerTimebreakCreationItineraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelTimeBreak, @NonNull Button btnSaveTimeBreak,
      @NonNull Spinner durationSpinner, @NonNull EditText editTextLocationName,
      @NonNull RelativeLayout editTextLocationSpinner, @NonNull RelativeLayout editTextSpinner,
      @NonNull ConstraintLayout layoutTimeBreakCreationContainer,
      @NonNull ProgressBar progressBarTimeBreakAdd, @NonNull TextView textAddTimeBreak,
      @NonNull TextView textDurationTitle, @NonNull TextView textLocationTitle,
      @NonNull TextView textOptionalSubtitle) {
    this.rootView = rootView;
    this.btnCancelTimeBreak = btnCancelTimeBreak;
    this.btnSaveTimeBreak = btnSaveTimeBreak;
    this.durationSpinner = durationSpinner;
    this.editTextLocationName = editTextLocationName;
    this.editTextLocationSpinner = editTextLocationSpinner;
    this.editTextSpinner = editTextSpinner;
    this.layoutTimeBreakCreationContainer = layoutTimeBreakCreationContainer;
    this.progressBarTimeBreakAdd = progressBarTimeBreakAdd;
    this.textAddTimeBreak = textAddTimeBreak;
    this.textDurationTitle = textDurationTitle;
    this.textLocationTitle = textLocationTitle;
    this.textOptionalSubtitle = textOptionalSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTimebreakCreationItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false means no parent LayoutParams are built, so the root's layout_
    // attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTimebreakCreationItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned. The parent, if any, only supplies
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.recycler_timebreak_creation_itinerary, parent, false);
    // A true flag requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTimebreakCreationItineraryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // the label block skips the return and falls through to the throw.
      id = R.id.btnCancelTimeBreak;
      TextView btnCancelTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTimeBreak == null) {
        break missingId;
      }

      id = R.id.btnSaveTimeBreak;
      Button btnSaveTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTimeBreak == null) {
        break missingId;
      }

      id = R.id.durationSpinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.editTextLocationName;
      EditText editTextLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationName == null) {
        break missingId;
      }

      id = R.id.editTextLocationSpinner;
      RelativeLayout editTextLocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationSpinner == null) {
        break missingId;
      }

      id = R.id.editTextSpinner;
      RelativeLayout editTextSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpinner == null) {
        break missingId;
      }

      id = R.id.layoutTimeBreakCreationContainer;
      ConstraintLayout layoutTimeBreakCreationContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBreakCreationContainer == null) {
        break missingId;
      }

      id = R.id.progressBarTimeBreakAdd;
      ProgressBar progressBarTimeBreakAdd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTimeBreakAdd == null) {
        break missingId;
      }

      id = R.id.textAddTimeBreak;
      TextView textAddTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textAddTimeBreak == null) {
        break missingId;
      }

      id = R.id.textDurationTitle;
      TextView textDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDurationTitle == null) {
        break missingId;
      }

      id = R.id.textLocationTitle;
      TextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTitle == null) {
        break missingId;
      }

      id = R.id.textOptionalSubtitle;
      TextView textOptionalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textOptionalSubtitle == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed, so a non-ConstraintLayout root
      // raises ClassCastException rather than the missing-view error.
      return new RecyclerTimebreakCreationItineraryBinding((ConstraintLayout) rootView,
          btnCancelTimeBreak, btnSaveTimeBreak, durationSpinner, editTextLocationName,
          editTextLocationSpinner, editTextSpinner, layoutTimeBreakCreationContainer,
          progressBarTimeBreakAdd, textAddTimeBreak, textDurationTitle, textLocationTitle,
          textOptionalSubtitle);
    }
    // Turns the numeric id into its full resource name, for example one ending in
    // id/durationSpinner, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
