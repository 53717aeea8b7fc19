/*
 * Binds the five child views of the fragment_sam_information_layout resource, whose root is a
 * RelativeLayout, into final fields. inflate inflates the layout, adds it to a parent when asked,
 * and calls bind. bind finds samIcon, samText, samTimes, sentrikeyTitleImage and textTitle in that
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class FragmentSamInformationLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView samIcon;

    @NonNull
    public final TextView samText;

    @NonNull
    public final TextView samTimes;

    @NonNull
    public final ImageView sentrikeyTitleImage;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public static FragmentSamInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and receives no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSamInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout's own root, which bind
        // needs. Attaching happens separately.
        View root = inflater.inflate(R.layout.fragment_sam_information_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FragmentSamInformationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView samIcon,
            @NonNull TextView samText, @NonNull TextView samTimes, @NonNull ImageView sentrikeyTitleImage,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.samIcon = samIcon;
        this.samText = samText;
        this.samTimes = samTimes;
        this.sentrikeyTitleImage = sentrikeyTitleImage;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentSamInformationLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null lookup breaks to the throw after this block, and the constructor runs only when
        // all five views are present.
        missingId: {
            id = R.id.samIcon;
            ImageView samIcon = ViewBindings.findChildViewById(rootView, id);
            if (samIcon == null) {
                break missingId;
            }

            id = R.id.samText;
            TextView samText = ViewBindings.findChildViewById(rootView, id);
            if (samText == null) {
                break missingId;
            }

            id = R.id.samTimes;
            TextView samTimes = ViewBindings.findChildViewById(rootView, id);
            if (samTimes == null) {
                break missingId;
            }

            id = R.id.sentrikeyTitleImage;
            ImageView sentrikeyTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (sentrikeyTitleImage == null) {
                break missingId;
            }

            // textTitle uses the same id constant as the other two bindings, but it is looked up
            // only under this rootView.
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentSamInformationLayoutBinding((RelativeLayout) rootView, samIcon, samText, samTimes,
                    sentrikeyTitleImage, textTitle);
        }
        // If samIcon and samText are found but samTimes is not, id holds R.id.samTimes, and the
        // message ends in <package>:id/samTimes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
