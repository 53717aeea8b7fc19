/*
 * Lists advanced-notice options for a listing's settings and lets the user pick exactly one, shown
 * by a check box. Selection lives in checkedPosition. The constructor sets it from the current
 * notice value, row clicks move it, and getSelectedOption and getSelectedType read it. Only the
 * row at checkedPosition is bound as checked.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;

import java.util.List;

public class MyListingsSettingsSelectAdvancedNoticeAdapter extends RecyclerView.Adapter<MyListingsSettingsSelectAdvancedNoticeAdapter.ViewHolder> {

    private List<MyListingsSettingsResponse.ShowingRestrictions.AdvancedNoticeOption> advancedNoticeOptions;
    private String advancedNotice;
    /**
     * -1 means no row is selected. It is still -1 when the constructor calls
     * determineInitialCheckedPosition, and that method can return it unchanged.
     */
    private int checkedPosition = -1;

    @NonNull
    @Override
    public MyListingsSettingsSelectAdvancedNoticeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_listings_settings_select_max_showing_length_adapter, parent, false);

        return new MyListingsSettingsSelectAdvancedNoticeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyListingsSettingsSelectAdvancedNoticeAdapter.ViewHolder holder, int position) {

        MyListingsSettingsResponse.ShowingRestrictions.AdvancedNoticeOption option =  advancedNoticeOptions.get(position);

        holder.text.setText(AppData.getLanguageText(option.getLangKeyName()));
        // setChecked is called on every bind, which resets a recycled row's check box to match the
        // current selection.
        holder.check.setChecked(checkedPosition == position);

        // Both the old and the new rows are redrawn. They are queued before checkedPosition
        // changes and bind after it, so the old row unchecks and the new one checks.
        holder.container.setOnClickListener((v)-> {
            notifyItemChanged(checkedPosition);
            notifyItemChanged(position);
            checkedPosition = position;
        });
    }

    @Override
    public int getItemCount() {
        return advancedNoticeOptions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.check)
        CheckBox check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MyListingsSettingsSelectAdvancedNoticeAdapter(List<MyListingsSettingsResponse.ShowingRestrictions.AdvancedNoticeOption> advancedNoticeOptions, String advanceNotice){
        this.advancedNoticeOptions = advancedNoticeOptions;
        this.advancedNotice = advanceNotice;
        // advancedNoticeOptions must be assigned before this call, because the lookup reads it.
        this.checkedPosition = determineInitialCheckedPosition(advanceNotice);
    }

    /**
     * Null gives 0. "none" gives 0 when the list is non-empty, because it returns on the first
     * pass. Otherwise the first option whose ID equals the value, ignoring case, wins. With no
     * match, or an empty list, it returns the current checkedPosition, which is -1 during
     * construction.
     */
    public int determineInitialCheckedPosition(String advancedNotice) {

        int defaultReturn = 0;

        if(advancedNotice == null) {
            return defaultReturn;
        }

        for(int i = 0; i < advancedNoticeOptions.size(); i++) {
            if(advancedNotice.equalsIgnoreCase("none")) {
                return i;
            }

            if(advancedNoticeOptions.get(i).getAdvancedNoticeID().equalsIgnoreCase(advancedNotice)) {
             return i;
            }
        }

        return checkedPosition;
    }

    public MyListingsSettingsResponse.ShowingRestrictions.AdvancedNoticeOption getSelectedOption() {
      // An empty option list gives null. Otherwise the option at checkedPosition is returned.
      return advancedNoticeOptions.size() > 0 ?  advancedNoticeOptions.get(checkedPosition) : null;
    }

    /**
     * Returns the selected option's language key rather than its ID, or null when nothing is
     * selected.
     */
    public String getSelectedType() {
        String length = null;
        if(checkedPosition != -1) {
            length = advancedNoticeOptions.get(checkedPosition).getLangKeyName();
        }

        return length;
    }

}
