/*
 * Shows one showing's feedback and, while it is still pending, lets the user fill it in and submit
 * it. The controller is built from a MyFeedbackShowingRecord kept in its args bundle. onCreateView
 * binds the views, fills the listing header and calls loadData, which runs FeedbackByIdCall with
 * this controller as its ResponseView. deliverResponse then decides between editable and read-only
 * mode and builds the rating rows, the custom questions and the interest checkboxes. submit reads
 * the state those steps leave behind (interestedChoice, ratingBars, ratingCategoryGroupIds,
 * customQuestionsAdapter), so a detail record must have been delivered before the submit button
 * can work.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.CustomQuestionsAdapter;
import com.pelvatro.sentrismartv2.adapters.FormViewContainer;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsContactsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackShowingRecord;
import com.pelvatro.sentrismartv2.adapters.SubmitFeedback;
import com.pelvatro.sentrismartv2.components.ResponsiveScrollView;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CustomQuestionData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.FeedbackByIdCall;
import com.pelvatro.sentrismartv2.tasks.FeedbackSubmitCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Conductor controller that also receives async call results through ResponseView and
 * end-of-scroll events from the ResponsiveScrollView.
 */
public class MyFeedbackMyShowingsDetails extends Controller implements ResponseView, ResponsiveScrollView.OnEndScrollListener{
    public static final String TAG_FEEDBACK_MY_SHOWING_DETAILS = "FeedbackMyShowingDetails";

    //region ButterKnife Views
    @BindView(R.id.textViewInterestedAnswer)
    TextView textViewInterestedAnswer;

    @BindView(R.id.textViewAddress)
    TextView textAddress;

    @BindView(R.id.textViewStatus)
    TextView textViewStatus;

    @BindView(R.id.recyclerViewListingContacts)
    RecyclerView recyclerContacts;

    @BindView(R.id.recyclerViewCustomQuestions)
    RecyclerView recyclerQuestions;

    @BindView(R.id.imageViewListing)
    RoundedImageView imageListing;

    @BindView(R.id.listing_progress)
    ProgressBar progress;

    @BindView(R.id.relativeLayoutheader)
    RelativeLayout headerBar;

    @BindView(R.id.relativeLayoutYourFeedback)
    RelativeLayout yourFeedback;

    @BindView(R.id.textViewYesMyshowingsFeedback)
    TextView textViewYes;

    @BindView(R.id.tvNoMyShowingsFeedback)
    TextView textViewNo;

    @BindView(R.id.textViewMaybeMyshowingsFeedback)
    TextView textViewMaybe;

    @BindView(R.id.checkboxYes)
    CheckBox checkYes;

    @BindView(R.id.checkboxNo)
    CheckBox checkNo;

    @BindView(R.id.checkboxMaybe)
    CheckBox checkMaybe;

    @BindView(R.id.checkboxContainer)
    RelativeLayout checkboxContainer;

    @BindView(R.id.textViewOverallRating)
    TextView textViewOverallRating;

    @BindView(R.id.editTextComments)
    EditText editTextComments;

    @BindView(R.id.textViewComments)
    TextView textViewComments;

    @BindView(R.id.commentsContainer)
    RelativeLayout commentsContainer;

    @BindView(R.id.textViewHeader)
    TextView textViewHeader;

    @BindView(R.id.textViewStartEndTime)
    TextView textViewStartEndTme;

    @BindView(R.id.textViewDateSubmitted)
    TextView textViewSubmitted;

    @BindView(R.id.textViewInterested)
    TextView textViewInterested;

    @BindView(R.id.textViewListingContacts)
    TextView textViewListingContacts;

    @BindView(R.id.listingsLabel)
    RelativeLayout listingLabel;

