/*
 * Lists room guides in a RecyclerView using room_guide_adapter rows. Each row is labelled with the
 * guide's title, or with the language text for its room type when the title is null or empty. Taps
 * on a row and taps on its close icon both go to one listener, which tells them apart by the View
 * argument. addItems replaces the whole list and redraws every row.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.response.RoomGuidesResponse;

import java.util.List;

public class RoomGuideAdapter extends RecyclerView.Adapter<RoomGuideAdapter.ViewHolder> {

    /**
     * Public, so other code can read the current list directly. It stays null until addItems runs,
     * and getItemCount needs it set.
     */
    public List<RoomGuidesResponse.RoomGuide> itemList;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        /**
         * view is either the row itself or its close icon, so a handler can compare it with those
         * to decide which was tapped.
         */
        void onItemClick(RoomGuidesResponse.RoomGuide item, int position, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewAddRoom;
        ImageView imageViewRoomGuidClose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewAddRoom = itemView.findViewById(R.id.textViewAddRoom);
            imageViewRoomGuidClose = itemView.findViewById(R.id.imageViewRoomGuidClose);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RoomGuideAdapter.ViewHolder holder, int position) {
        RoomGuidesResponse.RoomGuide item = itemList.get(position);
        // An empty title falls back too, so a guide titled "" shows its room type text instead of
        // a blank row.
        if (item.getTitle() != null && !item.getTitle().isEmpty())
            holder.textViewAddRoom.setText(item.getTitle());
        else holder.textViewAddRoom.setText(AppData.getLanguageText(item.getRoomType()));

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position, holder.itemView);
            }
        });
        // The close icon has its own click listener, so a tap on it takes this path and does not
        // also trigger the row's listener.
        holder.imageViewRoomGuidClose.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position, holder.imageViewRoomGuidClose);
            }
        });
    }

    @NonNull
    @Override
    public RoomGuideAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_guide_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void addItems(List<RoomGuidesResponse.RoomGuide> itemList) {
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
