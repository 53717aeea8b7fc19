/*
 * Binds a bottom sheet layout with a ConstraintLayout root and two AppCompatTextView entries,
 * choose from library and import from files, with no take-photo entry. It follows the same
 * inflate-then-bind flow as its three-entry counterpart. bind looks up the two entries by id and
 * returns a binding holding them, or throws naming the first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Unlike the three-entry sheet binding, this one has no takePhoto field, so code that uses it
 * cannot reach a photo entry through the binding.
 */
public final class ShareFileBottomSheetWithoutCemaraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView chooseFromLibrary;

    @NonNull
    public final AppCompatTextView importFromFiles;

    /**
     * Private constructor; only bind calls it, after both entries have been found.
     */
    private ShareFileBottomSheetWithoutCemaraBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView chooseFromLibrary,
            @NonNull AppCompatTextView importFromFiles) {
        this.rootView = rootView;
        this.chooseFromLibrary = chooseFromLibrary;
        this.importFromFiles = importFromFiles;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareFileBottomSheetWithoutCemaraBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent, which the caller must add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareFileBottomSheetWithoutCemaraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the attach flag false so LayoutInflater only borrows layout params from the
        // parent; attaching is handled by the addView call below.
        View root = inflater.inflate(R.layout.share_file_bottom_sheet_without_cemara, parent, false);
        // Calling with attachToParent true and a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareFileBottomSheetWithoutCemaraBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Failed lookups break out of this block with id still set to the entry that was not
        // found.
        missingId: {
            // chooseFromLibrary is looked up first, so if both entries are absent the error
            // reports chooseFromLibrary.
            id = R.id.chooseFromLibrary;
            AppCompatTextView chooseFromLibrary = ViewBindings.findChildViewById(rootView, id);
            if (chooseFromLibrary == null) {
                break missingId;
            }

            id = R.id.importFromFiles;
            AppCompatTextView importFromFiles = ViewBindings.findChildViewById(rootView, id);
            if (importFromFiles == null) {
                break missingId;
            }

            // This cast throws ClassCastException unless the layout root is a ConstraintLayout.
            return new ShareFileBottomSheetWithoutCemaraBinding((ConstraintLayout) rootView,
                    chooseFromLibrary, importFromFiles);
        }
        // Turns the failing id into its full resource name, which is then appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
