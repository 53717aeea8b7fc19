/*
 * Binds room guide attachments into selectable preview cards, choosing the preview from the major
 * part of each item's MIME type. Images and videos load a thumbnail through AppData.loadImages,
 * and videos add a play icon. PDFs call AppData.downloadAndDisplayPdf on a PDFView that is then
 * hidden, so the card shows a static placeholder. Selection is single and is kept in two places
 * that must stay in step: each item's isSelected flag, which drives the card border, and
 * lastSelectedPosition. Tapping a card reports it to the listener and then calls setSelected,
 * which moves the flag and rebinds both rows.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.response.RoomGuideAttachment;

import java.util.ArrayList;
import java.util.List;

public class RoomPreviewAdapter extends RecyclerView.Adapter<RoomPreviewAdapter.ViewHolder> {

    /**
     * Backing list for every position; setItems refills this same object rather than replacing it.
     */
    public List<RoomGuideAttachment> itemList = new ArrayList<>();
    /**
     * Index of the item that setSelected deselects next. It starts at 0, so the first tap clears
     * item 0's flag, and the deselect step is skipped only when this is -1.
     */
    public int lastSelectedPosition = 0;
    private OnItemClickListener onItemClickListener;
    Context context;

    public RoomPreviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RoomGuideAttachment item = itemList.get(position);

        // The stroke is set on both branches because a recycled holder keeps the width from its
        // previous item.
        if (item.getIsSelected()) {
            Resources resources = holder.itemView.getContext().getResources();
            int borderWidth = resources.getDimensionPixelSize(R.dimen.room_preview_border_width);
            holder.materialCardView.setStrokeWidth(borderWidth); // Set the border thickness
        } else {
            holder.materialCardView.setStrokeWidth(0);
        }

        // Hidden up front; only the application branch and setImage's no-URL path show it again.
        holder.imageViewPlaceholder.setVisibility(View.GONE);
        // The major MIME part picks the preview, e.g. "video/mp4" gives "video". A type that
        // matches no case leaves the views as the holder's previous binding left them.
        String type = item.getMimeType().split("/")[0];

        switch (type) {
            case "image":
                holder.imageViewPlay.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.pdfView.setVisibility(View.GONE);
                setImage(item, holder.imageViewUploadItems, holder.itemView.getContext(), holder.imageViewPlaceholder);
                break;
            case "video":
                // Videos are previewed as a still thumbnail with a play icon over it; the
                // VideoView itself stays hidden.
                holder.imageViewPlay.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.GONE);
                holder.pdfView.setVisibility(View.GONE);
                setImage(item, holder.imageViewUploadItems, holder.itemView.getContext(), holder.imageViewPlaceholder);
                break;

            case "application":
                holder.imageViewPlaceholder.setVisibility(View.VISIBLE);
                // This needs a slash in the MIME type: "application/pdf" gives "pdf". Other
                // application subtypes keep the placeholder visible without loading anything into
                // it here.
                String name = item.getMimeType().split("/")[1];
                if(name.equalsIgnoreCase("pdf")) {
                    holder.imageViewPlay.setVisibility(View.GONE);
                    setPdf(item, holder.pdfView, context, holder.imageViewPlaceholder);
                }
                break;

        }
        // The listener is told first, with the bind-time position, and only then does the
        // selection move. With no listener set, a tap changes nothing.
        holder.materialCardView.setOnClickListener(v -> {
            // Handle item click event here
            if (onItemClickListener != null) {
                 onItemClickListener.onItemClick(item, position, holder.materialCardView);
                setSelected(position);
                lastSelectedPosition = position;
            }
        });
        // Child views forward their taps to the card so the whole tile acts as one click target.
        holder.pdfView.setOnClickListener(v -> holder.materialCardView.performClick());
        holder.videoView.setOnClickListener(v -> holder.materialCardView.performClick());
        holder.imageViewPlay.setOnClickListener(v -> holder.materialCardView.performClick());
        holder.imageViewUploadItems.setOnClickListener(v -> holder.materialCardView.performClick());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.room_preview_adapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Prefers the thumbnail URL, falls back to the item's URL, and shows the static image
     * placeholder only when both are null.
     */
    private void setImage(RoomGuideAttachment uploadItem, ImageView imageView, Context context, ImageView imageViewPlaceholder) {
        String url = uploadItem.getThumbnailUrl() == null ? uploadItem.getUrl() : uploadItem.getThumbnailUrl();
        if (url != null) {
            imageView.setVisibility(View.VISIBLE);
            imageViewPlaceholder.setVisibility(View.GONE);
            // Clears the old bitmap so a recycled view does not show the previous item's image
            // while the new one loads.
            imageView.setImageResource(0);
            AppData.loadImages(context, url, imageView, imageViewPlaceholder);
        } else {
            imageView.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.drawable.room_guide_image_placeholder)
                    .into(imageViewPlaceholder);
            imageViewPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the URL to AppData.downloadAndDisplayPdf with a null final argument, then hides the
     * PDFView, so the tile shows only the static PDF placeholder.
     */
    private void setPdf(RoomGuideAttachment uploadItem, PDFView pdfView, Context context, ImageView imageViewPlaceholder) {
        AppData.downloadAndDisplayPdf(uploadItem.getUrl(), context, pdfView, null);
        pdfView.setVisibility(View.GONE);
        Glide.with(context)
                .load(R.drawable.room_guide_pdf_placeholder)
                .into(imageViewPlaceholder);
    }

    public void addItem(RoomGuideAttachment item) {
        itemList.add(item);
        // The new item is last, so its index is size - 1; e.g. adding to a list of two inserts at
        // 2.
        notifyItemInserted(itemList.size() - 1);
    }

    public void setItems(List<RoomGuideAttachment> list) {
        // Clear the existing list and add the new items
        itemList.clear();
        itemList.addAll(list);
        // Resets the position to 0 but leaves the incoming items' isSelected flags as they are.
        lastSelectedPosition = 0;
        notifyDataSetChanged(); // Rebind the entire list
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // Setter for the OnItemClickListener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // Interface for the OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(RoomGuideAttachment item, int position, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewUploadItems;
        ImageView imageViewPlaceholder;
        MaterialCardView materialCardView;
        ImageView imageViewPlay;
        VideoView videoView;
        PDFView pdfView;
        ImageView imageViewDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewUploadItems = itemView.findViewById(R.id.imageViewUploadItems);
            imageViewPlaceholder = itemView.findViewById(R.id.imageViewPlaceholder);
            materialCardView = itemView.findViewById(R.id.materialCardView);
            imageViewPlay = itemView.findViewById(R.id.imageViewPlay);
            videoView = itemView.findViewById(R.id.videoView);
            pdfView = itemView.findViewById(R.id.pdfView);
            imageViewDelete = itemView.findViewById(R.id.imageViewDelete);
        }
    }

    /**
     * Clears the flag at lastSelectedPosition and sets it at position, rebinding both rows. For
     * example, with last = 0 and a tap on 2, item 0 loses its border and item 2 gains it. Both
     * indices must be valid in itemList; choosing the item that is already selected clears it and
     * then sets it again.
     */
    public void setSelected(int position) {
        // Unselect the last selected item
        if (lastSelectedPosition != -1) {
            RoomGuideAttachment lastSelectedItem = itemList.get(lastSelectedPosition);
            lastSelectedItem.setIsSelected(false); // Deselect the last item
            notifyItemChanged(lastSelectedPosition); // Update the view of the unselected item
        }

        // Select the new item
        RoomGuideAttachment newSelectedItem = itemList.get(position);
        newSelectedItem.setIsSelected(true); // Select the new item
        notifyItemChanged(position); // Update the view of the newly selected item

        // Update the lastSelectedPosition to the current position
        lastSelectedPosition = position;


    }

    /**
     * Shows the VideoView on the item's URL while a separate MediaPlayer prepares the same URL
     * asynchronously. Once it is prepared, the VideoView is hidden and Glide loads the URL into
     * the image view. A failure while setting the data source is printed and otherwise ignored.
     */
    public void setVideo(RoomGuideAttachment uploadItem, VideoView videoView, Context context, ImageView imageViewUploadItems, ImageView
            imageViewPlaceholder) {
        videoView.setVideoURI(Uri.parse(uploadItem.getUrl()));
        videoView.setVisibility(View.VISIBLE);

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(uploadItem.getUrl()));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                // Video is ready to play
                videoView.setVisibility(View.GONE);
                imageViewUploadItems.setVisibility(View.VISIBLE);
                imageViewPlaceholder.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(uploadItem.getUrl())
                        .into(imageViewUploadItems);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
