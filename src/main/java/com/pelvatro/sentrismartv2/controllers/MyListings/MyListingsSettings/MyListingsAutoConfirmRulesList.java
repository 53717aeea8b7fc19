/*
 * Lists a listing's auto-confirm showing rules, reloads them on pull-to-refresh, deletes a rule
 * after a left swipe and a confirmation, and opens the add-rule screen. Requests go through the
 * injected ApiService with this controller as the callback. A rules response in deliverResponse
 * and any onError both end the refresh indicator. The listing id is kept in a field and in the
 * args, so a no-argument instance needs initialize before its view is created. Deleting removes
 * the row from the adapter at once and then sends the request without waiting for its result.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsAutoConfirmRulesListAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsAutoConfirmRulesListRecord;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsAutoConfirmRulesAddBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.SelectClientData;
import com.pelvatro.sentrismartv2.helpers.RecyclerItemTouchHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.RecyclerItemTouchHelperListener;
import com.pelvatro.sentrismartv2.tasks.GetShowingRulesCall;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyListingsAutoConfirmRulesList extends Controller
        implements SwipeRefreshLayout.OnRefreshListener, ApiResponse, RecyclerItemTouchHelperListener {

    /**
     * Replaced by every successful load. The delete and cancel paths always act on whichever
     * adapter is current at that moment.
     */
    private MyListingsAutoConfirmRulesListAdapter rulesAdapter;
    private String listingId;

    /**
     * Null until SentriSmart.appComponent.inject runs in onCreateView. Both loading and deleting
     * depend on it.
     */
    @Inject
    ApiService apiService;
    @Inject
    MyListingsAutoConfirmRulesAddBuilder myListingsAutoConfirmRulesAddBuilder;

    @BindView(R.id.add_new_rule)
    TextView addNewRuleText;
    @BindView(R.id.text_existing_rules)
    TextView existingRulesText;
    @BindView(R.id.rules_recycler)
    RecyclerView recyclerRules;
    @BindView(R.id.rules_swipe_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.add)
    LinearLayout add;

    /**
     * The Bundle constructor restores listingId from the args, so loading and adding rules keep the
     * listing id after recreation.
     */
    public MyListingsAutoConfirmRulesList(Bundle extras) {
        super(extras);
        listingId = extras.getString("listingId");
    }

    /**
     * Leaves listingId null until initialize is called.
     */
    public MyListingsAutoConfirmRulesList() {
    }

    /**
     * Returns this, so creation and initialization can be chained, as add() does for the add-rule
     * controller.
     */
    public MyListingsAutoConfirmRulesList initialize(String listingId) {
        this.listingId = listingId;
        getArgs().putString("listingId", listingId);
        return this;
    }

    /**
     * Delete runs only from the positive button; the neutral button closes the dialog and rebinds
     * the row, leaving the list contents untouched.
     */
    private void showDeleteConfirmation(String message, String title, final MyListingsAutoConfirmRulesListRecord rule, int pos) {
        BrandedNoImageDialog builder = new BrandedNoImageDialog();
        final MaterialDialog dialog = builder.showDialog(title, message, LocalizedStrings.getString("ok"), LocalizedStrings.getString("cancel"));
        View buttonDelete = builder.getButton("positive");
        View buttonCancel = builder.getButton("neutral");
        builder.showWarningImage(true);
        buttonDelete.setOnClickListener(view -> deleteRule(dialog, pos, rule, view));
        buttonCancel.setOnClickListener(view -> {
            dialog.dismiss();
            // Rebinding the row draws it back in place after the swipe moved it aside, so a
            // cancelled delete leaves the rule visible.
            rulesAdapter.notifyItemChanged(pos);
        });
    }

    /**
     * Dismisses the dialog, removes the row locally, then sends the delete request. The id comes
     * from the captured rule, not from the list, so removing the row first does not change which
     * rule is deleted.
     */
    private void deleteRule(MaterialDialog dialog, int pos, MyListingsAutoConfirmRulesListRecord rule, View view) {
        dialog.dismiss();
        rulesAdapter.filteredRules.remove(pos);
        rulesAdapter.notifyItemRemoved(pos);
        // Rebinds the rows from pos onward so their positions refresh. For example, after deleting
        // index 1 of three rules, the rule that was at index 2 is rebound at index 1.
        rulesAdapter.notifyItemRangeChanged(pos, rulesAdapter.getItemCount());
        apiService.provideDeleteShowingRuleCall(this).execute(rule.getShowingRuleID());
    }

    /**
     * The row callback given to each loaded adapter. It ignores the view and records, and shows
     * the same confirmation as a swipe.
     */
    private void onDeleteRequested(View view, int position, List records) {
        MyListingsAutoConfirmRulesListRecord rule = rulesAdapter.getRule(position);
        showDeleteConfirmation(LocalizedStrings.getString("areyousureyouwanttodeletethisrule"), "", rule, position);
    }

    @SuppressLint("CheckResult")
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_auto_confirm_rules_list_layout, container, false);
        ButterKnife.bind(this, view);
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).showActionBar(true);
        ((MainActivity) getActivity()).updateToolbar();

        // Resets the SelectClientData loaded flag each time this view is created.
        SelectClientData.setHasLoaded(false);

        addNewRuleText.setText(LocalizedStrings.getString("addnewrule"));
        existingRulesText.setText(LocalizedStrings.getString("existingrules"));

        swipeLayout.setOnRefreshListener(this);
        recyclerRules.setLayoutManager(new LinearLayoutManager(SentriSmart.getAppContext()));
        DividerItemDecoration divider = new DividerItemDecoration(recyclerRules.getContext(), DividerItemDecoration.VERTICAL);
        recyclerRules.addItemDecoration(divider);

        // A placeholder with an empty list and a no-op callback, so rulesAdapter is non-null
        // before the first response. It is never attached to recyclerRules, which gets its first
        // adapter in deliverResponse.
        rulesAdapter = new MyListingsAutoConfirmRulesListAdapter(new ArrayList<>(), getApplicationContext(), (v, position, rules) -> {
        });

        // Configured for left swipes only, with this controller passed as the listener, so swiped
        // rows arrive in onSwiped below.
        RecyclerItemTouchHelper swipeController = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, swipeLayout, RecyclerItemTouchHelper.RecyclerType.CONFIRM_RULES);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerRules);

        // Must come after inject, since loadRules uses apiService.
        loadRules();

        return view;
    }

    @Override
    public void onError(Throwable e) {
        // Only stops the refresh indicator. The rules already shown stay in place.
        swipeLayout.setRefreshing(false);
    }

    @OnClick(R.id.add)
    public void add() {
        Router router = getRouter();

        // The injected builder makes a new add-rule controller each time, initialized with this
        // listing's id.
        RouterTransaction transaction = RouterTransaction.with(myListingsAutoConfirmRulesAddBuilder.build().initialize(listingId));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsAutoConfirmRulesAddController");
        router.pushController(transaction);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only rule rows start a delete. Any other holder type is ignored.
        if (viewHolder instanceof MyListingsAutoConfirmRulesListAdapter.ViewHolder)
        {
            MyListingsAutoConfirmRulesListRecord rule = rulesAdapter.getRule(position);
            showDeleteConfirmation(LocalizedStrings.getString("areyousureyouwanttodeletethisrule"), "", rule, position);
        }
    }

    void loadRules() {
        // Turned on before the request. It is turned off by a rules response or by onError.
        swipeLayout.setRefreshing(true);
        // "AutoConfirm" selects the kind of showing rule to fetch for this listing.
        apiService.provideGetShowingRulesCall(this).execute("AutoConfirm", listingId);
    }

    @Override
    public void onRefresh() {
    	loadRules();
    }

    /**
     * Each successful load replaces the adapter rather than updating it. A response other than the
     * rules list, such as the delete result, leaves the list and the refresh indicator unchanged.
     */
    @Override
    public void deliverResponse(ApiResponseModel response) {
        if (response.getType().equals(GetShowingRulesCall.GET_SHOWING_RULES))
        {
            List records = response.getList(MyListingsAutoConfirmRulesListRecord.class);

            // Unlike the placeholder, this adapter's callback routes row actions to
            // onDeleteRequested.
            rulesAdapter = new MyListingsAutoConfirmRulesListAdapter(records, getApplicationContext(), (view, position, rules) -> onDeleteRequested(view, position, rules));

            recyclerRules.setAdapter(rulesAdapter);

            swipeLayout.setRefreshing(false);
        }
    }
}
