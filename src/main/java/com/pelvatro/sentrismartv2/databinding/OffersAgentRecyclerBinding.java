/*
 * Binds a RelativeLayout row holding a RoundedImageView, an ImageView, two TextViews and a
 * LinearLayout, and also exposes the root as layout. Both inflate overloads end in bind, which
 * resolves children by ID in a fixed order and throws, naming the first missing ID, if any child
 * is absent.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class OffersAgentRecyclerBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView agentImage;
    @NonNull
    public final ImageView btnTrashCan;
    @NonNull
    public final TextView email;
    @NonNull
    public final LinearLayout info;
    /**
     * This refers to the root itself, the same object getRoot returns, since bind casts rootView
     * rather than searching for a child.
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView name;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static OffersAgentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OffersAgentRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. attachToParent true requires a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.offers_agent_recycler, parent, false);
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

    private OffersAgentRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView agentImage, @NonNull ImageView btnTrashCan, @NonNull TextView email, @NonNull LinearLayout info, @NonNull RelativeLayout layout, @NonNull TextView name) {
        this.rootView = rootView;
        this.agentImage = agentImage;
        this.btnTrashCan = btnTrashCan;
        this.email = email;
        this.info = info;
        this.layout = layout;
        this.name = name;
    }

    @NonNull
    public static OffersAgentRecyclerBinding bind(@NonNull View rootView) {
        // id follows the current lookup. If email is missing, id holds R.id.email when control
        // reaches the throw, so that ID appears in the message.
        int id = R.id.agentImage;
        RoundedImageView agentImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.agentImage);
        if (agentImage != null) {
            id = R.id.btnTrashCan;
            ImageView btnTrashCan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnTrashCan);
            if (btnTrashCan != null) {
                id = R.id.email;
                TextView email = (TextView) ViewBindings.findChildViewById(rootView, R.id.email);
                if (email != null) {
                    id = R.id.info;
                    LinearLayout info = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.info);
                    if (info != null) {
                        // This step does not change id, because no lookup happens. If name is then
                        // missing, the next assignment sets id to R.id.name before searching.
                        RelativeLayout layout = (RelativeLayout) rootView;
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                        if (name != null) {
                            return new OffersAgentRecyclerBinding((RelativeLayout) rootView, agentImage, btnTrashCan, email, info, layout, name);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
