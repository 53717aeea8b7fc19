/*
 * Provides a screen for creating a new offer on a listing or editing an existing one, with a live
 * estimated net profit, editable custom fields and removable attachments. A caller runs initialize
 * first. Then onCreateView binds the views, sets up the date picker, fills the form from the offer
 * when one is given, and attaches listeners. Saving validates the form, builds a JSON body and
 * runs the create or update call. After a successful update, deliverResponse deletes any trashed
 * attachments before leaving the screen and notifying the listener. The chosen agent arrives
 * through sendData, and the closing date travels in currentTime as epoch milliseconds.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.offers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AttachmentAdapter;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.ObjectAdapter;
import com.pelvatro.sentrismartv2.adapters.OfferCustomFieldAdapter;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgentBuilder;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.helpers.UtilsHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.Attachment;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomField;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomFieldsResponse;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.Offer;
import com.pelvatro.sentrismartv2.tasks.CreateOfferCall;
import com.pelvatro.sentrismartv2.tasks.DeleteOfferAttachmentsCall;
import com.pelvatro.sentrismartv2.tasks.DeleteOfferCall;
import com.pelvatro.sentrismartv2.tasks.UpdateOfferCall;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import android.text.TextUtils;

/**
 * Serves both as the callback for its own API calls and as the receiver of agent data from the
 * picker screens. It therefore passes itself to the call factories and to SelectAgent.
 */
