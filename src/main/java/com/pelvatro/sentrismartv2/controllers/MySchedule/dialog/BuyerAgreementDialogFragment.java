/*
 * Builds the buyer agreement dialog when its view is created: it binds the layout, reads the
 * arguments, fills in localized text and turns each state code into an ItemModel preset from the
 * licenses. The fragment, the row adapter and the callback all share one list of those items, so
 * the ticks made in the rows are exactly what answer reports. Continue stays disabled while a
 * required agreement is unconfirmed, following the confirmation box. Either button closes the
 * dialog and then hands the answer to the listener, if one was given.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.LicenseResponse;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Interface.OnButtonClickListenerCheckboxDialog;
import com.pelvatro.sentrismartv2.controllers.MySchedule.adapter.ItemModel;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks before an itinerary is saved whether a buyer agreement is in place and in which of the
 * reciprocity states the agent holds a license. The states come in the STATE_CODE_LIST argument;
 * those in the agent's licenses start ticked. Continue answers true, Cancel false; both hand back
 * the ticked states and close the dialog.
 */
public class BuyerAgreementDialogFragment extends DialogFragment {

    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.checkbox_container)
    ConstraintLayout checkboxContainer;
    @BindView(R.id.checkbox_text)
    TextView checkBoxTextView;
    @BindView(R.id.checkbox)
    CheckBox checkBoxView;
    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private final OnButtonClickListenerCheckboxDialog listener;
    private final LicenseResponse licenseResponse;
    /**
     * Shared by reference with StateCodeAdapter and passed to the listener; cleared on each
     * onCreateView so a recreated view does not add the state codes twice.
     */
    private final List<ItemModel> items = new ArrayList<>();

    public BuyerAgreementDialogFragment(OnButtonClickListenerCheckboxDialog listener, LicenseResponse licenseResponse) {
        this.listener = listener;
        this.licenseResponse = licenseResponse;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buyer_agreement_dialog_fragment, container, false);
        ButterKnife.bind(this, view);

        // Missing arguments fall back to an empty bundle, which gives no required agreement and a
        // null state code list, so the list of states is hidden.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean buyerAgreementRequired = args.getBoolean("BUYER_AGREEMENT_REQUIRED", false);
        ArrayList<String> stateCodes = args.getStringArrayList("STATE_CODE_LIST");

        titleTextView.setText(AppData.getLanguageText("buyeragreement"));
        descriptionTextView.setText(AppData.getLanguageText("buyeragreementdescription"));
        checkBoxTextView.setText(AppData.getLanguageText("buyeragreementconfirm"));
        continueBtn.setText(AppData.getLanguageText("continue"));
        cancelBtn.setText(AppData.getLanguageText("cancel"));

        // Without a required agreement there is nothing to confirm, so Continue is open at once.
        checkboxContainer.setVisibility(buyerAgreementRequired ? View.VISIBLE : View.GONE);
        checkBoxTextView.setVisibility(buyerAgreementRequired ? View.VISIBLE : View.GONE);
        checkBoxView.setVisibility(buyerAgreementRequired ? View.VISIBLE : View.GONE);
        continueBtn.setEnabled(!buyerAgreementRequired);
        // Unticking the box disables Continue again; the box is hidden unless an agreement is
        // required, so this only gates the required case.
        checkBoxView.setOnCheckedChangeListener((buttonView, isChecked) -> continueBtn.setEnabled(isChecked));

        // With no license response or no licenses, every state code starts unticked.
        List<String> licenses = licenseResponse != null ? licenseResponse.getLicenses() : null;
        items.clear();
        if (stateCodes != null) {
            for (String stateCode : stateCodes) {
                ItemModel item = new ItemModel(stateCode);
                // Codes are lowercased before the lookup, so the licenses must hold lower case:
                // for "TX" the item starts ticked only if the list contains "tx".
                item.setSelected(licenses != null && licenses.contains(stateCode.toLowerCase()));
                items.add(item);
            }
        }
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list, so ticks in the rows write straight into the items that
        // answer reports.
        recyclerView.setAdapter(new StateCodeAdapter(items));

        continueBtn.setOnClickListener(v -> answer(true));
        cancelBtn.setOnClickListener(v -> answer(false));
        return view;
    }

    private void answer(boolean value) {
        // The dialog closes before the listener runs; with no listener the answer is dropped.
        dismiss();
        if (listener != null) {
            listener.onButtonClick(value, items);
        }
    }

    /**
     * One check box a state code; ticking it updates the item.
     */
    static class StateCodeAdapter extends RecyclerView.Adapter<StateCodeAdapter.ViewHolder> {
        /**
         * Not copied, so edits land in the fragment's own list.
         */
        private final List<ItemModel> items;

        StateCodeAdapter(List<ItemModel> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain check boxes built in code, full width and as tall as their content.
            CheckBox checkBox = new CheckBox(parent.getContext());
            checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(checkBox);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ItemModel item = items.get(position);
            // A recycled holder still carries the previous item's listener; clearing it first
            // stops setChecked from writing this row's state into that item, e.g. a holder moved
            // from row 0 to row 5 would otherwise set row 0 to row 5's value.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(item.getStateCode());
            holder.checkBox.setChecked(item.isSelected());
            // Captures this position's item, so the new listener changes only that item.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelected(isChecked));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;

            ViewHolder(CheckBox checkBox) {
                super(checkBox);
                this.checkBox = checkBox;
            }
        }
    }
}
