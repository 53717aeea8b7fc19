/*
 * Collects an out-of-area showing agent's first name, last name, email and cell phone, checks each
 * field as it is typed, and enables Save only when all four are filled, the phone is formatted to
 * 14 characters and the email passes the format check. Save hides the buttons behind a progress
 * bar. When temporary access is enabled in AppData, Save sends the details to an API lookup whose
 * result arrives in deliverResponse or onError; otherwise it goes straight to the new-agent path.
 * goToScreen then pushes a scheduling screen, or the agent-exists confirmation when the lookup
 * found a record. When the form was opened with the "MyListingsHandleOfferController" tag, it
 * instead pops back and hands the agent's details to the caller. Scheduling settings, extra
 * showing info and date conflicts come from initialize or from EventBus events, and are passed on
 * to ScheduleShowingV2.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSAdditionalShowingInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApiResponse so that the agent lookup started in checkAgentData can report back
 * through deliverResponse or onError.
 */
public class OOAForm extends Controller implements ApiResponse {

    /**
     * Key under which returnAgentInfo delivers its Bundle to the OnDataSendToView caller.
     */
    public static final String TAG_OOAA_FORM = "OOAFormController";

    private MySchedulePropertyRecord property;
    private String originTag;
    /**
     * This field and the two below are filled either by the six-argument initialize or by the
     * EventBus subscribers. Whichever runs last wins, and the new-agent path forwards all three to
     * ScheduleShowingV2.
     */
    public SchedulingConflictsOnDate conflicts;
    private SKSSAdditionalShowingInfo sKSSAdditionalShowingInfo;
    private ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent;

    /**
     * Callback used only by returnAgentInfo; only the first two initialize overloads set it.
     */
    private OnDataSendToView dataSendToView;

