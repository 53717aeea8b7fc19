/*
 * Shows a bottom sheet with two localized options in the message center. Tapping one reports
 * READ_ALL or DELETE, in the enum's string form, to the listener given at construction, and then
 * closes the sheet. onCreate applies the bottom-sheet theme. onCreateView inflates the layout,
 * runs the injection, looks up the two text views and makes this object their click handler, so
 * getIds must run before setOnClickListener. The listener lives only in a field set by the
 * constructor; an instance made with the no-argument constructor has none, and its taps only
 * dismiss the sheet.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenterEnum;
import com.pelvatro.sentrismartv2.data.AppData;

/**
 * A class to display options menu inside the message center at the bottom of screen
 */

public class CenterMessageBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Both are assigned in getIds during onCreateView and stay null until then.
     */
    private AppCompatTextView textViewMessage, textViewDelete;
    private OnButtonClickListenerBottomSheet mListener;
    public static final String TAG = "CenterMessageBottomSheet";


    /**
     * To get the reference of view ids
     *
     * @param view param getting view object
     */
    private void getIds(View view) {

        textViewMessage = view.findViewById(R.id.textViewMessage);
        textViewDelete = view.findViewById(R.id.textViewdelete);
        // Labels come from AppData's language table by key rather than from string resources.
        textViewMessage.setText(AppData.getLanguageText("markallmessagesread"));
        textViewDelete.setText(AppData.getLanguageText("deleteallmessages"));
    }

    public CenterMessageBottomSheet(OnButtonClickListenerBottomSheet listener) {
        this.mListener = listener;
    }

    /**
     * Leaves mListener null, so a tap on either option only dismisses the sheet.
     */
    public CenterMessageBottomSheet() {
    }


    /**
     * @param listener param getting object of OnButtonClickListenerBottomSheet
     * @return a new bottom sheet reporting clicks to the listener
     */
    public static CenterMessageBottomSheet newInstance(OnButtonClickListenerBottomSheet listener) {

        return new CenterMessageBottomSheet(listener);
    }

    /**
     * to set click listener on view's
     */
    private void setOnClickListener() {
        textViewMessage.setOnClickListener(this);
        textViewDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Any other view id matches no case and is ignored, leaving the sheet open.
        switch (view.getId()) {

            case R.id.textViewMessage:
                // A null listener is skipped so the sheet still dismisses below.
                if (mListener != null) {
                    mListener.onButtonClick(MessageCenterEnum.READ_ALL.toString());
                }
                dismiss();
                break;

            case R.id.textViewdelete:
                if (mListener != null) {
                    // The listener is called before dismiss(), so it runs while the sheet is still
                    // showing.
                    mListener.onButtonClick(MessageCenterEnum.DELETE.toString());
                }
                dismiss();
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it is in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.options_menu_message_center, container, false);
        ButterKnife.bind(this, view);
        SentriSmart applicationController = (SentriSmart) getActivity().getApplicationContext();
        // Injects this fragment through the application's component before the views are looked up
        // and wired.
        SentriSmart.appComponent.inject(this);
        getIds(view);
        setOnClickListener();
        return view;
    }

}
