/*
 * Turns one inflated layout resource into an object whose final fields hold typed references to
 * its child views, so callers look each child up once instead of calling findViewById repeatedly.
 * Both inflate overloads inflate the layout and pass the root to bind, which looks up 52 required
 * ids one by one. If every lookup succeeds, bind builds the binding; otherwise it throws an
 * exception naming the first id it could not find. Each field is set once in the private
 * constructor and never changes, so a binding can be read from any time after it is created.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Instances come only from bind, directly or through inflate, so a binding that exists always has
 * every listed view present and none of its fields is null.
 */
public final class MyListingsOfferDetailNetsheetLayoutBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to ConstraintLayout; it is private and
   * reached only through getRoot, so callers cannot replace the root the other fields were found
   * under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout agentInfoContainer;

  @NonNull
  public final ConstraintLayout agentTotalCommissionContainer;

  @NonNull
  public final TextView agentTotalCommissionLabel;

  @NonNull
  public final TextView agentTotalCommissionText;

  @NonNull
  public final TextView associationTv;

  /**
   * Held only as a reference; nothing in this class sets an adapter or layout manager, so the list
   * shows no rows until a caller supplies both.
   */
  @NonNull
  public final RecyclerView attachmentRv;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final TextView buyerAgentLabel;

  @NonNull
  public final ConstraintLayout closingCostsContainer;

  @NonNull
  public final TextView closingCostsLabel;

  @NonNull
  public final TextView closingCostsText;

  @NonNull
  public final TextView closingDateLabel;

  @NonNull
  public final TextView closingDateTv;

  @NonNull
  public final TextView concessionsLabel;

  @NonNull
  public final TextView concessionsTv;

  @NonNull
  public final TextView contingenciesLabel;

  @NonNull
  public final TextView contingenciesTv;

  /**
   * Like attachmentRv, this list gets no adapter or layout manager here; the caller must configure
   * it after binding.
   */
  @NonNull
  public final RecyclerView customFieldsRv;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ConstraintLayout estimatedNetProfitContainer;

  @NonNull
  public final TextView estimatedNetProfitLabel;

  @NonNull
  public final TextView estimatedNetProfitText;

  @NonNull
  public final TextView financingTypeLabel;

  @NonNull
  public final TextView financingTypeTv;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout loanPayoffContainer;

  @NonNull
  public final TextView loanPayoffLabel;

  @NonNull
  public final TextView loanPayoffText;

  /**
   * Looked up under the resource id main_layout; its name is the only one in this class that
   * differs from its field name, so renaming one does not rename the other.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout netsheetContainer;

  @NonNull
  public final ConstraintLayout netsheetSideBar;

  @NonNull
  public final TextView netsheetText;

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
   * Found by its own id, independently of spinner; the binding keeps the two as separate
   * references and sets up no link between them.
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

  /**
   * Typed as the Material TextInputLayout container, not an input field itself; text entry goes
   * through whatever view the caller reads, such as picker.
   */
  @NonNull
  public final TextInputLayout spinner;

  @NonNull
  public final ConstraintLayout taxesAndFeesContainer;

  @NonNull
  public final TextView taxesAndFeesLabel;

  @NonNull
  public final TextView taxesAndFeesText;

  @NonNull
  public final TextView timeSubmittedTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Private so that only bind can call it, after all lookups have succeeded. Many parameters share
   * the type TextView or ConstraintLayout, so swapping two arguments of the same type would still
   * compile but bind a field to the wrong view; the argument order in bind must match this
   * parameter order exactly.
   */
  private MyListingsOfferDetailNetsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ConstraintLayout agentInfoContainer,
      @NonNull ConstraintLayout agentTotalCommissionContainer,
      @NonNull TextView agentTotalCommissionLabel, @NonNull TextView agentTotalCommissionText,
      @NonNull TextView associationTv, @NonNull RecyclerView attachmentRv,
      @NonNull TextView attachmentsLabel, @NonNull TextView buyerAgentLabel,
      @NonNull ConstraintLayout closingCostsContainer, @NonNull TextView closingCostsLabel,
      @NonNull TextView closingCostsText, @NonNull TextView closingDateLabel,
      @NonNull TextView closingDateTv, @NonNull TextView concessionsLabel,
      @NonNull TextView concessionsTv, @NonNull TextView contingenciesLabel,
      @NonNull TextView contingenciesTv, @NonNull RecyclerView customFieldsRv,
      @NonNull ImageView editButton, @NonNull TextView emailTv,
      @NonNull ConstraintLayout estimatedNetProfitContainer,
      @NonNull TextView estimatedNetProfitLabel, @NonNull TextView estimatedNetProfitText,
      @NonNull TextView financingTypeLabel, @NonNull TextView financingTypeTv,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout loanPayoffContainer,
      @NonNull TextView loanPayoffLabel, @NonNull TextView loanPayoffText,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView nameTv,
      @NonNull ConstraintLayout netsheetContainer, @NonNull ConstraintLayout netsheetSideBar,
      @NonNull TextView netsheetText, @NonNull TextView notesLabel, @NonNull TextView notesTv,
      @NonNull TextView numberTv, @NonNull TextView offerPriceLabel, @NonNull TextView offerPriceTv,
      @NonNull AutoCompleteTextView picker, @NonNull TextView priceMlsTv,
      @NonNull RoundedImageView profileIv, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull TextInputLayout spinner,
      @NonNull ConstraintLayout taxesAndFeesContainer, @NonNull TextView taxesAndFeesLabel,
      @NonNull TextView taxesAndFeesText, @NonNull TextView timeSubmittedTv,
      @NonNull TextView title, @NonNull ConstraintLayout titleContainer) {
    // Every field is final, so each assignment here is the only one that field ever gets.
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.agentInfoContainer = agentInfoContainer;
    this.agentTotalCommissionContainer = agentTotalCommissionContainer;
    this.agentTotalCommissionLabel = agentTotalCommissionLabel;
    this.agentTotalCommissionText = agentTotalCommissionText;
    this.associationTv = associationTv;
    this.attachmentRv = attachmentRv;
    this.attachmentsLabel = attachmentsLabel;
    this.buyerAgentLabel = buyerAgentLabel;
    this.closingCostsContainer = closingCostsContainer;
    this.closingCostsLabel = closingCostsLabel;
    this.closingCostsText = closingCostsText;
    this.closingDateLabel = closingDateLabel;
    this.closingDateTv = closingDateTv;
    this.concessionsLabel = concessionsLabel;
    this.concessionsTv = concessionsTv;
    this.contingenciesLabel = contingenciesLabel;
    this.contingenciesTv = contingenciesTv;
    this.customFieldsRv = customFieldsRv;
    this.editButton = editButton;
    this.emailTv = emailTv;
    this.estimatedNetProfitContainer = estimatedNetProfitContainer;
    this.estimatedNetProfitLabel = estimatedNetProfitLabel;
    this.estimatedNetProfitText = estimatedNetProfitText;
    this.financingTypeLabel = financingTypeLabel;
    this.financingTypeTv = financingTypeTv;
    this.header = header;
    this.loanPayoffContainer = loanPayoffContainer;
    this.loanPayoffLabel = loanPayoffLabel;
    this.loanPayoffText = loanPayoffText;
    this.mainLayout = mainLayout;
    this.nameTv = nameTv;
    this.netsheetContainer = netsheetContainer;
    this.netsheetSideBar = netsheetSideBar;
    this.netsheetText = netsheetText;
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
    this.taxesAndFeesContainer = taxesAndFeesContainer;
    this.taxesAndFeesLabel = taxesAndFeesLabel;
    this.taxesAndFeesText = taxesAndFeesText;
    this.timeSubmittedTv = timeSubmittedTv;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root belongs to no view
   * hierarchy; the caller must add it somewhere, for example as an activity's content view.
   */
  @NonNull
  public static MyListingsOfferDetailNetsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it; with false, a null parent is accepted.
   */
  @NonNull
  public static MyListingsOfferDetailNetsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, so that
    // LayoutInflater returns the layout's own root rather than the parent; the parent, if given,
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.my_listings_offer_detail_netsheet_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; it does not affect the lookups that follow,
      // because bind searches only beneath root.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required view fails the same way whether
    // it was inflated or bound directly.
    return bind(root);
  }

  /**
   * Accepts any View, but only a root of this layout will work: a missing child throws
   * NullPointerException, and a root that is not a ConstraintLayout throws ClassCastException at
   * the final cast, only after all 52 lookups have passed. The method makes no views; it only
   * finds existing ones, so calling it twice on one root yields two bindings that share the same
   * view objects.
   */
  @NonNull
  public static MyListingsOfferDetailNetsheetLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The labeled block has two exits: the return at its end, or a break from any failed lookup.
    // Reaching the code after it therefore means a lookup failed, and id still holds that lookup's
    // id. For example, if addressTv and agentInfoContainer are found but
    // agentTotalCommissionContainer is not, the break runs with id set to
    // R.id.agentTotalCommissionContainer, and the exception names that resource. Lookups stop at
    // the first miss, so later missing ids are not reported.
    missingId: {
      id = R.id.addressTv;
      // The declared local type fixes the cast applied to the generic result, so a view that
      // carries this id but is not a TextView fails with ClassCastException here rather than with
      // the missing-view message.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists beneath rootView; every check below follows the
      // same pattern and breaks out with its own id already stored.
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.agentInfoContainer;
      ConstraintLayout agentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentInfoContainer == null) {
        break missingId;
      }

      id = R.id.agentTotalCommissionContainer;
      ConstraintLayout agentTotalCommissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentTotalCommissionContainer == null) {
        break missingId;
      }

      id = R.id.agentTotalCommissionLabel;
      TextView agentTotalCommissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (agentTotalCommissionLabel == null) {
        break missingId;
      }

      id = R.id.agentTotalCommissionText;
      TextView agentTotalCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (agentTotalCommissionText == null) {
        break missingId;
      }

      id = R.id.associationTv;
      TextView associationTv = ViewBindings.findChildViewById(rootView, id);
      if (associationTv == null) {
        break missingId;
      }

      id = R.id.attachmentRv;
      RecyclerView attachmentRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRv == null) {
        break missingId;
      }

      id = R.id.attachmentsLabel;
      TextView attachmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLabel == null) {
        break missingId;
      }

      id = R.id.buyerAgentLabel;
      TextView buyerAgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyerAgentLabel == null) {
        break missingId;
      }

      id = R.id.closingCostsContainer;
      ConstraintLayout closingCostsContainer = ViewBindings.findChildViewById(rootView, id);
      if (closingCostsContainer == null) {
        break missingId;
      }

      id = R.id.closingCostsLabel;
      TextView closingCostsLabel = ViewBindings.findChildViewById(rootView, id);
      if (closingCostsLabel == null) {
        break missingId;
      }

      id = R.id.closingCostsText;
      TextView closingCostsText = ViewBindings.findChildViewById(rootView, id);
      if (closingCostsText == null) {
        break missingId;
      }

      id = R.id.closingDateLabel;
      TextView closingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (closingDateLabel == null) {
        break missingId;
      }

      id = R.id.closingDateTv;
      TextView closingDateTv = ViewBindings.findChildViewById(rootView, id);
      if (closingDateTv == null) {
        break missingId;
      }

      id = R.id.concessionsLabel;
      TextView concessionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (concessionsLabel == null) {
        break missingId;
      }

      id = R.id.concessionsTv;
      TextView concessionsTv = ViewBindings.findChildViewById(rootView, id);
      if (concessionsTv == null) {
        break missingId;
      }

      id = R.id.contingenciesLabel;
      TextView contingenciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (contingenciesLabel == null) {
        break missingId;
      }

      id = R.id.contingenciesTv;
      TextView contingenciesTv = ViewBindings.findChildViewById(rootView, id);
      if (contingenciesTv == null) {
        break missingId;
      }

      id = R.id.customFieldsRv;
      RecyclerView customFieldsRv = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsRv == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.estimatedNetProfitContainer;
      ConstraintLayout estimatedNetProfitContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedNetProfitContainer == null) {
        break missingId;
      }

      id = R.id.estimatedNetProfitLabel;
      TextView estimatedNetProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedNetProfitLabel == null) {
        break missingId;
      }

      id = R.id.estimatedNetProfitText;
      TextView estimatedNetProfitText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedNetProfitText == null) {
        break missingId;
      }

      id = R.id.financingTypeLabel;
      TextView financingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (financingTypeLabel == null) {
        break missingId;
      }

      id = R.id.financingTypeTv;
      TextView financingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (financingTypeTv == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loanPayoffContainer;
      ConstraintLayout loanPayoffContainer = ViewBindings.findChildViewById(rootView, id);
      if (loanPayoffContainer == null) {
        break missingId;
      }

      id = R.id.loanPayoffLabel;
      TextView loanPayoffLabel = ViewBindings.findChildViewById(rootView, id);
      if (loanPayoffLabel == null) {
        break missingId;
      }

      id = R.id.loanPayoffText;
      TextView loanPayoffText = ViewBindings.findChildViewById(rootView, id);
      if (loanPayoffText == null) {
        break missingId;
      }

      // The resource id keeps its underscore form while the local and field use camel case; the
      // error message would show main_layout, not mainLayout.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.netsheetContainer;
      ConstraintLayout netsheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (netsheetContainer == null) {
        break missingId;
      }

      id = R.id.netsheetSideBar;
      ConstraintLayout netsheetSideBar = ViewBindings.findChildViewById(rootView, id);
      if (netsheetSideBar == null) {
        break missingId;
      }

      id = R.id.netsheetText;
      TextView netsheetText = ViewBindings.findChildViewById(rootView, id);
      if (netsheetText == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesTv;
      TextView notesTv = ViewBindings.findChildViewById(rootView, id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.offerPriceLabel;
      TextView offerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceLabel == null) {
        break missingId;
      }

      id = R.id.offerPriceTv;
      TextView offerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceTv == null) {
        break missingId;
      }

      id = R.id.picker;
      AutoCompleteTextView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.priceMlsTv;
      TextView priceMlsTv = ViewBindings.findChildViewById(rootView, id);
      if (priceMlsTv == null) {
        break missingId;
      }

      id = R.id.profileIv;
      RoundedImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.propertyImage;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.spinner;
      TextInputLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.taxesAndFeesContainer;
      ConstraintLayout taxesAndFeesContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesContainer == null) {
        break missingId;
      }

      id = R.id.taxesAndFeesLabel;
      TextView taxesAndFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesLabel == null) {
        break missingId;
      }

      id = R.id.taxesAndFeesText;
      TextView taxesAndFeesText = ViewBindings.findChildViewById(rootView, id);
      if (taxesAndFeesText == null) {
        break missingId;
      }

      id = R.id.timeSubmittedTv;
      TextView timeSubmittedTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSubmittedTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last of the 52 lookups; passing this check means every required view was found and the
      // constructor call below runs.
      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all children were found; the arguments are
      // listed in the constructor's parameter order, which matters because many share a type.
      return new MyListingsOfferDetailNetsheetLayoutBinding((ConstraintLayout) rootView, addressTv,
          agentInfoContainer, agentTotalCommissionContainer, agentTotalCommissionLabel,
          agentTotalCommissionText, associationTv, attachmentRv, attachmentsLabel, buyerAgentLabel,
          closingCostsContainer, closingCostsLabel, closingCostsText, closingDateLabel,
          closingDateTv, concessionsLabel, concessionsTv, contingenciesLabel, contingenciesTv,
          customFieldsRv, editButton, emailTv, estimatedNetProfitContainer,
          estimatedNetProfitLabel, estimatedNetProfitText, financingTypeLabel, financingTypeTv,
          header, loanPayoffContainer, loanPayoffLabel, loanPayoffText, mainLayout, nameTv,
          netsheetContainer, netsheetSideBar, netsheetText, notesLabel, notesTv, numberTv,
          offerPriceLabel, offerPriceTv, picker, priceMlsTv, profileIv, progress, propertyImage,
          spinner, taxesAndFeesContainer, taxesAndFeesLabel, taxesAndFeesText, timeSubmittedTv,
          title, titleContainer);
    }
    // getResourceName turns the stored int id into its readable package:type/entry name for the
    // message; if that id is not a known resource, this call throws Resources.NotFoundException
    // instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout mismatch must catch NullPointerException, since that is
    // the type thrown for a missing view, not IllegalStateException or a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
