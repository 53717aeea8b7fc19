/*
 * Shows offer attachments in a RecyclerView, one row per attachment, with the file name and an
 * icon chosen by MIME type. A row tap calls the required listener with the row position and the
 * whole list. When a trash-can listener is given, each row's delete button is made visible and its
 * taps report the single attachment at that position. The adapter keeps the list it receives and
 * does not copy it, so callers who change that list must notify the adapter themselves.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.Attachment;

import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {

    List<Attachment> attachments;


    private final AdapterListener onClickListener;
    private TrashcanListener trashcanListener;
    private boolean shouldShowTrashCan;


    public AttachmentAdapter(List<Attachment> attachments, AdapterListener onClickListener) {
        this.attachments = attachments;
        this.onClickListener = onClickListener;
    }

    public AttachmentAdapter(List<Attachment> attachments, AdapterListener onClickListener, TrashcanListener trashcanListener) {
        this.attachments = attachments;
        this.onClickListener = onClickListener;
        this.trashcanListener = trashcanListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTv.setText(attachments.get(position).getFileName());
        // The match is on the exact, case-sensitive type string. PDF, JPEG under either spelling,
        // and PNG get their own icons. Any other type leaves the icon unchanged, so a recycled
        // holder keeps the icon of its previous bind.
        switch (attachments.get(position).getMimeType()) {
            case "application/pdf":
                holder.attachmentIv.setImageResource(R.drawable.ic_pdf_icon);
                break;
            case "image/jpeg":
            case "image/jpg":
                holder.attachmentIv.setImageResource(R.drawable.ic_jpg_icon);
                break;
            case "image/png":
                holder.attachmentIv.setImageResource(R.drawable.ic_png_icon);
                break;
            default:
                //don't change it.
                break;
        }

        // The button is only ever made visible here. Without a trash-can listener, its visibility
        // is whatever the inflated layout sets.
        if (trashcanListener != null){
            holder.removeAttachmentButton.setVisibility(View.VISIBLE);
        }

        applyClickEvents(holder, position);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the parent supply layout parameters
        // while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_offer_file_attachment, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Both listeners capture the position at bind time. They report that position until the row is
     * bound again, even if items are inserted or removed in between.
     */
    private void applyClickEvents(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view, position, attachments);
            }
        });

        if (trashcanListener != null){
            holder.removeAttachmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The attachment is read from the list at tap time, using the captured
                    // position.
                    trashcanListener.onClick(view, position, attachments.get(position));
                }
            });

        }
    }

    public interface AdapterListener {
        void onClick(View view, int position, List<Attachment> attachmentList);
    }

    public interface TrashcanListener {
        void onClick(View view, int position, Attachment attachment);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.iv_file_icon)
        ImageView attachmentIv;
        @BindView(R.id.button_delete_attachment)
        ImageView removeAttachmentButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
