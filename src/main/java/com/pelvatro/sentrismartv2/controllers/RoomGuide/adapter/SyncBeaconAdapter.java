/*
 * Lists beacons with one of two row layouts per item, chosen by the item's selected flag.
 * Unselected rows offer a localized "select" action and selected rows a localized "removebeacon"
 * action. Both actions report to the same listener with the item, the row's current layout
 * position and the tapped TextView, so the listener tells them apart by the item's state or by the
 * view. After a flag changes, the row must be notified so that getItemViewType runs again and the
 * other layout is inflated.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.model.BeaconItem;

import java.util.List;

public class SyncBeaconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_SELECTED = 1;

    /**
     * Holds the caller's list itself, not a copy, so changes made outside show up after a notify.
     */
    public List<BeaconItem> itemList;
    private OnItemClickListener onItemClickListener;

    public SyncBeaconAdapter(List<BeaconItem> items) {
        this.itemList = items;
    }


    @Override
    public int getItemCount() {
            return itemList.size();
        }
    /**
     * The returned type feeds onCreateViewHolder, so a selected item always gets a
     * SpecialViewHolder and the casts in onBindViewHolder match.
     */
    @Override
    public int getItemViewType(int position) {
        // Determine the view type based on whether the item is selected.
        if (itemList.get(position).getSelected()) {
            return VIEW_TYPE_SELECTED;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BeaconItem item = itemList.get(position);

        // Holders are told apart by class, which mirrors the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof SpecialViewHolder) {
            // Bind data for the selected view
            ((SpecialViewHolder) holder).bind(item);
        } else if (holder instanceof NormalViewHolder) {
            // Bind data for the normal view
            ((NormalViewHolder) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SELECTED) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sync_beacon_adapter_selected, parent, false);
            return new SpecialViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sync_beacon_adapter, parent, false);
            return new NormalViewHolder(view);
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSelect;
        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSelect = itemView.findViewById(R.id.textView_select);

        }

        public void bind(BeaconItem item) {
            textViewSelect.setText(AppData.getLanguageText("select"));
            textViewSelect.setOnClickListener(v ->{
                if (onItemClickListener != null) {
                    // getLayoutPosition is read at tap time, so the position matches the row's
                    // current place even if items moved since binding.
                    onItemClickListener.onItemClick(item, getLayoutPosition(), textViewSelect);
                }
            });

        }

    }

    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        TextView textViewRemove;

        public SpecialViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewRemove = itemView.findViewById(R.id.textView_remove);

        }

        public void bind(BeaconItem item) {
            // The label comes from AppData's language lookup on every bind.
            textViewRemove.setText(AppData.getLanguageText("removebeacon"));
            textViewRemove.setOnClickListener(v ->{
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, getLayoutPosition(),textViewRemove);
                }
            });

        }

    }




    // Setter for the OnItemClickListener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // Interface for the OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(BeaconItem item, int position, View view);
    }

}
