/*
 * Binds one item row made of seven TextViews (name, plus price, status and type each with a
 * label), three images (one a RoundedImageView) and two Guidelines. inflate loads the layout
 * without letting the inflater attach it, then delegates to bind. bind checks every child ID in
 * turn and builds the instance only if all are present, otherwise it throws with the missing ID.
 * The root ConstraintLayout is exposed twice, through getRoot and through parentView.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class OfferItemLayoutBinding implements ViewBinding {
    /**
     * The two Guidelines are bound like any other child, so bind throws if either is removed from
     * the layout.
     */
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView nameTv;
    /**
     * This is the same object as rootView, because bind casts the root itself instead of searching
     * for a child with this ID.
     */
    @NonNull
    public final ConstraintLayout parentView;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final RoundedImageView profileIv;
    @NonNull
    public final ImageView statusColorIv;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView typeTv;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static OfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, and any parent only supplies layout parameters.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.offer_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every parameter except rootView comes from a successful lookup in bind. The argument order
     * must match the call there, because many parameters are TextViews and a swap would still
     * compile.
     */
    private OfferItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ImageView imageView3, @NonNull TextView nameTv, @NonNull ConstraintLayout parentView, @NonNull TextView priceLabel, @NonNull TextView priceTv, @NonNull RoundedImageView profileIv, @NonNull ImageView statusColorIv, @NonNull TextView statusLabel, @NonNull TextView statusTv, @NonNull TextView typeLabel, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.imageView3 = imageView3;
        this.nameTv = nameTv;
        this.parentView = parentView;
        this.priceLabel = priceLabel;
        this.priceTv = priceTv;
        this.profileIv = profileIv;
        this.statusColorIv = statusColorIv;
        this.statusLabel = statusLabel;
        this.statusTv = statusTv;
        this.typeLabel = typeLabel;
        this.typeTv = typeTv;
    }

    @NonNull
    public static OfferItemLayoutBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. If statusTv is missing, for example, id was last
        // set to R.id.statusTv, every enclosing if falls through, and the exception names
        // statusTv.
        int id = R.id.guideline6;
        Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
        if (guideline6 != null) {
            id = R.id.guideline7;
            Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
            if (guideline7 != null) {
                id = R.id.imageView3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
                if (imageView3 != null) {
                    id = R.id.name_tv;
                    TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_tv);
                    if (nameTv != null) {
                        // There is no lookup here and id is left unchanged, because parentView is
                        // the root. A root that is not a ConstraintLayout fails with
                        // ClassCastException at this cast, before the priceLabel lookup runs.
                        ConstraintLayout parentView = (ConstraintLayout) rootView;
                        id = R.id.priceLabel;
                        TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.priceLabel);
                        if (priceLabel != null) {
                            id = R.id.priceTv;
                            TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.priceTv);
                            if (priceTv != null) {
                                id = R.id.profileIv;
                                RoundedImageView profileIv = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.profileIv);
                                if (profileIv != null) {
                                    id = R.id.statusColorIv;
                                    ImageView statusColorIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.statusColorIv);
                                    if (statusColorIv != null) {
                                        id = R.id.statusLabel;
                                        TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusLabel);
                                        if (statusLabel != null) {
                                            id = R.id.statusTv;
                                            TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusTv);
                                            if (statusTv != null) {
                                                id = R.id.typeLabel;
                                                TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.typeLabel);
                                                if (typeLabel != null) {
                                                    id = R.id.typeTv;
                                                    TextView typeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.typeTv);
                                                    if (typeTv != null) {
                                                        return new OfferItemLayoutBinding((ConstraintLayout) rootView, guideline6, guideline7, imageView3, nameTv, parentView, priceLabel, priceTv, profileIv, statusColorIv, statusLabel, statusTv, typeLabel, typeTv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric ID is turned into its resource name so the message identifies which layout
        // child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
