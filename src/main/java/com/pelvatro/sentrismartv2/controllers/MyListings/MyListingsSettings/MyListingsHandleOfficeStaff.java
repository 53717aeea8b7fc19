/*
 * Runs one form screen that posts an office staff contact to the server through ApiService and
 * waits for the answer as the call's ApiResponse. The caller must pick the form with one of the
 * initialize overloads before the view is built. onCreateView then injects apiService, fills the
 * labels and, for an edit, fills in the current contact values. save validates the address, shows
 * the progress spinner and starts one call; deliverResponse or onError hides the spinner again,
 * and only success leaves the screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.MyListingsOfficeStaffLayoutBinding;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

/**
 * Adds an office staff contact to a listing by email address ("create"), or edits the email
 * address and email notifications of an existing one ("edit"). On success the screen pops back to
 * the settings screen, which reloads its contacts when its view is created again.
 */
public class MyListingsHandleOfficeStaff extends Controller implements ApiResponse {

    /**
     * The contact type sent with both the add call and the update call.
     */
    public static final String OFFICE_STAFF_TYPE = "office-staff";

    /**
     * Set only when onCreateView runs SentriSmart.appComponent.inject(this). save uses it, so save
     * must not run before the view exists.
     */
    @Inject
    ApiService apiService;

    private MyListingsOfficeStaffLayoutBinding binding;

    /**
     * These three are set together by initialize; contact stays null for the create form.
     */
    private String mode;
    private MyListingsSettingsResponse settings;
    private MyListingsSettingsResponse.Contact contact;

    public MyListingsHandleOfficeStaff() {
    }

    public MyListingsHandleOfficeStaff(Bundle args) {
        super(args);
    }

    /**
     * "create" form: a new office staff contact for the listing of settings.
     */
    public MyListingsHandleOfficeStaff initialize(String mode, MyListingsSettingsResponse settings) {
        return initialize(mode, settings, null);
    }

    /**
     * "edit" form: contact is the office staff contact being changed.
     */
    public MyListingsHandleOfficeStaff initialize(String mode, MyListingsSettingsResponse settings, MyListingsSettingsResponse.Contact contact) {
        this.mode = mode;
        this.settings = settings;
        this.contact = contact;
        return this;
    }

    private boolean isEdit() {
        // Both checks must hold. Mode "edit" with a null contact is treated as create, so the
        // screen shows the add sub-title and sends an add call.
        return "edit".equals(mode) && contact != null;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = MyListingsOfficeStaffLayoutBinding.inflate(inflater, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Injection happens here rather than in the constructor, so apiService exists only after
        // the first view is built. The save listener is attached further down, after this line.
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        binding.title.setText(AppData.getLanguageText("listingcontacts"));
        // isEdit picks the sub-title here and the success text in deliverResponse, so both change
        // together if the mode rules change.
        binding.subTitleLabel.setText(AppData.getLanguageText(isEdit() ? "editofficestaff" : "selecttoaddofficestaff"));
        binding.emailLabel.setHint(AppData.getLanguageText("email"));
        binding.confirmAppointmentsByText.setText(AppData.getLanguageText("confirmappointmentsby"));
        binding.confirmedTv.setText(AppData.getLanguageText("email"));
        binding.notifyConfirmedAppointmentsByText.setText(AppData.getLanguageText("notifyconfirmedorcanceledappointments"));
        binding.notifyTv.setText(AppData.getLanguageText("email"));
        binding.save.setText(AppData.getLanguageText("save"));
        binding.cancel.setText(AppData.getLanguageText("cancel"));

        // On the create form, the address field and check boxes are left as the layout inflates
        // them.
        if (isEdit()) {
            binding.emailEt.setText(contact.getEmailAddress());
            binding.confirmedCheckBox.setChecked(contact.isConfirmByEmail());
            binding.notifyCheckBox.setChecked(contact.isNotifyByEmail());
        }

        binding.save.setOnClickListener(v -> save());
        binding.cancel.setOnClickListener(v -> cancel());

        return binding.getRoot();
    }

    public void cancel() {
        getRouter().popCurrentController();
    }

    /**
     * An empty or malformed email address is refused with a message and nothing is sent.
     */
    public void save() {
        String address = binding.emailEt.getText().toString().trim();
        if (!AppData.isValidEmailFormat(address)) {
            AppData.showMessage("pleaseenteravalidemailaddress");
            return;
        }

        // The spinner stays visible until deliverResponse or onError runs; nothing else hides it.
        binding.spinner.setVisibility(View.VISIBLE);
        // Needs settings with a listing, since both calls send its ID.
        String listingID = settings.getListing().getListingID();
        if (isEdit()) {
            // The update call resends the whole contact. The text and phone flags are copied
            // unchanged from the contact, the two email flags come from the check boxes, and every
            // flag goes as the string "true" or "false".
            apiService.provideUpdateSKSSContactCall(this).initialize(
                    listingID,
                    OFFICE_STAFF_TYPE,
                    contact.getContactID(),
                    String.valueOf(contact.isConfirmByText()),
                    String.valueOf(binding.confirmedCheckBox.isChecked()),
                    String.valueOf(contact.isConfirmByPhone()),
                    String.valueOf(contact.isNotifyByText()),
                    String.valueOf(binding.notifyCheckBox.isChecked()),
                    address).execute();
        } else {
            // The add call sends only the address and the two email flags, here as "1" or "0". For
            // example, confirm checked and notify unchecked gives "1" and "0".
            apiService.provideAddSKSSContactCall(this).initialize(
                    listingID,
                    OFFICE_STAFF_TYPE,
                    address,
                    binding.confirmedCheckBox.isChecked() ? "1" : "0",
                    binding.notifyCheckBox.isChecked() ? "1" : "0").execute();
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // The response body is not read: any delivered response counts as success and closes the
        // screen.
        binding.spinner.setVisibility(View.GONE);
        AppData.showSuccessMessage(AppData.getLanguageText(isEdit() ? "listingcontactupdatedsuccessfully" : "listingcontactaddedsuccessfully"));
        getRouter().popCurrentController();
    }

    @Override
    public void onError(Throwable e) {
        binding.spinner.setVisibility(View.GONE);
        // With a null error or message, the spinner is hidden and no message is shown. In every
        // error case the form stays open with its input kept, so the user can try again.
        if (e != null && e.getMessage() != null) {
            AppData.showMessage(e.getMessage());
        }
    }
}