    @BindView(R.id.scrollViewMyShowingsDetails)
    ResponsiveScrollView scrollView;

    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.rating_list_progress)
    ProgressBar spinner;

    @BindView(R.id.questionsContainer)
    LinearLayout questionContainer;
    //endregion

    //region Private Data
    //region Non-Api Objects
    private List<RatingBar> ratingBars = new ArrayList<>();
    /**
     * One entry per rating category row: the generated ids of its label and its RatingBar, paired
     * with the category ID that submit sends to the API alongside the bar's rating.
     */
    private List<Pair<Pair<Integer,Integer>, String>> ratingCategoryGroupIds = new ArrayList<>();
    public View view;
    /**
     * An empty string means no interest level has been picked, and submit rejects that; the
     * checkbox listeners set it to "yes", "no" or "maybe".
     */
    private String interestedChoice = "";
    private Integer scrollHeight = null;
    /**
     * Set to false while the scroll started by focusing the comment box runs, so that the end of
     * that scroll does not clear the focus it was meant to show.
     */
    private boolean isManuallyScrolling = true;
    private List<CustomQuestionData> customQuestionList = new ArrayList<>();
    /**
     * Stays null until setRecyclerQuestionView runs; submit only touches it when custom feedback
     * is enabled, the same condition under which deliverResponse creates it.
     */
    private CustomQuestionsAdapter customQuestionsAdapter = null;

    private MyFeedbackShowingRecord myFeedbackShowingRecord;
    /**
     * Becomes true only for a "pending" record in deliverResponse, and must be set before
     * setRecyclerQuestionView reads it.
     */
    private boolean editable = false;
    //endregion
    //endregion

    public MyFeedbackMyShowingsDetails(MyFeedbackShowingRecord listing){
        // Puts the record into the args bundle so the Bundle constructor below can rebuild the
        // controller when Conductor restores it.
        this(new BundleBuilder(new Bundle()).putParcelable("FEEDBACK_SHOWING", listing).build());
    }

    public MyFeedbackMyShowingsDetails(Bundle args){
        super(args);
        // The key must match the one written by the record constructor, otherwise the record is
        // null and onCreateView fails on it.
        myFeedbackShowingRecord = args.getParcelable("FEEDBACK_SHOWING");
    }

    @Override
    public void deliverResponse(Object response) {
        // A details record fills the screen; any other response type sends the user to the
        // feedback list instead.
        if (response instanceof MyFeedbackDetailsRecord) {
            scrollView.setVisibility(View.VISIBLE);
            MyFeedbackDetailsRecord myFeedbackDetailRecord = (MyFeedbackDetailsRecord) response;
            headerBar.setBackground(AppCompatResources.getDrawable(SentriSmart.getContext(), R.color.orange));
            textViewHeader.setText(AppData.getLanguageText("yourfeedback"));

            // Server timestamps are parsed as UTC with no offset or fraction, while the three
            // display formats use the device locale and default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            SimpleDateFormat displayFormat = new SimpleDateFormat("EEE MM/d/yyyy h:mm a", Locale.getDefault());
            SimpleDateFormat submittedFormat = new SimpleDateFormat("MM/d/yyyy, h:mm a", Locale.getDefault());
            SimpleDateFormat sdfTimeOnly = new SimpleDateFormat("h:mm a", Locale.getDefault());

            // Setup elements
            textViewComments.setText(AppData.getLanguageText("comments") + ":");
            buttonSubmit.setText(AppData.getLanguageText("submit"));

            // Setup recylcler contacts
            textViewListingContacts.setText(AppData.getLanguageText("listingcontacts"));
            recyclerContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerContacts.setItemAnimator(null);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerContacts.getContext(), DividerItemDecoration.VERTICAL);
            recyclerContacts.addItemDecoration(dividerItemDecoration);

            MyFeedbackDetailsContactsAdapter myFeedbackDetailsContactsAdapter = new MyFeedbackDetailsContactsAdapter(SentriSmart.getContext(), myFeedbackDetailRecord.getContacts());
            recyclerContacts.setNestedScrollingEnabled(false);
            recyclerContacts.setAdapter(myFeedbackDetailsContactsAdapter);
            recyclerContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerContacts.setItemAnimator(null);

            String startDate = "";
            String endDate = "";
            try {
                // The end time is the start plus the duration in minutes. For example, a start
                // shown as 2:30 PM with a 45-minute duration shows an end of 3:15 PM.
                Date sd = sdf.parse(myFeedbackDetailRecord.getDetails().getAppointmentStartDate());

                Calendar ca = Calendar.getInstance();
                ca.setTime(sd);
                ca.add(Calendar.MINUTE, myFeedbackDetailRecord.getDetails().getAppointmentDuration());
                Date ed = ca.getTime();

                startDate = displayFormat.format(sd);
                endDate = sdfTimeOnly.format(ed);
            } catch (ParseException e) {
                // If parsing fails, both strings stay empty and the label reads just " - ".
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            }
            textViewStartEndTme.setText(startDate + " - " + endDate);
            textViewInterested.setText(AppData.getLanguageText("isyourbuyerinterested"));
            editTextComments.setHint(AppData.getLanguageText("comments"));

            // Check to see if we can edit feedback and setup as necessary
            if(myFeedbackDetailRecord.getStatus().equals("pending")) {
                textViewSubmitted.setVisibility(View.GONE);
                buttonSubmit.setVisibility(View.VISIBLE);
                editTextComments.setEnabled(true);
                editable = true;
                textViewYes.setText(AppData.getLanguageText("yes"));
                textViewNo.setText(AppData.getLanguageText("no"));
                textViewMaybe.setText(AppData.getLanguageText("maybe"));
                checkboxContainer.setVisibility(View.VISIBLE);
                textViewInterestedAnswer.setVisibility(View.GONE);


                checkYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // setChecked calls made by the sibling listeners also fire this listener, and
                    // the isPressed guard makes those calls return at once. A tap on an already
                    // checked box unchecks it, then the listener re-checks it, so once a choice is
                    // made it can be changed but never cleared.
                    if(!checkYes.isPressed())
                        return;

                    interestedChoice = "yes";
                    checkYes.setChecked(true);
                    checkNo.setChecked(false);
                    checkMaybe.setChecked(false);
                });

                checkNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if(!checkNo.isPressed())
                        return;

                    interestedChoice = "no";
                    checkNo.setChecked(true);
                    checkYes.setChecked(false);
                    checkMaybe.setChecked(false);
                });

                checkMaybe.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if(!checkMaybe.isPressed())
                        return;

                    interestedChoice = "maybe";
                    checkNo.setChecked(false);
                    checkYes.setChecked(false);
                    checkMaybe.setChecked(true);
                });
            }
            else {
                // In read-only mode the submitted date, the stored interest answer and the ratings
                // are shown, and every input is disabled.
                String submittedDateString = "";
                try {
                    Date submittedDate = sdf.parse(myFeedbackDetailRecord.getDetails().getRatedDate());
                    submittedDateString = submittedFormat.format(submittedDate);
                } catch (ParseException e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                }

                textViewSubmitted.setText(AppData.getLanguageText("submitted") + " " + submittedDateString);
                // The stored interest value is shown as the server sent it, without translation.
                textViewInterestedAnswer.setText(myFeedbackDetailRecord.getDetails().getBuyerInterested());
                buttonSubmit.setVisibility(View.GONE);
                editTextComments.setEnabled(false);
                ratingBar.setIsIndicator(true);
                editTextComments.setEnabled(false);
            }

            // Setup the custom questions and their responses
            if(AppData.getEnableCustomFeedback()) {
                setRecyclerQuestionView(myFeedbackDetailRecord.getCustomQuestions(), myFeedbackDetailRecord);
            }

            // Fill out the submitted comment
            if(myFeedbackDetailRecord.getDetails().getComments() != null) {
                editTextComments.setText(myFeedbackDetailRecord.getDetails().getComments());
            }

            // Setup the overall and categorical rating
            ratingBar.setRating(myFeedbackDetailRecord.getDetails().getOverallRating().intValue());
            textViewOverallRating.setText(AppData.getLanguageText("overallratingoflisting"));

            // Clearing keeps submit's lists in step with this delivery; the rows already added to
            // questionContainer are not removed.
            ratingCategoryGroupIds.clear();
            ratingBars.clear();
            for (MyFeedbackDetailsRecord.RatingCategory rc : myFeedbackDetailRecord.getRatingCategories()) {
                // Rows are appended on every successful response; a second delivery on the same
                // view would add duplicate rows.
                LinearLayout ratingContainer = (LinearLayout) View.inflate(questionContainer.getContext(), R.layout.view_feedback_challenge_question, null);

                // Relies on the inflated layout having the label TextView at child 0 and the
                // RatingBar at child 1.
                TextView tv = ((TextView)ratingContainer.getChildAt(0));
                // Generated ids let submit find these views again with findViewById.
                int statusTvId = View.generateViewId();
                tv.setId(statusTvId);
                tv.setText(AppData.getLanguageText(rc.getRatingDisplayName()));

                RatingBar ratingBar = ((RatingBar)ratingContainer.getChildAt(1));

                int ratingBarId = View.generateViewId();
                ratingBar.setId(ratingBarId);

                if(!myFeedbackDetailRecord.getStatus().equals("pending")) {
                    // The stored response for this category must parse as a float, for example "4"
                    // gives 4.0; a null or non-numeric value throws, and nothing here catches it.
                    ratingBar.setRating(Float.parseFloat(myFeedbackDetailRecord.getDetails().getQuestionResponseById(rc.getRatingCategoryID())));
                    ratingBar.setIsIndicator(true);
                }

                Pair<Pair<Integer, Integer>, String> ratingCategory =
                        new Pair<>(new Pair<>(statusTvId, ratingBarId), rc.getRatingCategoryID());
                ratingCategoryGroupIds.add(ratingCategory);
                ratingBars.add(ratingBar);

                questionContainer.addView(ratingContainer);
            }

            yourFeedback.setVisibility(View.VISIBLE);
        } else {
            // Pushes the feedback list tagged "Feedback" with horizontal transitions both ways.
            Router router = getRouter();

            router.pushController(
                    RouterTransaction.with(new MyFeedback(false))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("Feedback"));
        }
        // Runs in both branches, so the spinner started by loadData or submit is hidden after any
        // successful response.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable error) {
        // Failures only hide the spinner; no message is shown and the screen stays as it was.
        spinner.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner until deliverResponse or onError hides it.
     */
    public void loadData(String originId) {
        spinner.setVisibility(View.VISIBLE);
        new FeedbackByIdCall(this).execute(originId);
    }

    /**
     * Moves the instant by the device zone's offset at that moment. For example, at an offset of
     * -5 hours (-18,000,000 ms) the result lies five hours earlier.
     */
    public static Date dateFromUTC(Date date) {
        return new Date(date.getTime() +  Calendar.getInstance().getTimeZone().getOffset(date.getTime()));
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // ButterKnife.bind must come before any use of the bound fields, including the header
        // setup below.
        view = inflater.inflate(R.layout.controller_my_feedback_details, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        ((MainActivity)getActivity()).displayDrawer(true);
        ((MainActivity)getActivity()).hideAllIcons();
        // The header comes from the record passed in, so it shows before the detail request
        // finishes.
        textAddress.setText(myFeedbackShowingRecord.getFullAddress());

        // The image is loaded only when a photo URL exists; otherwise the view keeps its layout
        // default.
        if(myFeedbackShowingRecord.getPhotoURL() != null) {
            ImageHelper.loadImage(this.imageListing, myFeedbackShowingRecord.getPhotoURL(), SentriSmart.getContext(), progress);
        }

        // A null or empty listing status hides the whole label row.
        if(myFeedbackShowingRecord.getListingStatus() == null || myFeedbackShowingRecord.getListingStatus().isEmpty()) {
            listingLabel.setVisibility(View.GONE);
        } else {
            listingLabel.setVisibility(View.VISIBLE);
            textViewStatus.setText(AppData.getLanguageText(myFeedbackShowingRecord.getListingStatus()));
        }

        // Each time the view is created the details are fetched again, and deliverResponse
        // rebuilds the rest of the screen.
        loadData(myFeedbackShowingRecord.getFeedbackID());

        // Scroll event to clear focus of comment text box
        scrollView.setOnEndScrollListener(this);

        return view;
    }

    /**
     * Builds one entry per stored response whose question ID matches a question, in response
     * order. Responses without a matching question are dropped, and deleted questions are kept
     * along with their flag. For example, responses to A and C against questions A and B give one
     * entry, for A.
     */
    public static List<CustomQuestionData> matchQuestionResponses(MyFeedbackDetailsRecord dataRecord) {
        List<CustomQuestionData> responseList = new ArrayList<>();

        for(MyFeedbackDetailsRecord.CustomQuestionResponse response : dataRecord.getDetails().getCustomQuestionResponses()) {
            MyFeedbackDetailsRecord.CustomQuestion foundQuestion = dataRecord.getCustomQuestions().stream()
                    .filter(question -> question.getCustomQuestionID().equals(response.getCustomQuestionID()))
                    .findAny()
                    .orElse(null);
            if(foundQuestion != null) {
                responseList.add(new CustomQuestionData(
                        foundQuestion.getCustomQuestionID(),
                        foundQuestion.getTitle(),
                        response.getResponse(),
                        foundQuestion.getDeleted()));
            }
        }

        return responseList;
    }

    // Used to clear focus of comments edit text
    @Override
    public void onEndScroll() {
        // Clears focus only at the end of a user scroll; the first end after a focus-driven scroll
        // just resets the flag.
        if(isManuallyScrolling) {
            editTextComments.clearFocus();
        } else {
            isManuallyScrolling = true;
        }
    }

    @OnFocusChange(R.id.editTextComments)
    public void onFocus(View view, boolean hasFocus){
        // Scrolls so the comments container sits at the top of the view, and marks the scroll as
        // programmatic so onEndScroll leaves the new focus alone.
        if(hasFocus){
            isManuallyScrolling = false;
            scrollHeight = commentsContainer.getTop();
            scrollView.smoothScrollTo(0, commentsContainer.getTop());
        }
    }

    /**
     * Editable mode lists every question that is not deleted, with no answers; read-only mode
     * lists only the answered questions via matchQuestionResponses. The adapter is told which mode
     * applies.
     */
    public void setRecyclerQuestionView(List<MyFeedbackDetailsRecord.CustomQuestion> questions, MyFeedbackDetailsRecord myFeedbackDetailsRecord) {
        recyclerQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerQuestions.setItemAnimator(null);

        // A fresh list on each call, so questions from an earlier delivery are not carried over.
        customQuestionList = new ArrayList<>();

        // If the feedback has not already been submitted, iterate over all questions
        if(editable) {
            for(MyFeedbackDetailsRecord.CustomQuestion question : questions) {
                if(!question.getDeleted()) {
                    customQuestionList.add(new CustomQuestionData(
                            question.getCustomQuestionID(),
                            question.getTitle(),
                            question.getDeleted()));
                }
            }
        } else {
            // IF the feedback has already been submitted, only list the responded to questions
            customQuestionList = matchQuestionResponses(myFeedbackDetailsRecord);
        }

        // submit later reads the answers back from this adapter, not from customQuestionList.
        customQuestionsAdapter = new CustomQuestionsAdapter(customQuestionList, editable);
        recyclerQuestions.setNestedScrollingEnabled(false);
        recyclerQuestions.setAdapter(customQuestionsAdapter);
    }

    /**
     * Runs the dialog on the UI thread of AppData's activity, so it can be called from any thread;
     * it does nothing when no activity is set.
     */
    public static void showErrorMessage(String headerText, String messageText) {
        if (AppData.getActivity() != null) {
            AppData.getActivity().runOnUiThread(() -> {
                BrandedNoImageDialog dialog = new BrandedNoImageDialog();
                MaterialDialog md = dialog.showDialog(headerText, messageText, AppData.getLanguageText("ok"));
                View button = dialog.getButton("positive");
                // The single positive button only dismisses the dialog.
                button.setOnClickListener(view -> md.dismiss());
            });
        }
    }

    @OnClick(R.id.buttonSubmit)
    public void submit(){
        String comment = editTextComments.getText().toString();

        if(comment.length() == 0) {
            if(!AppData.getEnableCustomFeedback()) {
                showErrorMessage(AppData.getLanguageText("error"), AppData.getLanguageText("pleaselleaveacomment"));
                return;
            }
            comment = "";
        }

        // A rating of 0 means no star was chosen.
        if(ratingBar.getRating() == 0) {
            showErrorMessage(AppData.getLanguageText("error"), AppData.getLanguageText("pleaseselectoverallrating"));
            return;
        }

        if(interestedChoice.equals("")) {
            showErrorMessage(AppData.getLanguageText("error"), AppData.getLanguageText("pleaseselectinterestlevel"));
            return;
        }

        for(RatingBar r : ratingBars) {
            if(r.getRating() == 0) {
                showErrorMessage(AppData.getLanguageText("error"), AppData.getLanguageText("pleaseanswerallquestions"));
                return;
            }
        }

        // customQuestionsAdapter is non-null here because it is created under the same flag in
        // deliverResponse.
        if(AppData.getEnableCustomFeedback() && !customQuestionsAdapter.areValidAnswers()) {
            showErrorMessage(AppData.getLanguageText("error"), AppData.getLanguageText("pleaseanswerallcustomquestions"));
            return;
        }

        List<Pair<String, Float>> questionResponseForApi = new ArrayList<>();
        List<FormViewContainer> formViewContainers = new ArrayList<>();

        for (Pair<Pair<Integer, Integer>, String> p : ratingCategoryGroupIds) {
            // Finds the same bar that ratingBars holds, by the id generated when the row was
            // built.
            RatingBar ratingBar = getView().findViewById(p.first.second);
            formViewContainers.add(new FormViewContainer((TextView)getView().findViewById(p.first.first), getView().findViewById(p.first.second)));
            questionResponseForApi.add(new Pair<>(p.second, ratingBar.getRating()));
        }

        // Hidden again by deliverResponse or onError when the submit call finishes.
        spinner.setVisibility(View.VISIBLE);

        List<SubmitFeedback.OptionalQuestion> optionalQuestions = new ArrayList<>();
        for(Pair<String, Float> ratingQuestion : questionResponseForApi) {
            // Math.round turns half-star ratings into whole numbers, for example 3.5 becomes 4.
            optionalQuestions.add(new SubmitFeedback.OptionalQuestion(ratingQuestion.first, Math.round(ratingQuestion.second)));
        }

        AsyncTaskExecutorService<String, Void, JSONObject> asyncTask = new FeedbackSubmitCall(this);
        List<SubmitFeedback.CustomQuestionResponses> customQuestions = new ArrayList<>();

        if(AppData.getEnableCustomFeedback()) {
            // Re-reads the adapter so the answers entered in the list are the ones sent.
            customQuestionList = customQuestionsAdapter.getCustomQuestions();
            for (CustomQuestionData c : customQuestionList) {
                customQuestions.add(new SubmitFeedback.CustomQuestionResponses(c.getQuestionId(), c.getResponse()));
            }
        }

        // The arguments are positional: feedback ID, interest, overall rating rounded to a whole
        // number, comment, category ratings as JSON, then custom answers as JSON; their order is
        // what FeedbackSubmitCall receives.
        asyncTask.execute(myFeedbackShowingRecord.getFeedbackID(),
                    interestedChoice,
                    "" + Math.round(ratingBar.getRating()),
                    comment,
                    ModelMapperHelper.convertModelToJsonString(optionalQuestions),
                    ModelMapperHelper.convertModelToJsonString(customQuestions));
    }
}
