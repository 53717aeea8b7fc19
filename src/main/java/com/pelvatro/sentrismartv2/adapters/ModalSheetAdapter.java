/*
 * Lists string options in a RecyclerView, one text row per option. Taps go back to the caller
 * through AdapterListener with the tapped view and its position. Holders get their TextView from
 * ButterKnife, and each bind sets the text and the click listener.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;

import java.util.List;

public class ModalSheetAdapter extends RecyclerView.Adapter<ModalSheetAdapter.ViewHolder>{

    /**
     * Held by reference; changing it requires the matching notify call for rows to update.
     */
    List<String> options;
    private final AdapterListener onClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.modal_tv)
        TextView modalTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills modalTv through ButterKnife's binding for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.modalTv.setText(options.get(position));
        applyClickEvents(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modal_sheet_item, parent, false);
        return new ViewHolder(view);
    }

    public ModalSheetAdapter(List<String> options, AdapterListener onClickListener) {
        this.options = options;
        this.onClickListener = onClickListener;
    }

    private void applyClickEvents(ViewHolder holder, final int position) {
        // The position is captured when the row is bound, so the listener receives the index the
        // row had at its last bind.
        holder.itemView.setOnClickListener(view -> onClickListener.onClick(view, position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public interface AdapterListener {
        void onClick(View view, int position);
    }
}
