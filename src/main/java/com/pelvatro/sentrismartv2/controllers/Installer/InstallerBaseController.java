/*
 * Base class for installer step screens that builds the whole layout in code. From top to bottom,
 * the layout holds a top bar (back arrow, hidden success label, help icon), a seven-segment
 * progress row, a scroll area with the title, the instructions and a contentContainer for subclass
 * content, and a bottom buttonsContainer. The primary and secondary buttons are created here but
 * not added to any container; their clicks run primaryButtonAction and secondaryButtonAction when
 * those are set. Progress lives in completedSteps: setProgressSteps rebuilds the row and reinserts
 * it directly under the top bar, so it and hideProgressBar need onCreateView to have run.
 */
package com.pelvatro.sentrismartv2.controllers.Installer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerFieldTitleTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerNeedHelpBottomSheet;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerPrimaryButton;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerPrimaryTextView;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerSecondaryButton;
import com.pelvatro.sentrismartv2.controllers.Installer.components.InstallerSecondaryTextView;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ElasticListingModel;
import com.pelvatro.sentrismartv2.data.InstallerData;

public abstract class InstallerBaseController extends Controller {

    /**
     * The number of progress segments drawn. setProgressSteps accepts values from 0 to this number
     * inclusive.
     */
    private static final int TOTAL_STEPS = 7;
    /**
     * A spacing value in dp, converted with dpToPx wherever it is used for margins and padding.
     */
    protected static final int SPACING = 16;

    /**
     * A shared MATCH_PARENT width by WRAP_CONTENT height template. Callers copy it with new
     * LayoutParams(matchWrapParams) before changing margins or gravity, so the shared instance
     * stays unmodified. It is created in onCreateView, so the helpers that copy it need the view
     * built first.
     */
    protected LinearLayout.LayoutParams matchWrapParams;
    protected LinearLayout contentContainer;
    protected LinearLayout buttonsContainer;
    protected ImageView helpButtonImage;
    protected ImageView backButtonImage;
    protected TextView successNavTextView;
    protected ElasticListingModel listing;

    protected InstallerPrimaryTextView titleTextView;
    protected InstallerSecondaryTextView instructionsTextView;
    protected InstallerPrimaryButton primaryButton;
    protected InstallerSecondaryButton secondaryButton;

    private LinearLayout rootLayout;
    private LinearLayout topBar;
    private LinearLayout progressLayout;
    /**
     * Read when onCreateView builds the progress row, so a recreated view shows the last value set
     * through setProgressSteps.
     */
    private int completedSteps = 0;

    /**
     * When an action is null, a click on its button does nothing.
     */
    protected Runnable primaryButtonAction;
    protected Runnable secondaryButtonAction;

    /**
     * Passes an empty Bundle, so the controller always has non-null args.
     */
    public InstallerBaseController() {
        super(new Bundle());
    }

    public InstallerBaseController(Bundle args) {
        super(args);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // The soft keyboard is dismissed each time a step screen attaches, so a keyboard left open
        // by the previous screen does not cover this one.
        hideKeyboard();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        Context context = container.getContext();
        // Must be created before createProgressIndicatorRow and the button helpers, which all copy
        // it.
        matchWrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.WHITE);

        topBar = createTopBar(context);
        rootLayout.addView(topBar);

        progressLayout = createProgressIndicatorRow(context, completedSteps);
        rootLayout.addView(progressLayout);

        ScrollView scrollView = new ScrollView(context);
        // Zero height with weight 1 makes the scroll view take all the space left between the
        // progress row and the buttons container, which keeps the buttons pinned at the bottom.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // fillViewport stretches short content to the full viewport height.
        scrollView.setFillViewport(true);
        // The scroll view takes focus before its children.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        rootLayout.addView(scrollView);

        LinearLayout contentWrapper = new LinearLayout(context);
        contentWrapper.setOrientation(LinearLayout.VERTICAL);
        contentWrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // There is no bottom padding here, because the buttons container below supplies its own
        // padding.
        contentWrapper.setPadding(dpToPx(context, SPACING), dpToPx(context, SPACING), dpToPx(context, SPACING), 0);
        scrollView.addView(contentWrapper);

        titleTextView = new InstallerPrimaryTextView(context);
        contentWrapper.addView(titleTextView);

