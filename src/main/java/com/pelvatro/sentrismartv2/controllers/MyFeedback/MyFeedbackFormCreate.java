/*
 * Shows the form on which feedback requests for one listing are set up, and sends the chosen
 * setup. onCreateView inflates the layout, binds views, fills the labels with language texts, sets
 * up the frequency dropdown and starts loadData(), which asks GetFeedbackConfiguration for the
 * listing's rating categories. Results come back through the ResponseView methods: a
 * FeedbackConfiguration adds one checkbox row per category, and the ticks collect in checkboxIds.
 * A null response opens MyFeedbackFormSuccess, and onError only hides the progress spinner. save()
 * turns the form into a payload for SetFeedbackConfigurationCall, which is also handed this
 * controller as its ResponseView.
 */
package com.pelvatro.sentrismartv2.controllers.MyFeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.FeedbackConfiguration;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackListingRecord;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetFeedbackConfiguration;
import com.pelvatro.sentrismartv2.tasks.SetFeedbackConfigurationCall;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFeedbackFormCreate extends Controller implements ResponseView {
  public static final String TAG_FEEDBACK_FORM_CREATE = "FeedbackFormCreateController";

  public View view;
  private String id;
  public MyFeedbackListingRecord record;

  @BindView(R.id.text_address) TextView textAddress;
  @BindView(R.id.text_view_status) TextView textViewStatus;
  @BindView(R.id.text_title) TextView textTitle;
  @BindView(R.id.listing_label) RelativeLayout listingLabel;
  @BindView(R.id.text_view_comments) TextView textViewComments;
  @BindView(R.id.image_listing) RoundedImageView imageListing;
  @BindView(R.id.edit_text_comments) EditText editTextComments;
  @BindView(R.id.spinner) public ProgressBar spinner;
  @BindView(R.id.question_container) LinearLayout questionContainer;
  @BindView(R.id.text_required_questions) TextView textRequiredQuestions;
  @BindView(R.id.checkbox_required_questions) CheckBox checkboxRequiredQuestions;
  @BindView(R.id.text_enable_feedback_request) TextView textEnableFeedbackRequest;
  @BindView(R.id.checkbox_enable_feedback_request) public CheckBox checkboxEnableFeedbackRequest;
  @BindView(R.id.text_optional_questions) TextView textOptionalQuestions;

  @BindView(R.id.text_request_frequency) TextView textRequestFrequency;
  @BindView(R.id.text_interested) TextView textInterested;
  @BindView(R.id.text_yes) TextView textYes;
  @BindView(R.id.text_no) TextView textNo;
  @BindView(R.id.text_maybe) TextView textMaybe;
  @BindView(R.id.text_send_feedback) TextView textSendFeedback;
  @BindView(R.id.frequency_spinner) public Spinner frequencySpinner;
  @BindView(R.id.button_save) TextView buttonSave;
  @BindView(R.id.button_cancel) TextView buttonCancel;

  @BindView(R.id.progress) ProgressBar progress;

  /**
   * Rating category ids whose checkboxes are ticked. The listeners set in deliverResponse fill it,
   * and save() sends it unchanged.
   */
  private List<String> checkboxIds = new ArrayList<>();

  /**
   * Position 0 is the prompt, and positions 1 to 5 read as a count followed by the localized time
   * or times word. save() compares the chosen text against these same strings to get the number
   * back. The texts are read once, when the controller is built.
   */
  private List<String> frequencyOptions = new ArrayList<>(
      Arrays.asList(AppData.getLanguageText("requestfrequency"), "1 "+AppData.getLanguageText("time"), "2 "+AppData.getLanguageText("times"), "3 "+AppData.getLanguageText("times"), "4 "+AppData.getLanguageText("times"), "5 "+AppData.getLanguageText("times")));

  /**
   * Conductor rebuilds a controller through this constructor, so record comes back from the
   * FEEDBACK_LISTING entry, the same key the record constructor writes.
   */
  public MyFeedbackFormCreate(Bundle args) {
    super(args);
    this.record = args.getParcelable("FEEDBACK_LISTING");
  }

  /**
   * The controller reads record in onCreateView, loadData and save; it travels in the args, so a
   * controller rebuilt through the Bundle constructor has it too.
   */
  public MyFeedbackFormCreate(MyFeedbackListingRecord record) {
    this(new BundleBuilder(new Bundle()).putParcelable("FEEDBACK_LISTING", record).build());
  }

  @Override
  protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
    // attachToRoot is false because Conductor adds the returned view to container itself.
    view = layoutInflater.inflate(R.layout.fragment_feedback_create_form, container, false);
    LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

    // Binding must come before any view field is used below. It also attaches the save, cancel and
    // dropdown listeners through MyFeedbackFormCreate_ViewBinding.
    ButterKnife.bind(this, view);
    ((MainActivity)getActivity()).displayDrawer(true);
    ((MainActivity)getActivity()).hideAllIcons();

    textAddress.setText(record.getFullAddress());
    textTitle.setText(AppData.getLanguageText("selectfeedbackformforthislisting"));
    textRequiredQuestions.setText(AppData.getLanguageText("requiredquestions"));
    textInterested.setText(AppData.getLanguageText("isyourbuyerinterested"));
    textEnableFeedbackRequest.setText(AppData.getLanguageText("enablefeedbackrequest"));
    textOptionalQuestions.setText(AppData.getLanguageText("optionalquestions"));
    textRequestFrequency.setText(AppData.getLanguageText("requestfrequency"));
    textSendFeedback.setText(AppData.getLanguageText("sendthisfeedbackrequest"));
    textYes.setText(AppData.getLanguageText("yes"));
    textNo.setText(AppData.getLanguageText("no"));
    textMaybe.setText(AppData.getLanguageText("maybe"));
    textViewComments.setText(AppData.getLanguageText("comments") + ":");
    buttonSave.setText(AppData.getLanguageText("save"));
    buttonCancel.setText(AppData.getLanguageText("cancel"));

    // The adapter gets frequencyOptions with the prompt first, so a fresh dropdown shows the
    // prompt until a count is chosen.
    SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.spinner_item_frequency, frequencyOptions, R.color.base_color_gray_light, false);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    frequencySpinner.setAdapter(adapter);

    if (record.getPhotoURL() != null) {
      ImageHelper.loadImage(imageListing, record.getPhotoURL(), SentriSmart.getContext(), progress);
    }

    // Runs last, after binding, because loadData() shows the bound spinner view.
    loadData();

    return view;
  }

  @OnClick(R.id.button_cancel)
  public void cancel() {
    this.getRouter().popCurrentController();
  }

  @Override
  public void deliverResponse(Object response) {
    // Two outcomes are handled: a configuration object builds the question rows, and null opens
    // the success screen. Any other object falls through both branches and leaves the spinner
    // visible.
    if (response instanceof FeedbackConfiguration) {
      spinner.setVisibility(View.GONE);
      List<FeedbackConfiguration.RatingCategory> ratingCategories = ((FeedbackConfiguration) response).getRatingCategories();
      for (FeedbackConfiguration.RatingCategory category : ratingCategories) {
        // Each row comes from its own inflation, and the casts rely on its child order. Child 0 is
        // the checkbox and child 1 is a layout holding the label and then the rating bar; any
        // other order throws ClassCastException here.
        LinearLayout questionContainer = (LinearLayout) View.inflate(this.questionContainer.getContext(), R.layout.feedback_configurations_question_layout, null);
        CheckBox checkbox = (CheckBox) questionContainer.getChildAt(0);
        // Fresh ids keep the repeated rows from sharing the ids written in the row layout, which
        // Android uses as keys when it saves and restores view state.
        checkbox.setId(View.generateViewId());

        LinearLayout textLayout = (LinearLayout) questionContainer.getChildAt(1);

        TextView text = (TextView) textLayout.getChildAt(0);
        text.setId(View.generateViewId());
        // The category's display name is looked up as a language key, not shown as is.
        text.setText(AppData.getLanguageText(category.getRatingDisplayName()));

        RatingBar ratingBar = ((RatingBar) textLayout.getChildAt(1));
        ratingBar.setId(View.generateViewId());

        this.questionContainer.addView(questionContainer);

        // A checked box adds its id and an unchecked one removes it, so the list holds the ticked
        // boxes once each.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
          if (isChecked) checkboxIds.add(category.getRatingCategoryID());
          else checkboxIds.remove(category.getRatingCategoryID());
        });
      }
    } else if (response == null) {
      spinner.setVisibility(View.GONE);
      this.getRouter().pushController(
              RouterTransaction.with(new MyFeedbackFormSuccess(record))
                      .pushChangeHandler(new HorizontalChangeHandler())
                      .popChangeHandler(new HorizontalChangeHandler())
                      .tag("MyFeedbackFormSuccessController")
      );
    }
  }

  public void loadData() {
    // The spinner stays up until deliverResponse or onError hides it.
    spinner.setVisibility(View.VISIBLE);
    GetFeedbackConfiguration feedbackTask = new GetFeedbackConfiguration(this);
    // Only the listing id goes to the task, and the result comes back through this controller,
    // which is passed as the task's ResponseView.
    feedbackTask.execute(record.getListingId());
  }

  @Override
  public void onError(Throwable throwable) {
    spinner.setVisibility(View.GONE);
  }

  @OnClick(R.id.button_save)
  public void save() {
    String listingId = record.getListingId();
    Integer enableRequest = checkboxEnableFeedbackRequest.isChecked() ? 1 : 0;
    String frequency = frequencySpinner.getSelectedItem().toString();
    // The prompt text means no count was picked, so a dialog appears and nothing is sent.
    // Otherwise the chosen text maps back to its number: 3 followed by the times word gives 3. 1
    // followed by the time word reaches the final branch, and so does any text that matches none
    // of the listed strings, which also yields 1.
    if (frequency.equals(AppData.getLanguageText("requestfrequency"))) {
      this.showMessage(AppData.getLanguageText("requestfrequency"), AppData.getLanguageText("required"));
      return;
    } else if (frequency.equals("2 "+AppData.getLanguageText("times"))) {
      frequency = "2";
    } else if (frequency.equals("3 "+AppData.getLanguageText("times"))) {
      frequency = "3";
    } else if (frequency.equals("4 "+AppData.getLanguageText("times"))) {
      frequency = "4";
    } else if (frequency.equals("5 "+AppData.getLanguageText("times"))) {
      frequency = "5";
    } else {
      frequency = "1";
    }

    spinner.setVisibility(View.VISIBLE);
    SetFeedbackConfigurationCall task = new SetFeedbackConfigurationCall(this);

    // frequency is one of 1 to 5 by now, so parseInt cannot fail. The payload carries, in this
    // order, the listing id, the 1 or 0 request flag, that count and the ticked category ids, and
    // it is sent as a JSON string.
    String json = ModelMapperHelper.convertModelToJsonString(new FeedbackConfiguration.SetConfigurationPayload(listingId, enableRequest, Integer.parseInt(frequency), checkboxIds));
    task.execute(json);
  }

  /**
   * message and title are taken in that order but handed to showDialog title first. save() passes
   * the prompt text as message and the required word as title.
   */
  public void showMessage(String message, String title) {
    BrandedNoImageDialog dialog = new BrandedNoImageDialog();
    MaterialDialog mb = dialog.showDialog(title, message, AppData.getLanguageText("ok"));
    // The positive button only closes the dialog; no other action follows the tap.
    View posButton = dialog.getButton("positive");
    posButton.setOnClickListener(v -> mb.dismiss());
  }

  /**
   * Called by the binding's item listener for every selection, including the first one the spinner
   * reports for position 0.
   */
  @OnItemSelected(R.id.frequency_spinner)
  public void spinnerSelect() {
    // Turns the shown text white once a real option is picked; a later switch back to the prompt
    // does not restore the original color. A restored spinner reports its selection before it has
    // laid out the item's view.
    if (frequencySpinner.getSelectedView() != null && !AppData.getLanguageText("requestfrequency").equals(((TextView) frequencySpinner.getSelectedView()).getText().toString())) {
      ((TextView) frequencySpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.base_color_white, null));
    }
  }
}
