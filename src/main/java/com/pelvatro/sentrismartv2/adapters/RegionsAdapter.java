/*
 * Shows a list of RegionData in a RecyclerView and keeps one selected row in static state, so
 * other code can read the choice without holding the adapter. Binding fills each row's name and
 * records its holder. A primary region is selected automatically when nothing is selected yet, or
 * when it is already the selected row. A click first resets the colours of every recorded holder,
 * then stores the new position, which writes the chosen region id into ModifyListingData, and then
 * highlights the clicked row.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.RegionData;

import java.util.ArrayList;

public class RegionsAdapter extends RecyclerView.Adapter<RegionsAdapter.RegionViewHolder> {
    Integer viewResource;
    /**
     * -1 means no row is selected; the constructor and clearSelectedItem both reset it to that
     * value.
     */
    private static Integer selectedItem = -1;
    private static View selectedView = null;
    /**
     * Each bound holder is appended here so clearSelectedItem can reset its colours; only
     * clearList empties it.
     */
    private static ArrayList<RegionViewHolder> convertViewList = new ArrayList<>();
    private Context context = SentriSmart.getContext();
    private static final int grey = SentriSmart.getContext().getResources().getColor(R.color.grey);
    private static final int pelvatroBlue = SentriSmart.getContext().getResources().getColor(R.color.pelvatroBlue);
    private static final int black = SentriSmart.getContext().getResources().getColor(R.color.black);
    private static final int white = SentriSmart.getContext().getResources().getColor(R.color.white);

    /**
     * Static, so each new adapter replaces the list that all the static helpers read.
     */
    private static ArrayList<RegionData> regionsList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        holder.bind(position);
        convertViewList.add(holder);

        // Selects the primary region on its first bind, and repaints the highlight when the row at
        // the selected position is bound again.
        if (regionsList.get(position).getPrimary() && (selectedItem == -1 || selectedItem == position)) {
            holder.onClick(holder.itemView);
        }
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.region_spinner_row, parent, false);
        RegionViewHolder holder = new RegionViewHolder(view);
        return holder;
    }

    private RegionData get(int position) { return regionsList.get(position); }

    class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView sRegionName;

        public RegionViewHolder(View view) {
            super(view);

            sRegionName = view.findViewById(R.id.region_name);

            view.setOnClickListener(this);
        }

        void bind(int position) {
            RegionData regionData = (RegionData) getRegionsList().get(position);
            sRegionName.setText(regionData.getName());
        }

        @Override
        public void onClick(View v) {
            // Clearing also sets selectedItem to -1, so every click starts from no selection.
            clearSelectedItem();

            setSelectedItem(getAdapterPosition());
            v.setBackgroundColor(grey);
            sRegionName.setTextColor(pelvatroBlue);
        }
    }

    public RegionsAdapter(int textViewResourceId, ArrayList<RegionData> list) {
        super();

        this.viewResource = textViewResourceId;
        regionsList = list;
        selectedItem = -1;
    }

    static int getGrey() { return grey; }

    static ArrayList getRegionsList() {
        return regionsList;
    }

    public static void clearList() { convertViewList.clear();}

    static int getPelvatroBlue() { return pelvatroBlue; }

    public static Integer getSelectedItem() { return selectedItem; }

    public static RegionData getSelectedRegionRecord() {
        Integer iSelected = getSelectedItem();
        // The list is reached through the adapter returned by RegionData, not through this class's
        // static list.
        RegionsAdapter adapter = RegionData.getRegionsList();

        RegionData record = null;

        // Example: with 3 regions, a selection of -1 or 3 both return null.
        if ((iSelected != -1) && (iSelected < adapter.getItemCount()))
            record = adapter.get(iSelected);

        return record;
    }

    public static void setSelectedItem(Integer item) {
        selectedItem = item;

        RegionData record = getSelectedRegionRecord();

        // Nothing is written when the position is out of range; a primary region stores an empty
        // region id instead of its own id.
        if (record != null) {
            if (!record.getPrimary()) {
                ModifyListingData.setRegion(record.geRegionID());
            }
            else
                ModifyListingData.setRegion("");
        }
    }

    @Override
    public int getItemCount() {
        return regionsList.size();
    }

    public void clearSelectedItem() {
        if (convertViewList != null) {
            for (int i = 0; i < convertViewList.size(); i++) {
                convertViewList.get(i).itemView.setBackgroundColor(white);
                convertViewList.get(i).sRegionName.setTextColor(black);
            }
        }

        selectedItem = -1;
    }
}