        instructionsTextView = new InstallerSecondaryTextView(context);
        LinearLayout.LayoutParams instructionsLayoutParams = new LinearLayout.LayoutParams(matchWrapParams);
        instructionsLayoutParams.topMargin = dpToPx(context, SPACING);
        instructionsLayoutParams.gravity = Gravity.CENTER;
        instructionsTextView.setLayoutParams(instructionsLayoutParams);
        contentWrapper.addView(instructionsTextView);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(matchWrapParams);
        contentLayoutParams.topMargin = dpToPx(context, SPACING);
        contentContainer.setLayoutParams(contentLayoutParams);
        contentWrapper.addView(contentContainer);

        buttonsContainer = new LinearLayout(context);
        buttonsContainer.setOrientation(LinearLayout.VERTICAL);
        buttonsContainer.setPadding(dpToPx(context, SPACING), dpToPx(context, SPACING), dpToPx(context, SPACING), dpToPx(context, SPACING));
        rootLayout.addView(buttonsContainer);

        // Consumes clicks so they don't reach views underneath
        rootLayout.setClickable(true);
        rootLayout.setOnClickListener(v -> {
        });

        // Both buttons are only constructed and wired here; neither is added to buttonsContainer
        // in this class.
        createPrimaryButton(context);
        createSecondaryButton(context);

