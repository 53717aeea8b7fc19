/*
 * Binds listing_chat_dm_row_view, a ConstraintLayout row with an info sub-layout, a main image, a
 * right arrow image and four text lines. bind looks up seven children by id and takes the root
 * itself as constraintLayoutListingRow. It returns an instance only when every lookup succeeds and
 * throws otherwise.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ListingChatDmRowViewBinding implements ViewBinding {
  /**
   * The same object as constraintLayoutListingRow, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutListingChatDmInfo;

  @NonNull
  public final ConstraintLayout constraintLayoutListingRow;

  @NonNull
  public final ImageView imageViewChatDmImage;

  @NonNull
  public final ImageView imageViewChatDmRightArrow;

  /**
   * The four text lines are distinct TextViews, each found by its own id; none is derived from
   * another.
   */
  @NonNull
  public final TextView textViewFirstLine;

  @NonNull
  public final TextView textViewFourthLine;

  @NonNull
  public final TextView textViewSecondLine;

  @NonNull
  public final TextView textViewThirdLine;

  private ListingChatDmRowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutListingChatDmInfo,
      @NonNull ConstraintLayout constraintLayoutListingRow,
      @NonNull ImageView imageViewChatDmImage, @NonNull ImageView imageViewChatDmRightArrow,
      @NonNull TextView textViewFirstLine, @NonNull TextView textViewFourthLine,
      @NonNull TextView textViewSecondLine, @NonNull TextView textViewThirdLine) {
    this.rootView = rootView;
    this.constraintLayoutListingChatDmInfo = constraintLayoutListingChatDmInfo;
    this.constraintLayoutListingRow = constraintLayoutListingRow;
    this.imageViewChatDmImage = imageViewChatDmImage;
    this.imageViewChatDmRightArrow = imageViewChatDmRightArrow;
    this.textViewFirstLine = textViewFirstLine;
    this.textViewFourthLine = textViewFourthLine;
    this.textViewSecondLine = textViewSecondLine;
    this.textViewThirdLine = textViewThirdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingChatDmRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingChatDmRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listing_chat_dm_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingChatDmRowViewBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that the statements after the block can name
    // the missing view.
    missingId: {
      id = R.id.constraintLayoutListingChatDmInfo;
      ConstraintLayout constraintLayoutListingChatDmInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutListingChatDmInfo == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root of another type, before any image or text
      // lookup runs.
      ConstraintLayout constraintLayoutListingRow = (ConstraintLayout) rootView;

      id = R.id.image_view_chat_dm_image;
      ImageView imageViewChatDmImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatDmImage == null) {
        break missingId;
      }

      id = R.id.image_view_chat_dm_right_arrow;
      ImageView imageViewChatDmRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatDmRightArrow == null) {
        break missingId;
      }

      id = R.id.textViewFirstLine;
      TextView textViewFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstLine == null) {
        break missingId;
      }

      // The text lines are checked in the order first, fourth, second, third; if the second and
      // fourth are both absent, textViewFourthLine is the one reported.
      id = R.id.textViewFourthLine;
      TextView textViewFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourthLine == null) {
        break missingId;
      }

      id = R.id.textViewSecondLine;
      TextView textViewSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondLine == null) {
        break missingId;
      }

      id = R.id.textViewThirdLine;
      TextView textViewThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdLine == null) {
        break missingId;
      }

      return new ListingChatDmRowViewBinding((ConstraintLayout) rootView,
          constraintLayoutListingChatDmInfo, constraintLayoutListingRow, imageViewChatDmImage,
          imageViewChatDmRightArrow, textViewFirstLine, textViewFourthLine, textViewSecondLine,
          textViewThirdLine);
    }
    // The message carries the full resource name; in the case above it ends in
    // :id/textViewFourthLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
