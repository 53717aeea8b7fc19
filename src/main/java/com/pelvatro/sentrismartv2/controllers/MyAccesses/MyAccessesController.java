/*
 * Lists the user's access log records in a sectioned, swipe-refreshable list with a search box.
 * onCreateView binds the views and hands the adapter, spinner, list, recycler and swipe layout to
 * the static MyAccessesData. It then either starts a MyAccessesCall load or redraws records
 * already held there, depending on a static refresh flag. Typing in the search box filters the
 * held items by location, LBSN or accessed-by name and rebuilds the timeline; pressing enter
 * starts a call for the typed text. The refresh flag is shared across instances: the constructor
 * sets it, the details screen clears it through noRefresh, and redrawing held data sets it again.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyAccessesRecord;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MyAccessesData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.MyAccessesCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.util.ArrayList;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class MyAccessesController extends Controller implements ResultCallback<Status> {

    /**
     * Holds the last controller whose view was created. It is null until onCreateView first runs.
     */
    static MyAccessesController instance;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.recyclerMyAccesses)
    RecyclerView recyclerMyAccesses;

    @BindView(R.id.editTextSearch)
    KeyboardEditText editTextSearch;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    public static MaterialDialog progressDialog;
    /**
     * Static, so whatever the last constructor or noRefresh call left here is what the next
     * onCreateView reads.
     */
    private static boolean bRefresh;
    private static ArrayList<MyAccessesRecord> list;
    private static ImageView infoImage;

    @BindView(R.id.lblSearching)
    TextView searchingTextView;

    @BindView(R.id.LockboxTextInputLayout)
    TextInputLayout LockboxLayout;

    @Override
    public void onResult(@NonNull Status status) {
    }

    /**
     * Stores the flag under REFRESH in the args bundle. The Bundle constructor reads it back,
     * defaulting to false when it is absent.
     */
    public MyAccessesController(boolean refresh) {
        this(new BundleBuilder(new Bundle())
                .putBoolean("REFRESH", refresh)
                .build());
    }

    public MyAccessesController(Bundle args) {
        super(args);
        bRefresh = args.getBoolean("REFRESH", false);
    }

    public static MyAccessesController getInstance() {
        return instance;
    }

    /**
     * Called by the details screen before it pops, so the next view creation redraws held records
     * instead of loading.
     */
    public static void noRefresh() {
        bRefresh = false;
    }

    /**
     * Narrows the current filtered items rather than the full item list, so each call can only
     * shrink the set. Location matching ignores case, while LBSN and accessed-by matching is case
     * sensitive. An empty or null search returns without changing anything.
     */
    public void filterResults() {

        if (editTextSearch.getText() == null || editTextSearch.getText().toString().equals(""))
            return;

        ArrayList<MyAccessesRecord> list = new ArrayList<>();
        ArrayList<MyAccessesRecord> records = MyAccessesData.getFilteredItems();

        for (MyAccessesRecord record : records) {
            if (record.getLocation().toLowerCase().contains(editTextSearch.getText().toString().toLowerCase()) ||
                    record.getLbsn().contains(editTextSearch.getText().toString()) ||
                    record.getAccessedBy().contains(editTextSearch.getText().toString())) {
                list.add(record);
            }
        }

        MyAccessesData.setFilteredItems(list);
        MyAccessesData.populateTimeLine(MyAccessesData.getFilteredItems());
    }

    /**
     * Back clears the stack down to the root controller and reports the press as handled.
     */
    @Override
    public boolean handleBack() {
        super.handleBack();
        getRouter().popToRoot();
        return true;
    }

    public void loadAccesses() {

        MyAccessesCall myAccessesCall = new MyAccessesCall();
        myAccessesCall.execute();
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null){
            // The title image and info icon are restored each time the view attaches, but only
            // when an activity is present.
            MainActivity.setTitleImage();
            activity.setInfoIcon();
        }
    }

    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        // Icons are hidden at the start of every transition in or out; onAttach shows them again
        // once this view is attached.
        super.onChangeStarted(changeHandler, changeType);

        ((MainActivity) getActivity()).hideAllIcons();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.my_accesses_controller, container, false);

        // Log screen event
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        // Set after binding, so an instance returned by getInstance already has its view fields
        // filled.
        instance = this;

        // The info image belongs to the activity and is kept in a static field. Its click listener
        // is replaced on each view creation and opens the legend screen with horizontal slide
        // transitions.
        infoImage = ((MainActivity) getActivity()).getInfoImage();
        Glide.with(getActivity()).load(R.drawable.info_icon).into(infoImage);

        infoImage.setOnClickListener(v -> {

            Router router = AppData.getRouter();

            router.pushController(RouterTransaction.with(new MyAccessesLegendController())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        });

        searchingTextView.setText(AppData.getLanguageText("accesslogs"));

        // Set the search box.
        PropertiesData.setEditTextMyAccessesSearch(editTextSearch);

        spinner.setVisibility(View.VISIBLE);

        //Clear it to make sure it's started out clean.
        MyLockboxesAdapter.clearList();

        // The adapter and item list handed over here are new on every view creation. Filtered
        // items are not reset at this point.
        list = new ArrayList<>();
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        MyAccessesData.setAdapter(adapter);

        recyclerMyAccesses.setAdapter(adapter);
        MyAccessesData.setLoading(spinner);
        MyAccessesData.setListView(recyclerMyAccesses);
        MyAccessesData.setItems(list);

        MyAccessesData.setSwipeLayout(swipeLayout);

        recyclerMyAccesses.setItemAnimator(new DefaultItemAnimator());
        recyclerMyAccesses.setLayoutManager(new LinearLayoutManager(SentriSmart.getContext()));
        recyclerMyAccesses.setItemAnimator(new DefaultItemAnimator());

        // A pull to refresh starts a new load and clears the search box. Clearing it runs the
        // watcher below, which resets the filtered items to the full item list.
        swipeLayout.setOnRefreshListener(() -> {
            loadAccesses();
            editTextSearch.setText("");   // Clear text
        });

        // Enter arrives as a key-down then a key-up. The down event only hides the keyboard and is
        // consumed, while the up event starts a MyAccessesCall with sLBSN set to the typed text.
        // Returning false lets the edit text handle the up event and every other key normally.
        editTextSearch.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {

            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:

                    if (event.getAction() == KeyEvent.ACTION_DOWN && v != null) {
                        // perform action on key press
                        SentriSmart.hideKeyboard(v);

                        return true;
                    }

                    MyAccessesCall myAccessesCall = new MyAccessesCall();
                    myAccessesCall.sLBSN = editTextSearch.getText().toString();
                    myAccessesCall.execute();

                    break;
            }
            return false;
        });

        // Set the text changed listener to filter the records.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text restores the full item list as the filtered set. Otherwise location
                // is matched ignoring case, while LBSN and accessed-by are matched as typed:
                // "main" matches the location "Main St" but not the accessed-by value "Main".
                String filter = s.toString();

                if (filter.isEmpty()) {
                    MyAccessesData.setFilteredItems(MyAccessesData.getItems());
                } else {
                    ArrayList<MyAccessesRecord> list = new ArrayList<>();
                    ArrayList<MyAccessesRecord> records = MyAccessesData.getItems();

                    for (MyAccessesRecord record : records) {
                        if (record.getLocation().toLowerCase().contains(filter.toLowerCase()) ||
                                record.getLbsn().contains(s) ||
                                record.getAccessedBy().contains(s)) {
                            list.add(record);
                        }
                    }

                    MyAccessesData.setFilteredItems(list);

                }

                // Every text change redraws the timeline from the resulting filtered set.
                MyAccessesData.populateTimeLine(MyAccessesData.getFilteredItems());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // The watcher is registered before this block, so each setText("") here also runs it and
        // resets the filtered items to the item list.
        if (bRefresh) {
            loadAccesses();
            editTextSearch.setText("");   // Clear text
        } else {

            // With no refresh requested, the previously filtered records become the item list and
            // are drawn at once, with the spinner hidden and the refresh indicator stopped.
            // Setting bRefresh back to true means the next view creation loads again unless
            // noRefresh is called first.
            if (MyAccessesData.getFilteredItems().size() > 0) {

                MyAccessesData.getLoading().setVisibility(View.GONE);
                MyAccessesData.getSwipeLayout().setRefreshing(false);

                list = MyAccessesData.getFilteredItems();

                MyAccessesData.setItems(list);
                MyAccessesData.populateTimeLine(list);
                bRefresh = true;
            } else if (MyAccessesData.getItems().size() > 0) {
                MyAccessesData.getLoading().setVisibility(View.GONE);
                MyAccessesData.getSwipeLayout().setRefreshing(false);
                list = MyAccessesData.getItems();
                MyAccessesData.setItems(list);
                MyAccessesData.populateTimeLine(list);
                bRefresh = true;
            } else {

                // Nothing is held to redraw, so a load starts even though no refresh was
                // requested.
                loadAccesses();

                editTextSearch.setText("");   // Clear text
            }
        }

        return view;
    }
}
