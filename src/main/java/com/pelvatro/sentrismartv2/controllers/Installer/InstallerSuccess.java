/*
 * Final step of the installer flow: a success screen showing a check image, the lockbox serial,
 * and the chosen property's address, with a Done button. It builds on InstallerBaseController's
 * layout and adds each view to contentContainer, in display order. The screen reads the serial and
 * listing from InstallerData, so both must be set before it is shown. The Done button clears that
 * data and returns to the router's root.
 */
package com.pelvatro.sentrismartv2.controllers.Installer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerFieldTitleTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerPrimaryTextView;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.data.InstallerData;

public class InstallerSuccess extends InstallerBaseController {

  /**
   * Both constructors set the button action, so an instance rebuilt from a Bundle also gets the
   * Done behaviour.
   */
  public InstallerSuccess() { setupButtonActions(); }

  public InstallerSuccess(Bundle bundle) {
    super(bundle);
    setupButtonActions();
  }

  private void setupButtonActions() {
    // Reset comes before the pop, so the next install starts from cleared InstallerData.
    primaryButtonAction = () -> {
      InstallerData.reset();
      getRouter().popToRoot();
    };
  }

  @NonNull
  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    // The base view is built first; the inherited fields used below are only usable after this
    // call.
    View view = super.onCreateView(inflater, container);
    hideProgressBar();
    // The back arrow is hidden so the finished install cannot be stepped back into.
    backButtonImage.setVisibility(View.GONE);
    successNavTextView.setVisibility(View.VISIBLE);

    titleTextView.setText(AppData.getLanguageText("installcomplete"));
    instructionsTextView.setText(AppData.getLanguageText("installcompletelong"));

    // Success check image
    ImageView logoImageView = new ImageView(container.getContext());
    Drawable sentriLogo = container.getContext().getDrawable(R.drawable.check_15);
    logoImageView.setImageDrawable(sentriLogo);
    
    // Fixed 200dp width, height wraps content
    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
        dpToPx(container.getContext(), 200),
        LinearLayout.LayoutParams.WRAP_CONTENT
    );
    // Centres the image horizontally in the vertical container, 16 dp below the instructions.
    imageParams.gravity = Gravity.CENTER;
    imageParams.topMargin = dpToPx(container.getContext(), 16);
    logoImageView.setLayoutParams(imageParams);
    logoImageView.setAdjustViewBounds(true);  // Important: maintains aspect ratio
    logoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);  // Scales proportionally
    contentContainer.addView(logoImageView);

    // The label and the serial are joined with no separator added.
    String lbsn = AppData.getLanguageText("lockboxserial#") + InstallerData.getLBSN();

    InstallerFieldTitleTextView lbsnNumberTextView = new InstallerFieldTitleTextView(container.getContext());
    lbsnNumberTextView.setText(lbsn);
    lbsnNumberTextView.setGravity(Gravity.CENTER);
    // Copies matchWrapParams so that changing gravity and margin here does not alter the shared
    // instance.
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(matchWrapParams);
    textParams.gravity = Gravity.CENTER;
    textParams.topMargin = dpToPx(container.getContext(), 16);
    lbsnNumberTextView.setLayoutParams(textParams);
    contentContainer.addView(lbsnNumberTextView);

    // Add property address details without background
    ElasticListingModel listing = InstallerData.getListing();
    
    InstallerPrimaryTextView addressTextView = new InstallerPrimaryTextView(container.getContext());
    addressTextView.setText(listing.address);
    addressTextView.setTextColor(container.getContext().getColor(R.color.orange_border));  // Orange text
    LinearLayout.LayoutParams addressParams = new LinearLayout.LayoutParams(matchWrapParams);
    addressParams.gravity = Gravity.CENTER;
    addressParams.topMargin = dpToPx(container.getContext(), 16);
    addressTextView.setLayoutParams(addressParams);
    contentContainer.addView(addressTextView);

    // City, State, Zip - Orange too
    String cityStateZip = listing.city + ", " + listing.stateCode + " " + listing.zipCode;
    InstallerFieldTitleTextView cityStateTextView = new InstallerFieldTitleTextView(container.getContext());
    cityStateTextView.setText(cityStateZip);
    cityStateTextView.setGravity(Gravity.CENTER);
    cityStateTextView.setTextColor(container.getContext().getColor(R.color.orange_border));  // Orange text
    LinearLayout.LayoutParams cityStateParams = new LinearLayout.LayoutParams(matchWrapParams);
    cityStateParams.gravity = Gravity.CENTER;
    // No top margin, so this line sits right under the street address.
    cityStateTextView.setLayoutParams(cityStateParams);
    contentContainer.addView(cityStateTextView);

    primaryButton.setText(AppData.getLanguageText("done"));
    // This screen adds the primary button to the buttons container itself.
    buttonsContainer.addView(primaryButton);

    return view;
  }
}
