/*
 * Bottom sheet offering four actions on one phone number: call it, open an SMS composer for it,
 * copy it to the clipboard, or cancel. newInstance puts the number into the fragment arguments,
 * and onCreateView copies it into textViewNumber. From then on every action reads the number back
 * from that view, not from the arguments. Calling goes through makePhoneCall, which requests
 * CALL_PHONE when it is missing and resumes from onRequestPermissionsResult once it is granted.
 * Copy, message, cancel and a started call dismiss the sheet; a denied permission only shows a
 * toast and leaves it open.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.data.AppData;

public class MultipleOptionCallBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "MultipleOptionCallBottomSheet";
    /**
     * Argument key written by newInstance and read back in onCreateView.
     */
    public static final String PHONE_NUMBER = "phone_number";
    /**
     * Request code matched in onRequestPermissionsResult to recognise the CALL_PHONE request.
     */
    private static final int REQUEST_CALL_PERMISSION = 1;

    @BindView(R.id.textViewPhone)
    public AppCompatTextView textViewPhone;
    @BindView(R.id.textViewNumber)
    public AppCompatTextView textViewNumber;
    @BindView(R.id.textViewSendMessage)
    public AppCompatTextView textViewSendMessage;
    @BindView(R.id.textViewCopy)
    public AppCompatTextView textViewCopy;
    @BindView(R.id.textViewCancel)
    public AppCompatTextView textViewCancel;


    private final OnButtonClickListenerBottomSheet mListener;
    private SentriSmart sentriSmart;

    public MultipleOptionCallBottomSheet(OnButtonClickListenerBottomSheet mListener, SentriSmart sentriSmart) {
        this.mListener = mListener;
        this.sentriSmart = sentriSmart;

    }

    /**
     * Fragment recreation uses the no-argument constructor, which leaves the listener and
     * SentriSmart reference null. The phone number still survives because it lives in the
     * arguments Bundle.
     */
    public MultipleOptionCallBottomSheet() {
        this(null, null);
    }

    /**
     * Copies exactly what textViewNumber shows, under the label "mobile number", as the
     * clipboard's primary clip.
     */
    private void copyText() {
        ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("mobile number", textViewNumber.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * The number goes into the arguments rather than a field so it is restored with the fragment.
     * The listener and SentriSmart are passed through the constructor and are not saved in the
     * Bundle.
     */
    public static MultipleOptionCallBottomSheet newInstance(OnButtonClickListenerBottomSheet buttonClickListener, String phoneNumber, SentriSmart sentriSmart) {
        final MultipleOptionCallBottomSheet bottomSheetFragment = new MultipleOptionCallBottomSheet(buttonClickListener, sentriSmart);
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER, phoneNumber);
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    /**
     * Expects a tel: URI string such as "tel:5551234". The permission is checked once more right
     * before starting ACTION_CALL. The sheet is dismissed whether or not the call actually
     * started.
     */
    private void startCall(String phoneNumberFormatted) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(phoneNumberFormatted));
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
        dismiss();
    }

    @OnClick(R.id.textViewPhone)
    public void call() {
        makePhoneCall();
    }

    @OnClick(R.id.textViewCancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.textViewCopy)
    public void copy() {
        copyText();
        dismiss();
    }

    public void makePhoneCall() {
        // For a number shown as "555 1234" this yields "tel:555 1234". The displayed text is used
        // as is, with nothing stripped.
        String phoneFormatted = String.format("tel:%s", textViewNumber.getText().toString());
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Requesting through the fragment routes the answer to this fragment's
            // onRequestPermissionsResult, which calls makePhoneCall again once the permission is
            // granted.
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
        } else {
            startCall(phoneFormatted);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is created, for the bottom sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.Theme_Design_BottomSheetDialog);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_multiple_call, container, false);
        // Binding precedes the setText calls because the view fields are null until then.
        ButterKnife.bind(this, view);
        SentriSmart.appComponent.inject(this);
        textViewPhone.setText(AppData.getLanguageText("callmobile"));
        textViewSendMessage.setText(AppData.getLanguageText("message"));
        textViewCopy.setText(AppData.getLanguageText("copy"));
        textViewCancel.setText(AppData.getLanguageText("cancel"));
        // Relies on arguments having been set, as newInstance does. The text set here is the only
        // source the call, message and copy actions take the number from.
        textViewNumber.setText(getArguments().getString(PHONE_NUMBER));

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only REQUEST_CALL_PERMISSION is handled; any other request code passes through the
        // switch with no effect.
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An interrupted permission request delivers empty results
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    makePhoneCall();
                } else {
                    // On denial the sheet is not dismissed, so the user can still pick another
                    // action.
                    Toast.makeText(requireContext(), "Permission DENIED", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @OnClick(R.id.textViewSendMessage)
    public void sendSMS(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:"+textViewNumber.getText().toString()));
        startActivity(intent);
        dismiss();
    }
}
