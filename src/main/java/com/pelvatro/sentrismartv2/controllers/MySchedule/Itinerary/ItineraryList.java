/*
 * Shows the itinerary items kept in ItineraryData and offers adding a property, building a route,
 * or going back. The add link pushes a property picker, create route pushes the suggested-route
 * screen, and cancel pops this screen. Each view creation installs a fresh adapter into
 * ItineraryData and attaches it to the list. When itinerary updates are enabled, swiping an item
 * left removes it. refreshPage keeps the count label and the route button in step with the item
 * count.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ItineraryListAdapter;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItinerarySuggestedRouteListBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.helpers.RecyclerItemTouchHelper;
import com.pelvatro.sentrismartv2.interfaces.RecyclerItemTouchHelperListener;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class ItineraryList extends Controller implements RecyclerItemTouchHelperListener {
    public final String TAG_ITINERARY_LIST = "ItineraryListController";
    View view;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.addImage)
    TextView addImage;

    @BindView(R.id.textAddProperty)
    TextView textAddProperty;

    @BindView(R.id.createRoute)
    Button createRoute;

    @BindView(R.id.cancel)
    Button cancel;

    /**
     * Opens the property picker in its "addtoitinerary" mode, which is how new items reach
     * ItineraryAdd.
     */
    @OnClick(R.id.addImage)
    public void add(){
        SelectProperty selectProperty = selectPropertyBuilder.build();
        selectProperty.initialize("addtoitinerary");

        getRouter().pushController(RouterTransaction.with(selectProperty)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("SelectProperty"));
    }

    /**
     * With 0 items the route button is disabled and the count reads "0"; with 2 items it is
     * enabled and reads "2".
     */
    private void refreshPage(){
        if(ItineraryData.getItems().size() > 0){
            createRoute.setEnabled(true);
        }else{
            createRoute.setEnabled(false);
        }

        // Needs the bound views, so it may run only after onCreateView has bound them.
        itinerary_list_count.setText(String.valueOf(ItineraryData.getItems().size()));
    }

    @OnClick(R.id.cancel)
    public void cancel(){

        getRouter().popCurrentController();
    }

    @OnClick(R.id.createRoute)
    public void createRoute(){

        ItinerarySuggestedRouteList itinerarySuggestedRouteList = itinerarySuggestedRouteListBuilder.build();
        itinerarySuggestedRouteList.initialize();

        getRouter().pushController(RouterTransaction.with(new ItinerarySuggestedRouteList())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ItinerarySuggestedRouteController"));
    }

    @BindView(R.id.itineraryList)
    RecyclerView itineraryList;

    @BindView(R.id.itinerary_list_count)
    TextView itinerary_list_count;

    @Inject
    public SelectPropertyBuilder selectPropertyBuilder;

    @Inject
    public ItinerarySuggestedRouteListBuilder itinerarySuggestedRouteListBuilder;

    public ItineraryList(Bundle args) {
        super(args);
    }

    public ItineraryList() {
    }

    public ItineraryList initialize(){
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.screen_my_schedule_itinerary_list, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).hideAllIcons();

        // Injection must finish before add or createRoute use the two builders.
        SentriSmart scope = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        textTitle.setText(AppData.getLanguageText("itinerarylist"));
        textAddProperty.setText(AppData.getLanguageText("addproperty"));
        createRoute.setText(AppData.getLanguageText("createroute"));
        cancel.setText(AppData.getLanguageText("cancel"));

        // Item clicks are ignored on this screen
        ItineraryData.setAdapter(new ItineraryListAdapter(getApplicationContext(), (itemView, position, items) -> {
        }));

        if(AppData.getShowItineraryUpdates()) {
            // A drag value of ACTION_STATE_IDLE (0) allows no dragging; only a left swipe is
            // handled.
            RecyclerItemTouchHelper setBookingAdapterTouchListener = new RecyclerItemTouchHelper(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT, this, RecyclerItemTouchHelper.RecyclerType.ITINERARY_LIST);
            new ItemTouchHelper(setBookingAdapterTouchListener).attachToRecyclerView(itineraryList);
        }

        // The adapter is taken from ItineraryData so that onSwiped can notify the same instance
        // the list displays.
        itineraryList.setAdapter(ItineraryData.getAdapter());
        itineraryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        DividerItemDecoration divider = new DividerItemDecoration(itineraryList.getContext(),DividerItemDecoration.VERTICAL);

        itineraryList.addItemDecoration(divider);

        // Brings the count and the button state in line with items added on other screens before
        // the view is shown.
        refreshPage();

        return view;
    }

    /**
     * Called only when the swipe helper was attached, which depends on the itinerary-updates
     * setting.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The item is removed from the shared data first, so the full refresh and the count that
        // follow show the new size.
        ItineraryData.removeItem(position);
        ItineraryData.getAdapter().notifyDataSetChanged();
        refreshPage();
    }
}
