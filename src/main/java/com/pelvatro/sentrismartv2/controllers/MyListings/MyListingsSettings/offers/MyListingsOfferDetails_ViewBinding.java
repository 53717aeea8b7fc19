/*
 * Connects MyListingsOfferDetails to its layout through ButterKnife. The constructor stores
 * thirty-seven views in the controller: a header (title, address, price), a contact block with
 * image, name, association, number, email and submit time, a status picker, and a label and value
 * view for each offer term. It also stores two RecyclerViews for attachments and custom fields,
 * and a net-sheet section of label and value pairs ending in estimated net profit. Only the edit
 * button gets a listener, which calls onEditButtonClicked. unbind, allowed once, nulls every
 * stored view and removes that listener.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsOfferDetails_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses null to detect a second call.
   */
  private MyListingsOfferDetails target;

  /**
   * This is the only view kept by the binding itself. The edit button has no controller field, so
   * this reference is what lets unbind remove its listener.
   */
  private View viewEditBtn;

  @UiThread
  public MyListingsOfferDetails_ViewBinding(final MyListingsOfferDetails target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.profileIv = Utils.findRequiredViewAsType(source, R.id.profileIv, "field 'profileIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.associationTv = Utils.findRequiredViewAsType(source, R.id.associationTv, "field 'associationTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    target.timeSubmittedTv = Utils.findRequiredViewAsType(source, R.id.timeSubmittedTv, "field 'timeSubmittedTv'", TextView.class);
    // statusSpinner is bound as an AutoCompleteTextView. The class argument must match the
    // layout's view, or binding fails at this line.
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'statusSpinner'", AutoCompleteTextView.class);
    // From here the offer terms are bound in pairs, a label view then its value view, for example
    // offerPriceLabel then offerPriceTv.
    target.offerPriceLabel = Utils.findRequiredViewAsType(source, R.id.offerPriceLabel, "field 'offerPriceLabel'", TextView.class);
    target.offerPriceTv = Utils.findRequiredViewAsType(source, R.id.offerPriceTv, "field 'offerPriceTv'", TextView.class);
    target.financingTypeLabel = Utils.findRequiredViewAsType(source, R.id.financingTypeLabel, "field 'financingTypeLabel'", TextView.class);
    target.financingTypeTv = Utils.findRequiredViewAsType(source, R.id.financingTypeTv, "field 'financingTypeTv'", TextView.class);
    target.closingDateLabel = Utils.findRequiredViewAsType(source, R.id.closingDateLabel, "field 'closingDateLabel'", TextView.class);
    target.closingDateTv = Utils.findRequiredViewAsType(source, R.id.closingDateTv, "field 'closingDateTv'", TextView.class);
    target.contingenciesLabel = Utils.findRequiredViewAsType(source, R.id.contingenciesLabel, "field 'contingenciesLabel'", TextView.class);
    target.contingenciesTv = Utils.findRequiredViewAsType(source, R.id.contingenciesTv, "field 'contingenciesTv'", TextView.class);
    target.concessionsLabel = Utils.findRequiredViewAsType(source, R.id.concessionsLabel, "field 'concessionsLabel'", TextView.class);
    target.concessionsTv = Utils.findRequiredViewAsType(source, R.id.concessionsTv, "field 'concessionsTv'", TextView.class);
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notesLabel, "field 'notesLabel'", TextView.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notesTv, "field 'notesTv'", TextView.class);
    target.attachmentsLabel = Utils.findRequiredViewAsType(source, R.id.attachmentsLabel, "field 'attachmentsLabel'", TextView.class);
    // This binding sets no adapter or layout manager on attachmentRv or customFieldsRv, and unbind
    // only drops the references.
    target.attachmentRv = Utils.findRequiredViewAsType(source, R.id.attachmentRv, "field 'attachmentRv'", RecyclerView.class);
    target.customFieldsRv = Utils.findRequiredViewAsType(source, R.id.customFieldsRv, "field 'customFieldsRv'", RecyclerView.class);
    target.buyerAgentLabel = Utils.findRequiredViewAsType(source, R.id.buyerAgentLabel, "field 'buyerAgentLabel'", TextView.class);
    target.netsheetText = Utils.findRequiredViewAsType(source, R.id.netsheetText, "field 'netsheetText'", TextView.class);
    // The net-sheet figures follow the same label and value pairing, from loan payoff through
    // estimated net profit.
    target.loanPayoffLabel = Utils.findRequiredViewAsType(source, R.id.loanPayoffLabel, "field 'loanPayoffLabel'", TextView.class);
    target.loanPayoffText = Utils.findRequiredViewAsType(source, R.id.loanPayoffText, "field 'loanPayoffText'", TextView.class);
    target.agentTotalCommissionLabel = Utils.findRequiredViewAsType(source, R.id.agentTotalCommissionLabel, "field 'agentTotalCommissionLabel'", TextView.class);
    target.agentTotalCommissionText = Utils.findRequiredViewAsType(source, R.id.agentTotalCommissionText, "field 'agentTotalCommissionText'", TextView.class);
    target.closingCostsLabel = Utils.findRequiredViewAsType(source, R.id.closingCostsLabel, "field 'closingCostsLabel'", TextView.class);
    target.closingCostsText = Utils.findRequiredViewAsType(source, R.id.closingCostsText, "field 'closingCostsText'", TextView.class);
    target.taxesAndFeesLabel = Utils.findRequiredViewAsType(source, R.id.taxesAndFeesLabel, "field 'taxesAndFeesLabel'", TextView.class);
    target.taxesAndFeesText = Utils.findRequiredViewAsType(source, R.id.taxesAndFeesText, "field 'taxesAndFeesText'", TextView.class);
    target.estimatedNetProfitLabel = Utils.findRequiredViewAsType(source, R.id.estimatedNetProfitLabel, "field 'estimatedNetProfitLabel'", TextView.class);
    target.estimatedNetProfitText = Utils.findRequiredViewAsType(source, R.id.estimatedNetProfitText, "field 'estimatedNetProfitText'", TextView.class);
    // The edit button is looked up only for its click, so it is neither cast nor stored in the
    // controller, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.editBtn, "method 'onEditButtonClicked'");
    viewEditBtn = view;
    // A second tap before the listener re-enables itself on the next frame is dropped, so
    // onEditButtonClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsOfferDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, even if the clearing below stopped part
    // way.
    this.target = null;

    // Every view field set by the constructor is nulled, so the controller holds no views after
    // its view is destroyed and must not read these fields until it is bound again.
    target.titleTv = null;
    target.addressTv = null;
    target.priceTv = null;
    target.profileIv = null;
    target.nameTv = null;
    target.associationTv = null;
    target.numberTv = null;
    target.emailTv = null;
    target.timeSubmittedTv = null;
    target.statusSpinner = null;
    target.offerPriceLabel = null;
    target.offerPriceTv = null;
    target.financingTypeLabel = null;
    target.financingTypeTv = null;
    target.closingDateLabel = null;
    target.closingDateTv = null;
    target.contingenciesLabel = null;
    target.contingenciesTv = null;
    target.concessionsLabel = null;
    target.concessionsTv = null;
    target.notesLabel = null;
    target.notesTv = null;
    target.attachmentsLabel = null;
    target.attachmentRv = null;
    target.customFieldsRv = null;
    target.buyerAgentLabel = null;
    target.netsheetText = null;
    target.loanPayoffLabel = null;
    target.loanPayoffText = null;
    target.agentTotalCommissionLabel = null;
    target.agentTotalCommissionText = null;
    target.closingCostsLabel = null;
    target.closingCostsText = null;
    target.taxesAndFeesLabel = null;
    target.taxesAndFeesText = null;
    target.estimatedNetProfitLabel = null;
    target.estimatedNetProfitText = null;

    // The edit button's listener refers to the controller, so removing it drops this binding's
    // link from the old view back to the controller.
    viewEditBtn.setOnClickListener(null);
    viewEditBtn = null;
  }
}
