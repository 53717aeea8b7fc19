/*
 * Shows one feedback entry. The header shows the property's address, photo and status from the
 * record passed in. Once the details request returns, the page adds the feedback author, showing
 * time, answers, comments, contacts and history. Either a listing record with an explicit id, or a
 * showing record whose feedback id becomes the id, is stored in the arguments. onCreateView fills
 * the header from whichever record is present and starts FeedbackByIdCall. That call and the
 * forward action both report through deliverResponse, which tells them apart by the response: a
 * details record of type "mylisting" fills the page, and null is treated as a successful forward.
 * The spinner shows when either call starts and hides on any response or error.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsContactsAdapter;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsHistoryAdapter;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackListingRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackShowingRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CustomQuestionData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.FeedbackByIdCall;
import com.pelvatro.sentrismartv2.tasks.SendFeedbackToClientCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyFeedbackDetails extends Controller implements ResponseView {
  public static final String TAG_FEEDBACK_DETAILS = "FeedbackDetails";
  @BindView(R.id.feedbackDetails_progress)
  ProgressBar spinner;

  // Header Views
  @BindView(R.id.feedbackDetailsTextViewHeader)
  TextView textViewHeader;
  @BindView(R.id.feedbackDetailsTextViewName)
  TextView textViewName;
  @BindView(R.id.feedbackDetailsTextViewDate)
  TextView textViewDate;
  @BindView(R.id.credit_card_relay)
  RelativeLayout headerBar;

  // Buyer interest and overall rating Views
  @BindView(R.id.feedbackDetailsLayoutRelayQuestion1)
  TextView textViewInterested;
  @BindView(R.id.feedbackDetailsTextViewAnswer1)
  TextView textViewInterestedAnswer;
  @BindView(R.id.feedbackDetailsLayoutRelayRatingOSFR)
  TextView textViewOverallRating;
  @BindView(R.id.feedbackDetailsRatingOSFR)
  RatingBar ratingBar;

  // Custom Question Views
  @BindView(R.id.feedbackDetailsRecycler)
  RecyclerView questionsRecyclerView;

  // Optional Question Views
  @BindView(R.id.feedbackDetailsLinear)
  LinearLayout questionContainer;

  // Comment Views
  @BindView(R.id.feedbackDetailsTextViewComments)
  TextView textViewComments;
  @BindView(R.id.feedbackDetailsTextViewAnswerComments)
  EditText editTextComments;

  // Listing Contact Views
  @BindView(R.id.feedbackDetailsTextViewListingContacts)
  TextView textViewListingContacts;
  @BindView(R.id.recyclerContacts)
  RecyclerView recyclerContacts;

  // Feedback History Views
  @BindView(R.id.feedbackDetailsTextViewFeedbackHistory)
  TextView textViewFeedbackHistory;
  @BindView(R.id.recyclerHistory)
  RecyclerView recyclerHistory;

  // Forward Btn Views
  @BindView(R.id.newFeedback)
  RelativeLayout newFeedback;
  @BindView(R.id.feedbackDetailsTextViewFeedbackSent)
  TextView textViewFeedbackSent;
  @BindView(R.id.feedbackDetailsButtonForward)
  Button buttonForward;

  @BindView(R.id.myshowingdetails_image)
  RoundedImageView imageListing;

  @BindView(R.id.myshowingdetails_address)
  TextView textAddress;

  @BindView(R.id.upcomingListingStatusLinLayout)
  RelativeLayout listingLabel;

  @BindView(R.id.myshowingdetails_status)
  TextView textViewStatus;
  @BindView(R.id.myshowingdetails_spinner)
  ProgressBar progress;

  /**
   * The two record constructors each set only one of these, and the other stays null; onCreateView
   * prefers the listing record when both are present.
   */
  private MyFeedbackListingRecord myFeedbackListingRecord;
  private MyFeedbackShowingRecord myFeedbackShowingRecord;
  public View view;
  /**
   * Feedback id sent both to the details request and to the forward-to-client call.
   */
  private String id;

  /**
   * Used when opening from a listing, where the feedback id is supplied separately from the
   * record.
   */
  public MyFeedbackDetails(MyFeedbackListingRecord feedbackListingRecord, String id) {
    this(new BundleBuilder(new Bundle()).putParcelable("FEEDBACK_LISTING",
                                                       feedbackListingRecord)
                                        .putString("ID", id)
                                        .build());
  }

  /**
   * The showing record stands in for the listing record in the header, and its feedback id is the
   * entry's id.
   */
  public MyFeedbackDetails(MyFeedbackShowingRecord feedbackShowingRecord) {
    this(new BundleBuilder(new Bundle()).putParcelable("FEEDBACK_SHOWING",
                                                       feedbackShowingRecord)
                                        .putString("ID", feedbackShowingRecord.getFeedbackID())
                                        .build());
  }

  /**
   * All state is read back from the arguments, so a controller rebuilt from its Bundle restores
   * the same records and id.
   */
  public MyFeedbackDetails(@Nullable Bundle args) {
    super(args);

    this.myFeedbackListingRecord = args.getParcelable("FEEDBACK_LISTING");
    this.myFeedbackShowingRecord = args.getParcelable("FEEDBACK_SHOWING");
    this.id = args.getString("ID");
  }

  @SuppressWarnings("unchecked")
  @Override
  public void deliverResponse(Object response) {
    if (response instanceof MyFeedbackDetailsRecord) {
      MyFeedbackDetailsRecord detailsRecord = ((MyFeedbackDetailsRecord) response);

      // Only details of type "mylisting" fill the page; any other type leaves the view unchanged
      // apart from hiding the spinner below.
      if (detailsRecord.getType().equals("mylisting")) {
        headerBar.setBackground(AppCompatResources.getDrawable(SentriSmart.getContext(), R.color.sentri_light_blue));
        textViewHeader.setText(AppData.getLanguageText("newfeedback"));
        textViewName.setText(detailsRecord.getDetails().getFirstName() + " " + detailsRecord.getDetails().getLastName());

        //*** Update the displayed date format according to the assigned locale
        String rawFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
        DateFormat dateFormat = new SimpleDateFormat(rawFormat, Locale.getDefault());
        String myFormat = "EEE, MM/d/yyyy h:mm a";
        String pureTime = "h:mm a";
        DateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        DateFormat sdf2 = new SimpleDateFormat(pureTime, Locale.getDefault());

        // Server dates are parsed as UTC
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Both parts start empty, so if the start date fails to parse the line reads as the
        // "showing" label followed by " - " with no times.
        String formattedDate = "";
        String formattedEndTime = "";

        try {
          //*** Add the appointment duration to the start time from the server
          Date date = dateFormat.parse(detailsRecord.getDetails().getAppointmentStartDate());
          Calendar cal = Calendar.getInstance();
          cal.setTime(date);
          // The end time is the start plus the duration in minutes; for example, a start of 2:00
          // PM with a duration of 30 gives an end of "2:30 PM". Both times are formatted in the
          // device's default zone and locale.
          cal.add(Calendar.MINUTE, detailsRecord.getDetails().getAppointmentDuration());
          Date dateStop = cal.getTime();
          formattedDate = sdf.format(date);
          formattedEndTime = sdf2.format(dateStop);
        } catch (ParseException e) {
          LogHelper.logExceptionEventAnalytics(e,
                                               getClass().getSimpleName(),
                                               true);
        }

        textViewDate.setText(AppData.getLanguageText("showing") + " " + formattedDate + " - " + formattedEndTime);
        textViewInterested.setText(AppData.getLanguageText("isyourbuyerinterested"));
        textViewInterestedAnswer.setText(detailsRecord.getDetails().getBuyerInterested());
        textViewOverallRating.setText(AppData.getLanguageText("overallratingoflisting"));
        // The rating is cut to a whole number before display, so 3.7 shows as 3 stars; as an
        // indicator, the bar is read-only.
        ratingBar.setRating(detailsRecord.getDetails().getOverallRating().intValue());
        ratingBar.setIsIndicator(true);
        textViewComments.setText(AppData.getLanguageText("comments") + ":");
        editTextComments.setText(detailsRecord.getDetails().getComments());
        // The comment box is disabled so the received comments can't be edited.
        editTextComments.setEnabled(false);

        // The forward-to-client button is offered only when the viewer is not the showing agent.
        if (detailsRecord.getDetails().isShowingAgent()) {
          buttonForward.setVisibility(View.GONE);
        } else {
          buttonForward.setVisibility(View.VISIBLE);
        }

        buttonForward.setText(AppData.getLanguageText("forwardtoclient"));
        textViewListingContacts.setText(AppData.getLanguageText("listingcontacts"));
        textViewFeedbackHistory.setText(AppData.getLanguageText("feedbackhistory"));

        recyclerContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerContacts.setItemAnimator(null);

        DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerContacts.getContext(), LinearLayoutManager.VERTICAL);

        recyclerContacts.addItemDecoration(itemDecor);

        MyFeedbackDetailsContactsAdapter adapter = new MyFeedbackDetailsContactsAdapter(SentriSmart.getContext(),
                                                                                        detailsRecord.getContacts());

        recyclerContacts.setAdapter(adapter);

        // Nested scrolling is turned off so the contacts list scrolls with the page rather than on
        // its own.
        recyclerContacts.setNestedScrollingEnabled(false);
        recyclerContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerContacts.setItemAnimator(null);

        recyclerHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerHistory.setItemAnimator(null);

        MyFeedbackDetailsHistoryAdapter adapterHistory = new MyFeedbackDetailsHistoryAdapter(detailsRecord.getHistory());

        recyclerHistory.setAdapter(adapterHistory);

        // The section holding the forward button and the "sent" text appears only once details
        // have loaded.
        newFeedback.setVisibility(View.VISIBLE);

        List<MyFeedbackDetailsRecord.OptionalQuestion> questions = detailsRecord.getDetails().getOptionalQuestions();

        // Each optional question gets a new row from the layout, with its label as child 0 and its
        // rating bar as child 1, and the rows are appended to the container in list order.
        for (MyFeedbackDetailsRecord.OptionalQuestion question : questions) {
          LinearLayout questionLayout = (LinearLayout) View.inflate(questionContainer.getContext(), R.layout.feedback_details_optional_question, null);

          TextView textViewQuestion = (TextView) questionLayout.getChildAt(0);

          // Fresh ids stop the repeated inflated rows from sharing the ids defined in the row
          // layout.
          textViewQuestion.setId(View.generateViewId());
          textViewQuestion.setText(AppData.getLanguageText(question.getLangKeyName()));

          RatingBar ratingBarAnswer = (RatingBar) questionLayout.getChildAt(1);

          ratingBarAnswer.setId(View.generateViewId());
          // The response is parsed from its text, so "4" shows as 4 stars; a value that is not
          // numeric throws NumberFormatException here, and nothing in this method catches it.
          ratingBarAnswer.setRating(Float.parseFloat(question.getResponse().toString()));
          ratingBarAnswer.setIsIndicator(true);

          questionContainer.addView(questionLayout);
        }

        // Custom questions are shown only when the feature is enabled and at least one response
        // exists. The list pairing questions with responses is built by
        // MyFeedbackMyShowingsDetails.matchQuestionResponses.
        if (AppData.getEnableCustomFeedback() && detailsRecord.getDetails().getCustomQuestionResponses().size() > 0) {
          List<CustomQuestionData> customQuestionList = MyFeedbackMyShowingsDetails.matchQuestionResponses(detailsRecord);

          questionsRecyclerView.setAdapter(new MyFeedbackDetailsAdapter(customQuestionList));
          questionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
          questionsRecyclerView.setVisibility(View.VISIBLE);
        } else {
          questionsRecyclerView.setVisibility(View.GONE);
        }
      }
    } else if (response == null) {
      this.buttonForward.setVisibility(View.GONE);
      this.textViewFeedbackSent.setVisibility(View.VISIBLE);
      this.textViewFeedbackSent.setText(AppData.getLanguageText("feedbacksenttoclient"));

      AppData.showSuccessMessage(AppData.getLanguageText("forwardclientfeedbacksuccess"));
    }

    // Runs for every response, including types that are not displayed, so the spinner never stays
    // on after a reply.
    spinner.setVisibility(View.GONE);
  }

  /**
   * Forwards the feedback with the same id used to load it; the result comes back to
   * deliverResponse.
   */
  @OnClick(R.id.feedbackDetailsButtonForward)
  public void forward() {
    this.spinner.setVisibility(View.VISIBLE);
    new SendFeedbackToClientCall(this).execute(this.id);
  }

  /**
   * The spinner stays visible until deliverResponse or onError hides it.
   */
  public void loadData(String id) {
    this.spinner.setVisibility(View.VISIBLE);
    new FeedbackByIdCall(this).execute(id);
  }

  @NonNull
  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    view = inflater.inflate(R.layout.feedback_detail, container, false);

    LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

    ButterKnife.bind(this, view);

    // Display drawer and hide menu icons
    ((MainActivity) getActivity()).displayDrawer(true);
    ((MainActivity) getActivity()).hideAllIcons();

    // The header is filled from the listing record, or the showing record when opened with one,
    // before the details request returns.
    String fullAddress = this.myFeedbackListingRecord != null ? this.myFeedbackListingRecord.getFullAddress() : this.myFeedbackShowingRecord.getFullAddress();
    String photoURL = this.myFeedbackListingRecord != null ? this.myFeedbackListingRecord.getPhotoURL() : this.myFeedbackShowingRecord.getPhotoURL();
    String listingStatus = this.myFeedbackListingRecord != null ? this.myFeedbackListingRecord.getListingStatus() : this.myFeedbackShowingRecord.getListingStatus();
    this.textAddress.setText(fullAddress);

    // With no photo URL, the image view keeps its layout default.
    if (photoURL != null) {
      ImageHelper.loadImage(this.imageListing, photoURL, SentriSmart.getContext(), this.progress);
    }

    // The status string doubles as the language key for its label; the label is hidden when the
    // status is null or empty.
    if (listingStatus != null && !listingStatus.isEmpty()) {
      this.listingLabel.setVisibility(View.VISIBLE);

      this.textViewStatus.setText(AppData.getLanguageText(listingStatus));
    } else {
      this.listingLabel.setVisibility(View.GONE);
    }

    // Custom questions stay hidden until deliverResponse decides whether there are any to show.
    this.questionsRecyclerView.setVisibility(View.GONE);

    this.loadData(this.id);

    return view;
  }

  @Override
  public void onError(Throwable t) {
    // A failed request only hides the spinner; the header stays filled and the details sections
    // stay as laid out.
    spinner.setVisibility(View.GONE);
  }
}
