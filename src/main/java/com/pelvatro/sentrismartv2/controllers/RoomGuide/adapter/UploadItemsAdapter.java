/*
 * Shows files chosen for upload, or already uploaded, as cards with a name, a readable size, a
 * delete icon and a preview picked from the major part of each item's type. Images load from the
 * local Uri when there is one, else from the URL, and local TIFF files are decoded by getBitmap.
 * Videos show a thumbnail, and a local file is probed with a MediaPlayer when there is no URL.
 * Local PDFs are copied to a file and rendered in the PDFView. Only the delete icon reaches the
 * listener, and every list change rebinds all rows.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.HandleFile;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.model.UploadItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

public class UploadItemsAdapter extends RecyclerView.Adapter<UploadItemsAdapter.ViewHolder> {

    /**
     * setItems may swap this for the caller's list, after which both sides share the same object.
     */
    public List<UploadItem> itemList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upload_items_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UploadItem item = itemList.get(position);
        holder.textViewName.setText(item.getName());
        // getMb is handed as is to HandleFile.getReadableFileSize, which builds the shown text.
        holder.textViewSize.setText(HandleFile.getReadableFileSize(item.getMb()));
        // Reports the bind-time position together with the item and the delete icon.
        holder.imageViewDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position, holder.imageViewDelete);
            }
        });
        // The card's handler is empty, so the taps that the child views forward to it below have
        // no further effect.
        holder.materialCardView.setOnClickListener(v -> {

        });
        holder.pdfView.setOnClickListener(v -> {
            holder.materialCardView.performClick();
        });
        holder.videoView.setOnClickListener(v -> {
            holder.materialCardView.performClick();
        });
        holder.imageViewUploadItems.setOnClickListener(v -> {
            holder.materialCardView.performClick();
        });
        // Major part of the type, e.g. "image/png" gives "image". Types that match no case leave
        // the views as the previous binding left them.
        String type = item.getType().split("/")[0];
        switch (type) {
            case "image":
                holder.pdfView.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                displayImage(item, holder.imageViewUploadItems, holder.itemView.getContext(), holder.imageViewPlaceholder);
                break;
            case "video":
                holder.pdfView.setVisibility(View.GONE);
                // The VideoView's visibility is left to displayVideo, which shows it only while
                // probing a local file.
                displayVideo(item, holder.videoView, holder.itemView.getContext(), holder.imageViewUploadItems,holder.imageViewPlaceholder);
                break;
            case "application":
                // All previews are hidden first. Only types ending in "pdf" go to displayPdf;
                // other application files leave the placeholder as it was.
                holder.videoView.setVisibility(View.GONE);
                holder.imageViewUploadItems.setVisibility(View.GONE);
                holder.pdfView.setVisibility(View.GONE);
                if(item.getType().endsWith("pdf")){
                    displayPdf(item, holder.pdfView, holder.itemView.getContext(),holder.imageViewPlaceholder);}
                break;
            default:
                break;
        }
    }



    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void addItems(UploadItem item) {
        itemList.add(item);
        // Rebinds every row rather than just the new last one.
        notifyDataSetChanged();
    }

    public void setItems(List<UploadItem> itemList) {
        // Keeps the passed list itself, so the caller's later edits appear after the next notify.
        this.itemList =itemList;
        notifyDataSetChanged();
    }


    // Setter for the OnItemClickListener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // Interface for the OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(UploadItem item, int position, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewUploadItems;
        TextView textViewName;
        TextView textViewSize;
        MaterialCardView materialCardView;
        ImageView imageViewDelete;
        ImageView imageViewPlaceholder;
        VideoView videoView;
        PDFView pdfView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewUploadItems = itemView.findViewById(R.id.imageViewUploadItems);
            materialCardView = itemView.findViewById(R.id.materialCardView);
            videoView = itemView.findViewById(R.id.videoView);
            pdfView = itemView.findViewById(R.id.pdfView);
            imageViewDelete = itemView.findViewById(R.id.imageViewDelete);
            imageViewPlaceholder = itemView.findViewById(R.id.imageViewPlaceholder);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewSize = itemView.findViewById(R.id.textViewSize);
        }
    }
    /**
     * Picks the local Uri over the URL and shows the static placeholder when both are null. The
     * image view is made visible right after the load call, before the image arrives.
     */
    public void displayImage(UploadItem item, ImageView imageViewUploadItems, Context context, ImageView imageViewPlaceholder) {
        String imageSource = null;
        if(item.getFilePath() != null){
            imageSource = item.getFilePath().toString();
        }else{
            imageSource = item.getUrl();
        }
        if (imageSource != null) {
            //check the type of uploaded item
            if(item.getType().endsWith("tiff") || item.getType().endsWith("tif") ) {
                if(item.getFilePath() != null){
                    Glide.with(context)
                            .load(getBitmap(item.getFilePath(), context))
                            .into(imageViewUploadItems);
                }else{
                    AppData.loadImages(context, imageSource, imageViewUploadItems, imageViewPlaceholder);
                }
            }else {
                AppData.loadImages(context, imageSource, imageViewUploadItems, imageViewPlaceholder);
            }
            imageViewUploadItems.setVisibility(View.VISIBLE);
            imageViewPlaceholder.setVisibility(View.GONE);
        } else {
            imageViewUploadItems.setVisibility(View.GONE);
            imageViewPlaceholder.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.room_guide_image_placeholder)
                    .into(imageViewPlaceholder);
        }
    }

    /**
     * Without a local Uri, or when AppData.copyFileFromUri throws, the static PDF placeholder is
     * shown and nothing is rendered. Otherwise the copied file is loaded into the PDFView with
     * swiping off, and the placeholder is hidden.
     */
    public void displayPdf(UploadItem item, PDFView pdfView, Context context, ImageView imageViewPlaceholder) {
        if (item.getFilePath() == null) {
            imageViewPlaceholder.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.room_guide_pdf_placeholder)
                    .into(imageViewPlaceholder);
            return;
        } else {
            File file = null;
            try {
                file = AppData.copyFileFromUri(context, item.getFilePath());
            } catch (Exception e) {
                // A failed copy falls back to the static placeholder.
                e.printStackTrace();
                imageViewPlaceholder.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.room_guide_pdf_placeholder)
                        .into(imageViewPlaceholder);
                return;
            }
            pdfView.fromFile(file).enableSwipe(false).load();
            pdfView.setVisibility(View.VISIBLE);
            imageViewPlaceholder.setVisibility(View.GONE);
        }

    }

    /**
     * Handles three cases. With a URL, a thumbnail loads from the local Uri if present, else from
     * the URL. With only a local Uri, the VideoView shows the file while a MediaPlayer prepares it
     * and Glide loads a frame into the image view. With neither, the image placeholder is shown.
     */
    public void displayVideo(UploadItem item, VideoView videoView, Context context, ImageView imageViewUploadItems, ImageView imageViewPlaceholder) {
        if (item.getUrl() != null) {
            imageViewPlaceholder.setVisibility(View.GONE);
            imageViewUploadItems.setVisibility(View.VISIBLE);
            AppData.loadImages(context, item.getFilePath() != null ? item.getFilePath().toString(): item.getUrl(), imageViewUploadItems, imageViewPlaceholder);
        } else {
            if(item.getFilePath() != null){
                videoView.setVideoURI(item.getFilePath());
                videoView.setVisibility(View.VISIBLE);
                try {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    // Inside this branch the local Uri is non-null, so the player always reads the
                    // local file.
                    mediaPlayer.setDataSource(context, Uri.parse(item.getFilePath() != null ? item.getFilePath().toString(): item.getUrl()));
                    mediaPlayer.prepareAsync();
                    // Once preparation succeeds, the VideoView gives way to the image view and the
                    // probe player is released.
                    mediaPlayer.setOnPreparedListener(mp -> {
                        // Video is ready to play
                        videoView.setVisibility(View.GONE);
                        imageViewUploadItems.setVisibility(View.VISIBLE);
                        imageViewPlaceholder.setVisibility(View.GONE);
                        mp.release();
                    });
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        mp.release();
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener.
                        return true;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the probe succeeded, since the exceptions above are only
                // printed.
                Glide.with(context)
                        .load(item.getFilePath() != null ? item.getFilePath() : item.getUrl())
                        .into(imageViewUploadItems);
            }else{
                imageViewUploadItems.setVisibility(View.GONE);
                imageViewPlaceholder.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.room_guide_image_placeholder)
                        .into(imageViewPlaceholder);
            }
        }
    }



    /**
     * Copies the content Uri into a fixed cache file in 1 KB chunks, then decodes it as TIFF. Each
     * call overwrites the same file. Any exception is printed and yields null, which displayImage
     * passes on to Glide.
     */
    public Bitmap getBitmap(Uri uri, Context context) {

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);

            // Create a temporary file to store TIFF data
            File tempTiffFile = new File(context.getCacheDir(), "temp_file");
            try (FileOutputStream outputStream = new FileOutputStream(tempTiffFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }

            TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();
            // false asks for a full pixel decode rather than only the image size.
            options.inJustDecodeBounds = false;
            // Decodes at half width and half height, e.g. a 2000x1000 TIFF becomes 1000x500, a
            // quarter of the pixels.
            options.inSampleSize = 2;

            // Decode the TIFF file and convert it to a Bitmap
            return TiffBitmapFactory.decodeFile(tempTiffFile, options);

        } catch (Exception e) {
            e.printStackTrace();
        }
       return null;
    }

}
