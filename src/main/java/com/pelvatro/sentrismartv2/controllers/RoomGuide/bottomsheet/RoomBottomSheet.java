/*
 * Shows a bottom sheet that lists eight fixed room types, each with a localized label and a fixed
 * key, and passes the chosen key to a listener before it closes. onCreateView inflates the layout
 * and binds views through ButterKnife, which also wires the close icon to dismiss. It then fills
 * the vertical list. onStart sizes the sheet so it peeks at 70% of the screen height. The listener
 * may be null, and then a tap only closes the sheet.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter.RoomAdapter;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.model.RoomItem;

import java.util.ArrayList;
import java.util.List;

public class RoomBottomSheet extends BottomSheetDialogFragment {

    


    @BindView(R.id.recyclerViewRoom)
    RecyclerView recyclerViewRoom;
    /**
     * Held only in a field, so a fragment the system recreates through the no-argument constructor
     * has no listener, and item taps just dismiss.
     */
    private final OnButtonClickListenerBottomSheet mListener;


    public RoomBottomSheet(OnButtonClickListenerBottomSheet mListener) {
        this.mListener = mListener;

    }

    public RoomBottomSheet() {
        this(null);
    }

    private void getIds(View view) {
    }

    public static RoomBottomSheet newInstance(OnButtonClickListenerBottomSheet mListener) {

        return new RoomBottomSheet(mListener);
    }

    /**
     * Each label comes from AppData.getLanguageText for its key, but the listener receives the key
     * itself. Labels can therefore change with the language while the values callers see stay the
     * same. This needs recyclerViewRoom, so it must run after ButterKnife.bind.
     */
    private void setUploadAdapter() {
        List<RoomItem> itemList = new ArrayList<>();
        itemList.add(new RoomItem(AppData.getLanguageText("livingroom"), "livingroom"));
        itemList.add(new RoomItem(AppData.getLanguageText("kitchen"), "kitchen"));
        itemList.add(new RoomItem(AppData.getLanguageText("bathroom"), "bathroom"));
        itemList.add(new RoomItem(AppData.getLanguageText("bedroom"), "bedroom"));
        itemList.add(new RoomItem(AppData.getLanguageText("basement"), "basement"));
        itemList.add(new RoomItem(AppData.getLanguageText("attic"), "attic"));
        itemList.add(new RoomItem(AppData.getLanguageText("office"), "office"));
        itemList.add(new RoomItem(AppData.getLanguageText("other"), "other"));

        RoomAdapter adapter = new RoomAdapter();
        adapter.addItems(itemList);
        recyclerViewRoom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewRoom.setAdapter(adapter);
        // Each tap forwards roomItem.getKey(), for example "kitchen", and then closes the sheet
        // whether or not a listener was given.
        adapter.setOnItemClickListener((roomItem, position) -> {
            if (mListener != null) {
                mListener.onButtonClick(roomItem.getKey());
            }
            dismiss();
        });


    }


    @OnClick(R.id.imageViewClose)
    public void onClickClose() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate so that it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bottom_sheet_room, container, false);
        // Binding has to come before setUploadAdapter; otherwise recyclerViewRoom is still null
        // there.
        ButterKnife.bind(this, view);
        getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);
        getIds(view);
        setUploadAdapter();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            // Looks up the Material dialog's sheet container by its id. The null checks skip
            // sizing if the dialog or the container is missing.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // For example, a display 2000 pixels tall gives a peek height of 1400; the cast
                // drops any fraction. The collapsed state then shows the sheet at that height.
                int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.70);
                behavior.setPeekHeight(maxHeight);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }
    }
}
