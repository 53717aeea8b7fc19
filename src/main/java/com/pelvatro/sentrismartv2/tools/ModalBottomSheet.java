package com.pelvatro.sentrismartv2.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ModalSheetAdapter;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;

import java.util.ArrayList;

public class ModalBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "ModalBottomSheet";
    public static OnDataSendToView dataSendToController;

    @BindView(R.id.rv_list)
    RecyclerView sheetRv;

    @BindView(R.id.tv_title)
    TextView titleTv;

    public static ModalBottomSheet newInstance(String pResetType, String pTitle, ArrayList<String> pMenuOptions, OnDataSendToView pDataSendToController) {
        dataSendToController = pDataSendToController;
        Bundle bundle = new Bundle();

        bundle.putString("type", pResetType);
        bundle.putString("title", pTitle);
        bundle.putStringArrayList("options", pMenuOptions);

        ModalBottomSheet fragment = new ModalBottomSheet();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_modal_bottom_sheet, container, false );
        ButterKnife.bind(this, v);

        SentriSmart app = (SentriSmart) getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);

        titleTv.setText(getArguments().getString("title"));
        sheetRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        ModalSheetAdapter adapter = new ModalSheetAdapter(
                getArguments().getStringArrayList("options"),
                (view, position) -> {
                    Bundle data = new Bundle();
                    data.putInt("position", position);
                    // A sheet the system restores in a new process finds no callback; the choice
                    // then only closes it.
                    if (dataSendToController != null) {
                        dataSendToController.sendData(getArguments().getString("type"), data);
                    }
                    dismiss();
                }
        );

        sheetRv.setAdapter(adapter);
        return v;
    }
}
