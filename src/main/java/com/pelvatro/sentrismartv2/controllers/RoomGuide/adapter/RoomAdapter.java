/*
 * Shows RoomItem names in a RecyclerView, one inflated room_adapter row per item. A tap on a row
 * is passed to a single listener along with the item and its position. addItems swaps the whole
 * list and redraws every row.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.model.RoomItem;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {

    /**
     * Set only by addItems and read by getItemCount and onBindViewHolder, so a list must be
     * supplied before the RecyclerView asks for rows.
     */
    private List<RoomItem> itemList;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(RoomItem item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView textViewAddRoom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewAddRoom = itemView.findViewById(R.id.textViewRoomName);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RoomAdapter.ViewHolder holder, int position) {
        RoomItem item = itemList.get(position);
        holder.textViewAddRoom.setText(item.getName());
        // The lambda captures this bind's item and position. The listener field is read at tap
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    @NonNull
    @Override
    public RoomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void addItems(List<RoomItem> itemList) {
        // The caller's list reference is kept as is, so later changes to that list show only after
        // another notify call.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
