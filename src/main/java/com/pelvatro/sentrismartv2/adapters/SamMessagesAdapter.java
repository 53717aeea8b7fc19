/*
 * Shows SamMessage items as RecyclerView rows with the message text and, depending on the message
 * type, keep, cancel, mileage and dismiss controls. onCreateViewHolder inflates sam_message_item
 * and the ViewHolder binds its views. onBindViewHolder sets the labels from AppData language text,
 * picks which controls are visible, then attaches click listeners that pass the row position to
 * the AdapterListener given to the constructor. Button labels are fetched again on every bind.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.skssgateway.models.sam.SamMessage;

import java.util.List;

public class SamMessagesAdapter extends RecyclerView.Adapter<SamMessagesAdapter.ViewHolder> {


    /**
     * Held by reference, so changes the caller makes to this list appear once the adapter is
     * notified; its size is the row count.
     */
    List<SamMessage> messages;
    private AdapterListener onClickListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SamMessage message = messages.get(position);

        holder.keepButton.setText(AppData.getLanguageText("samkeepappttext"));
        holder.cancelButton.setText(AppData.getLanguageText("samcancelappttext"));
        holder.mileageButton.setText(AppData.getLanguageText("gotomileagereporting"));

        holder.contentTv.setText(message.getMessage());

        // Only monthlymileagenotification and cancelpendinglisting count as actionable; any other
        // type is marked empty, and the flag is written onto the message object on every bind.
        switch (message.getType()){
            case "monthlymileagenotification":
            case "cancelpendinglisting":
                message.setEmptyMessage(false);
                break;
            default:
                message.setEmptyMessage(true);
        }

        // Each branch sets all four controls, because a recycled row still carries the visibility
        // left by the message it showed before.
        if(message.isEmptyMessage()){
            holder.keepButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.mileageButton.setVisibility(View.GONE);
            // Among empty messages, only sametimetoleave keeps its dismiss icon.
            if(!message.getType().equals("sametimetoleave")) {
                holder.dismissIcon.setVisibility(View.GONE);
            }
            else{
                holder.dismissIcon.setVisibility(View.VISIBLE);
            }
        }
        else if(message.getType().equals("monthlymileagenotification")){
            holder.keepButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.dismissIcon.setVisibility(View.VISIBLE);
            holder.mileageButton.setVisibility(View.VISIBLE);
        }
        else{
            holder.keepButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.dismissIcon.setVisibility(View.VISIBLE);
            holder.mileageButton.setVisibility(View.GONE);
        }


        applyClickEvents(holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters only; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sam_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public SamMessagesAdapter(List<SamMessage> messages, AdapterListener onClickListener) {
        this.messages = messages;
        this.onClickListener = onClickListener;
    }

    private void applyClickEvents(@NonNull ViewHolder holder, int position){

        // The keep button and the dismiss icon both call onDismissClick; the view argument is the
        // only way to tell them apart.
        holder.keepButton.setOnClickListener(view -> {
            onClickListener.onDismissClick(view, position);
        });

        holder.cancelButton.setOnClickListener(view -> {
            onClickListener.onCancelClick(view, position);
        });

        holder.dismissIcon.setOnClickListener(view -> {
            onClickListener.onDismissClick(view, position);
        });

        holder.mileageButton.setOnClickListener(view -> {
            onClickListener.onSendToMileageClick(view, position);
        });
    }

    public interface AdapterListener{
        void onCancelClick(View v, int position);
        void onDismissClick(View v, int position);
        void onSendToMileageClick(View v, int position);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.parentContainer)
        ConstraintLayout parentContainer;
        @BindView(R.id.keepButton)
        Button keepButton;
        @BindView(R.id.cancelButton)
        Button cancelButton;
        @BindView(R.id.mileageButton)
        TextView mileageButton;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.dismissIcon)
        ImageView dismissIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
