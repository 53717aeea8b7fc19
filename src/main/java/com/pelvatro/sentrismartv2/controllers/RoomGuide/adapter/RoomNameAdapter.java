/*
 * Lists room guide titles in a RecyclerView with room_name_adapter rows. Each item carries a
 * selected flag, and the row's text view shows it through setSelected. setSelected(pos) resets the
 * flags so that only the item at pos is marked, then redraws all rows. Taps on a row are passed to
 * the listener with the item and its position.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.response.RoomGuidesResponse;

import java.util.List;

public class RoomNameAdapter extends RecyclerView.Adapter<RoomNameAdapter.ViewHolder> {

    /**
     * Public and null until addItems runs; getItemCount, binding and setSelected all read it
     * directly.
     */
    public List<RoomGuidesResponse.RoomGuide> itemList;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(RoomGuidesResponse.RoomGuide item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView textViewAddRoom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewAddRoom = itemView.findViewById(R.id.textViewRoomGuideTitle);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RoomNameAdapter.ViewHolder holder, int position) {
        RoomGuidesResponse.RoomGuide item = itemList.get(position);

        // Only a null title falls back to the room type text; an empty title is shown as empty.
        String title = item.getTitle() == null ? AppData.getLanguageText(item.getRoomType()) : item.getTitle();
        // Titles over 30 characters are cut to their first 29 plus "...". For example, a
        // 40-character title shows as 32 characters, while one of exactly 30 is left whole.
        if (title.length() > 30) {
            title = title.substring(0, 29) + "...";
            holder.textViewAddRoom.setText(title);
        }else {
            holder.textViewAddRoom.setText(title);
        }
        // The selected state is taken from the item on every bind, so a recycled row never keeps
        // an earlier highlight.
        holder.textViewAddRoom.setSelected(item.getIsSelected());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    @NonNull
    @Override
    public RoomNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_name_adapter, parent, false);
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

    /**
     * Every item is cleared and only the one whose list index equals pos is set, so a pos outside
     * 0 to size-1 leaves nothing selected. The full rebind that follows makes the new flags
     * visible.
     */
    public void setSelected(int pos) {
        itemList.forEach(item -> {
            int index = itemList.indexOf(item);
            item.setIsSelected(false);
            if (index == pos) {
                item.setIsSelected(true);
            }
        });
        notifyDataSetChanged();
    }
}
