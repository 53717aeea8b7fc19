/*
 * Wraps one inflated screen layout and holds a typed, final reference to each of its required
 * child views, so callers reach views through fields instead of repeated id lookups. Either
 * inflate overload turns the layout resource into a view tree and hands its root to bind. bind
 * looks up every field's view by id in a fixed order and builds the object only when all are
 * found. On the first view not found it stops and throws a NullPointerException naming that id, so
 * a partly filled binding can never exist.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is set once there and never reassigned.
 */
public final class MyListingsOfferDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout agentInfoContainer;

  @NonNull
  public final TextView associationTv;

  @NonNull
  public final RecyclerView attachmentRv;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final TextView closingDateLabel;

  @NonNull
  public final TextView closingDateTv;

  @NonNull
  public final TextView concessionsLabel;

  @NonNull
  public final TextView concessionsTv;

  /**
   * Guideline is a ConstraintLayout helper view that is not drawn; it is bound like the other
   * views and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final TextView contingenciesLabel;

  @NonNull
  public final TextView contingenciesTv;

  @NonNull
  public final RecyclerView customFieldsRv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView financingTypeLabel;

  @NonNull
  public final TextView financingTypeTv;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final Guideline headerGuideline2;

  @NonNull
  public final Guideline headerGuideline3;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView offerPriceLabel;

  @NonNull
  public final TextView offerPriceTv;

  /**
   * The view with id picker must be an AutoCompleteTextView, and the one with id spinner below
   * must be a TextInputLayout; bind casts each lookup result to the field's type.
   */
  @NonNull
  public final AutoCompleteTextView picker;

  @NonNull
  public final TextView priceMlsTv;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final TextInputLayout spinner;

  @NonNull
  public final TextView timeSubmittedLabel;

  @NonNull
  public final TextView timeSubmittedTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Called only from bind, after every lookup has returned a non-null view, which is what makes
   * the NonNull marks on these parameters hold.
   */
  private MyListingsOfferDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ConstraintLayout agentInfoContainer,
      @NonNull TextView associationTv, @NonNull RecyclerView attachmentRv,
      @NonNull TextView attachmentsLabel, @NonNull TextView closingDateLabel,
      @NonNull TextView closingDateTv, @NonNull TextView concessionsLabel,
      @NonNull TextView concessionsTv, @NonNull Guideline contentGuideline,
      @NonNull TextView contingenciesLabel, @NonNull TextView contingenciesTv,
      @NonNull RecyclerView customFieldsRv, @NonNull TextView emailTv,
      @NonNull TextView financingTypeLabel, @NonNull TextView financingTypeTv,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull RelativeLayout header, @NonNull Guideline headerGuideline,
      @NonNull Guideline headerGuideline2, @NonNull Guideline headerGuideline3,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView nameTv,
      @NonNull TextView notesLabel, @NonNull TextView notesTv, @NonNull TextView numberTv,
      @NonNull TextView offerPriceLabel, @NonNull TextView offerPriceTv,
      @NonNull AutoCompleteTextView picker, @NonNull TextView priceMlsTv,
      @NonNull RoundedImageView profileIv, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull TextInputLayout spinner,
      @NonNull TextView timeSubmittedLabel, @NonNull TextView timeSubmittedTv,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer) {
    // Assigning the root before its field declaration further down is legal Java, since field
    // order in a class does not limit use inside a constructor.
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.agentInfoContainer = agentInfoContainer;
    this.associationTv = associationTv;
    this.attachmentRv = attachmentRv;
    this.attachmentsLabel = attachmentsLabel;
    this.closingDateLabel = closingDateLabel;
    this.closingDateTv = closingDateTv;
    this.concessionsLabel = concessionsLabel;
    this.concessionsTv = concessionsTv;
    this.contentGuideline = contentGuideline;
    this.contingenciesLabel = contingenciesLabel;
    this.contingenciesTv = contingenciesTv;
    this.customFieldsRv = customFieldsRv;
    this.emailTv = emailTv;
    this.financingTypeLabel = financingTypeLabel;
    this.financingTypeTv = financingTypeTv;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.header = header;
    this.headerGuideline = headerGuideline;
    this.headerGuideline2 = headerGuideline2;
    this.headerGuideline3 = headerGuideline3;
    this.mainLayout = mainLayout;
    this.nameTv = nameTv;
    this.notesLabel = notesLabel;
    this.notesTv = notesTv;
    this.numberTv = numberTv;
    this.offerPriceLabel = offerPriceLabel;
    this.offerPriceTv = offerPriceTv;
    this.picker = picker;
    this.priceMlsTv = priceMlsTv;
    this.profileIv = profileIv;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.spinner = spinner;
    this.timeSubmittedLabel = timeSubmittedLabel;
    this.timeSubmittedTv = timeSubmittedTv;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, never a child, so attaching or removing
    // it moves the whole layout.
    return rootView;
  }

  /**
   * Kept private, unlike the child fields, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static MyListingsOfferDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the layout_
    // attributes on its root element are dropped until a caller adds the view to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsOfferDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root; with true it would
    // return parent instead, and bind would then search from the wrong view. The parent, when
    // given, is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.my_listings_offer_detail_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree whether or not the root was
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static MyListingsOfferDetailLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block below is left early it names the view
    // that was not found and the message can report it.
    int id;
    // A labeled block lets each failed lookup jump past the return straight to the throw at the
    // end, with no flag and no nested ifs.
    missingId: {
      id = R.id.address_tv;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type, so a view with a matching id but an unrelated class fails
      // with ClassCastException, not the missing-view error.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if address_tv is found but
      // agent_info_container is not, id equals R.id.agent_info_container at the break, and the
      // later views are never searched.
      id = R.id.agent_info_container;
      ConstraintLayout agentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentInfoContainer == null) {
        break missingId;
      }

      id = R.id.association_tv;
      TextView associationTv = ViewBindings.findChildViewById(rootView, id);
      if (associationTv == null) {
        break missingId;
      }

      // The field is attachmentRv while the resource id is attachmentRV, so renaming either one
      // does not rename the other.
      id = R.id.attachmentRV;
      RecyclerView attachmentRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRv == null) {
        break missingId;
      }

      id = R.id.attachments_label;
      TextView attachmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLabel == null) {
        break missingId;
      }

      id = R.id.closing_date_label;
      TextView closingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (closingDateLabel == null) {
        break missingId;
      }

      id = R.id.closing_date_tv;
      TextView closingDateTv = ViewBindings.findChildViewById(rootView, id);
      if (closingDateTv == null) {
        break missingId;
      }

      id = R.id.concessions_label;
      TextView concessionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (concessionsLabel == null) {
        break missingId;
      }

      id = R.id.concessions_tv;
      TextView concessionsTv = ViewBindings.findChildViewById(rootView, id);
      if (concessionsTv == null) {
        break missingId;
      }

      id = R.id.content_guideline;
      Guideline contentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      id = R.id.contingencies_label;
      TextView contingenciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (contingenciesLabel == null) {
        break missingId;
      }

      id = R.id.contingencies_tv;
      TextView contingenciesTv = ViewBindings.findChildViewById(rootView, id);
      if (contingenciesTv == null) {
        break missingId;
      }

      // As with attachmentRV, the id customFieldsRV keeps its own spelling and the field
      // customFieldsRv follows field naming.
      id = R.id.customFieldsRV;
      RecyclerView customFieldsRv = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsRv == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.financing_type_label;
      TextView financingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (financingTypeLabel == null) {
        break missingId;
      }

      id = R.id.financing_type_tv;
      TextView financingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (financingTypeTv == null) {
        break missingId;
      }

      // Ids that are already plain words, such as guideline6, map to fields of the same name.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.header_guideline2;
      Guideline headerGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline2 == null) {
        break missingId;
      }

      id = R.id.header_guideline3;
      Guideline headerGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline3 == null) {
        break missingId;
      }

      // main_layout is looked up as a child of rootView, so it is a separate ConstraintLayout from
      // the root that getRoot returns.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notes_label;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notes_tv;
      TextView notesTv = ViewBindings.findChildViewById(rootView, id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.offer_price_label;
      TextView offerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceLabel == null) {
        break missingId;
      }

      id = R.id.offer_price_tv;
      TextView offerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceTv == null) {
        break missingId;
      }

      id = R.id.picker;
      AutoCompleteTextView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.price_mls_tv;
      TextView priceMlsTv = ViewBindings.findChildViewById(rootView, id);
      if (priceMlsTv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      RoundedImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      // A ProgressBar is required here too, and the binding does not set its visibility.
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

      id = R.id.spinner;
      TextInputLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.time_submitted_label;
      TextView timeSubmittedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeSubmittedLabel == null) {
        break missingId;
      }

      id = R.id.time_submitted_tv;
      TextView timeSubmittedTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSubmittedTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all required views were found.
      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a view tree whose top view is another type throws
      // ClassCastException here even when every child id was found.
      return new MyListingsOfferDetailLayoutBinding((ConstraintLayout) rootView, addressTv,
          agentInfoContainer, associationTv, attachmentRv, attachmentsLabel, closingDateLabel,
          closingDateTv, concessionsLabel, concessionsTv, contentGuideline, contingenciesLabel,
          contingenciesTv, customFieldsRv, emailTv, financingTypeLabel, financingTypeTv, guideline6,
          guideline7, guideline8, header, headerGuideline, headerGuideline2, headerGuideline3,
          mainLayout, nameTv, notesLabel, notesTv, numberTv, offerPriceLabel, offerPriceTv, picker,
          priceMlsTv, profileIv, progress, propertyImage, spinner, timeSubmittedLabel,
          timeSubmittedTv, title, titleContainer);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of the
    // id, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view, so a caller that catches only resource
    // exceptions will not catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
