/*
 * Shows a paged list of itineraries with two tabs: upcoming, fetched as "future" in ascending
 * order, and past, fetched as "past" in descending order. From the list it opens a detail screen,
 * or a client roster to start a new itinerary. onCreateView wires the views and a bottom-of-list
 * scroll listener. getItineraries sends one page request at a time, and its reply flows through
 * deliverResponse to setAPIData, which appends the page, marks the first entry of each date and
 * advances page. refresh and onRestoreViewState reset page, lastPage, loading and itineraryData,
 * then fetch page 1 again, while the requests counter discards replies to superseded requests.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.pelvatro.sentrismartv2.adapters.MyItineraryListV2Adapter;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryDetailV2Builder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.GetItinerariesCall;
import com.pelvatro.sentrismartv2.tasks.GetItinerariesCallPast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

public class ItineraryListV2 extends Controller implements ApiResponse {
    public static String TAG_MY_ITINERARY_LIST = "ItineraryListV2";
    @BindView(R.id.upcoming_btn)
    Button upcomingBtn;
    @BindView(R.id.past_itineraries)
    Button pastItineraries;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.itinerary_recycler_list)
    RecyclerView itineraryRecyclerList;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.result_message)
    TextView resultMessage;

    /**
     * Built by setRecyclerView when the first page after a reset arrives; later pages only notify
     * it. The field keeps its old object after refresh even though the list view's adapter is
     * detached.
     */
    private MyItineraryListV2Adapter adapter;
    /**
     * Chooses which endpoint getItineraries calls and which reply type deliverResponse accepts.
     * onRestoreViewState does not reset it, so a restored view refetches the tab that was showing.
     */
    private ItineraryType currentItineraryType=ItineraryType.UPCOMING;

    @Inject public ApiService apiService;
    @Inject ClientRosterBuilder clientRosterBuilder;

    @Inject ItineraryDetailV2Builder itineraryDetailV2Builder;


    private View view;


    /**
     * Null means no page has been applied since the last reset. setAPIData then adopts the first
     * page's list as this field and appends later pages to it.
     */
    private List<ItineraryDataV2> itineraryData;

    /**
     * loading blocks overlapping fetches. lastPage turns true once a page comes back with fewer
     * than pageSize entries, and it stops the scroll listener from fetching more.
     */
    private boolean loading,lastPage;
    /**
     * page is the 1-based number of the next page to request. It is incremented only after a reply
     * is applied, so after a failed request the next bottom scroll asks for the same page again.
     */
    private int page=1,pageSize=8;

    /**
     * Counts the requests sent; a reply is applied only if it answers the latest one, so a reply to
     * a request sent before a refresh is dropped.
     */
    private int requests;

    public ItineraryListV2(){}

    public ItineraryListV2(Bundle bundle){
        super(bundle);
    }

    @Override @NonNull protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The inflated view is kept because setItineraryButtons and setRecyclerView take their
        // Context from it.
        view = inflater.inflate(R.layout.fragment_my_itineraries_v2, container, false);
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection must happen before getItineraries below, which needs apiService.
        app.appComponent.inject(this);

        ((MainActivity) getActivity()).hideAllIcons();
        ButterKnife.bind(this,view);
        // Sets the process-wide default time zone to the user's stored zone, so any code that
        // relies on the default zone follows it. The default is left unchanged when no zone is
        // stored.
        String timezone = AppData.getUserTimeZone();
        if (timezone != null) {
            TimeZone.setDefault(TimeZone.getTimeZone(timezone));
        }

        titleText.setText(AppData.getLanguageText("myitineraries"));
        upcomingBtn.setText(AppData.getLanguageText("upcoming").toUpperCase());
        pastItineraries.setText(AppData.getLanguageText("pastitineraries").toUpperCase());
        resultMessage.setText(AppData.getLanguageText("noresults"));

        // Load the next page once the list is scrolled to the bottom
        itineraryRecyclerList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState){
                super.onScrollStateChanged(rv, newState);
                 // canScrollVertically(1) is false once the list cannot move further down. The
                 // check runs on every scroll state change, and triggers that arrive while a page
                 // is pending return early in getItineraries.
                 if(!rv.canScrollVertically(1) && !isLastPage(ItineraryListV2.this)){
                    getItineraries();
                }
            }
        });

        // itineraryData lives on the controller, not the view, so a recreated view reuses the
        // loaded entries and only rebuilds the adapter and the tab styling instead of fetching
        // again.
        if(itineraryData == null){
            getItineraries();
        }else{
            setSpinnerVisiblity(false);
            setRecyclerView();
            setItineraryButtons(currentItineraryType);
        }

        return view;
    }


    @OnClick(R.id.upcoming_btn)
    public void onUpcomingBtnClick(){
        if(currentItineraryType == ItineraryType.UPCOMING) return;   //Same Button Don't refresh
        // Hides the previous tab's empty-result message while the other tab loads.
        resultMessage.setVisibility(View.GONE);
        setItineraryButtons(ItineraryType.UPCOMING);
        refresh(ItineraryType.UPCOMING);
    }

    @OnClick(R.id.past_itineraries)
    public void onPastItinerariesClick(){
        if(currentItineraryType == ItineraryType.PAST) return; //Same Button Don't refresh
        resultMessage.setVisibility(View.GONE);
        setItineraryButtons(ItineraryType.PAST);
        refresh(ItineraryType.PAST);
    }


    public void refresh(ItineraryType type){
        currentItineraryType=type;
        page = 1;
        lastPage = false;
        // loading is cleared so the fetch below is not skipped because of an older request that is
        // still pending. That older reply is dropped when it comes, as it no longer answers the
        // latest request.
        loading = false;
        // With itineraryData null, the next reply counts as a first load and gets a fresh adapter.
        // Detaching the adapter now keeps the old tab's rows from showing in the meantime.
        itineraryData = null;
        if(adapter != null)
            adapter.clear();

        itineraryRecyclerList.setAdapter(null);
        setSpinnerVisiblity(true);
        getItineraries();

    }

    static boolean isLastPage(ItineraryListV2 listContolelr) {
        return listContolelr.lastPage;
    }

    public void setRecyclerView(){
        // The click handler first clears the shared itinerary state. It then maps the tapped row
        // view to its layout position and opens the detail screen for that entry, telling it
        // whether the past tab is showing.
        adapter = new MyItineraryListV2Adapter(itineraryData, view -> {
            resetData();
            int pos = itineraryRecyclerList.getChildLayoutPosition(view);

            // A position at or beyond the number of loaded entries ends the tap without
            // navigating.
            if(itineraryData.size() <= pos){ //double checking;
                return;
            }
            boolean isPast = false;
            if(getItineraryType()==ItineraryType.PAST){
                isPast=true;
            }

            ItineraryDataV2 currentData = itineraryData.get(pos);

            ItineraryDetailV2 detail = itineraryDetailV2Builder.build().initialize(currentData,isPast,"ItineraryListV2");
            AppData.getRouter().pushController(RouterTransaction.with(detail)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ItineraryDetailV2"));
        });
        itineraryRecyclerList.setAdapter(adapter);
        itineraryRecyclerList.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @OnClick(R.id.add_itinerary)
    public void onAddItineraryClick(){
        resetData();
        // Marks the itinerary about to be built as a new one before the client roster opens.
        ItineraryData.setExistingItinerary(false);

        ClientRoster clientRoster = clientRosterBuilder.build();
        clientRoster.initialize("intinerarystart");

        AppData.getRouter().pushController(RouterTransaction.with(clientRoster)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientRosterController"));
    }


    @Override
    public void onError(Throwable exception) {
        // page and lastPage are left as they were, so the next bottom scroll retries the same
        // page.
        loading = false;
        setSpinnerVisiblity(false);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        String type = response.getType();

        // A reply is applied only if its endpoint matches the tab now shown; a GET_ITINERARIES
        // reply that arrives while the past tab is selected, or the reverse, is ignored.
        if(type.equals(GetItinerariesCall.GET_ITINERARIES)){
            if(currentItineraryType == ItineraryType.UPCOMING) {
                setAPIData(response);
            }
        }else if(type.equals(GetItinerariesCallPast.GET_ITINERARIES_PAST)){
            if(currentItineraryType == ItineraryType.PAST){
                setAPIData(response);
            }
        }
    }

    private void setAPIData(ApiResponseModel response){
        loading = false;
        List<ItineraryDataV2> newEntries = response.getList(ItineraryDataV2.class);
        // Nulls are dropped before the size check, so a reply of 8 items containing one null
        // counts as 7 and ends paging.
        newEntries.removeIf(Objects::isNull);

        // With pageSize 8, a page of 5 entries marks the end. A full page of 8 does not, so when
        // exactly 16 entries exist, only the third request, which returns 0, sets lastPage.
        if (newEntries.size() < pageSize)
             lastPage = true;

        boolean firstLoad = false;
        if (itineraryData == null) {
            itineraryData = newEntries;
            firstLoad = true;
        }else {
            itineraryData.addAll(newEntries);
        }

        // Mark the first entry of each date
        List<Object> itineraryDateTrack=new ArrayList<>();
        // The scan covers the whole accumulated list on every page, using equals on the date
        // values. An entry marked on an earlier page keeps its mark, and a date that continues
        // onto a new page is not marked again. With dates A, A, B, the first and third entries are
        // marked.
        for(ItineraryDataV2 data:itineraryData){
            if(!itineraryDateTrack.contains(data.getItineraryDate())) {
                data.setFirstDate(true);
                itineraryDateTrack.add(data.getItineraryDate());
            }
        }

        // Only the first page after a reset builds an adapter; later pages only ask the existing
        // adapter to redraw.
        if(firstLoad)
            setRecyclerView();
        else
            adapter.notifyDataSetChanged();

        page++;
        setSpinnerVisiblity(false);

        if(itineraryData.isEmpty())
            resultMessage.setVisibility(View.VISIBLE);
        else
            resultMessage.setVisibility(View.GONE);
    }

    public ItineraryType getItineraryType(){
        return currentItineraryType;
    }

    public void getItineraries(){
        // Only one request can run at a time, and loading is cleared again by setAPIData, onError
        // or a refresh.
        if(loading) return;
        setSpinnerVisiblity(true);
        loading = true;
        // Each call takes a new number, and the wrapper below captures it. For example, if request
        // 3 is pending and a tab switch sends request 4, then when request 3's reply arrives, 3 !=
        // 4 and the reply is dropped.
        final int request = ++requests;
        ApiResponse reply = new ApiResponse() {
            @Override
            public void deliverResponse(ApiResponseModel response) {
                if(request == requests) ItineraryListV2.this.deliverResponse(response);
            }

            @Override
            public void onError(Throwable error) {
                if(request == requests) ItineraryListV2.this.onError(error);
            }
        };
        // Both endpoints get the current page number and pageSize as strings; only the direction
        // and sort order differ between the tabs.
        if(getItineraryType()==ItineraryType.UPCOMING) {
            apiService.provideGetItinerariesCall(reply).execute(
                    Integer.toString(page),
                    Integer.toString(pageSize),
                    "future",
                    "asc");
        }else if(getItineraryType() ==ItineraryType.PAST){
            apiService.provideGetItinerariesCallPast(reply).execute(
                    Integer.toString(page),
                    Integer.toString(pageSize),
                    "past",
                    "desc");
        }
    }

    /**
     * Clears the static ItineraryData fields and ItineraryBuildDataV2, so the screen opened next
     * starts without values from an earlier itinerary.
     */
    public void resetData(){
        ItineraryData.setClient(null);
        ItineraryData.setAppointmentRouteId(null);
        ItineraryData.setRouteStart(null);
        ItineraryData.setItineraryName(null);
        ItineraryData.setItems(new ArrayList<>());
        ItineraryData.setEditMode(false);
        ItineraryBuildDataV2.reset();
    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // Whenever view state is restored, everything loaded is discarded and page 1 of the
        // current tab is fetched, rather than reusing itineraryData.
        itineraryData = null;
        page = 1;
        lastPage = false;
        loading = false;
        // The adapter exists only if a list was built before the view state was saved.
        if(adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        itineraryRecyclerList.setAdapter(null);
        getItineraries();
    }

    /**
     * The selected tab gets the solidborderupcomingapps drawable with neutralwhite text, and the
     * other tab gets the outline drawable with corporateblue text. Any type other than UPCOMING
     * styles the past tab as selected.
     */
    public void setItineraryButtons(ItineraryType type){
        if(type == ItineraryType.UPCOMING){
            pastItineraries.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.outlineborderpastapps));
            pastItineraries.setTextColor(ContextCompat.getColor(view.getContext(), R.color.corporateblue));
            upcomingBtn.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.solidborderupcomingapps));
            upcomingBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.neutralwhite));
        }else{
            pastItineraries.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.solidborderupcomingapps));
            pastItineraries.setTextColor(ContextCompat.getColor(view.getContext(), R.color.neutralwhite));
            upcomingBtn.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.outlineborderpastapps));
            upcomingBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.corporateblue));
        }
    }

    public void setSpinnerVisiblity(boolean boolVar){
        spinner.setVisibility(boolVar ? View.VISIBLE : View.GONE);
    }

}
