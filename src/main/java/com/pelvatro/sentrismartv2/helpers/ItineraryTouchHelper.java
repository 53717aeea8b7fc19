/*
 * Drives drag-to-reorder for the itinerary list. Each step of a drag swaps two items in the
 * adapter's data and animates the move. When the drag ends, the adapter is told once where the
 * dragged item started and where it finished, with origin and droppedPosition carrying that state
 * from onMove to clearView.
 */
package com.pelvatro.sentrismartv2.helpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Adapter;

public class ItineraryTouchHelper extends ItemTouchHelper.SimpleCallback {

    ItineraryListV2Adapter adapter;

    public ItineraryTouchHelper(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public ItineraryTouchHelper(int dragDirs, int swipeDirs, ItineraryListV2Adapter adapter) {
        super(dragDirs, swipeDirs);
        this.adapter = adapter;
    }

    /**
     * Both stay null between drags, and origin is set only on the first move. So dragging from 2
     * through 3 and 4 to 5 reports onDrop(2, 5).
     */
    Integer droppedPosition = null;
    Integer origin = null;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical dragging is allowed and swiping is switched off, whatever directions the
        // constructor was given.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target){
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        if (origin == null) {
            origin = fromPosition;
        }
        droppedPosition = toPosition;

        adapter.swapRecyclerItems(fromPosition, toPosition);
        recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder){
        super.clearView(recyclerView, viewHolder);
        // A touch that ends without any move leaves both null, so no drop is reported.
        if (origin != null && droppedPosition != null) {

            adapter.onDrop(origin, droppedPosition);
            origin = null;
            droppedPosition = null;
        }

    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

}
