/*
 * Bottom sheet that shows one phone number and offers to call it or cancel. newInstance stores the
 * number in the fragment arguments, and onCreateView puts it on textViewPhone. makePhoneCall later
 * reads the number back from that same view, so the view is both the label and the source of the
 * dialled number. A call made without CALL_PHONE first requests it. onRequestPermissionsResult
 * then retries makePhoneCall if the permission is granted, or shows a toast if it is not.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses.bottomsheet;

import android.Manifest;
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

public class PhoneCallBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "PhoneCallBottomSheet";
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
    @BindView(R.id.textViewCancel)
    public AppCompatTextView textViewCancel;


    private OnButtonClickListenerBottomSheet mListener;
    private SentriSmart sentriSmart;

    public PhoneCallBottomSheet(OnButtonClickListenerBottomSheet mListener, SentriSmart sentriSmart) {
        this.mListener = mListener;
        this.sentriSmart = sentriSmart;

    }

    /**
     * Used when the framework recreates the fragment. The listener and SentriSmart then stay null,
     * while the number comes back from the saved arguments.
     */
    public PhoneCallBottomSheet() {
    }

    /**
     * The parameter order differs from MultipleOptionCallBottomSheet.newInstance: here SentriSmart
     * comes before the phone number.
     */
    public static PhoneCallBottomSheet newInstance(OnButtonClickListenerBottomSheet buttonClickListener, SentriSmart sentriSmart, String phoneNumber) {
        final PhoneCallBottomSheet bottomSheetFragment = new PhoneCallBottomSheet(buttonClickListener, sentriSmart);
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER, phoneNumber);
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    /**
     * Takes a tel: URI string and re-checks the permission before starting ACTION_CALL. The sheet
     * is dismissed either way.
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

    public void makePhoneCall() {
        // Reads the number from textViewPhone, so a text of "555 1234" becomes "tel:555 1234".
        String phoneFormatted = String.format("tel:%s", textViewPhone.getText().toString());
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with this request code, which
            // reruns this method when the permission is granted.
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
        } else {
            startCall(phoneFormatted);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, for the bottom sheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.Theme_Design_BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_phone_call, container, false);
        ButterKnife.bind(this, view);
        SentriSmart.appComponent.inject(this);

        // Only the cancel label is localised; the phone view shows the raw number from the
        // arguments.
        textViewCancel.setText(AppData.getLanguageText("cancel"));
        // getArguments must have been set, as newInstance does, or this line throws.
        textViewPhone.setText(getArguments().getString(PHONE_NUMBER));

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes other than REQUEST_CALL_PERMISSION are ignored.
        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                // An interrupted permission request delivers empty results
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    makePhoneCall();
                } else {
                    // On denial the sheet stays open, so cancel is still available.
                    Toast.makeText(requireContext(), "Permission DENIED", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
