/*
 * Lets the user pick two security questions from a server-supplied list and type an answer for
 * each, then saves them. On creation it fills the warning texts, shows a progress dialog and
 * starts GetSecurityQuestionCall with this controller as its ResponseView. deliverResponse then
 * merges the returned key-to-question map into sqMap and builds both spinners from it, while
 * onError shows an error dialog instead. The save button starts disabled, and a shared TextWatcher
 * enables it once both spinners have a selection and both answers hold non-blank text. Saving maps
 * each chosen question text back to its key through getSQKey and runs SaveSecurityQuestionsCall.
 */
package com.pelvatro.sentrismartv2.controllers.SecurityQuestions;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetSecurityQuestionCall;
import com.pelvatro.sentrismartv2.tasks.SaveSecurityQuestionsCall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class SecurityQuestionsController extends Controller implements ResponseView {

    /**
     * Kept so the response callbacks and onDestroyView can cancel a dialog still on screen; each
     * is set back to null once handled.
     */
    private MaterialDialog progressDialog;
    private MaterialDialog messageDialog;

    @BindView(R.id.sqOne)
    Spinner sqOne;
    @BindView(R.id.saOne)
    EditText saOne;
    @BindView(R.id.sqTwo)
    Spinner sqTwo;
    @BindView(R.id.saTwo)
    EditText saTwo;
    @BindView(R.id.saveSecurityQuestionsButton)
    Button saveSecurityQuestionsButton;
    @BindView(R.id.dismiss)
    Button dismiss;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.exclamation)
    ImageView exclamation;
    @BindView(R.id.attentiontext)
    TextView attentiontext;
    @BindView(R.id.securityquestiontext)
    TextView securityquestiontext;

    /**
     * Maps question key to question text, in the order the response map iterates. Both spinners
     * list the values in this order, and getSQKey searches it in reverse, from text to key.
     */
    LinkedHashMap<String, String> sqMap = new LinkedHashMap<>();
    private Router router;
    /**
     * Set in onCreateView; it stays null when the parse fails.
     */
    private Date date;

    /**
     * The texts currently chosen in each spinner, updated by their selection listeners.
     */
    private String selectedSqOne = "";
    private String selectedSqTwo = "";
    /**
     * The question currently chosen in sqOne, and so held out of sqTwo's list. It starts empty,
     * and step 4 in the sqOne listener strips that empty value after it is re-added.
     */
    String temporaryRemovedItem = "";

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.security_questions_controller,  container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Must run before any @BindView field is used; until then they are all null.
        ButterKnife.bind(this, view);

        attention.setText(AppData.getLanguageText("securityattention"));
        exclamation.setImageResource(R.drawable.pelvatro_alert);
        securityquestiontext.setText(AppData.getLanguageText("securityquestionsprompt"));

        String attention_text = AppData.getLanguageText("securityquestioninformation");
        // Cuts the value at the first space, so a stored date-and-time shows only its date part.
        // With no space, the whole string is used.
        String date_chosen = AppData.getSecurityQuestionLastDate().split(" ")[0];
        attentiontext.setText(attention_text.replaceAll("<date chosen>", date_chosen));

        // Starts the question fetch. The spinners stay empty until deliverResponse fills them.
        getSecurityQuestionSpinnerOne();
        sqOne.setVisibility(View.VISIBLE);
        saOne.setVisibility(View.VISIBLE);
        sqTwo.setVisibility(View.VISIBLE);
        saTwo.setVisibility(View.VISIBLE);

        // This parses a language text entry as dd-MM-yyyy. If parsing fails, date stays null and
        // the dismiss button stays shown.
        DateFormat date_format = new SimpleDateFormat("dd-MM-yyyy");
        try {
            date = date_format.parse(AppData.getLanguageText("securityquestionlastdate"));
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Something went wrong: " + e);
        }
        // Once the parsed date has passed, the screen can no longer be left through dismiss.
        // INVISIBLE keeps the button's layout space.
        if (date != null && new Date().after(date))
        {
            dismiss.setVisibility(View.INVISIBLE);
        }
        else
        {
            dismiss.setText(AppData.getLanguageText("dismiss"));
        }

        // One watcher serves both answer fields, so an edit in either re-checks whether saving is
        // allowed.
        TextWatcher saInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSaveEnabledState();
            }
        };

        saOne.addTextChangedListener(saInputWatcher);
        saTwo.addTextChangedListener(saInputWatcher);


        return view;
    }

    @OnClick(R.id.dismiss)
    public void dismiss()
    {
        // Pushes the landing controller on top rather than popping, so this screen stays in the
        // back stack beneath it.
        getRouter().pushController(RouterTransaction.with(AppData.getLandingControllerToDisplay())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * Scans every entry for a matching value. If several questions share the same text, the last
     * key wins. An unknown text returns the empty string.
     */
    public String getSQKey(String question) {
        String saved_key = "";
        for (Map.Entry<String, String> entry : sqMap.entrySet()) {
            if (entry.getValue().equals(question)) {
                saved_key = entry.getKey();
            }
        }
        return saved_key;

    }

    protected void getSecurityQuestionSpinnerOne() {
        String title = AppData.getLanguageText("Loading");
        progressDialog = new ProgressDialogController().showProgressDialog("", title, "");
        progressDialog.show();
        // Save stays off until answers are typed, since only the TextWatcher turns it back on.
        saveSecurityQuestionsButton.setEnabled(false);
        // The call reports back to this controller through deliverResponse or onError.
        new GetSecurityQuestionCall(this).execute();
    }

    @OnClick(R.id.saveSecurityQuestionsButton)
    public void saveSecurityQuestions()
    {
        // The button can only be pressed when both trimmed answers are non-blank, but this still
        // guards against empty fields.
        if (TextUtils.isEmpty(saOne.getText()) || TextUtils.isEmpty((saTwo.getText())))
        {
            showErrorDialog(AppData.getLanguageText("error"), AppData.getLanguageText("blankfield"));
        }
        else {
            String title = AppData.getLanguageText("Loading");
            progressDialog = new ProgressDialogController().showProgressDialog("", title, "");
            progressDialog.show();

            // Built with the no-argument constructor, unlike the fetch call, and filled through
            // its public fields before execute.
            SaveSecurityQuestionsCall task = new SaveSecurityQuestionsCall();
            // Spinner texts are turned back into the question keys the request carries.
            task.sqonekey = getSQKey(sqOne.getSelectedItem().toString());
            task.sqtwokey = getSQKey(sqTwo.getSelectedItem().toString());
            // Answers are sent as typed, untrimmed, even though the enable check trims them.
            task.saone = saOne.getText().toString();
            task.satwo = saTwo.getText().toString();
            task.execute();
        }
    }

    private void showErrorDialog(String title, String message) {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        // Both strings pass through getLanguageText again here, after the callers have already
        // looked them up.
        messageDialog = brandedNoImageDialog.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        Button ok = brandedNoImageDialog.getButton("positive");
        ok.setOnClickListener(view -> messageDialog.dismiss());

        // Clearing the field on dismiss keeps onDestroyView from cancelling a dialog that is
        // already gone.
        messageDialog.setOnDismissListener(dialogInterface -> messageDialog = null);
    }

    private void updateSaveEnabledState() {
        saveSecurityQuestionsButton.setEnabled(shouldSaveBeEnabled());
    }

    /**
     * Returns true when a security questions saves should be enabled. This requires
     * 1) A selection for both Security Questions.
     * 2) and Content for both Security Answers.
     */
    private boolean shouldSaveBeEnabled() {

        //If either of the items are null SaveButton will not enable
        if (sqOne.getSelectedItem() == null) {
            return false;
        }
        if (sqTwo.getSelectedItem() == null) {
            return false;
        }
        if (saOne.getText() == null || saTwo.getText() == null) {
            return false;
        }

        // Trimming means a whitespace-only answer such as "   " keeps the button disabled.
        String sqOneAnswer = saOne.getText().toString().trim();
        String sqTwoAnswer = saTwo.getText().toString().trim();

        //If either of the items are empty SaveButton will not enable
        if (TextUtils.isEmpty(sqOneAnswer) || TextUtils.isEmpty(sqTwoAnswer)) {
            return false;
        }

        return true;
    }

    /**
     * Cancels dialogs that would outlive the view, such as a progress dialog whose call has not
     * answered yet.
     */
    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            progressDialog = null;
        }
        if (messageDialog != null) {
            if (messageDialog.isShowing()) {
                messageDialog.cancel();
            }
            messageDialog = null;
        }
    }

    @Override
    public void deliverResponse(Object response) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            progressDialog = null;
        }
        // The response must be a Map, or the cast throws ClassCastException. putAll merges, so a
        // later response adds to earlier entries rather than replacing them.
        sqMap.putAll((Map <String, String>) response);

        // Two separate lists, so sqTwo's list can drop sqOne's choice without changing sqOne's own
        // list.
        ArrayList<String> sqArrayListOne = new ArrayList<>(sqMap.values());
        ArrayList<String> sqArrayListTwo = new ArrayList<>(sqMap.values());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getBaseContext(), R.layout.support_simple_spinner_dropdown_item, sqArrayListOne);

        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        sqOne.setAdapter(adapter);

        ArrayAdapter<String> adapterTwo = new ArrayAdapter<>(getActivity().getBaseContext(), R.layout.support_simple_spinner_dropdown_item, sqArrayListTwo);

        // Keeps sqTwo's list free of sqOne's current choice. With questions A, B, C, choosing A
        // removes A and appends the initial empty value, which step 4 strips, leaving B, C.
        // Choosing B next removes B and appends A, leaving C, A.
        sqOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                selectedSqOne = (String)parent.getItemAtPosition(pos);

                sqArrayListTwo.remove(sqOne.getSelectedItem().toString());

                //2 - add the temporaryRemovedItem at the bottom of the list 
                if (temporaryRemovedItem != null) {
                    sqArrayListTwo.add(temporaryRemovedItem);
                }

                //3 - assign the last removed item to the temporaryItem 
                temporaryRemovedItem = selectedSqOne;
                //4 - remove all blanks or empties 
                sqArrayListTwo.removeAll(Collections.singleton(""));
                //update the adapters 
                adapterTwo.notifyDataSetChanged();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });


        sqTwo.setAdapter(adapterTwo);

        sqTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Only records the choice; sqTwo's list is never filtered against it.
                selectedSqTwo = (String) parent.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onError(Throwable error) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            progressDialog = null;
        }
        // The same "error" text serves as both title and message.
        showErrorDialog(AppData.getLanguageText("error"), AppData.getLanguageText("error"));
    }

}
