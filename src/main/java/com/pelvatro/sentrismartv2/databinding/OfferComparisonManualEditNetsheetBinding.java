/*
 * Collects the views of an editable net-sheet form: four CurrencyEditText inputs, four
 * TextInputLayouts, four TextViews and two inner ConstraintLayouts. The inflate overloads create
 * the layout and pass it to bind. bind resolves every child by ID in a fixed order, and only when
 * all are present does it hand them to the private constructor. A single missing child aborts the
 * binding with an exception naming that child, so callers holding an instance can read every final
 * field without null checks.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;

public final class OfferComparisonManualEditNetsheetBinding implements ViewBinding {
    /**
     * Each CurrencyEditText field is declared next to a TextInputLayout field with a matching
     * name, and bind looks up each such pair back to back, e.g. closingCostsEt then
     * closingCostsLabel.
     */
    @NonNull
    public final CurrencyEditText agentTotalCommisionEt;
    @NonNull
    public final TextInputLayout agentTotalCommisionLabel;
    @NonNull
    public final CurrencyEditText closingCostsEt;
    @NonNull
    public final TextInputLayout closingCostsLabel;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final TextView estimatedNetProfitLabel;
    @NonNull
    public final TextView estimatedNetProfitText;
    @NonNull
    public final CurrencyEditText loanPayOffsEt;
    @NonNull
    public final TextInputLayout loanPayoffsLabel;
    @NonNull
    public final ConstraintLayout netsheetSideBar;
    @NonNull
    public final TextView netsheetText;
    @NonNull
    public final CurrencyEditText taxesAndFeesEt;
    @NonNull
    public final TextInputLayout taxesAndFeesLabel;
    /**
     * This is the view passed to bind, and getRoot returns it. It is cast rather than looked up,
     * so its own ID is never checked.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static OfferComparisonManualEditNetsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfferComparisonManualEditNetsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. A supplied parent only provides layout parameters
        // unless attachToParent is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.offer_comparison_manual_edit_netsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so instances come only from bind, which has already proven each
     * argument non-null. Several parameters share a type, so a swapped argument in the bind call
     * would still compile but bind the wrong view.
     */
    private OfferComparisonManualEditNetsheetBinding(@NonNull ConstraintLayout rootView, @NonNull CurrencyEditText agentTotalCommisionEt, @NonNull TextInputLayout agentTotalCommisionLabel, @NonNull CurrencyEditText closingCostsEt, @NonNull TextInputLayout closingCostsLabel, @NonNull ConstraintLayout constraintLayout5, @NonNull TextView estimatedNetProfitLabel, @NonNull TextView estimatedNetProfitText, @NonNull CurrencyEditText loanPayOffsEt, @NonNull TextInputLayout loanPayoffsLabel, @NonNull ConstraintLayout netsheetSideBar, @NonNull TextView netsheetText, @NonNull CurrencyEditText taxesAndFeesEt, @NonNull TextInputLayout taxesAndFeesLabel) {
        this.rootView = rootView;
        this.agentTotalCommisionEt = agentTotalCommisionEt;
        this.agentTotalCommisionLabel = agentTotalCommisionLabel;
        this.closingCostsEt = closingCostsEt;
        this.closingCostsLabel = closingCostsLabel;
        this.constraintLayout5 = constraintLayout5;
        this.estimatedNetProfitLabel = estimatedNetProfitLabel;
        this.estimatedNetProfitText = estimatedNetProfitText;
        this.loanPayOffsEt = loanPayOffsEt;
        this.loanPayoffsLabel = loanPayoffsLabel;
        this.netsheetSideBar = netsheetSideBar;
        this.netsheetText = netsheetText;
        this.taxesAndFeesEt = taxesAndFeesEt;
        this.taxesAndFeesLabel = taxesAndFeesLabel;
    }

    @NonNull
    public static OfferComparisonManualEditNetsheetBinding bind(@NonNull View rootView) {
        // id records the ID of the lookup in progress. When any lookup returns null, control falls
        // out of the nested ifs to the throw carrying the ID of the first view not found.
        int id = R.id.agentTotalCommisionEt;
        CurrencyEditText agentTotalCommisionEt = (CurrencyEditText) ViewBindings.findChildViewById(rootView, R.id.agentTotalCommisionEt);
        if (agentTotalCommisionEt != null) {
            id = R.id.agentTotalCommisionLabel;
            TextInputLayout agentTotalCommisionLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.agentTotalCommisionLabel);
            if (agentTotalCommisionLabel != null) {
                id = R.id.closingCostsEt;
                CurrencyEditText closingCostsEt = (CurrencyEditText) ViewBindings.findChildViewById(rootView, R.id.closingCostsEt);
                if (closingCostsEt != null) {
                    id = R.id.closingCostsLabel;
                    TextInputLayout closingCostsLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.closingCostsLabel);
                    if (closingCostsLabel != null) {
                        // From this lookup on, the code updates id2 instead of id. id2 is copied
                        // into id after the inner block, and that copy runs only when
                        // closingCostsLabel was found. Either way the reported ID is the one that
                        // failed.
                        int id2 = R.id.constraintLayout5;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout5);
                        if (constraintLayout5 != null) {
                            id2 = R.id.estimatedNetProfitLabel;
                            TextView estimatedNetProfitLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.estimatedNetProfitLabel);
                            if (estimatedNetProfitLabel != null) {
                                id2 = R.id.estimatedNetProfitText;
                                TextView estimatedNetProfitText = (TextView) ViewBindings.findChildViewById(rootView, R.id.estimatedNetProfitText);
                                if (estimatedNetProfitText != null) {
                                    id2 = R.id.loanPayOffsEt;
                                    CurrencyEditText loanPayOffsEt = (CurrencyEditText) ViewBindings.findChildViewById(rootView, R.id.loanPayOffsEt);
                                    if (loanPayOffsEt != null) {
                                        id2 = R.id.loanPayoffsLabel;
                                        TextInputLayout loanPayoffsLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.loanPayoffsLabel);
                                        if (loanPayoffsLabel != null) {
                                            id2 = R.id.netsheetSideBar;
                                            ConstraintLayout netsheetSideBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.netsheetSideBar);
                                            if (netsheetSideBar != null) {
                                                id2 = R.id.netsheetText;
                                                TextView netsheetText = (TextView) ViewBindings.findChildViewById(rootView, R.id.netsheetText);
                                                if (netsheetText != null) {
                                                    id2 = R.id.taxesAndFeesEt;
                                                    CurrencyEditText taxesAndFeesEt = (CurrencyEditText) ViewBindings.findChildViewById(rootView, R.id.taxesAndFeesEt);
                                                    if (taxesAndFeesEt != null) {
                                                        id2 = R.id.taxesAndFeesLabel;
                                                        TextInputLayout taxesAndFeesLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.taxesAndFeesLabel);
                                                        if (taxesAndFeesLabel != null) {
                                                            // The cast requires the root to be a
                                                            // ConstraintLayout. Any other root type raises
                                                            // ClassCastException here instead of the
                                                            // missing-view exception.
                                                            return new OfferComparisonManualEditNetsheetBinding((ConstraintLayout) rootView, agentTotalCommisionEt, agentTotalCommisionLabel, closingCostsEt, closingCostsLabel, constraintLayout5, estimatedNetProfitLabel, estimatedNetProfitText, loanPayOffsEt, loanPayoffsLabel, netsheetSideBar, netsheetText, taxesAndFeesEt, taxesAndFeesLabel);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This line is reached only when constraintLayout5 or a later lookup
                        // returned null. For example, if loanPayOffsEt is absent, id2 is
                        // R.id.loanPayOffsEt, which becomes the reported ID. A missing
                        // closingCostsLabel skips this line and keeps its own id.
                        id = id2;
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry resource name, so
        // the message identifies the view readably instead of as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
