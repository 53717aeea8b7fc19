/*
 * Connects the view fields of a MyListingsHandleOffer to views found under a given root View, and
 * later disconnects them. The constructor looks up each id with Utils.findRequiredViewAsType and
 * stores the result in the matching field of the target. unbind drops the held target and sets
 * every field the constructor filled back to null, and a second unbind throws. The source tree has
 * to contain every listed id, with a view of the expected type, before this binding is created.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;

public class MyListingsHandleOffer_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is what marks the bindings as already cleared.
   */
  private MyListingsHandleOffer target;

  @UiThread
  public MyListingsHandleOffer_ViewBinding(MyListingsHandleOffer target, View source) {
    this.target = target;

    // Resource ids do not follow field names here, for example screen_title feeds titleTv and
    // include_loading feeds loadingIndicator, so a rename on one side must be matched on the
    // other.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'titleTv'", TextView.class);
    target.spinnerLabel = Utils.findRequiredViewAsType(source, R.id.spinnerLabel, "field 'spinnerLabel'", TextInputLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.include_loading, "field 'loadingIndicator'", ConstraintLayout.class);
    target.agentInfoContainer = Utils.findRequiredViewAsType(source, R.id.agentInfoContainer, "field 'agentInfoContainer'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.associationTv = Utils.findRequiredViewAsType(source, R.id.association_tv, "field 'associationTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.profileIv = Utils.findRequiredViewAsType(source, R.id.profile_iv, "field 'profileIv'", ImageView.class);
    // statusSpinner is an AutoCompleteTextView, not a Spinner, so the view under spinnerAutoTv
    // must be that type or a subclass.
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerAutoTv, "field 'statusSpinner'", AutoCompleteTextView.class);
    // Each money field (offer price, loan payoffs, agent commission, closing costs, taxes and
    // fees) is bound as CurrencyEditText, and each has a TextInputLayout label bound next to it.
    target.offerPriceEt = Utils.findRequiredViewAsType(source, R.id.offerPriceEt, "field 'offerPriceEt'", CurrencyEditText.class);
    target.closingDateEt = Utils.findRequiredViewAsType(source, R.id.closingDateEt, "field 'closingDateEt'", AutoCompleteTextView.class);
    target.contingenciesEt = Utils.findRequiredViewAsType(source, R.id.contingenciesEt, "field 'contingenciesEt'", AutoCompleteTextView.class);
    target.concessionsEt = Utils.findRequiredViewAsType(source, R.id.concessionsEt, "field 'concessionsEt'", AutoCompleteTextView.class);
    target.financingTypeEt = Utils.findRequiredViewAsType(source, R.id.financingTypeEt, "field 'financingTypeEt'", AutoCompleteTextView.class);
    target.notesEt = Utils.findRequiredViewAsType(source, R.id.notesEt, "field 'notesEt'", AutoCompleteTextView.class);
    target.offerPriceLabel = Utils.findRequiredViewAsType(source, R.id.offerPriceLabel, "field 'offerPriceLabel'", TextInputLayout.class);
    target.closingDateLabel = Utils.findRequiredViewAsType(source, R.id.closingDateLabel, "field 'closingDateLabel'", TextInputLayout.class);
    target.concessionsLabel = Utils.findRequiredViewAsType(source, R.id.concessionsLabel, "field 'concessionsLabel'", TextInputLayout.class);
    target.financingTypeLabel = Utils.findRequiredViewAsType(source, R.id.financingTypeLabel, "field 'financingTypeLabel'", TextInputLayout.class);
    target.contingenciesLabel = Utils.findRequiredViewAsType(source, R.id.contingenciesLabel, "field 'contingenciesLabel'", TextInputLayout.class);
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notesLabel, "field 'notesLabel'", TextInputLayout.class);
    // selectButton must be a MaterialButton, while save and cancel only need to be Button.
    // MaterialButton extends Button, so either layout view could also be a MaterialButton.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectButton'", MaterialButton.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelButton'", Button.class);
    // Two separate lists are bound: custom fields under customfieldsrv and attachments under
    // attachments_recycler_view.
    target.customFieldsRv = Utils.findRequiredViewAsType(source, R.id.customfieldsrv, "field 'customFieldsRv'", RecyclerView.class);
    target.loanPayOffsEt = Utils.findRequiredViewAsType(source, R.id.loanPayOffsEt, "field 'loanPayOffsEt'", CurrencyEditText.class);
    target.loanPayoffsLabel = Utils.findRequiredViewAsType(source, R.id.loanPayoffsLabel, "field 'loanPayoffsLabel'", TextInputLayout.class);
    target.agentTotalCommisionEt = Utils.findRequiredViewAsType(source, R.id.agentTotalCommisionEt, "field 'agentTotalCommisionEt'", CurrencyEditText.class);
    target.agentTotalCommisionLabel = Utils.findRequiredViewAsType(source, R.id.agentTotalCommisionLabel, "field 'agentTotalCommisionLabel'", TextInputLayout.class);
    target.closingCostsEt = Utils.findRequiredViewAsType(source, R.id.closingCostsEt, "field 'closingCostsEt'", CurrencyEditText.class);
    target.closingCostsLabel = Utils.findRequiredViewAsType(source, R.id.closingCostsLabel, "field 'closingCostsLabel'", TextInputLayout.class);
    target.taxesAndFeesEt = Utils.findRequiredViewAsType(source, R.id.taxesAndFeesEt, "field 'taxesAndFeesEt'", CurrencyEditText.class);
    target.taxesAndFeesLabel = Utils.findRequiredViewAsType(source, R.id.taxesAndFeesLabel, "field 'taxesAndFeesLabel'", TextInputLayout.class);
    target.estimatedNetProfitText = Utils.findRequiredViewAsType(source, R.id.estimatedNetProfitText, "field 'estimatedNetProfitText'", TextView.class);
    // Unlike the other labels, estimatedNetProfitLabel is a plain TextView. The net profit value
    // is shown in a TextView rather than an input field.
    target.estimatedNetProfitLabel = Utils.findRequiredViewAsType(source, R.id.estimatedNetProfitLabel, "field 'estimatedNetProfitLabel'", TextView.class);
    // The remove control is an ImageView, not a button.
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove_agent_btn_iv, "field 'removeButton'", ImageView.class);
    target.attachmentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachments_recycler_view, "field 'attachmentsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsHandleOffer target = this.target;
    // A second unbind, or one after a failed clear, fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held target is cleared before the fields, so later calls hit the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the target no longer keeps the old view
    // tree reachable. Code in the target that runs after unbind must expect these fields to be
    // null.
    target.titleTv = null;
    target.spinnerLabel = null;
    target.loadingIndicator = null;
    target.agentInfoContainer = null;
    target.nameTv = null;
    target.associationTv = null;
    target.numberTv = null;
    target.emailTv = null;
    target.profileIv = null;
    target.statusSpinner = null;
    target.offerPriceEt = null;
    target.closingDateEt = null;
    target.contingenciesEt = null;
    target.concessionsEt = null;
    target.financingTypeEt = null;
    target.notesEt = null;
    target.offerPriceLabel = null;
    target.closingDateLabel = null;
    target.concessionsLabel = null;
    target.financingTypeLabel = null;
    target.contingenciesLabel = null;
    target.notesLabel = null;
    target.selectButton = null;
    target.saveButton = null;
    target.cancelButton = null;
    target.customFieldsRv = null;
    target.loanPayOffsEt = null;
    target.loanPayoffsLabel = null;
    target.agentTotalCommisionEt = null;
    target.agentTotalCommisionLabel = null;
    target.closingCostsEt = null;
    target.closingCostsLabel = null;
    target.taxesAndFeesEt = null;
    target.taxesAndFeesLabel = null;
    target.estimatedNetProfitText = null;
    target.estimatedNetProfitLabel = null;
    target.removeButton = null;
    target.attachmentsRecyclerView = null;
  }
}
