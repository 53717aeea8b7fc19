// Stand-in for the SectionedRecyclerViewAdapter library's adapter: lays its sections one after
// another, each as a header row (when it has one) followed by its item rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Section> sections = new ArrayList<>();
    private final Map<Section, Integer> sectionViewTypes = new HashMap<>();
    private int viewTypeCount = 0;

    /**
     * Returns nothing and takes two view types, whereas the library returns a generated tag and
     * reserves six types per section.
     */
    public void addSection(Section section) {
        sections.add(section);
        sectionViewTypes.put(section, viewTypeCount);
        viewTypeCount += 2;
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Counts every section, whereas the library skips invisible ones.
        for (Section s : sections) count += s.getSectionItemsTotal();
        return count;
    }

    /** Each section added has view types of its own: its base type for a header and base + 1 for an item. */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            Section s = sections.get(i);
            if (position < s.getSectionItemsTotal()) {
                return sectionViewTypes.get(s) + (s.parameters.headerResourceId != null && position == 0 ? 0 : 1);
            }
            position -= s.getSectionItemsTotal();
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section s = null;
        for (Section x : sections) if (sectionViewTypes.get(x) == viewType - viewType % 2) s = x;
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? s.parameters.headerResourceId : s.parameters.itemResourceId, parent, false);
        return header ? s.getHeaderViewHolder(view) : s.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No footer, loading, failed or empty rows are bound here, unlike the library.
        for (Section s : sections) {
            if (position < s.getSectionItemsTotal()) {
                if (s.parameters.headerResourceId != null) {
                    if (position == 0) {
                        s.onBindHeaderViewHolder(holder);
                        return;
                    }
                    position--;
                }
                s.onBindItemViewHolder(holder, position);
                return;
            }
            position -= s.getSectionItemsTotal();
        }
    }
}
