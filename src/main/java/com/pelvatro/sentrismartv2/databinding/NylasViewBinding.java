/*
 * Holds typed references to the WebView and ProgressBar of one layout whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and bind looks up each child by ID before
 * calling the private constructor, so once an instance exists every field is set and non-null.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class NylasViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final WebView nylasWebview;
    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public static NylasViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NylasViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach the new view. Any given parent still supplies
        // layout parameters, and attachment happens explicitly below. Passing attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.nylas_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private NylasViewBinding(@NonNull RelativeLayout rootView, @NonNull WebView nylasWebview, @NonNull ProgressBar spinner) {
        this.rootView = rootView;
        this.nylasWebview = nylasWebview;
        this.spinner = spinner;
    }

    @NonNull
    public static NylasViewBinding bind(@NonNull View rootView) {
        // id always holds the ID searched for last, so the exception names the first missing
        // child. For example, if the WebView is found but the spinner is absent, the exception
        // reports R.id.spinner.
        int id = R.id.nylas_webview;
        WebView nylasWebview = (WebView) ViewBindings.findChildViewById(rootView, R.id.nylas_webview);
        if (nylasWebview != null) {
            id = R.id.spinner;
            ProgressBar spinner = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.spinner);
            if (spinner != null) {
                return new NylasViewBinding((RelativeLayout) rootView, nylasWebview, spinner);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
