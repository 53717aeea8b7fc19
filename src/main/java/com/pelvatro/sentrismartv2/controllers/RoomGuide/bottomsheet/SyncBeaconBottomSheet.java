/*
 * Shows a bottom sheet with a list of beacons the user can mark for sync. onCreateView binds the
 * views, sets a localized title and shows a searching group. After one second on the main looper,
 * it hides that group and setUploadAdapter fills the list. Row clicks are reported to the caller's
 * listener, and clicks on the select or remove label also flip that row's selection. onStart sizes
 * the sheet and opens it half-expanded.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter.SyncBeaconAdapter;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.model.BeaconItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to select beacon id to sync
 */
public class SyncBeaconBottomSheet extends BottomSheetDialogFragment {

    /**
     * These views are bound by ButterKnife in onCreateView and stay null until then.
     */
    @BindView(R.id.recyclerViewSyncBeacon)
    RecyclerView recyclerViewSyncBeacon;
    @BindView(R.id.imageViewClose)
    ImageView imageViewClose;
    @BindView(R.id.groupSearching)
    Group groupSearching;
    @BindView(R.id.textViewSyncBeacon)
    TextView textViewSyncBeacon;

    /**
     * May be null when the sheet is built through the no-arg constructor, and then row clicks only
     * change the selection.
     */
    private final OnButtonClickListenerBottomSheet mListener;

    /**
     * SyncBeaconBottomSheet instance
     *
     * @param mListener callback listener for devices list
     */
    public SyncBeaconBottomSheet(OnButtonClickListenerBottomSheet mListener) {
        this.mListener = mListener;
    }

    /**
     * A sheet the framework recreates through this constructor reports no clicks.
     */
    public SyncBeaconBottomSheet() {
        this(null);
    }

    /**
     * Close button click event, dismisses the bottom sheet
     */
    @OnClick(R.id.imageViewClose)
    public void onBackBtnClick() {
        dismiss();
    }

    /**
     * get id's from view
     *
     * @param view bottom sheet view
     */
    private void getIds(View view) {
    }

    /**
     * Intialise the setUploadAdapter and click listeners
     */
    private void setUploadAdapter() {
        // The list holds five entries with the same name, all unselected, so every row reports the
        // same name to the listener.
        List<BeaconItem> devItem = new ArrayList<>();

        devItem.add(new BeaconItem("MACADDRESS-IDFORBEACON", false));
        devItem.add(new BeaconItem("MACADDRESS-IDFORBEACON", false));
        devItem.add(new BeaconItem("MACADDRESS-IDFORBEACON", false));
        devItem.add(new BeaconItem("MACADDRESS-IDFORBEACON", false));
        devItem.add(new BeaconItem("MACADDRESS-IDFORBEACON", false));

        SyncBeaconAdapter syncBeaconAdapter = new SyncBeaconAdapter(devItem);
        // The list is vertical and not reversed, so the entries appear in insertion order from the
        // top.
        recyclerViewSyncBeacon.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewSyncBeacon.setAdapter(syncBeaconAdapter);

        syncBeaconAdapter.setOnItemClickListener((item, position, view) ->
        {
            // Only the select and remove labels toggle the row's selection. Every click still
            // reports the item's name to the listener.
            if (view.getId() == R.id.textView_select || view.getId() == R.id.textView_remove) {
                // The flag is flipped in place through the adapter's list, and notifyItemChanged
                // redraws only that row.
                syncBeaconAdapter.itemList.get(position).setSelected(!syncBeaconAdapter.itemList.get(position).getSelected());
                syncBeaconAdapter.notifyItemChanged(position);
            }
            if (mListener != null) {
                mListener.onButtonClick(item.getName());
            }
        });
    }

    /**
     * Same as calling the listener constructor.
     */
    public static SyncBeaconBottomSheet newInstance(OnButtonClickListenerBottomSheet mListener) {
        SyncBeaconBottomSheet fragment = new SyncBeaconBottomSheet(mListener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    /**
     * This will invoke on create view and initialize the view components
     *
     * @param inflater           the layout inflater object for layout initialize
     * @param container          the container in which the view will be added
     * @param savedInstanceState the saved instance state for fragment
     * @return created view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.bottom_sheet_sync_beacon, container, false);
        // Binding must come before the title and group calls below, which use the bound fields.
        ButterKnife.bind(this, root);

        Context appContext = getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);
        getIds(root);
        // The title comes from AppData's language text for the key "syncbeacon".
        textViewSyncBeacon.setText(AppData.getLanguageText("syncbeacon"));

        // The searching group stays visible until the delayed runnable below swaps it for the
        // list.
        groupSearching.setVisibility(View.VISIBLE);

        // The runnable runs on the main thread after 1000 ms because it changes views and sets the
        // adapter.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            groupSearching.setVisibility(View.GONE);
            setUploadAdapter();
        }, 1000);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            View bottomSheet =
                    dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
                // The peek height is 70% of the screen height, truncated: 2000 px gives 1400 px.
                int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.70);
                behaviour.setPeekHeight(screenHeight);
                // The sheet is set to half-expanded on every onStart, including when the sheet is
                // shown again.
                behaviour.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            }
        }
    }


}
