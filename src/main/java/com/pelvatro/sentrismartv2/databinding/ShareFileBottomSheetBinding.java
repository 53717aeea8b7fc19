/*
 * Binds a bottom sheet layout with a ConstraintLayout root and three AppCompatTextView entries:
 * take photo, choose from library, and import from files. Callers inflate it through one of the
 * two inflate methods, or pass an existing view to bind. bind looks up the three entries by id, in
 * that fixed order, and returns a binding holding them. If any entry is missing it throws, and the
 * message names the first missing id.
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
 * Every instance comes from bind, so all three entry fields refer to views that were found under
 * the root.
 */
public final class ShareFileBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView chooseFromLibrary;

    @NonNull
    public final AppCompatTextView importFromFiles;

    @NonNull
    public final AppCompatTextView takePhoto;

    /**
     * Private; parameters are given in the same order as the argument list in bind, and all three
     * share a type, so a swap would still compile but wire the wrong entry.
     */
    private ShareFileBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView chooseFromLibrary, @NonNull AppCompatTextView importFromFiles,
            @NonNull AppCompatTextView takePhoto) {
        this.rootView = rootView;
        this.chooseFromLibrary = chooseFromLibrary;
        this.importFromFiles = importFromFiles;
        this.takePhoto = takePhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here only determines layout params; attaching is done separately
        // below, only when requested.
        View root = inflater.inflate(R.layout.share_file_bottom_sheet, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareFileBottomSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A single labeled block gathers all failed lookups into one error path below it.
        missingId: {
            // The lookup order is chooseFromLibrary, importFromFiles, takePhoto. So with only
            // takePhoto absent, id ends as R.id.takePhoto and the error names takePhoto.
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

            id = R.id.takePhoto;
            AppCompatTextView takePhoto = ViewBindings.findChildViewById(rootView, id);
            if (takePhoto == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ShareFileBottomSheetBinding((ConstraintLayout) rootView, chooseFromLibrary,
                    importFromFiles, takePhoto);
        }
        // Resolves the failing id to its full resource name so that the exception message can
        // identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