public class MyListingsHandleOffer extends Controller implements ApiResponse, OnDataSendToView {
    /**
     * Handed to SelectAgent.initialize when the agent picker is opened from this screen.
     */
    public static final String TAG_MY_LISTINGS_OFFER_HANDLER = "MyListingsHandleOfferController";
    @BindView(R.id.bannerHeaderText)
    TextView titleTv;
    @BindView(R.id.offerPriceEt)
    CurrencyEditText offerPriceEt;
    @BindView(R.id.loanPayOffsEt)
    CurrencyEditText loanPayOffsEt;
    @BindView(R.id.closingDateEt)
    AutoCompleteTextView closingDateEt;
    @BindView(R.id.contingenciesEt)
    AutoCompleteTextView contingenciesEt;
    @BindView(R.id.concessionsEt)
    AutoCompleteTextView concessionsEt;
    @BindView(R.id.financingTypeEt)
    AutoCompleteTextView financingTypeEt;
    @BindView(R.id.notesEt)
    AutoCompleteTextView notesEt;
    @BindView(R.id.selectButton)
    MaterialButton selectButton;
    @BindView(R.id.positiveButton)
    Button saveButton;
    @BindView(R.id.offerPriceLabel)
    TextInputLayout offerPriceLabel;
    @BindView(R.id.loanPayoffsLabel)
    TextInputLayout loanPayoffsLabel;
    @BindView(R.id.closingDateLabel)
    TextInputLayout closingDateLabel;
    @BindView(R.id.contingenciesLabel)
    TextInputLayout contingenciesLabel;
    @BindView(R.id.concessionsLabel)
    TextInputLayout concessionsLabel;
    @BindView(R.id.financingTypeLabel)
    TextInputLayout financingTypeLabel;
    @BindView(R.id.notesLabel)
    TextInputLayout notesLabel;
    @BindView(R.id.agentInfoContainer)
    ConstraintLayout agentInfoContainer;
    @BindView(R.id.profileIv)
    ImageView profileIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.associationTv)
    TextView associationTv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.emailTv)
    TextView emailTv;
    @BindView(R.id.spinnerLabel)
    TextInputLayout spinnerLabel;
    @BindView(R.id.statusSpinner)
    AutoCompleteTextView statusSpinner;
    @BindView(R.id.loadingIndicator)
    ConstraintLayout loadingIndicator;
    @BindView(R.id.attachmentsRecyclerView)
    RecyclerView attachmentsRecyclerView;

    /**
     * Injected in onCreateView, so it must not be used before the view has been created.
     */
    @Inject
    ApiService apiService;

    /**
     * Attachments trashed in this session. They disappear from the list at once, but are deleted
     * on the server only after the update call succeeds.
     */
    List<Attachment> removedAttachments = new ArrayList<>();

    /**
     * Copy of the edited offer's attachments, filled in initialize. Trashed entries are removed
     * from it each time the attachment list is rebuilt.
     */
    ArrayList<Attachment> originalAttachments = new ArrayList<>();
    @BindView(R.id.customFields_rv)
    RecyclerView customFieldsRv;
    OfferCustomFieldAdapter fieldAdapter;
    /**
     * Admin-configured fields in display order. customResponses holds the response for field i at
     * the same index i.
     */
    List<CustomField> customFields;
    @BindView(R.id.backButton)
    Button cancelButton;
    @Inject
    SelectAgentBuilder selectAgentBuilder;
    @BindView(R.id.removeButton)
    ImageView removeButton;
    @BindView(R.id.netSheetLabel)
    TextView estimatedNetProfitLabel;
    @BindView(R.id.estimatedNetProfitText)
    TextView estimatedNetProfitText;
    /**
     * Kept parallel to customFields. The adapter callback writes typed values into it by position,
     * and sendOfferRequest reads it by the same index.
     */
    ArrayList<CustomFieldsResponse> customResponses;
    /**
     * Starts empty in initialize and is looked up by field id in loadCustomResponses.
     */
    HashMap<String, CustomFieldsResponse> customResponsesMap;
    @BindView(R.id.agentTotalCommisionEt)
    CurrencyEditText agentTotalCommisionEt;
    @BindView(R.id.agentTotalCommisionLabel)
    TextInputLayout agentTotalCommisionLabel;
    @BindView(R.id.closingCostsEt)
    CurrencyEditText closingCostsEt;
    @BindView(R.id.closingCostsLabel)
    TextInputLayout closingCostsLabel;
    @BindView(R.id.taxesAndFeesEt)
    CurrencyEditText taxesAndFeesEt;
    @BindView(R.id.taxesAndFeesLabel)
    TextInputLayout taxesAndFeesLabel;
    private Calendar selectedDateCalendar;
    private Offer currentOffer;
    private MyListingsSettingsResponse.Listing listing;
    /**
     * Bundle from an agent picker, read through the keys agentId, name, company, phone, email and
     * photo. It is null until an agent is chosen. Whether agentId is present decides if the
     * request references an agent id or sends an ooaa object.
     */
    private Bundle currentAgentInfo;
    /**
     * Listener from initialize, told to reload after a create, update or delete succeeds.
     */
    private OnDataSendToView dataSendToView;
    /**
     * Status name chosen in the dropdown. It is empty for a new offer, and in that case the
     * request sends Unreviewed.
     */
    private String currentStatus;
    /**
     * Closing date sent with the request, in epoch milliseconds. initialize sets it to 0,
     * setUpCalendar replaces that with now, and a loaded or picked date replaces it again.
     */
    private long currentTime;
    /**
     * Built once in setUpCalendar and reused. showCalendar and handleCalendarSelect move its
     * selected day.
     */
    public DatePickerDialog dialog;
    /**
     * A value of -1 means no prefill. Any other value overwrites the loan payoffs field in
     * onCreateView, also for an edited offer, because it is applied after loadCurrentOffer.
     */
    private double existingLoanPayoffAmount;

    /**
     * Method calculates the net sheet based on the offer price, loan payoffs and agent's commission.
     *
     * @param offerPrice      - Offer price
     * @param loanPayoffs     - loan payoffs amount
     * @param agentCommission - agent total commission
     * @return - amount net sheet based on the value of other offers
     */
    public static double calculateNetSheet(double offerPrice, double loanPayoffs, double agentCommission, double closingCosts, double taxesAndFees) {
        // Subtracts all four costs from the price. For example, 300000 - (150000 + 15000 + 5000 +
        // 2000) = 128000. The result is negative when the costs exceed the price.
        return offerPrice - (loanPayoffs + agentCommission + closingCosts + taxesAndFees);
    }

    /**
     * Method calculates the offer's net sheet based on the offer price, agent commission and loan payoffs input based on by the user.
     */
    private void calculateNetSheet() {
        // Reads the five currency inputs. It runs from every currency text watcher and once after
        // an existing offer is loaded.
        double offerPrice = this.offerPriceEt.getNumericValue();
        double loanPayoffs = this.loanPayOffsEt.getNumericValue();
        double agentCommission = this.agentTotalCommisionEt.getNumericValue();
        double closingCosts = this.closingCostsEt.getNumericValue();
        double taxesAndFees = this.taxesAndFeesEt.getNumericValue();
        double netSheet = calculateNetSheet(offerPrice, loanPayoffs, agentCommission, closingCosts, taxesAndFees);
        // Formatted with the default locale's currency format; in a US locale 128000 shows as
        // $128,000.00.
        String formatedBalance = NumberFormat.getCurrencyInstance().format(netSheet);
        this.estimatedNetProfitText.setText(formatedBalance);
    }

    /**
     * Accepts the key when the text, stripped of commas, dollar signs and spaces, has at most 12
     * characters. For example, "$1,234,567.89" becomes "1234567.89", which is 10 characters and is
     * allowed; 13 or more is refused.
     */
    private boolean checkCurrencyInputForDigits(CurrencyEditText editText, int keycode) {
        //if backspace return always true
        if (keycode == KeyEvent.KEYCODE_DEL) return true;
        int len = editText.getText().toString().replace(",", "")
                .replace("$", "")
                .replace(" ", "")
                .length();
        if (len > 12) {
            return false;
        }
        return true;
    }

    /**
     * Method checks for a null or "null" object passed to it as a parameter.
     *
     * @param field - The field to check for a value.
     * @return the string value of the field, trimmed of whitespaces, or an empty string.
     */
    private String checkForNull(Object field) {
        String sanitizedText;
        // The comparison with "null" catches values already turned into text by String.valueOf, as
        // with concessions in loadCurrentOffer. A null becomes "", and anything else is trimmed.
        if (field == null || field.equals("null")) {
            sanitizedText = "";
        } else {
            sanitizedText = String.valueOf(field).trim();
        }
        return sanitizedText;
    }

    /**
     * Method validates currency text fields.
     *
     * @param currencyField - A currency text field.
     * @return true if the value of the text field is 0 and its text has at most two characters, false otherwise.
     */
    private boolean checkIfCurrencyFieldIsEmpty(CurrencyEditText currencyField) {
        // Both conditions must hold. A zero value whose text has at most two characters, such as
        // "$0", counts as empty; a longer zero text counts as filled, so its zero is still sent.
        return currencyField.getNumericValue() <= 0 && currencyField.getText().toString().length() <= 2;
    }

    /**
     * Method initiates a text watcher for the passed in currency edit text.
     *
     * @param editText - A currency edit text. (This is a Custom TextView).
     * @return An instance of a text watcher for the passed in editText parameter.
     */
    private TextWatcher getTextWatcher(CurrencyEditText editText) {
        // Each watched field gets its own watcher, with its own copy of the previous text.
        return new TextWatcher() {
            String beforeValue = null;
            String onTextChange = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot taken before the edit, so an over-limit change can be undone.
                beforeValue = editText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChange = editText.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the value at 9,999,999,999.99 by restoring the previous text. That setText
                // fires this watcher again, but the restored value is under the cap, so it stops
                // after one extra pass.
                if (editText.getNumericValue() > 9999999999.99D) {
                    editText.setText(beforeValue);
                }
                // Runs after every change, including the revert, so the net profit label matches
                // the inputs.
                calculateNetSheet();
            }
        };
    }

    /**
     * Handles when the user selects a date from the view's calendar dialog.
     *
     * @param year        - Selected year on calendar.
     * @param month       - Selected month on calendar.
     * @param dayOfMonth- Selected day of month on calendar.
     */
    private void handleCalendarSelect(int year, int month, int dayOfMonth) {
        // Month is zero-based as DatePickerDialog delivers it, so month 2 formats as 03. Only
        // year, month and day are set, so the time of day stays at the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        // Keeps the reused dialog on the chosen day for the next time it opens.
        dialog.getDatePicker().updateDate(year, month, dayOfMonth);
        // sendOfferRequest formats this stored value, not the visible text.
        this.currentTime = calendar.getTime().getTime();
        this.closingDateEt.setText(dateFormat.format(calendar.getTime()));

    }

    /**
     * Method initalizes an auto complete textview with a drop down of options.
     */
    private void initializeDropdown() {
        // Colours the field for the initial status before any text is set.
        UtilsHelper.tintOfferStatusView(this.statusSpinner, this.currentStatus, this.getActivity());
        if (!TextUtils.isEmpty(this.currentStatus)) {
            this.statusSpinner.setText(this.currentStatus);
        }
        this.spinnerLabel.setHint(AppData.getLanguageText("status"));
        ArrayList<String> offerStatuses = AppData.getOfferStatusList();
        ObjectAdapter objectAdapter = new ObjectAdapter(getActivity(), offerStatuses);
        this.statusSpinner.setAdapter(objectAdapter);
        // TYPE_NULL blocks typing, so the value comes only from the dropdown. The focus listener
        // also hides any keyboard that appears.
        this.statusSpinner.setInputType(InputType.TYPE_NULL);
        this.statusSpinner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        this.statusSpinner.setOnItemClickListener((adapterView, view, position, id) -> {
            // The position points into the same list the adapter was built from, so the name and
            // the tint stay consistent.
            currentStatus = offerStatuses.get(position);
            UtilsHelper.tintOfferStatusView(statusSpinner, offerStatuses.get(position), getActivity());
        });
    }

    /**
     * Method initalizes fixed texts for the UI based on the language of the user's phone.
     */
    private void initializeFixedTexts() {
        // The title depends on whether initialize received an offer, so initialize must run before
        // the view is built.
        if (this.currentOffer == null) {
            this.titleTv.setText(AppData.getLanguageText("newoffer"));
        } else {
            this.titleTv.setText(AppData.getLanguageText("editoffer"));
        }
        this.selectButton.setText(AppData.getLanguageText("selectagent"));
        this.offerPriceLabel.setHint(AppData.getLanguageText("offerprice"));
        this.financingTypeLabel.setHint(AppData.getLanguageText("financingtype"));
        this.closingDateLabel.setHint(AppData.getLanguageText("closingdate"));
        this.concessionsLabel.setHint(AppData.getLanguageText("concessions"));
        this.contingenciesLabel.setHint(AppData.getLanguageText("contingencies"));
        this.notesLabel.setHint(AppData.getLanguageText("notes"));
        this.saveButton.setText(AppData.getLanguageText("save"));
        this.cancelButton.setText(AppData.getLanguageText("cancel"));
    }

    private void showSpinner(boolean show) {
        // Shown while a create or update call runs. onError hides it again, and a success pops
        // this screen.
        this.loadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Method validates the form and creates a create or update offer request.
     */
    private void sendOfferRequest() {
        // Nothing is built or sent when validation fails, because validateFormFields has already
        // shown the message.
        if (validateFormFields()) {
            // Produces local date and time with no zone offset.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            JsonObject offerBody = new JsonObject();
            // An edit identifies the offer by its id and sends no agent data. For a new offer,
            // validation guarantees currentAgentInfo is set, so the branches below can read it.
            if (this.currentOffer != null) {
                offerBody.addProperty("offerID", this.currentOffer.getId());
            } else if (this.currentAgentInfo.containsKey("agentId")) {
                offerBody.addProperty("agentID", this.currentAgentInfo.getString("agentId"));
            } else {
                JsonObject ooaBody = new JsonObject();
                // Splits on single spaces and keeps at most two parts: "first middle last" gives
                // firstName "first" and lastName "middle". An empty name splits to [""], so both
                // names are empty.
                String[] nameParts = this.currentAgentInfo.getString("name", "").split(" ");
                ooaBody.addProperty("firstName", nameParts.length > 0 ? nameParts[0] : "");
                ooaBody.addProperty("lastName", nameParts.length > 1 ? nameParts[1] : "");
                ooaBody.addProperty("cellPhoneNumber", this.currentAgentInfo.getString("phone", ""));
                ooaBody.addProperty("emailAddress", this.currentAgentInfo.getString("email", ""));
                offerBody.add("ooaa", ooaBody);
            }

            // If no date was picked, currentTime holds the edited offer's closing date, or for a
            // new offer the moment the picker was set up, which is today.
            offerBody.addProperty("closingDate", dateFormat.format(this.currentTime));
            offerBody.addProperty("listingID", this.listing.getListingID());
            offerBody.addProperty("price", this.offerPriceEt.getNumericValue());
            // Optional amounts are left out of the body, not sent as zero, when their field counts
            // as empty.
            if (!checkIfCurrencyFieldIsEmpty(this.loanPayOffsEt)) {
                offerBody.addProperty("loanPayoffs", this.loanPayOffsEt.getNumericValue());
            }
            if (!checkIfCurrencyFieldIsEmpty(this.agentTotalCommisionEt)) {
                offerBody.addProperty("agentTotalCommission", this.agentTotalCommisionEt.getNumericValue());
            }
            if (!checkIfCurrencyFieldIsEmpty(this.closingCostsEt)) {
                offerBody.addProperty("closingCosts", this.closingCostsEt.getNumericValue());
            }
            if (!checkIfCurrencyFieldIsEmpty(this.taxesAndFeesEt)) {
                offerBody.addProperty("taxesAndFees", this.taxesAndFeesEt.getNumericValue());
            }
            offerBody.addProperty("financingType", this.financingTypeEt.getText().toString());
            // An empty status, as on a new offer whose dropdown was left alone, is sent as
            // Unreviewed.
            offerBody.addProperty("status", this.currentStatus.isEmpty() ? "Unreviewed" : this.currentStatus);
            offerBody.addProperty("concessions", this.concessionsEt.getText().toString());
            offerBody.addProperty("contingencies", this.contingenciesEt.getText().toString());
            offerBody.addProperty("notes", this.notesEt.getText().toString());
            JsonArray customResponseArray = new JsonArray();
            // Needs an entry in customResponses at every index of customFields. Blank responses
            // are skipped, so a cleared value sends nothing for that field.
            for (int i = 0; i < this.customFields.size(); i++) {
                if (!this.customResponses.get(i).getValue().isEmpty()) {
                    JsonObject customFieldResponse = new JsonObject();
                    customFieldResponse.addProperty("customFieldID", this.customFields.get(i).getId());
                    customFieldResponse.addProperty("value", this.customResponses.get(i).getValue());
                    customResponseArray.add(customFieldResponse);
                }
            }
            offerBody.add("customFieldResponses", customResponseArray);
            this.showSpinner(true);
            // Both calls report back through deliverResponse or onError, because this controller
            // is passed to them as the callback.
            if (this.currentOffer != null) {
                this.apiService.provideUpdateOfferCall(this).execute(offerBody);
            } else {
                this.apiService.provideCreateOfferCall(this).execute(offerBody);
            }
        }
    }

    /**
     * Method sets up listeners to recalculate the net sheet of the offer.
     */
    private void setupNetSheetListeners() {
        // With all five watched, any currency edit recomputes the net profit.
        this.loanPayOffsEt.addTextChangedListener(getTextWatcher(this.loanPayOffsEt));
        this.offerPriceEt.addTextChangedListener(getTextWatcher(this.offerPriceEt));
        this.agentTotalCommisionEt.addTextChangedListener(getTextWatcher(this.agentTotalCommisionEt));
        this.closingCostsEt.addTextChangedListener(getTextWatcher(this.closingCostsEt));
        this.taxesAndFeesEt.addTextChangedListener(getTextWatcher(this.taxesAndFeesEt));
    }

    /**
     * Method initializes an instanse of the agenti information view.
     */
    private void showAgentInfo() {
        // Called when a picker sends an agent, and during view creation if an agent was chosen
        // earlier.
        this.agentInfoContainer.setVisibility(View.VISIBLE);
        // The photo loads only when agentId is present and the photo URL is non-empty.
        if (this.currentAgentInfo.containsKey("agentId")) {
            String photoUrl = currentAgentInfo.getString("photo", "");
            if (photoUrl != null && !photoUrl.isEmpty()) {
                // Glide crops the image to a circle before placing it in profileIv.
                Glide.with(this.getActivity())
                        .load(photoUrl)
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                        .into(this.profileIv);
            }
        }

        // Missing keys fall back to empty text.
        this.nameTv.setText(this.currentAgentInfo.getString("name", ""));
        this.associationTv.setText(this.currentAgentInfo.getString("company", ""));
        this.numberTv.setText(this.currentAgentInfo.getString("phone", ""));
        this.emailTv.setText(this.currentAgentInfo.getString("email", ""));
    }

    /**
     * Method validates the fields that are required in order to make a successful create/update offer api request.
     * <br><br>
     * <p>
     * <strong>Rules for validation of the form include the following: </strong>
     * <ol>
     *     <li>An agent must be selected, unless an existing offer is edited.</li>
     *     <li>The offer price must be provided.</li>
     *     <li>The closing date must be selected.</li>
     *     <li>The financing type must be selected.</li>
     * </ol>
     * <br>
     *
     * @return True if the fields required to make a create/update offer api request are valid, false otherwise.
     */
    private boolean validateFormFields() {
        // Collects every failing rule before showing a single dialog, so the user sees all missing
        // fields at once.
        StringBuilder messageBuilder = new StringBuilder();
        boolean isValid = true;
        // The agent rule is skipped when editing, because the request then carries only the offer
        // id.
        if (this.currentAgentInfo == null && this.currentOffer == null) {
            isValid = false;
            messageBuilder.append(AppData.getLanguageText("agent")).append(" ").append(AppData.getLanguageText("isrequired"));
        }
        if (this.checkIfCurrencyFieldIsEmpty(offerPriceEt)) {
            isValid = false;
            messageBuilder.append("\n").append(AppData.getLanguageText("offerprice")).append(" ").append(AppData.getLanguageText("isrequired"));
        }
        // Checked through the visible text, which only the picker or loadCurrentOffer fills.
        if (this.closingDateEt.getText().toString().isEmpty()) {
            isValid = false;
            messageBuilder.append("\n").append(AppData.getLanguageText("closingdate")).append(" ").append(AppData.getLanguageText("isrequired"));
        }
        if (this.financingTypeEt.getText().toString().isEmpty()) {
            isValid = false;
            messageBuilder.append("\n").append(AppData.getLanguageText("financingtype")).append(" ").append(AppData.getLanguageText("isrequired"));
        }
        if (!isValid) {
            showMessage(AppData.getLanguageText("requiredfields"), messageBuilder.toString());
        }
        return isValid;
    }

    @Override
    public void deliverResponse(ApiResponseModel responseModel) {
        // Create succeeded: this screen is left and the listener reloads its list.
        if (responseModel.getType().equals(CreateOfferCall.OFFER_CREATE)) {
            AppData.showSuccessMessage(AppData.getLanguageText("offercreated"));
            this.getRouter().popCurrentController();
            dataSendToView.sendData("reloadList", null);
        } else if (responseModel.getType().equals(UpdateOfferCall.UPDATE_OFFER)) {
            // Update succeeded: trashed attachments are deleted first, and updateOffer runs only
            // when that call returns. This keeps the screen from popping before the deletion.
            List<String> removedAttachmnetsIds =
                    this.removedAttachments.stream()
                            .map(Attachment::getId)
                            .collect(Collectors.toList());
            if (removedAttachmnetsIds.size() > 0) {
                this.apiService.provideDeleteOfferAttachments(this)
                        .initalize(removedAttachmnetsIds)
                        .execute();
            } else {
                this.updateOffer();
            }
        } else if (responseModel.getType().equals(DeleteOfferCall.DELETE_OFFER)) {
            // Delete succeeded: two controllers are popped, this one and the one beneath it,
            // before the listener reloads.
            this.getRouter().popCurrentController();
            this.getRouter().popCurrentController();
            Bundle bundle = new Bundle();
            dataSendToView.sendData("reloadList", bundle);
        } else if (responseModel.getType().equals(DeleteOfferAttachmentsCall.DELETE_OFFER_ATTACHMENTS)) {
            this.updateOffer();
        }

    }

    /**
     * Method initializes the controller with the necessary data derived from the listing and offer fragments.
     *
     * @param listing  - Current listing object.
     * @param offer    - Current offer to be edited. Null if the user is looking to create a new offer.
     * @param fields   - Custom fields to go inside the offer. These are configured by admin.
     * @param listener - Listener which controls navigation within the MyListings section.
     * @return - Instance of the controller with current launch state.
     */
    public MyListingsHandleOffer initialize(MyListingsSettingsResponse.Listing listing, Offer offer, List<CustomField> fields, OnDataSendToView listener, double currentPayoffs) {
        // Must run before the view is created, because onCreateView and its helpers read these
        // fields. fields must be non-null, since loadCustomResponses iterates it.
        this.currentOffer = offer;
        this.customFields = fields;
        this.listing = listing;
        this.dataSendToView = listener;
        this.customResponsesMap = new HashMap<>();
        this.customResponses = new ArrayList<>();
        // Copies the attachments so that trashing edits only the local list.
        if (this.currentOffer != null) {
            this.currentStatus = this.currentOffer.getStatus();
            this.originalAttachments.addAll(this.currentOffer.getAttachments());
        } else {
            this.currentStatus = "";
        }
        // Passing -1 turns off the loan payoffs prefill.
        this.existingLoanPayoffAmount = currentPayoffs;
        // Builds one blank response per field. For an edited offer with saved responses,
        // loadCurrentOffer later replaces this list.
        this.loadCustomResponses();
        // A value of 0 tells setUpCalendar to default the date to now.
        this.currentTime = 0;
        return this;
    }

    private void loadCustomResponses() {
        // customResponsesMap is empty after initialize, so each field gets a new response with an
        // empty value. This keeps the list aligned with customFields.
        for (CustomField customField : this.customFields) {
            if (customResponsesMap.containsKey(customField.getId())) {
                this.customResponses.add(this.customResponsesMap.get(customField.getId()));
            } else {
                CustomFieldsResponse customFieldResponse = new CustomFieldsResponse();
                customFieldResponse.setValue("");
                this.customResponses.add(customFieldResponse);
            }
        }
    }

    /**
     * Method initializes necessary user interface components with the offer data if the current offer save activity is for an existing offer.
     */
    public void loadCurrentOffer() {
        // Runs only when currentOffer is set. It must run before the custom field adapter is
        // built, because it can replace customResponses.
        this.removeButton.setVisibility(View.VISIBLE);
        this.updateAttachmentsRecyclerView();
        // Without saved responses, the blank list from initialize stays in place.
        if (this.currentOffer.getCustomFieldsResponses() != null && !this.currentOffer.getCustomFieldsResponses().isEmpty()) {
            this.loadOfferCurrentResponses();
        }
        MyListingsHandleOffer handleOffer = this;
        // Delete asks for confirmation first. The positive button starts the delete call, and
        // deliverResponse handles its success.
        this.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandedNoImageDialog alert = new BrandedNoImageDialog();
                MaterialDialog oneButtonDialog = alert.showDialog("", AppData.getLanguageText("areyousuredeleteoffer"), AppData.getLanguageText("delete"), AppData.getLanguageText("cancel"));
                View posBtn = alert.getButton("positive");
                View neuBtn = alert.getButton("neutral");
                posBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        {
                            apiService.provideDeleteOfferCall(handleOffer)
                                    .execute(currentOffer.getId());
                            oneButtonDialog.dismiss();
                        }
                    }
                });
                //pressing cancel
                neuBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oneButtonDialog.dismiss();
                    }
                });
            }
        });
        // An edit keeps the offer's agent, so the agent card and the picker button are hidden.
        this.agentInfoContainer.setVisibility(View.GONE);
        this.selectButton.setVisibility(View.GONE);
        this.offerPriceEt.setText(String.valueOf(this.currentOffer.getPrice()).trim());
        if (this.currentOffer.getClosingDate() != null) {
            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Only the part before T is parsed, so a timestamp yields its date at local
                // midnight.
                Date parsed = sourceFormat.parse(this.currentOffer.getClosingDate().split("T")[0]);
                SimpleDateFormat destFormat = new SimpleDateFormat("MM/dd/yyyy");
                this.closingDateEt.setText(destFormat.format(parsed));
                // Replaces the today value from setUpCalendar, so the picker opens on the saved
                // date and that date is sent if left unchanged.
                this.currentTime = parsed.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                AppData.debuglog("Could not load closing date for edit offer screen");
            }
        }
        this.contingenciesEt.setText(checkForNull(this.currentOffer.getContingencies()));
        // String.valueOf turns a null into "null", which checkForNull maps back to empty text.
        this.concessionsEt.setText(checkForNull(String.valueOf(this.currentOffer.getConcessions())));
        this.financingTypeEt.setText(this.currentOffer.getFinancingType());
        this.notesEt.setText(checkForNull(this.currentOffer.getNotes()));
        this.loanPayOffsEt.setText(checkForNull(this.currentOffer.getLoanPayoffs()));
        this.agentTotalCommisionEt.setText(checkForNull(this.currentOffer.getAgentTotalCommission()));
        this.closingCostsEt.setText(checkForNull(this.currentOffer.getClosingCosts()));
        this.taxesAndFeesEt.setText(checkForNull(this.currentOffer.getTaxesAndFees()));
        // Needed because the net sheet watchers are only attached later in onCreateView, so
        // setting the values above does not recalculate.
        calculateNetSheet();
    }

    /**
     * Rebuilds customResponses in customFields order, looking up the offer's saved responses by
     * field id. A field without one gets a new response with an empty value, so the indices stay
     * aligned.
     */
    public void loadOfferCurrentResponses() {
        ArrayList<CustomFieldsResponse> adapterResponses = new ArrayList<>();
        for (int i = 0; i < this.customFields.size(); i++) {
            CustomField field = this.customFields.get(i);
            CustomFieldsResponse foundResponse = this.currentOffer.getCustomFieldsResponses().get(field.getId());
            if (foundResponse == null) {
                CustomFieldsResponse response = new CustomFieldsResponse(field.getId(), field.getId(), this.currentOffer.getId(), "", "", "");
                adapterResponses.add(response);
            } else {
                adapterResponses.add(foundResponse);
            }
        }
        this.customResponses = adapterResponses;
    }

    /**
     * Method defines behavior of the view and listens to changes from user interactions.
     * <br><br>
     * <strong>Listeners include:</strong>
     * <ul>
     *     <li>Listener for selecting an agent</li>
     *     <li>Listener for selecting a closing date</li>
     *     <li>Listener for saving the offer (create/update)</li>
     *     <li>Listener for the cancel button</li>
     * </ul>
     *
     * @param inflater  View inflation service.
     * @param container Container where the instance of this view is stored.
     * @return An instance of this view.
     */
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.handle_offer_view, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding must come before any view access, and injection before apiService or
        // selectAgentBuilder is used.
        ButterKnife.bind(this, view);
        SentriSmart application = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);
        this.initializeFixedTexts();
        this.initializeDropdown();
        // Runs before loadCurrentOffer, which overrides the default date set here.
        setUpCalendar();
        if (this.currentOffer != null) {
            this.loadCurrentOffer();
        }
        if (this.currentAgentInfo != null) {
            this.showAgentInfo();
        }
        // Applied after loadCurrentOffer, so a passed amount replaces the offer's stored loan
        // payoffs.
        if (this.existingLoanPayoffAmount != -1D) {
            this.loanPayOffsEt.setText(checkForNull(String.valueOf(this.existingLoanPayoffAmount)));
        }
        this.loanPayoffsLabel.setHint(AppData.getLanguageText("loanpayoffs"));
        this.agentTotalCommisionLabel.setHint(AppData.getLanguageText("agenttotalcommission"));
        this.closingCostsLabel.setHint(AppData.getLanguageText("closingcosts"));
        this.taxesAndFeesLabel.setHint(AppData.getLanguageText("taxesandfees"));
        this.estimatedNetProfitLabel.setText(AppData.getLanguageText("estimatednetprofit"));
        this.offerPriceEt.setHint(AppData.getLanguageText("offerprice"));
        this.closingDateEt.setHint(AppData.getLanguageText("closingdate"));
        this.contingenciesEt.setHint(AppData.getLanguageText("contingencies"));
        this.concessionsEt.setHint(AppData.getLanguageText("concessions"));
        this.financingTypeEt.setHint(AppData.getLanguageText("financingtype"));
        this.notesEt.setHint(AppData.getLanguageText("notes"));
        this.selectButton.setText(AppData.getLanguageText("selectanagent"));
        this.saveButton.setText(AppData.getLanguageText("save"));
        // Blocks keyboard input; tapping or focusing the field opens the date picker instead.
        this.closingDateEt.setInputType(InputType.TYPE_NULL);
        this.closingDateEt.setOnClickListener(closeView -> {
            this.showCalendar();
        });
        this.closingDateEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                this.showCalendar();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // Created after loadCurrentOffer so it receives the final customResponses list. Its
        // callback stores typed values by position in the same list that sendOfferRequest reads.
        this.fieldAdapter = new OfferCustomFieldAdapter(customFields, customResponses, 1, (currentView, position, fieldId, value) -> {
            CustomFieldsResponse response = this.customResponses.get(position);
            response.setValue(value);
            this.customResponses.set(position, response);
        });
        this.customFieldsRv.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.customFieldsRv.setAdapter(this.fieldAdapter);

        // Opens the agent picker with this controller as the listener, so the choice comes back
        // through sendData.
        this.selectButton.setOnClickListener(selectButtonView -> {
            SelectAgent foundAgentView = this.selectAgentBuilder.build();
            foundAgentView.initialize(this.listing, MyListingsHandleOffer.TAG_MY_LISTINGS_OFFER_HANDLER, AppData.getLanguageText("selectagent"), this);
            getRouter().pushController(RouterTransaction.with(foundAgentView).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("SelectAgent"));
        });
        this.saveButton.setOnClickListener(saveButtonView -> {
            this.sendOfferRequest();
        });
        this.cancelButton.setOnClickListener(backView -> getRouter().popCurrentController());
        // From here on, every currency edit recalculates the net profit.
        this.setupNetSheetListeners();
        ((MainActivity) this.getActivity()).displayNavBar(true);
        ((MainActivity) this.getActivity()).hideAllIcons();
        return view;
    }

    @Override
    public void onError(Throwable e) {
        // Shows the error text and hides the spinner so the form can be submitted again.
        SentriConnectAccess.showMessage(e.getMessage(), AppData.getLanguageText("error"), true);
        this.showSpinner(false);
    }

    @Override
    public void sendData(String tag, Bundle data) {
        // Accepts agent data only under the tags SelectAgent and OOAFormController and ignores
        // other tags. A later choice replaces an earlier one.
        if (tag.equals("SelectAgent") || tag.equals("OOAFormController")) {
            this.currentAgentInfo = data;
            this.showAgentInfo();
        }
    }

    /**
     * Builds the dialog once, opening on today, and blocks earlier dates through setMinDate.
     * currentTime is set to now only while it is still 0.
     */
    public void setUpCalendar() {
        Calendar calendar = Calendar.getInstance();
        dialog = new DatePickerDialog(this.getActivity(), (datePickerView, year, monthOfYear, dayOfMonth) -> {
            this.handleCalendarSelect(year, monthOfYear, dayOfMonth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (currentTime == 0) {
            this.currentTime = calendar.getTime().getTime();
        }
        dialog.getDatePicker().setMinDate(calendar.getTime().getTime());
    }

    /**
     * Moves the picker to currentTime on each opening, so it shows the last picked or loaded date.
     */
    public void showCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.currentTime);
        this.dialog.getDatePicker().updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // This is to show the fields on the date picker to fill in. It also shows the picker
        this.dialog.show();
    }

    /**
     * Shows a single-button dialog; the title and the message both pass through getLanguageText
     * before display.
     */
    public void showMessage(String title, String message) {
        BrandedNoImageDialog alert = new BrandedNoImageDialog();
        MaterialDialog oneButtonDialog = alert.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        View posBtn = alert.getButton("positive");
        posBtn.setOnClickListener(view -> oneButtonDialog.dismiss());
    }

    /**
     * Rebuilds the adapter after every change. It first drops trashed attachments from
     * originalAttachments using Attachment equality, then lists the rest.
     */
    void updateAttachmentsRecyclerView() {
        this.attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        originalAttachments.removeAll(removedAttachments);
        AttachmentAdapter adapter = new AttachmentAdapter(originalAttachments, new AttachmentAdapter.AdapterListener() {
            @Override
            public void onClick(View view, int position, List<Attachment> data) {
                // Tapping an item downloads it through MyListingsOfferDetails, using its URL, file
                // name and MIME type.
                Attachment attachment = data.get(position);
                MyListingsOfferDetails.downloadAttachment(Objects.requireNonNull(getActivity()), attachment.getUrl(), attachment.getFileName(), attachment.getMimeType());
            }
        }, new AttachmentAdapter.TrashcanListener() {

            @Override
            public void onClick(View view, int position, Attachment attachment) {
                // Trashing only records the attachment and refreshes the list. The server deletion
                // follows a successful update.
                MyListingsHandleOffer.this.removedAttachments.add(attachment);
                MyListingsHandleOffer.this.updateAttachmentsRecyclerView();
            }
        });
        this.attachmentsRecyclerView.setAdapter(adapter);
    }

    /**
     * Last step of an edit. It shows the success message, pops two controllers, and sends
     * reloadListRedirect with the offer id in the bundle.
     */
    public void updateOffer() {
        AppData.showSuccessMessage(AppData.getLanguageText("offerupdated"));
        this.getRouter().popCurrentController();
        this.getRouter().popCurrentController();
        Bundle bundle = new Bundle();
        bundle.putSerializable("offerID", this.currentOffer.getId());
        dataSendToView.sendData("reloadListRedirect", bundle);
    }

}
