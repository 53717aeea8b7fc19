/*
 * Binds the activity list entry layout: a RelativeLayout root holding a property image and info
 * area, an address label, a progress bar, a confetti image and a set of showing blocks with their
 * containers and labels. inflate builds the view tree and hands it to bind. bind fetches each
 * child by ID in field order and calls the private constructor only after every lookup succeeds.
 * So once an instance exists, every public field refers to a real view. The first ID not found
 * ends the process with a NullPointerException that names it. The container field is not looked up
 * at all, because it is the root itself.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class ActivityListEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barBackground;

  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final ImageView confetti;

  /**
   * This is the same object as rootView. bind takes it from the root rather than finding it by ID,
   * so no missing-view check applies to it.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * findChildViewById returns the view typed by the variable it is assigned to. If the view with
   * this ID is not a RoundedImageView, bind fails with ClassCastException rather than the
   * missing-view error. The same holds for propertyImage.
   */
  @NonNull
  public final RoundedImageView finalBlock;

  @NonNull
  public final LinearLayout finalContainer;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final RelativeLayout firstShowingBlock;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout inspectionBlock;

  @NonNull
  public final LinearLayout inspectionContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final RelativeLayout propertyInfoContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final RelativeLayout secondShowingBlock;

  @NonNull
  public final RelativeLayout showingsContainer;

  @NonNull
  public final RelativeLayout spacer;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textFinalWalkthroughShowing;

  @NonNull
  public final TextView textFirstShowing;

  @NonNull
  public final TextView textInspectionShowing;

  @NonNull
  public final TextView textSecondShowing;

  @NonNull
  public final TextView textThirdShowing;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final RelativeLayout thirdShowingBlock;

  /**
   * The constructor is private, so bind is the only way to create an instance. Each looked-up view
   * passed in has therefore already been checked for null.
   */
  private ActivityListEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barBackground, @NonNull LinearLayout barContainer,
      @NonNull ImageView confetti, @NonNull RelativeLayout container,
      @NonNull RoundedImageView finalBlock, @NonNull LinearLayout finalContainer,
      @NonNull LinearLayout firstContainer, @NonNull RelativeLayout firstShowingBlock,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout inspectionBlock,
      @NonNull LinearLayout inspectionContainer, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull RelativeLayout propertyInfoContainer,
      @NonNull LinearLayout secondContainer, @NonNull RelativeLayout secondShowingBlock,
      @NonNull RelativeLayout showingsContainer, @NonNull RelativeLayout spacer,
      @NonNull TextView textAddress, @NonNull TextView textFinalWalkthroughShowing,
      @NonNull TextView textFirstShowing, @NonNull TextView textInspectionShowing,
      @NonNull TextView textSecondShowing, @NonNull TextView textThirdShowing,
      @NonNull LinearLayout thirdContainer, @NonNull RelativeLayout thirdShowingBlock) {
    this.rootView = rootView;
    this.barBackground = barBackground;
    this.barContainer = barContainer;
    this.confetti = confetti;
    this.container = container;
    this.finalBlock = finalBlock;
    this.finalContainer = finalContainer;
    this.firstContainer = firstContainer;
    this.firstShowingBlock = firstShowingBlock;
    this.imageContainer = imageContainer;
    this.inspectionBlock = inspectionBlock;
    this.inspectionContainer = inspectionContainer;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.propertyInfoContainer = propertyInfoContainer;
    this.secondContainer = secondContainer;
    this.secondShowingBlock = secondShowingBlock;
    this.showingsContainer = showingsContainer;
    this.spacer = spacer;
    this.textAddress = textAddress;
    this.textFinalWalkthroughShowing = textFinalWalkthroughShowing;
    this.textFirstShowing = textFirstShowing;
    this.textInspectionShowing = textInspectionShowing;
    this.textSecondShowing = textSecondShowing;
    this.textThirdShowing = textThirdShowing;
    this.thirdContainer = thirdContainer;
    this.thirdShowingBlock = thirdShowingBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets parent supply only layout params. The view
    // is attached by the addView call below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Each break jumps past the return to the error code after
    // this block. For example, if everything up to spacer is found but spacer is not, id still
    // holds R.id.spacer and the message names spacer's resource.
    missingId: {
      id = R.id.bar_background;
      LinearLayout barBackground = ViewBindings.findChildViewById(rootView, id);
      if (barBackground == null) {
        break missingId;
      }

      id = R.id.bar_container;
      LinearLayout barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.confetti;
      ImageView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      // The root is cast here, after the first three lookups have already run. If the root is not
      // a RelativeLayout, the ClassCastException therefore comes only if barBackground,
      // barContainer and confetti were all found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.finalBlock;
      RoundedImageView finalBlock = ViewBindings.findChildViewById(rootView, id);
      if (finalBlock == null) {
        break missingId;
      }

      id = R.id.final_container;
      LinearLayout finalContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalContainer == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.first_showing_block;
      RelativeLayout firstShowingBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstShowingBlock == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.inspection_block;
      RelativeLayout inspectionBlock = ViewBindings.findChildViewById(rootView, id);
      if (inspectionBlock == null) {
        break missingId;
      }

      id = R.id.inspection_container;
      LinearLayout inspectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (inspectionContainer == null) {
        break missingId;
      }

      // The lookup order follows the field order, not the layout's structure. Moving a lookup
      // changes which ID is reported when several views are missing, but it does not change a
      // successful result.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.property_info_container;
      RelativeLayout propertyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfoContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.second_showing_block;
      RelativeLayout secondShowingBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondShowingBlock == null) {
        break missingId;
      }

      id = R.id.showings_container;
      RelativeLayout showingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showingsContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      RelativeLayout spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textFinalWalkthroughShowing;
      TextView textFinalWalkthroughShowing = ViewBindings.findChildViewById(rootView, id);
      if (textFinalWalkthroughShowing == null) {
        break missingId;
      }

      id = R.id.textFirstShowing;
      TextView textFirstShowing = ViewBindings.findChildViewById(rootView, id);
      if (textFirstShowing == null) {
        break missingId;
      }

      id = R.id.textInspectionShowing;
      TextView textInspectionShowing = ViewBindings.findChildViewById(rootView, id);
      if (textInspectionShowing == null) {
        break missingId;
      }

      id = R.id.textSecondShowing;
      TextView textSecondShowing = ViewBindings.findChildViewById(rootView, id);
      if (textSecondShowing == null) {
        break missingId;
      }

      id = R.id.textThirdShowing;
      TextView textThirdShowing = ViewBindings.findChildViewById(rootView, id);
      if (textThirdShowing == null) {
        break missingId;
      }

      id = R.id.third_container;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.third_showing_block;
      RelativeLayout thirdShowingBlock = ViewBindings.findChildViewById(rootView, id);
      if (thirdShowingBlock == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many parameters share a type,
      // such as RelativeLayout, LinearLayout or TextView, so swapping two of them would still
      // compile but would bind views to the wrong fields.
      return new ActivityListEntryBinding((RelativeLayout) rootView, barBackground, barContainer,
          confetti, container, finalBlock, finalContainer, firstContainer, firstShowingBlock,
          imageContainer, inspectionBlock, inspectionContainer, progress, propertyImage,
          propertyInfoContainer, secondContainer, secondShowingBlock, showingsContainer, spacer,
          textAddress, textFinalWalkthroughShowing, textFirstShowing, textInspectionShowing,
          textSecondShowing, textThirdShowing, thirdContainer, thirdShowingBlock);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, so id always holds the ID that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
