/*
 * Wraps the scan_qr_code_bottom_sheet layout, giving typed access to its guideline, close icon,
 * two text views and a CodeScannerView. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the five child views by id in a fixed order and throws, naming the id, at
 * the first one it cannot find. getRoot returns the ConstraintLayout root that the other views sit
 * under.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.pelvatro.sentrismartv2.R;

public final class ScanQrCodeBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView imageViewClose;

    /**
     * Typed as the scanner library's CodeScannerView, so the view under scanner_view must be of
     * that class, or the assignment of the lookup result in bind fails with ClassCastException.
     */
    @NonNull
    public final CodeScannerView scannerView;

    @NonNull
    public final AppCompatTextView textViewBottomDivider;

    @NonNull
    public final AppCompatTextView textViewScanQRCode;

    private ScanQrCodeBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull AppCompatImageView imageViewClose, @NonNull CodeScannerView scannerView,
            @NonNull AppCompatTextView textViewBottomDivider, @NonNull AppCompatTextView textViewScanQRCode) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageViewClose = imageViewClose;
        this.scannerView = scannerView;
        this.textViewBottomDivider = textViewBottomDivider;
        this.textViewScanQRCode = textViewScanQRCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachment false, the parent only supplies layout parameters. addView below is the
        // single place the root gets attached, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.scan_qr_code_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanQrCodeBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the missing view. For
        // example, if only scanner_view is absent, guideline and imageView_close pass and the
        // message names scanner_view.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageView_close;
            AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.scanner_view;
            CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.textView_bottomDivider;
            AppCompatTextView textViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (textViewBottomDivider == null) {
                break missingId;
            }

            id = R.id.textView_scanQRCode;
            AppCompatTextView textViewScanQRCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewScanQRCode == null) {
                break missingId;
            }

            // Casting rootView requires the layout's root to be a ConstraintLayout. Any other root
            // type fails here, after the five lookups.
            return new ScanQrCodeBottomSheetBinding((ConstraintLayout) rootView, guideline, imageViewClose,
                    scannerView, textViewBottomDivider, textViewScanQRCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
