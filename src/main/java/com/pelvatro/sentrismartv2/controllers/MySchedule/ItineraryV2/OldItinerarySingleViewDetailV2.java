/*
 * Shows the detail screen for one appointment as a Conductor controller. onCreateView inflates and
 * binds the layout, fills the header and notes from the AppointmentRecord passed to initialize,
 * puts "loading" placeholders in the instruction fields, and requests the listing's settings when
 * a listing id is present. Replies come back through the ApiResponse callbacks: deliverResponse
 * fills or hides the instruction, alarm-code and photo sections for the settings reply, and
 * restores the resend button for the resend reply. initialize must run before the view is created,
 * because onCreateView reads appointmentRecord without a null check. resendRequest,
 * deliverResponse and onError share the spinner and button pair as a busy indicator.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.GetListingsSettingsCall;
import com.pelvatro.sentrismartv2.tasks.ResendShowingRequestCall;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class OldItinerarySingleViewDetailV2 extends Controller implements ApiResponse {
	public static String TAG_SINGLE_VIEW = "ItinerarySingleViewDetailV2";
	/**
	 * These are the values of Notes.getNoteType() that the switch in onCreateView matches. Each
	 * one selects one of the three note sections, and any other value is only logged.
	 */
	private static final String NOTE_TYPE_MY_NOTES = "myNotes";
	private static final String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
	private static final String NOTE_TYPE_TO_CLIENT = "toClient";

	/**
	 * This field and the ones below are set by initialize and read in onCreateView. A null
	 * listingId skips the settings request, so the "loading" placeholders stay on screen.
	 */
	private @Nullable
	String listingId;
	private @Nullable
	String address;
	private @Nullable
	String title;
	private @Nullable
	String date;
	/**
	 * Supplies the state, notes, type and appointment id. onCreateView, deliverResponse and
	 * resendRequest all dereference it.
	 */
	@Nullable
	private AppointmentRecord appointmentRecord;

	/**
	 * SentriSmart.appComponent.inject fills this in onCreateView. It supplies the settings call
	 * and the resend call, and both report back to this controller.
	 */
	@Inject
	public ApiService apiService;

	@BindView(R.id.editTextLockboxInstructions)
	EditText editTextLockboxInstructions;

	@BindView(R.id.editTextMlsInstructions)
	EditText editTextMlsInstructions;

	@BindView(R.id.editTextAdditionalInstructions)
	EditText editTextAdditionalInstructions;

	@BindView(R.id.textAlarmCode)
	EditText textAlarmCode;

	@BindView(R.id.textStandardInstructionsLoading)
	TextView textStandardInstructionsLoading;

	@BindView(R.id.bottom_spinner)
	ProgressBar bottomSpinner;

	@BindView(R.id.resendRequestBtn)
	Button resendRequestBtn;

	@BindView(R.id.itineraryName)
	TextView itineraryName;

	@BindView(R.id.alarmCodeTitle)
	TextView alarmCodeTitle;

	@BindView(R.id.alarmCodeInstructions)
	EditText alarmCodeInstructions;

	@BindView(R.id.statusText)
	TextView statusText;

	@BindView(R.id.itineraryDate)
	TextView itineraryDate;

	@BindView(R.id.timeText)
	TextView timeText;

	@BindView(R.id.addressText)
	TextView addressText;

	@BindView(R.id.appointmentTypeText)
	TextView appointmentTypeText;

	@BindView(R.id.listingPhoto)
	ImageView listingPhoto;

	@BindView(R.id.standardInstructionsTitle)
	TextView standardInstructionsTitle;

	@BindView(R.id.lockboxInstructionsTitle)
	TextView lockboxInstructionsTitle;

	@BindView(R.id.additionalInstructionsTitle)
	TextView additionalInstructionsTitle;

	@BindView(R.id.mlsInstructionsTitle)
	TextView mlsInstructionsTitle;

	@BindView(R.id.statusTitle)
	TextView statusTitle;

	@BindView(R.id.appointmentTypeTitle)
	TextView appointmentTypeTitle;

	@BindView(R.id.timeTitle)
	TextView timeTitle;

	@BindView(R.id.addressTitle)
	TextView addressTitle;

	@BindView(R.id.notes_linear)
	LinearLayout notesLinear;

	@BindView(R.id.tv_my_notes)
	MaterialTextView tvMyNotes;

	@BindView(R.id.tv_my_notes_description)
	MaterialTextView tvMyNotesDescription;

	@BindView(R.id.tv_my_notes_read_more)
	MaterialTextView tvMyNotesReadMore;

	@BindView(R.id.tv_notes_to_listing_agent)
	MaterialTextView tvNotesToListingAgent;

	@BindView(R.id.tv_notes_to_listing_agent_description)
	MaterialTextView tvNotesToListingAgentDescription;

	@BindView(R.id.tv_notes_to_listing_agent_read_more)
	MaterialTextView tvNotesToListingAgentReadMore;

	@BindView(R.id.tv_notes_to_client)
	MaterialTextView tvNotesToClient;

	@BindView(R.id.tv_notes_to_client_description)
	MaterialTextView tvNotesToClientDescription;

	@BindView(R.id.tv_notes_to_client_read_more)
	MaterialTextView tvNotesToClientReadMore;

	/**
	 * This is the inflated root view. deliverResponse looks up the numbered instruction rows in it
	 * by resource name, and Glide takes its context from it.
	 */
	private View view;

	@Inject
	public AgentScheduleEditV2Builder agentScheduleEditV2Builder;

	@Inject
	public AgentScheduleEditBuilder agentScheduleEditBuilder;

	/**
	 * Sets all nine note views to GONE. After this, only sections that setupExpandableText
	 * receives non-empty text for become visible again.
	 */
	private void hideAllNoteSections() {
		tvMyNotes.setVisibility(View.GONE);
		tvMyNotesDescription.setVisibility(View.GONE);
		tvMyNotesReadMore.setVisibility(View.GONE);

		tvNotesToListingAgent.setVisibility(View.GONE);
		tvNotesToListingAgentDescription.setVisibility(View.GONE);
		tvNotesToListingAgentReadMore.setVisibility(View.GONE);

		tvNotesToClient.setVisibility(View.GONE);
		tvNotesToClientDescription.setVisibility(View.GONE);
		tvNotesToClientReadMore.setVisibility(View.GONE);
	}

	/**
	 * Shows one note section capped at four lines, and adds a read-more toggle only when the
	 * laid-out text runs past four lines. Null or empty text hides the header, the description and
	 * the toggle.
	 */
	private void setupExpandableText(@NonNull MaterialTextView container,
			@NonNull MaterialTextView description,
			@NonNull MaterialTextView readMore,
			@Nullable String text) {

		if (text == null || text.isEmpty()) {
			container.setVisibility(View.GONE);
			description.setVisibility(View.GONE);
			readMore.setVisibility(View.GONE);
			return;
		}

		container.setVisibility(View.VISIBLE);
		description.setVisibility(View.VISIBLE);
		description.setText(text);
		description.setMaxLines(4);

		// The line count is only known after layout, so this check is posted to run once the
		// description has been measured. If the description was hidden in the meantime, the toggle
		// stays hidden.
		description.post(() -> {
			if (description.getVisibility() != View.VISIBLE) {
				readMore.setVisibility(View.GONE);
				return;
			}

			int lineCount = description.getLineCount();

			// For example, a note that lays out to six lines shows the toggle, while a three-line
			// note hides it.
			if (lineCount > 4) {
				readMore.setVisibility(View.VISIBLE);
				readMore.setText(AppData.getLanguageText("readmore"));

				readMore.setOnClickListener(v -> {
					// The toggle reads its state from the current maxLines instead of a stored
					// flag. A value of 4 means collapsed, so a click expands to Integer.MAX_VALUE
					// and shows the "readless" text; any other value collapses back to 4 and shows
					// "readmore".
					boolean isCollapsed = description.getMaxLines() == 4;
					description.setMaxLines(isCollapsed ? Integer.MAX_VALUE : 4);
					readMore.setText(isCollapsed
									 ? AppData.getLanguageText("readless")
									 : AppData.getLanguageText("readmore"));
				});
			} else {
				readMore.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void deliverResponse(ApiResponseModel response) {
		// Dispatches on the response type: one branch for the listing-settings reply and one for
		// the resend reply. Any other type is ignored.
		if(response.getType().equals(GetListingsSettingsCall.GET_LISTINGS_SETTINGS)) {
			final MyListingsSettingsResponse MyListingsSettingsResponse = response.getObject(MyListingsSettingsResponse.class);

			// Each free-text instruction is tested the same way. If it is blank after trimming,
			// both the field and its title are hidden; otherwise it replaces the "loading"
			// placeholder. The case-insensitive compare with "" works only as an emptiness test.
			if (MyListingsSettingsResponse.getShowingInstructions().getLockboxInstructionDescription().trim().equalsIgnoreCase("")) {
				editTextLockboxInstructions.setVisibility(View.GONE);
				lockboxInstructionsTitle.setVisibility(View.GONE);
			} else {
				final String lockBoxInstruction = MyListingsSettingsResponse
						.getShowingInstructions()
						.getLockboxInstructionDescription();

				editTextLockboxInstructions.setText(lockBoxInstruction);
			}

			if(MyListingsSettingsResponse.getShowingInstructions().getAdditionalInstructions().trim().equalsIgnoreCase("")) {
				editTextAdditionalInstructions.setVisibility(View.GONE);
				additionalInstructionsTitle.setVisibility(View.GONE);
			}else{
				final String mAdditionalInstruction = MyListingsSettingsResponse.getShowingInstructions().getAdditionalInstructions();

				editTextAdditionalInstructions.setText(mAdditionalInstruction);
			}

			if(MyListingsSettingsResponse.getShowingInstructions().getMlsInstructions().trim().equalsIgnoreCase("")) {
				editTextMlsInstructions.setVisibility(View.GONE);
				mlsInstructionsTitle.setVisibility(View.GONE);
			}else{
				final String mlsInstructions = MyListingsSettingsResponse.getShowingInstructions().getMlsInstructions();

				editTextMlsInstructions.setText(mlsInstructions);
			}

			com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse.ShowingInstructions showingInstructionsObject = MyListingsSettingsResponse.getShowingInstructions();

			//Verify if any forced non-typed standard instructions exist.
			if(!showingInstructionsObject.isKnockFirst() && !showingInstructionsObject.isLockDoors() && !showingInstructionsObject.isRemoveShoes() &&
					!showingInstructionsObject.isTurnOffLights() && !showingInstructionsObject.isLeaveCard()) {
				// The loading label is hidden in both branches. The standard-instructions title is
				// hidden only when all five flags are false.
				textStandardInstructionsLoading.setVisibility(View.GONE);
				standardInstructionsTitle.setVisibility(View.GONE);
			}else{
				textStandardInstructionsLoading.setVisibility(View.GONE);
			}

			// Instruction #1
			if(MyListingsSettingsResponse.getShowingInstructions().isKnockFirst()) {
				View item = view.findViewById(getResourceId("image_checkbox_1", "id"));
				item.setVisibility(View.VISIBLE);

				TextView v = view.findViewById(getResourceId("text_instructions_1", "id"));
				v.setVisibility(View.VISIBLE);

				v.setText(AppData.getLanguageText("knockfirst"));
			}

			// Instruction #2
			if(MyListingsSettingsResponse.getShowingInstructions().isLockDoors()) {
				View item = view.findViewById(getResourceId("image_checkbox_2", "id"));
				item.setVisibility(View.VISIBLE);

				TextView v = view.findViewById(getResourceId("text_instructions_2", "id"));
				v.setVisibility(View.VISIBLE);

				v.setText(AppData.getLanguageText("lockdoors"));
			}

			// Instruction #3
			if(MyListingsSettingsResponse.getShowingInstructions().isRemoveShoes()) {
				View item = view.findViewById(getResourceId("image_checkbox_3", "id"));
				item.setVisibility(View.VISIBLE);

				TextView v = view.findViewById(getResourceId("text_instructions_3", "id"));
				v.setVisibility(View.VISIBLE);

				v.setText(AppData.getLanguageText("removeshoes"));
			}

			// Instruction #4
			if(MyListingsSettingsResponse.getShowingInstructions().isTurnOffLights()) {
				View item = view.findViewById(getResourceId("image_checkbox_4", "id"));
				item.setVisibility(View.VISIBLE);

				TextView v = view.findViewById(getResourceId("text_instructions_4", "id"));
				v.setVisibility(View.VISIBLE);

				v.setText(AppData.getLanguageText("turnofflights"));
			}

			// Instruction #5
			if(MyListingsSettingsResponse.getShowingInstructions().isLeaveCard()) {
				View item = view.findViewById(getResourceId("image_checkbox_5", "id"));
				item.setVisibility(View.VISIBLE);

				TextView v = view.findViewById(getResourceId("text_instructions_5", "id"));
				v.setVisibility(View.VISIBLE);

				v.setText(AppData.getLanguageText("leavecard"));
			}

			// The alarm code appears only when the appointment state equals "confirmed" (ignoring
			// case) and both the code and its description are non-null and non-blank. In every
			// other case the alarm title, code and description are hidden.
			if(appointmentRecord.getAppointment().getState().equalsIgnoreCase("confirmed")) {
				if(MyListingsSettingsResponse.getShowingInstructions().getAlarmCode() != null &&
						MyListingsSettingsResponse.getShowingInstructions().getAlarmCodeDescription() != null &&
						!MyListingsSettingsResponse.getShowingInstructions().getAlarmCode().trim().equalsIgnoreCase("") &&
						!MyListingsSettingsResponse.getShowingInstructions().getAlarmCodeDescription().trim().equalsIgnoreCase("")
				) {
					textAlarmCode.setVisibility(View.VISIBLE);
					alarmCodeInstructions.setVisibility(View.VISIBLE);
					textAlarmCode.setText(MyListingsSettingsResponse.getShowingInstructions().getAlarmCode());
					alarmCodeInstructions.setText(MyListingsSettingsResponse.getShowingInstructions().getAlarmCodeDescription());
				}else{
					alarmCodeInstructions.setVisibility(View.GONE);
					alarmCodeTitle.setVisibility(View.GONE);
					textAlarmCode.setVisibility(View.GONE);
				}
			}else{
				alarmCodeTitle.setVisibility(View.GONE);
				alarmCodeInstructions.setVisibility(View.GONE);
				textAlarmCode.setVisibility(View.GONE);
			}

			// Glide loads the photo URL. It falls back to the app logo drawable when the URL is
			// null and also when loading fails.
			final String listingImage = MyListingsSettingsResponse.getListing().getPhotoURL();

			((RequestBuilder) Glide.with(view.getContext()).load((listingImage != null) ? listingImage : R.drawable.ic_pelvatro_logo).error(R.drawable.ic_pelvatro_logo))
					.into(listingPhoto);

		} else if(response.getType().equals(ResendShowingRequestCall.RESEND_SHOWING_REQUEST)) {
			// The resend reply ends the busy state that resendRequest started, so the button can
			// be used again.
			bottomSpinner.setVisibility(View.GONE);
			resendRequestBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Resolves a resource name of the given type in the activity's package through getIdentifier,
	 * which returns 0 when the name is not found. Any exception, such as having no attached
	 * activity, returns -1 instead.
	 */
	public int getResourceId(String pVariableName, String pResourcename) {
		try {
			return getResources().getIdentifier(pVariableName, pResourcename, getActivity().getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * While a resend is in progress (spinner showing), an error hides the spinner and shows the
	 * button again so the user can retry.
	 */
	@Override
	public void onError(Throwable error) {
		// The null check covers an error that arrives before the views are bound. An error from
		// the settings call leaves the screen unchanged unless the spinner happens to be showing.
		if (bottomSpinner != null && bottomSpinner.getVisibility() == View.VISIBLE) {
			bottomSpinner.setVisibility(View.GONE);
			resendRequestBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stores the arguments and returns this, so the call can be chained after construction. It
	 * must be called before onCreateView, which relies on appointmentRecord.
	 */
	public OldItinerarySingleViewDetailV2 initialize(@Nullable String listingId, @Nullable String address, @Nullable String title, @Nullable String date, @Nullable AppointmentRecord appointmentRecord) {
		this.listingId = listingId;
		this.address = address;
		this.title = title;
		this.date = date;
		this.appointmentRecord = appointmentRecord;

		return this;
	}

	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		view = inflater.inflate(R.layout.itinerary_single_record_detail_v2_activity, container, false);

		SentriSmart sentriSmart = ((SentriSmart) getApplicationContext());

		// Injection and binding have to come before any use of apiService or the bound views
		// further down.
		SentriSmart.appComponent.inject(this);
		ButterKnife.bind(this, view);

		itineraryName.setText(title);
		itineraryDate.setText(date);
		textAlarmCode.setVisibility(View.GONE);
		bottomSpinner.setVisibility(View.GONE);

		// Appointments that are not confirmed hide the alarm and lockbox sections up front. Later,
		// deliverResponse only sets the lockbox text, so these sections stay hidden.
		if(!appointmentRecord.getAppointment().getStateIdentifier().equalsIgnoreCase("confirmed")) {
			alarmCodeInstructions.setVisibility(View.GONE);
			alarmCodeTitle.setVisibility(View.GONE);
			editTextLockboxInstructions.setVisibility(View.GONE);
			lockboxInstructionsTitle.setVisibility(View.GONE);
		}

		// The resend button is kept visible only for pending appointments.
		if(!appointmentRecord.getAppointment().getStateIdentifier().equalsIgnoreCase("pending")) {
			resendRequestBtn.setVisibility(View.GONE);
			resendRequestBtn.setText(AppData.getLanguageText("resendrequest"));
		}

		hideAllNoteSections();

		// A null or empty list hides the whole notes container. Otherwise each note is routed by
		// its type, and a later note of the same type overwrites the earlier one in that section.
		List<Notes> notes = appointmentRecord.getNotes();

		if (notes == null || notes.isEmpty()) {
			notesLinear.setVisibility(View.GONE);

			tvMyNotes.setText("");
			tvNotesToListingAgent.setText("");
			tvNotesToClient.setText("");

		} else {
			notesLinear.setVisibility(View.VISIBLE);

			for (Notes notesItem : notes) {

				switch (notesItem.getNoteType()) {

					case NOTE_TYPE_MY_NOTES:
						setupExpandableText(
								tvMyNotes,
								tvMyNotesDescription,
								tvMyNotesReadMore,
								notesItem.getNote()
						);
						break;

					case NOTE_TYPE_TO_LISTING_AGENT:
						setupExpandableText(
								tvNotesToListingAgent,
								tvNotesToListingAgentDescription,
								tvNotesToListingAgentReadMore,
								notesItem.getNote()
						);
						break;

					case NOTE_TYPE_TO_CLIENT:
						setupExpandableText(
								tvNotesToClient,
								tvNotesToClientDescription,
								tvNotesToClientReadMore,
								notesItem.getNote()
						);
						break;

					default:
						Timber.tag("Notes").d("Unknown note type");
				}
			}
		}

		standardInstructionsTitle.setText(AppData.getLanguageText("standardinstructions"));
		lockboxInstructionsTitle.setText(AppData.getLanguageText("lockboxinstructions"));
		additionalInstructionsTitle.setText(AppData.getLanguageText("additionalinstructions"));
		mlsInstructionsTitle.setText(AppData.getLanguageText("mlsinstructions"));
		alarmCodeTitle.setText(AppData.getLanguageText("alarmcodeinstructions"));
		addressTitle.setText(AppData.getLanguageText("address"));
		timeTitle.setText(AppData.getLanguageText("time"));
		appointmentTypeTitle.setText(AppData.getLanguageText("appointmenttype"));
		statusTitle.setText(AppData.getLanguageText("status"));

		// setupExpandableText changes only the visibility of these header views, not their text,
		// so setting the titles after the loop is safe.
		tvMyNotes.setText(AppData.getLanguageText("notes"));
		tvNotesToListingAgent.setText(AppData.getLanguageText("notetolistingagent"));
		tvNotesToClient.setText(AppData.getLanguageText("notestoclient"));

		addressText.setText(address);
		timeText.setText(ItineraryDataV2.getTimeStringForAppointmentRecord(appointmentRecord));
		// The appointment type string is used as the language key for its display text.
		appointmentTypeText.setText(AppData.getLanguageText(appointmentRecord.getAppointment().getType()));
		statusText.setText(appointmentRecord.getAppointment().getState());

		// Pending appointments are shown in sky_blue and canceled ones in padredre_red. Every
		// other state keeps the text color from the layout.
		if(appointmentRecord.getAppointment().getStateIdentifier().equalsIgnoreCase("pending")) {
			statusText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.sky_blue));
		}else if(appointmentRecord.getAppointment().getStateIdentifier().equalsIgnoreCase("canceled")) {
			statusText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.padredre_red));
		}

		// These placeholders stay until deliverResponse replaces or hides them.
		editTextLockboxInstructions.setText(AppData.getLanguageText("loading"));
		editTextAdditionalInstructions.setText(AppData.getLanguageText("loading"));
		editTextMlsInstructions.setText(AppData.getLanguageText("loading"));
		textStandardInstructionsLoading.setText(AppData.getLanguageText("loading"));
		alarmCodeInstructions.setText(AppData.getLanguageText("loading"));

		if(listingId != null) {
			// The call is given the listing id, the address and the appointment id. Its result
			// arrives in deliverResponse or onError, because this controller is passed in as the
			// ApiResponse.
			apiService.provideGetListingsSettingsCall(this).initialize(listingId, address, appointmentRecord.getAppointment().getAppointmentID()).execute();
		}

		return view;
	}

	@OnClick(R.id.resendRequestBtn)
	public void resendRequest() {
		// Swaps the button for the spinner. The resend branch of deliverResponse or onError swaps
		// them back.
		resendRequestBtn.setVisibility(View.GONE);
		bottomSpinner.setVisibility(View.VISIBLE);

		// Transform the model
		ShowingsRecord showingsRecord = new ShowingsRecord(appointmentRecord.getAppointment().getAppointmentID());

		ResendShowingRequestCall task = apiService.provideResendShowingRequestCall(this);

		task.execute(ModelMapperHelper.convertModelToJsonString(showingsRecord));
	}
}
