/*
 * Gives typed access to the views of the agent information layout: a RoundedImageView from the
 * roundedimageview library and ten text views. The inflate overloads create the tree and pass its
 * root to bind, which may also be called on an existing tree. bind resolves every child id in
 * order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. The RelativeLayout root is held only in
 * rootView.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class FragmentAgentInformationLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; unlike the children it is not looked up but cast from the view
     * passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView agentImage;

    /**
     * Separate from the three numbered address line views; all four have their own ids, and all
     * are required.
     */
    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textAddressLine1;

    @NonNull
    public final TextView textAddressLine2;

    @NonNull
    public final TextView textAddressLine3;

    @NonNull
    public final TextView textBroker;

    @NonNull
    public final TextView textCompany;

    @NonNull
    public final TextView textEmail;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPhone;

    @NonNull
    public final TextView textTitle;

    /**
     * Ten of the eleven view parameters are TextViews in a row, so argument order alone decides
     * which view lands in which field.
     */
    private FragmentAgentInformationLayoutBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull RoundedImageView agentImage, @NonNull TextView textAddress,
                                                  @NonNull TextView textAddressLine1, @NonNull TextView textAddressLine2,
                                                  @NonNull TextView textAddressLine3, @NonNull TextView textBroker,
                                                  @NonNull TextView textCompany, @NonNull TextView textEmail,
                                                  @NonNull TextView textName, @NonNull TextView textPhone,
                                                  @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.agentImage = agentImage;
        this.textAddress = textAddress;
        this.textAddressLine1 = textAddressLine1;
        this.textAddressLine2 = textAddressLine2;
        this.textAddressLine3 = textAddressLine3;
        this.textBroker = textBroker;
        this.textCompany = textCompany;
        this.textEmail = textEmail;
        this.textName = textName;
        this.textPhone = textPhone;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgentInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgentInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the returned view is the layout root; a non-null parent
        // is used only for layout params.
        View root = inflater.inflate(R.layout.fragment_agent_information_layout, parent, false);
        // Needs a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout; being static and keeping no state, each call
     * returns a new binding.
     */
    @NonNull
    public static FragmentAgentInformationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks to the code after this block, which turns the current id into a
        // message.
        missingId: {
            id = R.id.agent_image;
            // findChildViewById is generic, so if the view with this id were not a
            // RoundedImageView, the assignment would throw ClassCastException rather than report a
            // missing view.
            RoundedImageView agentImage = ViewBindings.findChildViewById(rootView, id);
            if (agentImage == null) {
                break missingId;
            }

            id = R.id.text_address;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.text_address_line_1;
            TextView textAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (textAddressLine1 == null) {
                break missingId;
            }

            id = R.id.text_address_line_2;
            TextView textAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (textAddressLine2 == null) {
                break missingId;
            }

            id = R.id.text_address_line_3;
            TextView textAddressLine3 = ViewBindings.findChildViewById(rootView, id);
            if (textAddressLine3 == null) {
                break missingId;
            }

            id = R.id.text_broker;
            TextView textBroker = ViewBindings.findChildViewById(rootView, id);
            if (textBroker == null) {
                break missingId;
            }

            id = R.id.text_company;
            TextView textCompany = ViewBindings.findChildViewById(rootView, id);
            if (textCompany == null) {
                break missingId;
            }

            id = R.id.text_email;
            TextView textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_phone;
            TextView textPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root cast happens only after all eleven lookups succeed, so a root that is not a
            // RelativeLayout is detected last.
            return new FragmentAgentInformationLayoutBinding((RelativeLayout) rootView, agentImage,
                    textAddress, textAddressLine1, textAddressLine2, textAddressLine3, textBroker,
                    textCompany, textEmail, textName, textPhone, textTitle);
        }
        // With text_email absent, for example, the lookups stop there, and the thrown message ends
        // with the full resource name of text_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
