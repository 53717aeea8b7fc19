/*
 * Shows a list of address suggestions in a RecyclerView, one row per record, with an icon picked
 * from the record's type and the address as text. Row views come from the
 * google_autocomplete_results_item layout, and their child views are bound through ButterKnife in
 * ViewHolder. A tap stores the row's position as selected, redraws that row and passes the view
 * and position to the AdapterListener given at construction.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;

import java.util.ArrayList;

public class GoogleAutocompleteSearchAdapter extends RecyclerView.Adapter<GoogleAutocompleteSearchAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in, not a copy, so clear() empties the caller's list too.
     */
    private ArrayList<GoogleAutocompleteSearchRecord> records;
    private AdapterListener onClickListener;
    /**
     * NO_POSITION until the first tap, so no row is marked selected at first.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GoogleAutocompleteSearchAdapter(ArrayList<GoogleAutocompleteSearchRecord> records, AdapterListener onClickListener) {
        this.records = records;
        this.onClickListener = onClickListener;
    }

    public void clear() {
        records.clear();
        // Without this call the RecyclerView would keep showing rows for records that are no
        // longer in the list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.google_autocomplete_results_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoogleAutocompleteSearchRecord record = records.get(position);

        Drawable homeDrawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_home);
        Drawable officeDrawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_work);
        Drawable locationDrawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_location);

        // record.getType() must be non-null, since equals is called on it; any type other than
        // home or office gets the location icon.
        if (record.getType().equals("home")) {
            holder.googleAutocompleteIcon.setImageDrawable(homeDrawable);
        } else if (record.getType().equals("office")) {
            holder.googleAutocompleteIcon.setImageDrawable(officeDrawable);
        } else {
            holder.googleAutocompleteIcon.setImageDrawable(locationDrawable);
        }

        holder.googleAutocompleteText.setText(record.getAddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; notifyItemChanged
                // rebinds the row so the check below marks it selected.
                selectedPosition = position;
                notifyItemChanged(position);
                onClickListener.onClick(v, position);
            }
        });

        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public interface AdapterListener {
        void onClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.google_autocomplete_container)
        ConstraintLayout googleAutocompleteContainer;
        @BindView(R.id.google_autocomplete_icon)
        ImageView googleAutocompleteIcon;
        @BindView(R.id.google_autocomplete_text)
        TextView googleAutocompleteText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
