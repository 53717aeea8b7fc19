package com.pelvatro.sentrismartv2.controllers.MyListings;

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
import com.pelvatro.sentrismartv2.dialogs.alert.AlertDialogBuilder;
import com.pelvatro.sentrismartv2.listeners.SwipeListener;
import com.pelvatro.sentrismartv2.listeners.TaskCallback;
import com.pelvatro.sentrismartv2.swipe.SwipeController;
import com.pelvatro.sentrismartv2.tasks.DeleteShowingRuleTask;
import com.pelvatro.sentrismartv2.tasks.GetShowingRulesTask;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.utils.ScreenFlags;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the auto-confirm showing rules for one listing, with pull-to-refresh, swipe-to-delete and
 * a link to the add-rule screen.
 */
public class MyListingsAutoConfirmRulesList extends Controller
        implements SwipeRefreshLayout.OnRefreshListener, TaskCallback, SwipeListener {

    private MyListingsAutoConfirmRulesListAdapter rulesAdapter;
    private String listingId;

    @BindView
    TextView addNewRuleText;
    @BindView
    TextView existingRulesText;
    @BindView
    RecyclerView recyclerRules;
    @BindView
    SwipeRefreshLayout swipeLayout;
    @BindView
    LinearLayout add;

    /**
     * The Bundle constructor leaves listingId null, so loading and adding rules then run without a
     * listing id.
     */
    public MyListingsAutoConfirmRulesList(Bundle extras) {
        super(extras);
    }

    public MyListingsAutoConfirmRulesList(String listingId) {
        this.listingId = listingId;
    }

    /**
     * Delete runs only from the positive button; the neutral button just closes the dialog,
     * leaving the list untouched.
     */
    private void showDeleteConfirmation(String message, String title, final MyListingsAutoConfirmRulesListRecord rule, int pos) {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        final MaterialDialog dialog = builder.createDialog(title, message, LocalizedStrings.getString("ok"), LocalizedStrings.getString("cancel"));
        Button buttonDelete = builder.getButton("positive");
        Button buttonCancel = builder.getButton("neutral");
        builder.setCancelable(true);
        buttonDelete.setOnClickListener(view -> deleteRule(dialog, pos, rule, view));
        buttonCancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * The row is removed from the adapter before the server delete finishes; if the task fails,
     * onError only stops the refresh indicator and the row stays hidden until the next reload.
     */
    private void deleteRule(MaterialDialog dialog, int pos, MyListingsAutoConfirmRulesListRecord rule, View view) {
        dialog.dismiss();
        rulesAdapter.filteredRules.remove(pos);
        rulesAdapter.notifyItemRemoved(pos);
        // Rebinds rows from pos onward so later positions shift down by one, e.g. deleting row 2
        // of 5 rebinds rows 2 through 4.
        rulesAdapter.notifyItemRangeChanged(pos, rulesAdapter.getItemCount());
        new DeleteShowingRuleTask(this).execute(rule.getShowingRuleID());
    }

    /**
     * Delete path used by the adapter callback; records is not read, the rule is taken from the
     * adapter by position.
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

        ((MainActivity) getActivity()).showActionBar(true);
        ((MainActivity) getActivity()).updateToolbar();

        // Cleared each time this view is created.
        ScreenFlags.setEnabled(false);

        addNewRuleText.setText(LocalizedStrings.getString("addnewrule"));
        existingRulesText.setText(LocalizedStrings.getString("existingrules"));

        swipeLayout.setOnRefreshListener(this);
        recyclerRules.setLayoutManager(new LinearLayoutManager(SentriSmart.getAppContext()));
        DividerItemDecoration divider = new DividerItemDecoration(recyclerRules.getContext(), 1);
        recyclerRules.addItemDecoration(divider);

        // Placeholder adapter with an empty list and a no-op callback so the field is set before
        // loading; it is not attached to the RecyclerView, which stays without an adapter until
        // onSuccess.
        rulesAdapter = new MyListingsAutoConfirmRulesListAdapter(new ArrayList<>(), getApplicationContext(), (view1, position, records) -> {
        });

        // Swipe is enabled only to the left, with no drag directions.
        SwipeController swipeController = new SwipeController(0, ItemTouchHelper.LEFT, this, swipeLayout, SwipeController.ListType.CONFIRM_RULES);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerRules);

        loadRules();

        return view;
    }

    /**
     * Shared by the load and delete tasks; either failure only stops the refresh indicator.
     */
    @Override
    public void onError(Throwable e) {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Pushes the add-rule screen for this listing with the same transition on both push and pop.
     */
    @OnClick
    public void add() {
        Router router = getRouter();

        RouterTransaction transaction = RouterTransaction.with(new MyListingsAutoConfirmRulesAdd(listingId));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("MyListingsAutoConfirmRulesAddController");
        router.pushController(transaction);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only swipes on rule rows ask for deletion; other view holder types are ignored.
        if (viewHolder instanceof MyListingsAutoConfirmRulesListAdapter.ViewHolder)
        {
            MyListingsAutoConfirmRulesListRecord rule = rulesAdapter.getRule(position);
            showDeleteConfirmation(LocalizedStrings.getString("areyousureyouwanttodeletethisrule"), "", rule, position);
        }
    }

    /**
     * Turns the indicator on before the task starts, so onSuccess or onError must turn it off
     * again.
     */
    void loadRules() {
        swipeLayout.setRefreshing(true);
        new GetShowingRulesTask(this).execute("AutoConfirm", listingId);
    }

    @Override
    public void onRefresh() {
    	loadRules();
    }

    /**
     * Each successful load replaces the adapter rather than updating it. A result that is not a
     * List, as a delete may return, leaves the list and the refresh indicator unchanged.
     */
    @Override
    public void onSuccess(Object value) {
        if (value instanceof List)
        {
            List records = (List) value;

            rulesAdapter = new MyListingsAutoConfirmRulesListAdapter(records, getApplicationContext(), (view, position, records1) -> onDeleteRequested(view, position, records1));

            recyclerRules.setAdapter(rulesAdapter);

            swipeLayout.setRefreshing(false);
        }
    }
}
