/*
 * Shows the itinerary being built as a list, backed by the shared ItineraryData store rather than
 * by fields of its own. onCreateView binds the views and fills their labels from LocalizedStrings.
 * It installs a new ItineraryListAdapter into ItineraryData and attaches that adapter to the
 * RecyclerView. When reordering is enabled it also attaches a touch helper that calls back into
 * onItemRemoved. After each change the count label and the create-route button are refreshed from
 * ItineraryData, and clicks push SelectProperty or ItinerarySuggestedRouteList onto the Conductor
 * router, or pop this screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ItineraryListAdapter;
import com.pelvatro.sentrismartv2.callbacks.ItemMoveCallback;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.LocalizedStrings;
import com.pelvatro.sentrismartv2.helpers.ItineraryItemTouchCallback;

public class ItineraryList extends Controller implements ItemMoveCallback {

    /**
     * Inflated layout from onCreateView; it is assigned by hand rather than by the binding class,
     * and it is returned as this controller's view.
     */
    View rootView;
    @BindView(R.id.button_create_route)
    Button createRoute;
    @BindView(R.id.itinerary_list_count)
    TextView itinerary_list_count;
    @BindView(R.id.button_cancel)
    Button cancel;
    @BindView(R.id.text_add_property)
    TextView textAddProperty;
    @BindView(R.id.add_image)
    TextView addImage;
    @BindView(R.id.title_text)
    TextView textTitle;
    @BindView(R.id.itinerary_list)
    RecyclerView itineraryList;

    public ItineraryList() {

    }

    public ItineraryList(Bundle bundle) {
        super(bundle);
    }

    /**
     * Reads the item count from ItineraryData on each call. The create-route button is enabled
     * only for one or more items, and the label shows the same number; for example, 2 items give
     * an enabled button and "2".
     */
    private void updateRouteState() {
        this.createRoute.setEnabled(ItineraryData.getItems().size() > 0);
        this.itinerary_list_count.setText(String.valueOf(ItineraryData.getItems().size()));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, final ViewGroup container) {
        rootView = inflater.inflate(R.layout.itinerary_list, container, false);

        // Must run before any bound field is touched below, because each one stays null until the
        // binding class fills it in.
        ButterKnife.bind(this, rootView);
        ((MainActivity) getActivity()).onScreenShown();

        textTitle.setText(LocalizedStrings.getString("itinerarylist"));
        textAddProperty.setText(LocalizedStrings.getString("addproperty"));
        createRoute.setText(LocalizedStrings.getString("createroute"));
        cancel.setText(LocalizedStrings.getString("cancel"));

        // The adapter lives in ItineraryData, so each new view of this screen replaces the shared
        // adapter. Its item click handler is empty, so tapping a row does nothing here.
        ItineraryData.setAdapter(new ItineraryListAdapter(getApplicationContext(), (v, position, items) -> {

        }));

        if (LocalizedStrings.isReorderEnabled()) {

            // Built with 0 and ItemTouchHelper.LEFT, with this controller as its ItemMoveCallback,
            // so gestures reach onItemRemoved below. Without this helper, rows can't be removed
            // from this screen.
            ItineraryItemTouchCallback itemTouchCallback = new ItineraryItemTouchCallback(0,
                     ItemTouchHelper.LEFT, this,
                    ItineraryItemTouchCallback.LoadType.ITINERARY_LIST);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper (itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(itineraryList);
        }

        // Uses the adapter just stored, read back from ItineraryData.
        itineraryList.setAdapter(ItineraryData.getAdapter());
        itineraryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        DividerItemDecoration itemDecor = new DividerItemDecoration(itineraryList.getContext(), DividerItemDecoration.VERTICAL);
        itineraryList.addItemDecoration(itemDecor);

        // Sets the button and count for whatever items ItineraryData already holds when the view
        // is created.
        updateRouteState();

        return rootView;
    }

    @OnClick(R.id.add_image)
    public void add() {
        // Pushes SelectProperty with the "addtoitinerary" argument and horizontal slide
        // transitions both ways. This screen stays underneath, so popping returns here.
        Router router = getRouter();
        RouterTransaction transaction =
                RouterTransaction
                        .with(new SelectProperty("addtoitinerary"))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()).tag("SelectProperty");

        router.pushController(transaction);

    }

    @OnClick(R.id.button_cancel)
    public void cancel() {
        // Pops this screen off the router, returning to the one beneath.
        getRouter().popCurrentController();
    }

    @OnClick(R.id.button_create_route)
    public void createRoute() {
        // Opens the suggested route screen on top of this one; the button is enabled only while
        // ItineraryData has items.
        Router router = getRouter();
        RouterTransaction transaction =
                RouterTransaction
                        .with(new ItinerarySuggestedRouteList())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag("ItinerarySuggestedRouteController");

        router.pushController(transaction);
    }

    /**
     * Called through the touch helper. It removes the item at the given position from
     * ItineraryData, redraws the whole list with notifyDataSetChanged, and refreshes the button
     * and count. For example, removing the only item leaves 0 items, disables create-route and
     * shows "0".
     */
    @Override
    public void onItemRemoved(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        ItineraryData.removeItem(position);
        ItineraryData.getAdapter().notifyDataSetChanged();
        updateRouteState();
    }
}
