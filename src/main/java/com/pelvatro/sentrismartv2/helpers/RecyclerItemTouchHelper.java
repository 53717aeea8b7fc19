/*
 * Lets the rows of five kinds of lists be swiped but never moved to a new place, shifting only
 * each row's foreground layout so whatever lies beneath it shows through. Each callback gets the
 * foreground by casting the view holder according to the RecyclerType given at construction, then
 * hands it to the default ItemTouchHelper UI util for selection, drawing and reset. A finished
 * swipe goes to the listener with the row's adapter position, except for suggested route rows
 * whose background is gone. A supplied SwipeRefreshLayout is switched off while a row is selected
 * and back on in clearView.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvatro.sentrismartv2.adapters.ChatContactAdapter;
import com.pelvatro.sentrismartv2.adapters.ChatListingAdapter;
import com.pelvatro.sentrismartv2.adapters.ItineraryListAdapter;
import com.pelvatro.sentrismartv2.adapters.ItinerarySuggestedRouteListAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsAutoConfirmRulesListAdapter;
import com.pelvatro.sentrismartv2.interfaces.RecyclerItemTouchHelperListener;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    /**
     * Decides which view holder class every callback casts to; it must match the adapter whose
     * rows are attached, or the casts throw ClassCastException.
     */
    private final RecyclerType mRecyclerType;
    private final RecyclerItemTouchHelperListener listener;
    /**
     * Left null by the four-argument constructor, in which case turning refresh off and on is
     * skipped.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    public enum RecyclerType {CONFIRM_RULES, ITINERARY_SUGGESTED_ROUTE, ITINERARY_LIST, CHAT_CONTACTS, CHAT_LISTINGS}

    /**
     * Use this form when the list sits inside a SwipeRefreshLayout that must not react during a
     * row swipe.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener, SwipeRefreshLayout swipeRefreshLayout, RecyclerType aRecyclerType) {

        // Always Call Super First
        super(dragDirs, swipeDirs);

        this.listener = listener;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.mRecyclerType = aRecyclerType;
    }

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener, RecyclerType aRecyclerType) {

        // Always Call Super First
        super(dragDirs, swipeDirs);

        this.listener = listener;
        this.mRecyclerType = aRecyclerType;
    }

    /**
     * Delegates unchanged, so relative START and END flags resolve against the layout direction as
     * ItemTouchHelper does by default.
     */
    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Moving items is not supported
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Without a listener a completed swipe is not reported.
        if (listener != null) {
            // Suggested route items with a hidden background cannot be swiped
            if (viewHolder instanceof ItinerarySuggestedRouteListAdapter.ViewHolder) {
                RelativeLayout background = ((ItinerarySuggestedRouteListAdapter.ViewHolder) viewHolder).background;
                // Only GONE blocks the report here, while onChildDraw already stops drawing for
                // any state other than VISIBLE.
                if (background.getVisibility() == View.GONE) {
                    return;
                }
            }
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is no longer
            // bound, so the listener must accept that value.
            listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper also calls this with a null holder when a gesture ends; those calls are
        // skipped, and the reset happens in clearView instead.
        if (viewHolder != null) {
            RelativeLayout foreground = null;
            // Each RecyclerType maps to one holder class whose foreground field is the moving
            // layer; the same chain appears in all four callbacks below, so a new type needs a
            // branch in each.
            if (mRecyclerType.equals(RecyclerType.CONFIRM_RULES)) {
                foreground = ((MyListingsAutoConfirmRulesListAdapter.ViewHolder) viewHolder).foreground;
            } else if (mRecyclerType.equals(RecyclerType.ITINERARY_SUGGESTED_ROUTE)) {
                foreground = ((ItinerarySuggestedRouteListAdapter.ViewHolder) viewHolder).foreground;
            } else if (mRecyclerType.equals(RecyclerType.ITINERARY_LIST)) {
                foreground = ((ItineraryListAdapter.ViewHolder) viewHolder).foreground;
            } else if (mRecyclerType.equals(RecyclerType.CHAT_CONTACTS)) {
                foreground = ((ChatContactAdapter.ContactListingViewHolder) viewHolder).foreground;
            } else if (mRecyclerType.equals(RecyclerType.CHAT_LISTINGS)) {
                foreground = ((ChatListingAdapter.ListingViewHolder) viewHolder).foreground;
            }
            // Disable swipe refresh when user swipe the recycler view
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(false);
            }
            getDefaultUIUtil().onSelected(foreground);
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout foreground = null;
        if (mRecyclerType.equals(RecyclerType.CONFIRM_RULES)) {
            foreground = ((MyListingsAutoConfirmRulesListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.ITINERARY_SUGGESTED_ROUTE)) {
            foreground = ((ItinerarySuggestedRouteListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.ITINERARY_LIST)) {
            foreground = ((ItineraryListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.CHAT_CONTACTS)) {
            foreground = ((ChatContactAdapter.ContactListingViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.CHAT_LISTINGS)) {
            foreground = ((ChatListingAdapter.ListingViewHolder) viewHolder).foreground;
        }
        // Drawing over the row uses the same foreground layer as onChildDraw, so both passes move
        // the same view.
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout foreground = null;
        if (mRecyclerType.equals(RecyclerType.CONFIRM_RULES)) {
            foreground = ((MyListingsAutoConfirmRulesListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.ITINERARY_SUGGESTED_ROUTE)) {
            // For suggested routes the background is checked before the foreground is fetched;
            // when it is INVISIBLE or GONE the method returns without drawing, so the row stays in
            // place while the finger moves.
            RelativeLayout background = ((ItinerarySuggestedRouteListAdapter.ViewHolder) viewHolder).background;
            // Suggested route items with a hidden background are not drawn as swiping
            if (background.getVisibility() != View.VISIBLE) {
                // Stop swiping it is gone
                return;
            }
            foreground = ((ItinerarySuggestedRouteListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.ITINERARY_LIST)) {
            foreground = ((ItineraryListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.CHAT_CONTACTS)) {
            foreground = ((ChatContactAdapter.ContactListingViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.CHAT_LISTINGS)) {
            foreground = ((ChatListingAdapter.ListingViewHolder) viewHolder).foreground;
        }
        // Only the foreground is translated by dX, leaving the rest of the row, including any
        // background layout, fixed beneath it.
        if (foreground != null) {
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Clear the foreground
        RelativeLayout foreground = null;
        // Runs once the gesture and its animation finish; the foreground is resolved again because
        // no state is kept between callbacks.
        if (mRecyclerType.equals(RecyclerType.CONFIRM_RULES)) {
            foreground = ((MyListingsAutoConfirmRulesListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.ITINERARY_SUGGESTED_ROUTE)) {
            foreground = ((ItinerarySuggestedRouteListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.ITINERARY_LIST)) {
            foreground = ((ItineraryListAdapter.ViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.CHAT_CONTACTS)) {
            foreground = ((ChatContactAdapter.ContactListingViewHolder) viewHolder).foreground;
        } else if (mRecyclerType.equals(RecyclerType.CHAT_LISTINGS)) {
            foreground = ((ChatListingAdapter.ListingViewHolder) viewHolder).foreground;
        }
        // Enable swipe refresh when user complete to swipe recycler view
        if (swipeRefreshLayout != null) {
            // Pairs with the disable in onSelectedChanged, so pull-to-refresh is off only while a
            // row gesture lasts.
            swipeRefreshLayout.setEnabled(true);
        }
        // The default UI util resets the translation applied to the foreground during onChildDraw.
        getDefaultUIUtil().clearView(foreground);
    }
}
