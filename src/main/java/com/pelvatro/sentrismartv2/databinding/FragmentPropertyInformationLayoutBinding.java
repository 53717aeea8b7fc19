/*
 * Gives typed access to the views of the fragment_property_information_layout resource, whose root
 * is a RelativeLayout. The two inflate methods inflate that layout and hand the root to bind. bind
 * looks up twenty-four views one after another, in the order their fields are declared, and builds
 * the binding through the private constructor only when every lookup succeeds. A missing view
 * stops the search at the first gap and raises a NullPointerException naming that resource, so
 * removing or renaming a view's id in the layout surfaces the first time this binding is created.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class FragmentPropertyInformationLayoutBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot as a RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonDetails;

    /**
     * Declared as AppCompatTextView, not Button, although its id starts with button_. The layout
     * must declare this view as that class or a subclass, or the lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView buttonRoomGuide;

    /**
     * Also an AppCompatTextView, so the same type rule applies as for buttonRoomGuide.
     */
    @NonNull
    public final AppCompatTextView buttonScanQRCode;

    @NonNull
    public final TextView halfBaths;

    @NonNull
    public final ImageView listingDetailImage;

    /**
     * A RelativeLayout nested inside the root. It is a separate view from rootView, even though
     * both have the same class.
     */
    @NonNull
    public final RelativeLayout listingDetailsLayout;

    /**
     * RoundedImageView comes from the com.makeramen.roundedimageview library, so the layout has to
     * declare that class for this view's lookup to succeed.
     */
    @NonNull
    public final RoundedImageView propertyImage;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textBaths;

    @NonNull
    public final TextView textBeds;

    @NonNull
    public final TextView textConfirmation;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDateCreated;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TextView textMlsno;

    @NonNull
    public final TextView textNotes;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textSquareFeet;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textType;

    @NonNull
    public final TextView textVirtualShowing;

    @NonNull
    public final TextView titleNotes;

    @NonNull
    public static FragmentPropertyInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is left unattached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPropertyInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own
        // RelativeLayout root even when a parent is supplied. Attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.fragment_property_information_layout, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so in that case the parent has to be
            // non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private constructor, so bind is the only code that creates a binding, and every argument
     * reaching it has already passed its null check.
     */
    private FragmentPropertyInformationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDetails,
            @NonNull AppCompatTextView buttonRoomGuide, @NonNull AppCompatTextView buttonScanQRCode,
            @NonNull TextView halfBaths, @NonNull ImageView listingDetailImage,
            @NonNull RelativeLayout listingDetailsLayout, @NonNull RoundedImageView propertyImage,
            @NonNull TextView textAddress, @NonNull TextView textBaths, @NonNull TextView textBeds,
            @NonNull TextView textConfirmation, @NonNull TextView textDate, @NonNull TextView textDateCreated,
            @NonNull TextView textDuration, @NonNull TextView textMlsno, @NonNull TextView textNotes,
            @NonNull TextView textPrice, @NonNull TextView textSquareFeet, @NonNull TextView textStatus,
            @NonNull TextView textTime, @NonNull TextView textTitle, @NonNull TextView textType,
            @NonNull TextView textVirtualShowing, @NonNull TextView titleNotes) {
        this.rootView = rootView;
        this.buttonDetails = buttonDetails;
        this.buttonRoomGuide = buttonRoomGuide;
        this.buttonScanQRCode = buttonScanQRCode;
        this.halfBaths = halfBaths;
        this.listingDetailImage = listingDetailImage;
        this.listingDetailsLayout = listingDetailsLayout;
        this.propertyImage = propertyImage;
        this.textAddress = textAddress;
        this.textBaths = textBaths;
        this.textBeds = textBeds;
        this.textConfirmation = textConfirmation;
        this.textDate = textDate;
        this.textDateCreated = textDateCreated;
        this.textDuration = textDuration;
        this.textMlsno = textMlsno;
        this.textNotes = textNotes;
        this.textPrice = textPrice;
        this.textSquareFeet = textSquareFeet;
        this.textStatus = textStatus;
        this.textTime = textTime;
        this.textTitle = textTitle;
        this.textType = textType;
        this.textVirtualShowing = textVirtualShowing;
        this.titleNotes = titleNotes;
    }

    @NonNull
    public static FragmentPropertyInformationLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each null result below breaks out of this labelled block straight to the throw, so the
        // constructor call at the end is only reached after all twenty-four lookups succeed.
        missingId: {
            // Field names are camelCase forms of the ids. For example, button_details becomes
            // buttonDetails and text_mlsno becomes textMlsno, while ids already in camelCase, such
            // as textAddress, keep their spelling.
            id = R.id.button_details;
            // findChildViewById returns a generic type that is cast at this assignment, so a view
            // of the wrong class throws ClassCastException here instead of reaching the missing-id
            // message.
            Button buttonDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonDetails == null) {
                break missingId;
            }

            id = R.id.button_roomGuide;
            AppCompatTextView buttonRoomGuide = ViewBindings.findChildViewById(rootView, id);
            if (buttonRoomGuide == null) {
                break missingId;
            }

            id = R.id.button_scanQRCode;
            AppCompatTextView buttonScanQRCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonScanQRCode == null) {
                break missingId;
            }

            id = R.id.half_baths;
            TextView halfBaths = ViewBindings.findChildViewById(rootView, id);
            if (halfBaths == null) {
                break missingId;
            }

            id = R.id.listingDetailImage;
            ImageView listingDetailImage = ViewBindings.findChildViewById(rootView, id);
            if (listingDetailImage == null) {
                break missingId;
            }

            id = R.id.listingDetailsLayout;
            RelativeLayout listingDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingDetailsLayout == null) {
                break missingId;
            }

            id = R.id.property_image;
            RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
            if (propertyImage == null) {
                break missingId;
            }

            // R.id.textAddress is the same id constant the partner services binding uses. The
            // search stays under this rootView, so a view with that id in another inflated layout
            // is never matched.
            id = R.id.textAddress;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.textBaths;
            TextView textBaths = ViewBindings.findChildViewById(rootView, id);
            if (textBaths == null) {
                break missingId;
            }

            id = R.id.textBeds;
            TextView textBeds = ViewBindings.findChildViewById(rootView, id);
            if (textBeds == null) {
                break missingId;
            }

            id = R.id.text_confirmation;
            TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (textConfirmation == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_date_created;
            TextView textDateCreated = ViewBindings.findChildViewById(rootView, id);
            if (textDateCreated == null) {
                break missingId;
            }

            id = R.id.text_duration;
            TextView textDuration = ViewBindings.findChildViewById(rootView, id);
            if (textDuration == null) {
                break missingId;
            }

            id = R.id.text_mlsno;
            TextView textMlsno = ViewBindings.findChildViewById(rootView, id);
            if (textMlsno == null) {
                break missingId;
            }

            id = R.id.textNotes;
            TextView textNotes = ViewBindings.findChildViewById(rootView, id);
            if (textNotes == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_square_feet;
            TextView textSquareFeet = ViewBindings.findChildViewById(rootView, id);
            if (textSquareFeet == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_type;
            TextView textType = ViewBindings.findChildViewById(rootView, id);
            if (textType == null) {
                break missingId;
            }

            id = R.id.text_virtual_showing;
            TextView textVirtualShowing = ViewBindings.findChildViewById(rootView, id);
            if (textVirtualShowing == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all twenty-four views
            // were found.
            id = R.id.title_notes;
            TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
            if (titleNotes == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout, and a different root
            // class throws ClassCastException here.
            return new FragmentPropertyInformationLayoutBinding((RelativeLayout) rootView, buttonDetails,
                    buttonRoomGuide, buttonScanQRCode, halfBaths, listingDetailImage, listingDetailsLayout,
                    propertyImage, textAddress, textBaths, textBeds, textConfirmation, textDate, textDateCreated,
                    textDuration, textMlsno, textNotes, textPrice, textSquareFeet, textStatus, textTime, textTitle,
                    textType, textVirtualShowing, titleNotes);
        }
        // Suppose button_details through text_time are all found but textTitle is missing. Then id
        // still holds R.id.textTitle, the message ends in <package>:id/textTitle, and the views
        // after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned, and this exception propagates out of bind and out
        // of both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
