/*
 * Shows and edits a listing's alarm instructions: a yes/no choice for whether there is an alarm,
 * an alarm code and a note. initialize must be called with the settings before the view is
 * created, because onCreateView and saveChanges both read them. Save writes the input into the
 * shared settings object and keeps the old values. It then sends an update request with this
 * controller as the callback. On success, deliverResponse closes the screen; on failure, onError
 * puts the old values back and leaves the screen open.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class MyListingsAlarmInstructions extends Controller implements ApiResponse
{

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        final View view = inflater.inflate(R.layout.my_listings_alarm_instructions, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Fills the @BindView fields and click handlers. The setText calls below need those
        // fields, so binding must come first.
        ButterKnife.bind(this, view);

        SentriSmart app = (SentriSmart) getApplicationContext();
        // Supplies apiService, which saveChanges needs to send the update.
        app.appComponent.inject(this);

        ((MainActivity)getActivity()).displayNavBar(true);
        ((MainActivity)getActivity()).hideAllIcons();

        // Every label and hint is looked up by key from AppData.
        titleText.setText(AppData.getLanguageText("alarminstructions"));
        editTextNote.setHint(AppData.getLanguageText("notes"));
        editTextAlarmCode.setHint(AppData.getLanguageText("alarmcode"));
        alarmCodeText.setText(AppData.getLanguageText("alarmcode"));
        noteText.setText(AppData.getLanguageText("addnotes"));
        saveChangesButton.setText(AppData.getLanguageText("save"));
        cancelButton.setText(AppData.getLanguageText("cancel"));
        yes.setText(AppData.getLanguageText("yes"));
        no.setText(AppData.getLanguageText("no"));
        propertyAlarmText.setText(AppData.getLanguageText("doesthispropertyhaveanalarm"));
        // Shows the code field only while yes is checked.
        yes.setOnCheckedChangeListener((button, checked) -> editTextAlarmCode.setVisibility(checked ? View.VISIBLE : View.GONE));

        // With no showing instructions, neither radio button is checked and the code field keeps
        // its layout visibility.
        if (this.settings.getShowingInstructions() != null)
        {
            // A null alarm code means there is no alarm. For example, a code of "1234" checks yes
            // and shows 1234, while null checks no and hides the field.
            if (this.settings.getShowingInstructions().getAlarmCode() == null)
            {
                no.setChecked(true);
                editTextAlarmCode.setVisibility(View.GONE);
            }
            else
            {
                yes.setChecked(true);
                editTextAlarmCode.setVisibility(View.VISIBLE);
            }
            editTextAlarmCode.setText(this.settings.getShowingInstructions().getAlarmCode());
            editTextNote.setText(this.settings.getShowingInstructions().getAlarmCodeDescription());
        }

        return view;
    }

    public final String TAG_MY_LISTINGS_ALARM_INSTRUCTIONS = "MyListingsAlarmInstructionsController";
    public MyListingsAlarmInstructions() { super(); }

    public MyListingsAlarmInstructions(Bundle args) {
        super(args);
    }

    /**
     * Records the listing ID and stores the settings object itself, not a copy, so edits made in
     * saveChanges also appear in the caller's object. Returns this so the call can be chained
     * after construction.
     */
    public MyListingsAlarmInstructions initialize(MyListingsSettingsResponse settings)
    {
        this.listingID = settings.getListing().getListingID();

        this.settings = settings;

        return this;
    }

    //region Variables
    @BindView(R.id.select_type_text)   TextView titleText;
    @BindView(R.id.text_property_alarm)   TextView propertyAlarmText;
    @BindView(R.id.yes)   RadioButton yes;
    @BindView(R.id.no)   RadioButton no;
    @BindView(R.id.text_alarm_code)   TextView alarmCodeText;
    @BindView(R.id.edit_text_alarm_code)   EditText editTextAlarmCode;
    @BindView(R.id.text_note)   TextView noteText;
    @BindView(R.id.edit_text_note)   EditText editTextNote;
    @BindView(R.id.spinner)   ProgressBar spinner;
    @BindView(R.id.content)   ScrollView content;
    @BindView(R.id.save_changes)   Button saveChangesButton;
    @BindView(R.id.cancel)   Button cancelButton;

    @Inject
    ApiService apiService;

    /**
     * Listing ID sent with the update request.
     */
    private String listingID;

    /**
     * Settings are set only through initialize and are not kept in the Bundle args.
     */
    private MyListingsSettingsResponse settings;

    /**
     * Snapshot taken by saveChanges so that onError can roll back the local edit.
     */
    private String previousAlarmCode;

    private String previousAlarmCodeDescription;
    //endregion

    //region Click Events
    @OnClick(R.id.cancel)
    public void cancel()
    {
        // Hides the keyboard and leaves the screen without saving or changing anything.
        SentriSmart.hideKeyboard(getActivity());
        getRouter().popCurrentController();
    }

    @OnClick(R.id.save_changes)
    public void saveChanges()
    {
        SentriSmart.hideKeyboard(getActivity());

        // An empty note becomes null.
        String alarmDescription = getInputValue(editTextNote);
        // The code stays null when no is checked, even if the field still holds text. When yes is
        // checked, an empty field gives "" rather than null.
        String alarmCode = null;

        if (yes.isChecked())
        {
            alarmCode = this.editTextAlarmCode.getText().toString();
        }

        // The spinner stays visible until deliverResponse or onError hides it.
        this.spinner.setVisibility(View.VISIBLE);

        // The local copy is changed before the request; onError restores it.
        if (this.settings.getShowingInstructions() != null)
        {
            previousAlarmCode = this.settings.getShowingInstructions().getAlarmCode();
            previousAlarmCodeDescription = this.settings.getShowingInstructions().getAlarmCodeDescription();
            this.settings.getShowingInstructions().setAlarmCode(alarmCode);
            this.settings.getShowingInstructions().setAlarmCodeDescription(alarmDescription);
        }

        // The request sends "" for null values. For example, choosing no with an empty note sends
        // both as "", while the local copy stores null for both.
        HashMap<String, String> options = new HashMap<>();
        options.put("alarmCodeDescription", alarmDescription == null ? "" : alarmDescription);
        options.put("alarmCode", alarmCode == null ? "" : alarmCode);

        // Passing this as the callback makes the result arrive in deliverResponse or onError.
        apiService.provideUpdateListingsSettingsCall(this).initialize(this.listingID, "showingInstructions", options).execute();
    }

    /**
     * Returns null for a view that is not an EditText or for empty text. Text made only of
     * whitespace is returned unchanged.
     */
    private String getInputValue(View view)
    {
        String value = null;

        if (view instanceof EditText)
        {
            if (((EditText) view).getText().toString().length() != 0)
            {
                value = ((EditText) view).getText().toString();
            }
        }

        return value;
    }
    //endregion


    public void showMessage(String message, String title)
    {
        // Opens a dialog whose single positive button only dismisses it.
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = brandedNoImageDialog.showDialog(title, message, AppData.getLanguageText("ok"));

        brandedNoImageDialog.getButton("positive").setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    //region ApiResponse
    @Override
    public void deliverResponse(ApiResponseModel response)
    {
        // On success, hides the spinner and returns to the previous screen.
        this.spinner.setVisibility(View.GONE);
        getRouter().popCurrentController();
    }

    @Override
    public void onError(Throwable throwable)
    {
        if (throwable != null)
        {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), getClass().getName(), true);
        }
        // Restores the values saved before the request. If there were no showing instructions at
        // save time, there is nothing to restore.
        if (this.settings.getShowingInstructions() != null)
        {
            this.settings.getShowingInstructions().setAlarmCode(previousAlarmCode);
            this.settings.getShowingInstructions().setAlarmCodeDescription(previousAlarmCodeDescription);
        }
        // The screen stays open, so the user can change the input and try again.
        this.spinner.setVisibility(View.GONE);
    }
    //endregion
}
