package com.pelvatro.sentrismartv2.controllers.Installer.step1;


import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.Installer.InstallerBaseController;
import com.pelvatro.sentrismartv2.controllers.Installer.step2.InstallerHasLockbox;
import com.pelvatro.sentrismartv2.controllers.Installer.step3.InstallerReleaseShackle;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.data.InstallerData;

import java.util.Objects;

public class InstallerConfirmProperty extends InstallerBaseController {

    private TextView listingAddressTextView;
    private ImageView listingImageView;

    public InstallerConfirmProperty() {
        super();
        setupButtonActions();
    }

    /**
     * Sets up button actions.
     */
    private void setupButtonActions(){
        primaryButtonAction = () -> {
            // Only a getHasExistingLockbox value of exactly 1 sends the user to the
            // existing-lockbox question. Missing install data or any other value goes straight to
            // releasing the shackle.
            if(InstallerData.getLockboxInstallData() != null && InstallerData.getLockboxInstallData().getHasExistingLockbox() == 1){
                // Existing lockbox - ask user if they have access to it
                getRouter().pushController(RouterTransaction.with(new InstallerHasLockbox()));
            }
            else {
                // Otherwise go to Release Shackle
                getRouter().pushController(RouterTransaction.with(new InstallerReleaseShackle()));
            }
        };
    }

    /**
     * Sets up the listing image and address views using data in the InstallerData object.
     */
    private void setupListingInfo(){
        // With no listing stored, the address and image stay empty, but the views are still added
        // to the layout.
        ElasticListingModel listingModel = InstallerData.getListing();
        if(listingModel == null)
            return;

        // Get the listing address
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the address the same way as the select-property rows: a newline is always added,
        // and missing fields are skipped.
        if (listingModel.address != null && !listingModel.address.isEmpty())
            stringBuilder.append(listingModel.address + ", ");
        if (listingModel.address2 != null && !listingModel.address2.isEmpty())
            stringBuilder.append("\n" + listingModel.address2 + " ");
        stringBuilder.append("\n");
        if (listingModel.city != null)
            stringBuilder.append(listingModel.city + ", ");
        if (listingModel.stateCode != null)
            stringBuilder.append(listingModel.stateCode + " ");
        if (listingModel.zipCode != null)
            stringBuilder.append(listingModel.zipCode);

        listingAddressTextView.setText(stringBuilder.toString());

        // Set the image
        Glide.with(Objects.requireNonNull(getApplicationContext()))
                .load(listingModel.imageURL).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).placeholder(R.drawable.listing_image_placeholder).into(listingImageView);
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);

        // Inject the dependencies
        SentriSmart sentriSmart = (SentriSmart)getApplicationContext();
        // Injection runs before setupListingInfo and the other steps that may rely on injected
        // members.
        SentriSmart.appComponent.inject(this);

        // Set progress steps to 1
        setProgressSteps(1);

        // Hide the help button
        helpButtonImage.setVisibility(View.GONE);

        // Setup the title text
        titleTextView.setText(AppData.getLanguageText("confirmproperty"));

        // Set the instructions text
        instructionsTextView.setText(AppData.getLanguageText("confirmpropertydescription"));

        // Add the listing address text view
        listingAddressTextView = new TextView(container.getContext());
        listingAddressTextView.setGravity(Gravity.CENTER);
        // A null family with BOLD uses the default typeface in bold, not the installer fonts.
        listingAddressTextView.setTypeface(null, Typeface.BOLD);
        listingAddressTextView.setTextSize(22);

        // Create the listing image view
        listingImageView = new ImageView(container.getContext());

        // Setup the listing data
        setupListingInfo();

        // Add the listing image and address to the content
        contentContainer.addView(listingImageView);
        // The image is added first, so it appears above the address.
        contentContainer.addView(listingAddressTextView);

        // Add the notes from listing agent
        contentContainer.addView(createNotesFromListingAgentLayout(container.getContext()));

        // Add the primary button
        primaryButton.setText(AppData.getLanguageText("confirm"));
        buttonsContainer.addView(primaryButton);

        return view;
    }
}