        return rootLayout;
    }

    private LinearLayout createTopBar(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 60)));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(context.getColor(R.color.installer_primary));

        backButtonImage = new ImageView(context);
        backButtonImage.setImageDrawable(context.getDrawable(R.drawable.installer_back_arrow));
        // The back arrow is a fixed 25 by 20 dp icon, with left spacing.
        LinearLayout.LayoutParams backLayoutParams = new LinearLayout.LayoutParams(dpToPx(context, 25), dpToPx(context, 20));
        backLayoutParams.leftMargin = dpToPx(context, SPACING);
        backButtonImage.setLayoutParams(backLayoutParams);
        // Back pops the current controller off this controller's router.
        backButtonImage.setOnClickListener(v -> getRouter().popCurrentController());

        successNavTextView = new InstallerPrimaryTextView(context);
        successNavTextView.setText(AppData.getLanguageText("success"));
        successNavTextView.setTextColor(context.getColor(2131100593));
        successNavTextView.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dpToPx(context, SPACING);
        successNavTextView.setLayoutParams(titleParams);
        // Hidden by default; the field is protected, so subclasses can change its visibility.
        successNavTextView.setVisibility(View.GONE);

        View spacer = new View(context);
        // Zero width with weight 1 lets the spacer absorb the free width, which pushes the help
        // icon to the right edge.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        helpButtonImage = new ImageView(context);
        helpButtonImage.setImageDrawable(context.getDrawable(R.drawable.installer_help_icon));
        LinearLayout.LayoutParams helpLayoutParams = new LinearLayout.LayoutParams(dpToPx(context, 35), dpToPx(context, 35));
        helpLayoutParams.rightMargin = dpToPx(context, SPACING);
        helpButtonImage.setLayoutParams(helpLayoutParams);
        // The listing agent is read from InstallerData at click time, not when the bar is built.
        helpButtonImage.setOnClickListener(v -> InstallerNeedHelpBottomSheet.openInstallerNeedHelpBottomSheet(InstallerData.getListing().getListingAgent()));

        layout.addView(backButtonImage);
        layout.addView(successNavTextView);
        layout.addView(spacer);
        layout.addView(helpButtonImage);

        return layout;
    }

    /**
     * The parameter shadows the field. For example, a value of 3 gives three filled segments
     * followed by four empty ones.
     */
    private LinearLayout createProgressIndicatorRow(Context context, int completedSteps) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(matchWrapParams);
        int horizontalPadding = dpToPx(context, 16);
        int verticalPadding = dpToPx(context, 16);
        int barBottomMargin = dpToPx(context, 8);
        params.setMargins(horizontalPadding, verticalPadding, horizontalPadding, barBottomMargin);
        layout.setLayoutParams(params);

        for (int i = 0; i < TOTAL_STEPS; i++) {
            View segment = new View(context);
            // Zero width with weight 1 makes all segments share the row width equally, each with 4
            // dp on both sides.
            LinearLayout.LayoutParams segmentParams = new LinearLayout.LayoutParams(0, dpToPx(context, 5), 1f);
            segmentParams.leftMargin = dpToPx(context, 4);
            segmentParams.rightMargin = dpToPx(context, 4);
            segment.setBackground(context.getDrawable(i < completedSteps ? R.drawable.installer_progress_segment_filled : R.drawable.installer_progress_segment_empty));
            segment.setLayoutParams(segmentParams);
            layout.addView(segment);
        }
        return layout;
    }

    private void createPrimaryButton(Context context) {
        primaryButton = new InstallerPrimaryButton(context);
        primaryButton.setText(AppData.getLanguageText("next"));
        LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(matchWrapParams);
        primaryParams.gravity = Gravity.CENTER;
        primaryButton.setLayoutParams(primaryParams);
        // The null check lets subclasses leave primaryButtonAction unset without breaking clicks.
        primaryButton.setOnClickListener(v -> {
            if (primaryButtonAction != null) {
                primaryButtonAction.run();
            }
        });
    }

    private void createSecondaryButton(Context context) {
        secondaryButton = new InstallerSecondaryButton(context);
        LinearLayout.LayoutParams secondaryParams = new LinearLayout.LayoutParams(matchWrapParams);
        secondaryParams.topMargin = dpToPx(context, SPACING);
        secondaryParams.gravity = Gravity.CENTER;
        secondaryButton.setLayoutParams(secondaryParams);
        // Same as the primary button: a click runs secondaryButtonAction only when it is set.
        secondaryButton.setOnClickListener(v -> {
            if (secondaryButtonAction != null) {
                secondaryButtonAction.run();
            }
        });
    }

    /**
     * Builds a titled section showing the lockbox install instructions from InstallerData. It
     * returns the section without attaching it, and relies on matchWrapParams from onCreateView.
     */
    protected LinearLayout createNotesFromListingAgentLayout(Context context) {
        LinearLayout notesLayout = new LinearLayout(context);
        notesLayout.setOrientation(LinearLayout.VERTICAL);
        notesLayout.setLayoutParams(new LinearLayout.LayoutParams(matchWrapParams));

        InstallerFieldTitleTextView notesTitle = new InstallerFieldTitleTextView(context);
        notesTitle.setText(AppData.getLanguageText("notesfromlistingagent"));
        LinearLayout.LayoutParams notesTitleParams = new LinearLayout.LayoutParams(matchWrapParams);
        notesTitleParams.topMargin = dpToPx(context, SPACING);
        notesTitle.setLayoutParams(notesTitleParams);
        notesLayout.addView(notesTitle);

        InstallerSecondaryTextView notesText = new InstallerSecondaryTextView(context);
        notesText.setGravity(Gravity.LEFT);
        String notes = InstallerData.getLockboxInstallData().getInstructions();
        // Null or empty instructions show the "no notes added" text in the placeholder color
        // instead.
        if (notes == null || notes.isEmpty()) {
            notesText.setText(AppData.getLanguageText("nonotesadded"));
            notesText.setTextColor(context.getColor(R.color.installer_notes_placeholder_text));
        } else {
            notesText.setText(notes);
        }
        LinearLayout.LayoutParams notesTextParams = new LinearLayout.LayoutParams(matchWrapParams);
        notesTextParams.topMargin = dpToPx(context, 8);
        notesText.setLayoutParams(notesTextParams);
        notesLayout.addView(notesText);

        return notesLayout;
    }

    /**
     * Out-of-range values are ignored silently. For example, 8 or -1 leave the current row
     * unchanged, while 7 fills every segment.
     */
    protected void setProgressSteps(int steps) {
        if (steps < 0 || steps > TOTAL_STEPS) {
            return;
        }

        completedSteps = steps;

        // The old row is removed before a new one is built, because the row is never updated in
        // place.
        if (progressLayout != null && rootLayout != null) {
            rootLayout.removeView(progressLayout);
        }

        // This call uses the application context, unlike onCreateView, which uses the container's
        // context.
        progressLayout = createProgressIndicatorRow(getApplicationContext(), completedSteps);
        // Index 1 places the row directly after the top bar at index 0, where onCreateView put it.
        // rootLayout must exist here, so this needs the view to be created.
        rootLayout.addView(progressLayout, 1);
    }

    protected void hideProgressBar() {
        // INVISIBLE keeps the row's space, so the content below does not move. A later
        // setProgressSteps call builds a new, visible row.
        progressLayout.setVisibility(View.INVISIBLE);
    }

    protected int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5 dp at density
        // 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    protected void hideKeyboard() {
        // When the controller has no activity, there is no window to hide the keyboard from, so
        // nothing is done.
        Activity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The decor view's window token identifies the whole window, so the keyboard is hidden
            // whichever view holds focus.
            View decorView = activity.getWindow().getDecorView();
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }
}
