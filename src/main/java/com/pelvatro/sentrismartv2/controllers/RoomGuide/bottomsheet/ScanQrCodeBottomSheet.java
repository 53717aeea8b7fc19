/*
 * Shows a bottom sheet with a camera QR scanner and hands the first decoded text to the caller's
 * listener before closing itself. onCreateView checks the camera permission: when it is granted
 * openQR starts the scanner at once, and otherwise the permission is requested and
 * onRequestPermissionsResult calls openQR after a grant. mCodeScanner is shared by openQR, the
 * tap-to-restart listener and onDestroy, which frees the camera only if a scanner was ever built.
 * onStart pins the sheet's height and snaps it back to half-expanded whenever the user drags it.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.Result;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.data.AppData;

public class ScanQrCodeBottomSheet extends BottomSheetDialogFragment {

    /**
     * Built only in openQR, so it stays null until the camera permission is granted.
     */
    private CodeScanner mCodeScanner;
    @BindView(R.id.scannerView)
    CodeScannerView scannerView;
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to this sheet's camera request.
     */
    int CAMERA_REQUEST_CODE = 100;
    /**
     * May be null, in which case a decoded value is only logged before the sheet closes.
     */
    private final OnButtonClickListenerBottomSheet mListener;

    public ScanQrCodeBottomSheet(OnButtonClickListenerBottomSheet mListener) {
        this.mListener = mListener;
    }

    /**
     * A fragment the framework recreates goes through this constructor, so it comes back with no
     * listener.
     */
    public ScanQrCodeBottomSheet() {
        this(null);
    }

    public static ScanQrCodeBottomSheet newInstance(OnButtonClickListenerBottomSheet mListener) {
        ScanQrCodeBottomSheet fragment = new ScanQrCodeBottomSheet(mListener);
        return fragment;
    }

    @OnClick(R.id.imageViewClose)
    public void onClickClose() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.bottom_sheet_scan_qr_code, container, false);
        // Binding must come before openQR, which attaches the scanner to scannerView.
        ButterKnife.bind(this, root);

        Context appContext = getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Asking through the fragment sends the user's answer to this fragment's
            // onRequestPermissionsResult.
            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        } else {
            openQR();
        }

        return root;
    }

    private void openQR() {

        mCodeScanner = new CodeScanner(requireContext(), scannerView);

        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The decoded text is logged, passed on and the sheet dismissed, so one sheet
                // yields at most one result.
                AppData.debuglog(result.getText());
                if (mListener != null) {
                    mListener.onButtonClick(result.getText());
                }
                dismiss();
            }
        });

        // Tapping the scanner view starts the camera preview again.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });

        mCodeScanner.startPreview();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // A denial, or an empty result from a cancelled dialog, leaves the sheet open with no
            // scanner.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openQR();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner is only created once camera permission is granted
        if (mCodeScanner != null) {
            mCodeScanner.releaseResources();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

        if (dialog != null) {

            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                // The peek height is 56% of the screen height, truncated: 1920 px gives 1075 px.
                int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.56);
                behavior.setPeekHeight(screenHeight, true);
                // With hiding off, the sheet cannot be swiped away and closes only through the
                // close button or a scan.
                behavior.setHideable(false);

                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Any drag is turned into half-expanded, so the user cannot resize the
                        // sheet by dragging it.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        }
    }
}