    @BindView(R.id.editTextCell)
    EditText editTextCell;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.firstName)
    TextView firstName;
    @BindView(R.id.lastName)
    TextView lastName;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.cellPhone)
    TextView cellPhone;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.relativeLayoutEmail)
    RelativeLayout relativeLayoutEmail;
    @BindView(R.id.relativeLayoutFName)
    RelativeLayout relativeLayoutFName;
    @BindView(R.id.relativeLayoutLName)
    RelativeLayout relativeLayoutLName;
    @BindView(R.id.relativeLayoutPhone)
    RelativeLayout relativeLayoutPhone;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Last text seen by each validator, so a text event whose text did not change leaves the field
     * orange instead of turning it red.
     */
    private String oldTextFName = "";
    private String oldTextLName = "";
    private String oldTextEmail = "";
    private final String oldTextPhone = "";

    @Inject
    public ApiService apiService;

    public OOAForm() {
    }

    /**
     * Returns this so it can be chained after construction. Unlike the six-argument overload, it
     * stores originTag as given, without replacing null.
     */
    public OOAForm initialize(MySchedulePropertyRecord propertyRecord, String originTag, OnDataSendToView onDataSendToView){
        this.property = propertyRecord;
        this.originTag = originTag;
        this.dataSendToView = onDataSendToView;
        return this;
    }

    /**
     * The three subscribers run on the main thread only while registered, that is between
     * onCreateView and onDestroyView, and each replaces its field with the newest event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedulingConflictsOnDate myData) {
        conflicts = myData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SKSSAdditionalShowingInfo myData) {
        sKSSAdditionalShowingInfo = myData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowingSettingsForListingAndAgent myData) {
        showingSettingsForListingAndAgent = myData;
    }



    /**
     * Full setup used when the caller already holds the scheduling data, so the EventBus events
     * are not needed.
     */
    public OOAForm initialize(MySchedulePropertyRecord propertyRecord, String originTag, OnDataSendToView dataSendToView,
                              ShowingSettingsForListingAndAgent settingsForListingAndAgent,
                              SKSSAdditionalShowingInfo tempBookingInfo,
                              SchedulingConflictsOnDate conflicts){
        this.property = propertyRecord;
        this.originTag = originTag;
        this.dataSendToView = dataSendToView;
        this.conflicts = conflicts;
        this.sKSSAdditionalShowingInfo = tempBookingInfo;
        this.showingSettingsForListingAndAgent = settingsForListingAndAgent;

        // A null tag is replaced with "" because returnAgentInfo and goToScreen call
        // originTag.equals directly.
        if(originTag == null) this.originTag = "";

        return this;
    }

    /**
     * Bundle constructor used by Conductor when it recreates the controller; it restores none of
     * the fields set by initialize.
     */
    public OOAForm(Bundle args) {
        super(args);
    }

    /**
     * Minimal setup; the empty tag sends goToScreen down the scheduling paths rather than
     * returnAgentInfo.
     */
    public OOAForm initialize(MySchedulePropertyRecord propertyRecord) {
        this.property = propertyRecord;
        this.originTag = "";
        return this;

    }

    /**
     * Acts only when the form was opened from the offer-handling screen; for any other tag it does
     * nothing.
     */
    private void returnAgentInfo(MyScheduleShowingAgentRecord myScheduleShowingAgentRecord) {

        if(originTag.equals("MyListingsHandleOfferController")) {
            Bundle bundle = new Bundle();
            // Bundle keys are name (first and last joined by a space), company (the localized
            // "outofareatext"), phone and email.
            bundle.putString("name", myScheduleShowingAgentRecord.getFirstName() + " " + myScheduleShowingAgentRecord.getLastName());
            bundle.putString("company", AppData.getLanguageText("outofareatext"));
            bundle.putString("phone", myScheduleShowingAgentRecord.getPhoneNumber());
            bundle.putString("email", myScheduleShowingAgentRecord.getEmailAddress());
            // Pops every controller above the tagged one before sending the data.
            getRouter().popToTag("MyListingsHandleOfferController");

            dataSendToView.sendData(TAG_OOAA_FORM, bundle);
        }
    }

    /**
     * Inserts ch before index position, e.g. addChar("abc", 'X', 1) gives "aXbc". position must
     * lie between 0 and str.length(), or substring throws.
     */
    public String addChar(String str, char ch, int position) {
        return str.substring(0, position) + ch + str.substring(position);
    }

    /**
     * fName, lName, email and listingID go to the lookup unchanged; only the cell value is reduced
     * to digits.
     */
    public void checkAgentData(String fName, String lName, String email, String cell, String listingID) {
        if (AppData.getEnableTemporaryAccessForOOAAgent()) {     // check If agent Already exists against his CellPhone NO
            // Removes the "(", ")", space and "-" added by formatPhoneNumber, e.g. "(555)
            // 123-4567" becomes "5551234567".
            String phoneNumber = cell.replaceAll("[^0-9]", "");
            phoneNumber = phoneNumber.replaceAll(" ", "");

            // Passes this as the callback, so the progress bar stays up until deliverResponse or
            // onError runs.
            apiService.provideCheckReciprocalAgentCall(this).initialize(fName, lName,
                    email,
                    phoneNumber, listingID).execute();
        } else {
            // With the lookup turned off, every submission is handled as a new agent.
            goToScreen(true, null);
            showProgressBar(false);
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        // No data means no matching agent was found, so the form builds a new record from its own
        // fields. Otherwise the returned record goes to the agent-exists path.
        if(apiResponseModel.getData() == null){
            goToScreen(true, null);
        }else{
            goToScreen(false, apiResponseModel.getObject(MyScheduleShowingAgentRecord.class));
        }
        // Runs after goToScreen, restoring Save and Cancel for when the user comes back to this
        // form.
        showProgressBar(false);
    }

    @OnTextChanged(R.id.editTextEmail)
    public void emailOnChange(CharSequence text) {
        // Red only when the text has changed since the last event and is blank or fails
        // AppData.isValidEmailFormat; otherwise orange.
        if (!text.toString().equals(oldTextEmail)
                && (text.toString().trim().isEmpty() || !AppData.isValidEmailFormat(text.toString().trim()))) {
            relativeLayoutEmail.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_red));
        }else{
            relativeLayoutEmail.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_orange));
        }
        oldTextEmail = text.toString();
    }

    /**
     * Same rule as the email check, but only blankness turns the border red.
     */
    @OnTextChanged(R.id.editTextFirstName)
    public void fnameOnChange(CharSequence text) {
        if (!text.toString().equals(oldTextFName) && text.toString().trim().isEmpty()) {
            relativeLayoutFName.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_red));
        } else relativeLayoutFName.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_orange));
        oldTextFName = text.toString();
    }


    /**
     * Keeps at most 10 digits and formats them only when exactly 10 remain. For example,
     * "555.123.45678" becomes "5551234567" and then "(555) 123-4567", which is 14 characters, the
     * length the Save check and phoneOnChange require. Fewer digits come back bare, e.g. "55512".
     */
    public String formatPhoneNumber(String number) {
        number = number.trim().replaceAll("\\D","");
        number = number.substring(0, Math.min(number.length(), 10));
        return number.replaceFirst("(\\d{3})(\\d{3})(\\d{4})", "($1) $2-$3");
    }

    /**
     * flag true builds a new agent record from the form fields; flag false uses the record
     * returned by the lookup.
     */
    public void goToScreen(boolean flag, MyScheduleShowingAgentRecord myScheduleShowingAgentRecord) {

        if (flag) // When new agent
        {
            MyScheduleShowingAgentRecord agentRecord = new MyScheduleShowingAgentRecord();

            // The new record stores the phone as digits only, not in the displayed format.
            String phoneNumber = editTextCell.getText().toString().replaceAll("[^0-9]", "");
            phoneNumber = phoneNumber.replaceAll(" ", "");

            agentRecord.setOutOfAgentData(
                    editTextFirstName.getText().toString(),
                    editTextLastName.getText().toString(),
                    editTextEmail.getText().toString(),
                    phoneNumber);
            // The inner if/else is one complete statement, so the trailing else returnAgentInfo
            // belongs to this origin check, not to the display-improvements check.
            if (!originTag.equals("MyListingsHandleOfferController"))
            if(AppData.getAppointmentDisplayImprovements()){
                // The second argument is passed as null, and the EventBus-fed settings, showing
                // info and conflicts go along with the record.
                getRouter().pushController(RouterTransaction.with(new ScheduleShowingV2().initialize(agentRecord, null, property, showingSettingsForListingAndAgent,sKSSAdditionalShowingInfo,conflicts ))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }else{
                getRouter().pushController(RouterTransaction.with(new ScheduleShowing().initialize(agentRecord, property))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
            else returnAgentInfo(agentRecord);
        }
        else {   // When Exist For Back end
            // Outside the offer flow, a found agent first goes to a confirmation screen rather
            // than straight to scheduling.
            if (!originTag.equals("MyListingsHandleOfferController"))
                getRouter().pushController(RouterTransaction.with(new OOAFormAgentExists()
                        .initialize(myScheduleShowingAgentRecord, property))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            else returnAgentInfo(myScheduleShowingAgentRecord);
        }
    }

    @OnTextChanged(R.id.editTextLastName)
    public void lnameOnChange(CharSequence text) {
        if (!text.toString().equals(oldTextLName) && text.toString().trim().isEmpty()) {
            relativeLayoutLName.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_red));
        } else {
            relativeLayoutLName.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_orange));
        }
        oldTextLName = text.toString();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        SentriSmart myApp = (SentriSmart) getApplicationContext();
        // Must run before Save can be used, since checkAgentData depends on the injected
        // apiService.
        SentriSmart.appComponent.inject(this);
        View view = inflater.inflate(R.layout.ooaa_add_agent_details, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Registered here and unregistered in onDestroyView. EventBus throws if an already
        // registered object is registered again, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);

        TextWatcher mTextEditorWatcher = new TextWatcher() {

            //This is going to be called before the text is changed
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //This is going to be called when the text is changing
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks all four fields on every edit to any of them. A cell length of 14 is
                // only reached through the "(555) 123-4567" form built by formatPhoneNumber.
                saveBtn.setEnabled(!editTextFirstName.getText().toString().trim().isEmpty() &&
                        !editTextLastName.getText().toString().trim().isEmpty() &&
                        !editTextEmail.getText().toString().trim().isEmpty() &&
                        !editTextCell.getText().toString().trim().isEmpty() &&
                        editTextCell.getText().length() == 14 &&
                        AppData.isValidEmailFormat(editTextEmail.getText().toString().trim()));
            }

            //This is going to be called after the text has changed
            public void afterTextChanged(Editable s) {
            }
        };

        // originTag may be null here; the no-arg initialize path leaves it unset.
        if (!"MyListingsHandleOfferController".equals(originTag))
            title.setText(AppData.getLanguageText("showingagentsinformation"));
        else title.setText(AppData.getLanguageText("agentinformation"));
        firstName.setText(AppData.getLanguageText("agentfirstname"));
        editTextFirstName.setHint(AppData.getLanguageText("agentfirstname"));
        editTextFirstName.addTextChangedListener(mTextEditorWatcher);
        lastName.setText(AppData.getLanguageText("agentlastname"));
        editTextLastName.setHint(AppData.getLanguageText("agentlastname"));
        editTextLastName.addTextChangedListener(mTextEditorWatcher);
        email.setText(AppData.getLanguageText("agentemail"));
        editTextEmail.setHint(AppData.getLanguageText("agentemail"));
        editTextEmail.addTextChangedListener(mTextEditorWatcher);
        cellPhone.setText(AppData.getLanguageText("agentcellphone"));
        editTextCell.setHint(AppData.getLanguageText("agentcellphone"));
        editTextCell.addTextChangedListener(mTextEditorWatcher);

        cancel.setOnClickListener(v -> AppData.getRouter().popCurrentController());

        // Shows the progress bar before the lookup starts, which also hides Save so it cannot be
        // tapped twice while a request is in flight.
        saveBtn.setOnClickListener(v -> {
            showProgressBar(true);
            // property must have been set by initialize, or getListingID fails here.
            checkAgentData(editTextFirstName.getText().toString(), editTextLastName.getText().toString(), editTextEmail.getText().toString(), editTextCell.getText().toString(), property.getListingID());
        });
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Stops the EventBus subscribers once the view is gone; fields they already set are kept.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A failed lookup only brings back Save and Cancel; the form stays as filled in and nothing is
     * shown to the user.
     */
    @Override
    public void onError(Throwable e) {
        showProgressBar(false);
    }



    /**
     * Reformats the phone as it is typed. Unlike the other validators, it does not use an old-text
     * field.
     */
    @OnTextChanged(R.id.editTextCell)
    public void phoneOnChange(CharSequence text) {
        String updatedPhoneString = formatPhoneNumber(text.toString());
        if (!updatedPhoneString.equals(text.toString())) {
            // setText fires this handler again with the formatted text. That inner call finds
            // nothing to change and sets red, then this outer call sets the final colour. For
            // example, the 10th digit produces "(555) 123-4567", which ends orange.
            editTextCell.setText(updatedPhoneString);
            editTextCell.setSelection(updatedPhoneString.length());
            if (editTextCell.getText().length() != 14)
                relativeLayoutPhone.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_red));
            else relativeLayoutPhone.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_orange));
        } else {
            // Also reached for any value that needs no reformatting, such as "555", so partial
            // numbers show red.
            relativeLayoutPhone.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_border_red));
        }
    }

    /**
     * true swaps Save and Cancel for the progress bar; false restores them. deliverResponse,
     * onError and the lookup-off branch of checkAgentData all call it with false.
     */
    public void showProgressBar(boolean isEnable) {
        if (isEnable) {
            progressBar.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
        }
    }
}
