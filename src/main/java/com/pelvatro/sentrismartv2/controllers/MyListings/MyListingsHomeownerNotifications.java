/*
 * Edits up to two homeowner contacts, each a first name, last name and formatted cell number,
 * inside a MyListingsSettingsResponse, then sends the settings to the server through
 * SaveAdditionalInfoTask. onCreateView fills the six input fields from the stored homeowner list.
 * The two text-change handlers reformat a bare ten-digit cell entry into a fourteen-character
 * pattern. save validates both rows, replaces the homeowner list and starts the task, which
 * answers through the TaskCallback methods: onSuccess closes the screen and onError only hides the
 * progress bar. The settingsResponse field is the state these steps share.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.localization.LocalizedStrings;
import com.pelvatro.sentrismartv2.serialization.SettingsSerializer;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.SaveAdditionalInfoTask;

import dialog.core.base.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyListingsHomeownerNotifications extends Controller implements TaskCallback {

    /**
     * Settings for one listing: onCreateView reads its homeowners, and save replaces them before
     * handing the whole object to SettingsSerializer.
     */
    private MyListingsSettingsResponse settingsResponse;

    /**
     * Progress indicator shown while the save task runs; both task callbacks hide it again.
     */
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.homeowner_notifications_text)
    TextView homeownerNotificationsText;
    @BindView(R.id.note_text)
    TextView noteText;
    @BindView(R.id.homeowner1_text)
    TextView homeowner1Text;
    @BindView(R.id.edit_text_homeowner1_first_name)
    KeyboardEditText editTextHomeowner1FirstName;
    @BindView(R.id.edit_text_homeowner1_last_name)
    KeyboardEditText editTextHomeowner1LastName;
    @BindView(R.id.edit_text_homeowner1_cell)
    KeyboardEditText editTextHomeowner1Cell;
    @BindView(R.id.homeowner2_text)
    TextView homeowner2Text;
    @BindView(R.id.edit_text_homeowner2_first_name)
    KeyboardEditText editTextHomeowner2FirstName;
    @BindView(R.id.edit_text_homeowner2_last_name)
    KeyboardEditText editTextHomeowner2LastName;
    @BindView(R.id.edit_text_homeowner2_cell)
    KeyboardEditText editTextHomeowner2Cell;
    @BindView(R.id.save)
    Button buttonSave;
    @BindView(R.id.cancel)
    Button buttonCancel;

    /**
     * This constructor sets settingsResponse and keeps it in the args, from which the Bundle
     * constructor reads it back; onCreateView reads getHomeOwners() without a null check.
     */
    public MyListingsHomeownerNotifications(MyListingsSettingsResponse settingsResponse) {
        this.settingsResponse = settingsResponse;
        getArgs().putString("settingsResponse", new Gson().toJson(settingsResponse));
    }

    /**
     * Conductor uses this constructor when it recreates the controller, passing back the args
     * written by the other constructor; the stored JSON is parsed into a new settings object.
     */
    public MyListingsHomeownerNotifications(Bundle bundle) {
        super(bundle);
        this.settingsResponse = new Gson().fromJson(bundle.getString("settingsResponse"), MyListingsSettingsResponse.class);
    }

    /**
     * Returns the EditText's text, or null when it is empty, so callers can treat null as not
     * entered; nothing is trimmed, so spaces count as input. For a Spinner it returns null when
     * the selected label contains the localized "optional" text. A view of any other type also
     * gives null.
     */
    private String readInputValue(View view) {

        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (editText.getText().toString().length() != 0) {
                return editText.getText().toString();
            }
        }

        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            if (!spinner.getSelectedItem().toString().contains(LocalizedStrings.get("optional"))) {
                return spinner.getSelectedItem().toString();
            }
        }

        return null;
    }

    @Override
    @SuppressLint("CheckResult")
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.my_listings_homeowner_notifications_layout, container, false);

        // Binding runs the MyListingsHomeownerNotifications_ViewBinding constructor and must come
        // first, because every line below uses the annotated fields.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).setBackEnabled(true);
        ((MainActivity) getActivity()).refreshNavigation();

        // Set text localizations
        homeownerNotificationsText.setText(LocalizedStrings.get("homeownernotifications"));
        noteText.setText(LocalizedStrings.get("homeownernotificationsnote"));
        homeowner1Text.setText(LocalizedStrings.get("homeowner1"));
        homeowner2Text.setText(LocalizedStrings.get("homeowner2"));

        editTextHomeowner1FirstName.setHint(LocalizedStrings.get("firstname"));
        editTextHomeowner1LastName.setHint(LocalizedStrings.get("lastname"));
        editTextHomeowner1Cell.setHint(LocalizedStrings.get("cellphonenumber"));

        editTextHomeowner2FirstName.setHint(LocalizedStrings.get("firstname"));
        editTextHomeowner2LastName.setHint(LocalizedStrings.get("lastname"));
        editTextHomeowner2Cell.setHint(LocalizedStrings.get("cellphonenumber"));

        buttonSave.setText(LocalizedStrings.get("save"));
        buttonCancel.setText(LocalizedStrings.get("cancel"));

        // Only lists of one or two entries are copied; an empty list, or one with more than two
        // entries, leaves all six fields blank with their hints. A lone entry always lands in the
        // homeowner 1 row. Setting a cell field fires its text-change handler, so a stored
        // ten-digit number appears already formatted.
        if (settingsResponse.getHomeOwners().size() == 1) {
            MyListingsSettingsResponse.Homeowner homeowner1 = settingsResponse.getHomeOwners().get(0);
            editTextHomeowner1FirstName.setText(homeowner1.getFirstName());
            editTextHomeowner1LastName.setText(homeowner1.getLastName());
            editTextHomeowner1Cell.setText(homeowner1.getPhoneNumber());
        } else if (settingsResponse.getHomeOwners().size() == 2) {
            MyListingsSettingsResponse.Homeowner homeowner1 = settingsResponse.getHomeOwners().get(0);
            editTextHomeowner1FirstName.setText(homeowner1.getFirstName());
            editTextHomeowner1LastName.setText(homeowner1.getLastName());
            editTextHomeowner1Cell.setText(homeowner1.getPhoneNumber());

            MyListingsSettingsResponse.Homeowner homeowner2 = settingsResponse.getHomeOwners().get(1);
            editTextHomeowner2FirstName.setText(homeowner2.getFirstName());
            editTextHomeowner2LastName.setText(homeowner2.getLastName());
            editTextHomeowner2Cell.setText(homeowner2.getPhoneNumber());
        }

        return view;
    }

    @Override
    public void onError(Throwable e) {
        // Only the progress bar is reset: the screen stays open with the entered values so save
        // can be pressed again, and no message is shown.
        spinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        getRouter().popCurrentController();
    }

    /**
     * Builds a one-button message dialog whose OK button dismisses it; createDialog takes the
     * title before the message, the reverse of this method's parameters.
     */
    public void showDialog(String message, String title) {

        DialogBuilder builder = new DialogBuilder();
        MessageDialog dialog = builder.createDialog(title, message,
                LocalizedStrings.get("ok"));

        builder.getButton("positive").setOnClickListener(view -> dialog.dismiss());
    }

    @OnTextChanged(R.id.edit_text_homeowner1_cell)
    public void phone1OnChange() {

        // Formats only a bare ten-character entry. Each insert below changes the text and
        // re-enters this handler through the bound TextWatcher; the "(" inserted first makes those
        // nested calls skip this block. For example, 5551234567 becomes (5551234567, then
        // (555)1234567, then (555) 1234567, then (555) 123-4567, which is fourteen characters, the
        // length save requires.
        if ((editTextHomeowner1Cell.getText().toString().length() == 10) && (!editTextHomeowner1Cell.getText().toString().contains("("))) {
            editTextHomeowner1Cell.getText().insert(0, "(");
            editTextHomeowner1Cell.getText().insert(4, ")");
            editTextHomeowner1Cell.getText().insert(5, " ");
            editTextHomeowner1Cell.getText().insert(9, "-");
        }
    }

    @OnTextChanged(R.id.edit_text_homeowner2_cell)
    public void phone2OnChange() {

        // Same formatting as phone1OnChange, applied to the homeowner 2 cell field.
        if ((editTextHomeowner2Cell.getText().toString().length() == 10) && (!editTextHomeowner2Cell.getText().toString().contains("("))) {
            editTextHomeowner2Cell.getText().insert(0, "(");
            editTextHomeowner2Cell.getText().insert(4, ")");
            editTextHomeowner2Cell.getText().insert(5, " ");
            editTextHomeowner2Cell.getText().insert(9, "-");
        }
    }

    @OnClick(R.id.save)
    public void save() {
        // Empty fields come back as null, so each row can be told apart as all blank, partly
        // filled or complete.
        String firstName = readInputValue(editTextHomeowner1FirstName);
        String lastName = readInputValue(editTextHomeowner1LastName);
        String cell = readInputValue(editTextHomeowner1Cell);

        String otherFirstName = readInputValue(editTextHomeowner2FirstName);
        String otherLastName = readInputValue(editTextHomeowner2LastName);
        String otherCell = readInputValue(editTextHomeowner2Cell);

        List<MyListingsSettingsResponse.Homeowner> homeownerList = new ArrayList<>();

        // A row is complete only with both names and a cell of exactly fourteen characters, the
        // formatted length. A partly filled row shows a dialog for the first missing item, in the
        // order first name, last name, cell, and returns before settingsResponse is changed. For
        // example, two names with cell (555) 123-456, which has 13 characters, gives the
        // cell-phone message.
        if ((firstName == null) || (lastName == null) || (cell == null) || (cell.length() != 14)) {
            // If all fields are blank, ignore the input.
            if ((firstName != null) || (lastName != null) || (cell != null)) {
                if (firstName == null) {
                    showDialog(LocalizedStrings.get("firstnamerequiredforhomeowner1"), LocalizedStrings.get("required"));
                    return;
                } else if (lastName == null) {
                    showDialog(LocalizedStrings.get("lastnamerequiredforhomeowner1"), LocalizedStrings.get("required"));
                    return;
                } else if ((cell == null) || (cell.length() != 14)) {
                    showDialog(LocalizedStrings.get("cellphonerequiredforhomeowner1"), LocalizedStrings.get("required"));
                    return;
                }
            }
        } else if (cell.length() == 14) {
            MyListingsSettingsResponse.Homeowner homeowner1 = new MyListingsSettingsResponse.Homeowner(firstName, lastName, cell);
            homeownerList.add(homeowner1);
        }

        // Homeowner 2 is checked only after homeowner 1 has passed. It can be saved while
        // homeowner 1 is blank; it is then the list's only entry, and onCreateView later shows it
        // in the homeowner 1 row.
        if ((otherFirstName == null) || (otherLastName == null) || (otherCell == null) || (otherCell.length() != 14)) {
            // If all fields are blank, ignore the input.
            if ((otherFirstName != null) || (otherLastName != null) || (otherCell != null)) {
                if (otherFirstName == null) {
                    showDialog(LocalizedStrings.get("firstnamerequiredforhomeowner2"), LocalizedStrings.get("required"));
                    return;
                } else if (otherLastName == null) {
                    showDialog(LocalizedStrings.get("lastnamerequiredforhomeowner2"), LocalizedStrings.get("required"));
                    return;
                } else if ((otherCell == null) || (otherCell.length() != 14)) {
                    showDialog(LocalizedStrings.get("cellphonerequiredforhomeowner2"), LocalizedStrings.get("required"));
                    return;
                }
            }
        } else if (otherCell.length() == 14) {
            MyListingsSettingsResponse.Homeowner homeowner2 = new MyListingsSettingsResponse.Homeowner(otherFirstName, otherLastName, otherCell);
            homeownerList.add(homeowner2);
        }

        // The list is replaced before the request is sent, so after a failed request this object
        // already holds the edited homeowners. Two blank rows give an empty list, which is still
        // saved.
        settingsResponse.setHomeOwners(homeownerList);

        spinner.setVisibility(View.VISIBLE);

        TaskCallback callback = this;
        AsyncTask<String, Void, JSONObject> saveHomeownerNotificationsTask = new SaveAdditionalInfoTask(callback);
        // The listing ID, the serialized settings and an empty string are the task's three string
        // parameters; the result comes back through onSuccess or onError.
        saveHomeownerNotificationsTask.execute(settingsResponse.getListing().getListingID(), SettingsSerializer.toJson(settingsResponse), "");
    }

    @Override
    public void onSuccess(Object obj) {
        spinner.setVisibility(View.GONE);

        // Leaving only after the task reports success keeps the entered values on screen when a
        // save fails.
        getRouter().popCurrentController();
    }
}
