/*
 * Conductor controller that lists a listing's showing-restriction rules, with pull-to-refresh,
 * swipe-to-delete and a button that opens the add screen. onCreateView binds views, injects
 * ApiService, sets up the list and swipe handling, then calls getRules(), which shows the refresh
 * spinner and requests rules of type "ShowingRestriction" for listingID. deliverResponse swaps in
 * a new adapter holding the returned rules and stops the spinner, while onError only stops it. A
 * swipe, or the adapter's row callback, opens a confirmation dialog; confirming removes the row
 * locally and then sends the delete request. listingID has to be set through initialize or the
 * Bundle constructor before the view is created.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsAutoConfirmRulesListAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsAutoConfirmRulesListRecord;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.SelectClientData;
import com.pelvatro.sentrismartv2.helpers.RecyclerItemTouchHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.RecyclerItemTouchHelperListener;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetShowingRulesCall;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyListingsAppointmentRestrictionsList extends Controller implements
    SwipeRefreshLayout.OnRefreshListener,
    ApiResponse,
    RecyclerItemTouchHelperListener  {

    public final String TAG_MY_LISTINGS_APPOINTMENT_RESTRICTIONS_LIST = "MyListingsAppointmentRestrictionsListController";
    /**
     * Sent with every rules request and handed to the add screen; stored in args as well so it
     * survives recreation.
     */
    private String listingID;
    /**
     * Replaced on every successful load; swipe and dialog code always read the current one through
     * this field.
     */
    private MyListingsAutoConfirmRulesListAdapter adapter;

    /**
     * Null until the inject call in onCreateView, so getRules must not run before the view exists.
     */
    @Inject
    ApiService apiService;

    @BindView(R.id.add_new_rule_text)
    TextView addNewRuleText;

    @BindView(R.id.recyclerRules)
    RecyclerView recyclerRules;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.existingRulesText)
    TextView existingRulesText;

    @BindView(R.id.add)
    LinearLayout add;

    /**
     * The Bundle constructor lets Conductor recreate the controller. listingID is restored from
     * the args that initialize stored it in.
     */
    public MyListingsAppointmentRestrictionsList(Bundle args) {
        super(args);
        // Null if the args never had initialize applied to them.
        listingID = args.getString("listingID");
    }

    /**
     * Leaves listingID null; callers are expected to chain initialize before pushing the
     * controller.
     */
    public MyListingsAppointmentRestrictionsList() {
    }

    /**
     * Writes the id to the field and to args, and returns this for chaining, e.g. new
     * MyListingsAppointmentRestrictionsList().initialize(id).
     */
    public MyListingsAppointmentRestrictionsList initialize(String listingID) {
        this.listingID = listingID;
        getArgs().putString("listingID", listingID);
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        final View view = inflater.inflate(R.layout.controller_my_listings_appointment_restrictions_list, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding has to come before any of the view fields below are touched.
        ButterKnife.bind(this, view);

        SentriSmart app = (SentriSmart) getApplicationContext();
        // Fills apiService; this must happen before getRules() further down, which calls it.
        SentriSmart.appComponent.inject(this);

        ((MainActivity)getActivity()).displayNavBar(Boolean.TRUE);
        ((MainActivity)getActivity()).hideAllIcons();

        // Resets the shared loaded flag in SelectClientData each time this view is created.
        SelectClientData.setHasLoaded(false);

        addNewRuleText.setText(AppData.getLanguageText("addnewrule"));

        existingRulesText.setText(AppData.getLanguageText("existingrules"));

        swipeLayout.setOnRefreshListener(this);

        recyclerRules.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerRules.getContext(),
            DividerItemDecoration.VERTICAL);
        recyclerRules.addItemDecoration(dividerItemDecoration);

        // Row clicks do nothing until the rules have been loaded
        adapter = new MyListingsAutoConfirmRulesListAdapter(new ArrayList<>(), getApplicationContext(), (v, position, rules) -> {
        });

        // Built with ItemTouchHelper.LEFT, and with this controller as listener so left swipes
        // reach onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this,
            swipeLayout, RecyclerItemTouchHelper.RecyclerType.CONFIRM_RULES);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerRules);

        // The placeholder adapter above is never set on the RecyclerView; the list stays empty
        // until deliverResponse sets a real adapter.
        getRules();

        return view;
    }

   /**
    * Deletion happens only on the positive button. Cancel closes the dialog and rebinds the row,
    * so it stays in the list.
    */
   private void confirmAction(String message, String title, MyListingsAutoConfirmRulesListRecord record, int position ) {
       // Ok is the positive button and cancel is fetched as the neutral button.
       BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
       MaterialDialog dialog = brandedNoImageDialog.showDialog(title,
           message,
           AppData.getLanguageText("ok"),
           AppData.getLanguageText("cancel"));

       View positiveAction = brandedNoImageDialog.getButton("positive");
       View negaiveAction = brandedNoImageDialog.getButton("neutral");

       brandedNoImageDialog.showWarningImage(Boolean.TRUE);

       positiveAction.setOnClickListener(v -> {
           dialog.dismiss();

           // Both the list and the notifications use the swiped position; the range change makes
           // later rows rebind with shifted positions, e.g. removing position 2 of 5 leaves 4
           // items and refreshes positions 2 to 5.
           adapter.filteredRules.remove(position); // remove the rule from the list
           adapter.notifyItemRemoved(position); // notify the adapter about item removed
           adapter.notifyItemRangeChanged(position, adapter.getItemCount());

           // The record was read before removal, so its ID is still at hand; the row is already
           // gone locally whatever the server answers.
           apiService.provideDeleteShowingRuleCall(this).execute(record.getShowingRuleID());
       });
       negaiveAction.setOnClickListener(v -> {
           dialog.dismiss();
           // Rebinding the row brings back the view that the swipe slid out of sight.
           adapter.notifyItemChanged(position);
       });
   }

    /**
     * Only rows of the rules adapter's ViewHolder type are handled; direction is not checked,
     * since the helper was set up for left swipes.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof MyListingsAutoConfirmRulesListAdapter.ViewHolder) {
            MyListingsAutoConfirmRulesListRecord record = adapter.getRule(position);
            confirmAction(AppData.getLanguageText("areyousureyouwanttodeletethisrule"), "", record, position);
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Only responses of the get-rules type are handled; responses of any other type fall
        // through with no effect.
        if (response.getType().equals(GetShowingRulesCall.GET_SHOWING_RULES)) {

             List<MyListingsAutoConfirmRulesListRecord> list =
                 response.getList(MyListingsAutoConfirmRulesListRecord.class);

            // The row callback reads the adapter field when it fires, which is this new adapter,
            // so positions match the list just shown.
            adapter = new MyListingsAutoConfirmRulesListAdapter(
                 list,
                 getApplicationContext(),
                 (view, position, rules) -> {
                      MyListingsAutoConfirmRulesListRecord record = adapter.getRule(position);
                      confirmAction(AppData.getLanguageText("areyousureyouwanttodeletethisrule"), "", record, position);
                  });
           recyclerRules.setAdapter(adapter);
           swipeLayout.setRefreshing(false);
       }
    }

    @Override
    public void onRefresh() {
        getRules();
    }

    /**
     * Shared by the first load and pull-to-refresh; the spinner turns on here and turns off in
     * deliverResponse or onError.
     */
    void getRules() {
        swipeLayout.setRefreshing(true);
        apiService.provideGetShowingRulesCall(this).execute("ShowingRestriction", listingID);
    }

    @Override
    public void onError(Throwable error) {
        // Only stops the spinner; the list keeps whatever it showed before.
        swipeLayout.setRefreshing(false);
    }

    /**
     * Opens the add screen for the same listing, sliding horizontally both in and out, under a tag
     * for later lookup.
     */
    @OnClick(R.id.add)
    public void add() {
        getRouter().pushController(RouterTransaction.with(new MyListingsAppointmentRestrictionsAdd(listingID))
            .pushChangeHandler(new HorizontalChangeHandler())
            .popChangeHandler(new HorizontalChangeHandler())
            .tag("MyListingsAppointmentRestrictionsAddController"));
    }
}
