/*
 * Wraps the views of the fragment_partner_services_information_layout resource in one object, with
 * a typed final field for each view. Both inflate methods inflate that layout and pass the new
 * root to bind. bind looks up eight child views by id in a fixed order and calls the constructor
 * only once all of them are found. The first missing view ends the search with a
 * NullPointerException that names its resource, and the root must be a LinearLayout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class FragmentPartnerServicesInformationLayoutBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cubiCasa;

    @NonNull
    public final LinearLayout cubiCasaContainer;

    @NonNull
    public final ImageView imageViewDoDirectOffer;

    @NonNull
    public final ImageView imageViewLDI;

    @NonNull
    public final LinearLayout linearLayoutDoDirectOffer;

    /**
     * Declared as ConstraintLayout, so bind fetches the view with id linearLayoutRpr as that
     * class, and a view of another class under that id throws ClassCastException at the lookup.
     */
    @NonNull
    public final ConstraintLayout linearLayoutRpr;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public static FragmentPartnerServicesInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartnerServicesInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true LayoutInflater returns the
        // parent instead of the inflated view, and bind needs the layout's own root. The parent is
        // still passed so that its layout params are generated for the root.
        View root = inflater.inflate(R.layout.fragment_partner_services_information_layout, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way in, and no binding exists until every view has been found.
     */
    private FragmentPartnerServicesInformationLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cubiCasa,
            @NonNull LinearLayout cubiCasaContainer, @NonNull ImageView imageViewDoDirectOffer,
            @NonNull ImageView imageViewLDI, @NonNull LinearLayout linearLayoutDoDirectOffer,
            @NonNull ConstraintLayout linearLayoutRpr, @NonNull TextView textAddress, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.cubiCasa = cubiCasa;
        this.cubiCasaContainer = cubiCasaContainer;
        this.imageViewDoDirectOffer = imageViewDoDirectOffer;
        this.imageViewLDI = imageViewLDI;
        this.linearLayoutDoDirectOffer = linearLayoutDoDirectOffer;
        this.linearLayoutRpr = linearLayoutRpr;
        this.textAddress = textAddress;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentPartnerServicesInformationLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below and skips the
        // constructor. A successful run never falls out of the block, because its last statement
        // returns.
        missingId: {
            id = R.id.cubi_casa;
            // The generic result is cast to the variable's type at this call, so a wrong view
            // class fails here and not later.
            ImageView cubiCasa = ViewBindings.findChildViewById(rootView, id);
            if (cubiCasa == null) {
                break missingId;
            }

            id = R.id.cubi_casa_container;
            LinearLayout cubiCasaContainer = ViewBindings.findChildViewById(rootView, id);
            if (cubiCasaContainer == null) {
                break missingId;
            }

            id = R.id.imageViewDoDirectOffer;
            ImageView imageViewDoDirectOffer = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDoDirectOffer == null) {
                break missingId;
            }

            id = R.id.imageViewLDI;
            ImageView imageViewLDI = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLDI == null) {
                break missingId;
            }

            id = R.id.linearLayoutDoDirectOffer;
            LinearLayout linearLayoutDoDirectOffer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDoDirectOffer == null) {
                break missingId;
            }

            id = R.id.linearLayoutRpr;
            ConstraintLayout linearLayoutRpr = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutRpr == null) {
                break missingId;
            }

            id = R.id.textAddress;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root itself to be a LinearLayout, and any other root
            // class throws ClassCastException here.
            return new FragmentPartnerServicesInformationLayoutBinding((LinearLayout) rootView, cubiCasa,
                    cubiCasaContainer, imageViewDoDirectOffer, imageViewLDI, linearLayoutDoDirectOffer, linearLayoutRpr,
                    textAddress, textTitle);
        }
        // Turns the id into its full resource name. If cubi_casa is found but cubi_casa_container
        // is not, id still holds R.id.cubi_casa_container, so the message ends in
        // <package>:id/cubi_casa_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
