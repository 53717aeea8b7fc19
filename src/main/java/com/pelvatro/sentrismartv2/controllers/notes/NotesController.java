/*
 * Runs a notes screen in a Conductor router stack with three text fields, one for each note type:
 * myNotes, listingAgentNotes and toClient. Each field is capped at 500 characters. Call initialize
 * before the view is created, because onCreateView reads the supplied list to choose the heading
 * and prefill the fields. While the user types, each field's counter changes colour at the limit.
 * Save trims the fields and builds a new list holding only the non-empty ones, reusing matching
 * objects from the old list. It hands that list to the controller beneath this one if that
 * controller implements NotesListener, then pops this screen; Cancel only pops.
 */
package com.pelvatro.sentrismartv2.controllers.notes;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.interfaces.NotesListener;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotesController extends Controller implements NotesListener {

    /**
     * Holds the caller's list by reference with no copy, so createOrUpdateNote writes new text
     * into the caller's own Notes objects.
     */
    private List<Notes> notesList;

    @BindView(R.id.etMyNotes)
    KeyboardTextInputEditText etMyNotes;
    @BindView(R.id.etNotesToListingAgent)
    KeyboardTextInputEditText etNotesToListingAgent;
    @BindView(R.id.etNotesToClient)
    KeyboardTextInputEditText etNotesToClient;

    @BindView(R.id.tlMyNotes)
    TextInputLayout tlMyNotes;
    @BindView(R.id.tlNotesToListingAgent)
    TextInputLayout tlNotesToListingAgent;
    @BindView(R.id.tlNotesToClient)
    TextInputLayout tlNotesToClient;

    @BindView(R.id.btnCancel)
    MaterialButton btnCancel;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;

    @BindView(R.id.rootScrollView)
    NestedScrollView rootScrollView;
    @BindView(R.id.tvAddNotes)
    MaterialTextView tvAddNotes;
    @BindView(R.id.tvMyNotes)
    MaterialTextView tvMyNotes;
    @BindView(R.id.tvNotesToListingAgent)
    MaterialTextView tvNotesToListingAgent;
    @BindView(R.id.tvNotesToClient)
    MaterialTextView tvNotesToClient;

    /**
     * Serves both as the LengthFilter cap and as the counter-colour threshold, so a field turns to
     * the error colour exactly when it is full.
     */
    private static final int MAX_CHARACTERS = 500;
    /**
     * These strings are matched against getNoteType when prefilling and when reusing notes. A note
     * with any other type is never shown and never appears in the saved list.
     */
    private static final String NOTE_TYPE_MY_NOTES = "myNotes";
    private static final String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
    private static final String NOTE_TYPE_TO_CLIENT = "toClient";

    /**
     * Returns this so the call can be chained after construction.
     */
    public NotesController initialize(List<Notes> notesList) {
        this.notesList = notesList;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.notes_controller, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come first because every later step uses the bound views. The filter and
        // watchers are installed before populateExistingNotes so loaded text is cut to 500
        // characters and its counter colour is set.
        ButterKnife.bind(this, view);
        applyCharacterLimit();
        setupTextWatchers();
        setTexts();
        populateExistingNotes();
        return view;
    }

    private void applyCharacterLimit() {
        // One array is shared by all three fields; a LengthFilter keeps no per-field state.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARACTERS)};
        etMyNotes.setFilters(filters);
        etNotesToListingAgent.setFilters(filters);
        etNotesToClient.setFilters(filters);
    }

    private void setupTextWatchers() {
        etMyNotes.addTextChangedListener(createTextWatcher(tlMyNotes));
        etNotesToListingAgent.addTextChangedListener(createTextWatcher(tlNotesToListingAgent));
        etNotesToClient.addTextChangedListener(createTextWatcher(tlNotesToClient));
    }

    /**
     * Each watcher captures its own layout, so the three counters are coloured independently.
     */
    private TextWatcher createTextWatcher(TextInputLayout textInputLayout) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Uses the whole text length after the change rather than count. For example,
                // pasting 20 characters into 490 is cut to 500 by the filter, so length is 500.
                int length = sequence.length();
                updateCounterColor(textInputLayout, length);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    private void updateCounterColor(TextInputLayout textInputLayout, int length) {
        // For example, a length of 499 gives the default colour and 500 gives field_error.
        // requireNonNull throws if the controller has no activity.
        if (length >= MAX_CHARACTERS) {
            textInputLayout.setCounterTextColor(ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.field_error));
        } else {
            textInputLayout.setCounterTextColor(ContextCompat.getColorStateList(Objects.requireNonNull(getActivity()), R.color.counter_text_default));
        }
    }

    /**
     * If two notes share a type, the later one overwrites the field. A null note text shows as an
     * empty field.
     */
    private void populateExistingNotes() {
        if (notesList != null && !notesList.isEmpty()) {
            for (Notes note : notesList) {
                if (note != null && note.getNoteType() != null) {
                    String notesContent = note.getNote() != null ? note.getNote() : "";
                    switch (note.getNoteType()) {
                        case NOTE_TYPE_MY_NOTES:
                            etMyNotes.setText(notesContent);
                            break;
                        case NOTE_TYPE_TO_LISTING_AGENT:
                            etNotesToListingAgent.setText(notesContent);
                            break;
                        case NOTE_TYPE_TO_CLIENT:
                            etNotesToClient.setText(notesContent);
                            break;
                    }
                }
            }
        }
    }

    private void setTexts() {
        // Shows the editnotes heading when the list has any entry, even one of an unknown type;
        // shows addnotes when the list is null or empty.
        if (notesList != null && !notesList.isEmpty()) {
            tvAddNotes.setText(AppData.getLanguageText("editnotes"));
        } else {
            tvAddNotes.setText(AppData.getLanguageText("addnotes"));
        }
        tvMyNotes.setText(AppData.getLanguageText("mynotes") + ":");
        tvNotesToListingAgent.setText(AppData.getLanguageText("notestolistingagent") + ":");
        tvNotesToClient.setText(AppData.getLanguageText("notestoclient") + ":");
        etMyNotes.setHint(AppData.getLanguageText("addnoteforyourself"));
        etNotesToListingAgent.setHint(AppData.getLanguageText("addnotetolistingagent"));
        etNotesToClient.setHint(AppData.getLanguageText("addnotetoclient"));
        btnCancel.setText(AppData.getLanguageText("cancel"));
        btnSave.setText(AppData.getLanguageText("save"));
    }

    @OnClick(R.id.btnCancel)
    void onCancelClicked() {
        getRouter().popCurrentController();
    }

    @OnClick(R.id.btnSave)
    void onSaveClicked() {

        // Trimming makes a whitespace-only field count as empty, so its note is left out.
        String myNotes = etMyNotes.getText() != null ? etMyNotes.getText().toString().trim() : "";
        String notesToListingAgent = etNotesToListingAgent.getText() != null ? etNotesToListingAgent.getText().toString().trim() : "";
        String notesToClient = etNotesToClient.getText() != null ? etNotesToClient.getText().toString().trim() : "";
        // A fresh list is always built, so a cleared field drops its old note. The order is always
        // my notes, then listing agent, then client.
        List<Notes> updatedNotesList = new ArrayList<>();
        if (!myNotes.isEmpty()) {
            updatedNotesList.add(createOrUpdateNote(NOTE_TYPE_MY_NOTES, myNotes));
        }
        if (!notesToListingAgent.isEmpty()) {
            updatedNotesList.add(createOrUpdateNote(NOTE_TYPE_TO_LISTING_AGENT, notesToListingAgent));
        }
        if (!notesToClient.isEmpty()) {
            updatedNotesList.add(createOrUpdateNote(NOTE_TYPE_TO_CLIENT, notesToClient));
        }

        // Sending must happen before the pop, because the lookup counts backstack positions with
        // this controller still on top.
        sendNotesBackToPreviousController(updatedNotesList);
        getRouter().popCurrentController();
    }

    /**
     * Reuses the first old note of the same type, keeping any other data on it; otherwise a new
     * Notes object is created.
     */
    private Notes createOrUpdateNote(String noteType, String noteContent) {
        Notes note = findExistingNote(noteType);
        if (note == null) {
            note = new Notes();
        }
        note.setNoteType(noteType);
        note.setNote(noteContent);
        return note;
    }

    /**
     * Returns the first match and skips null entries. Calling equals on the constant means a note
     * with a null type simply does not match.
     */
    private Notes findExistingNote(String noteType) {
        if (notesList == null) return null;

        for (Notes note : notesList) {
            if (note != null && noteType.equals(note.getNoteType())) {
                return note;
            }
        }
        return null;
    }

    private void sendNotesBackToPreviousController(List<Notes> notes) {
        // Index size minus two is the entry directly below the top, which is this controller while
        // it is showing.
        Controller previousController = getRouter().getBackstack().get(getRouter().getBackstackSize() - 2).controller();
        if (previousController instanceof NotesListener) {
            ((NotesListener) previousController).onNotesUpdated(notes);
        }
    }

    /**
     * Replaces the list that later saves search for reusable notes; the text fields are not
     * refreshed.
     */
    @Override
    public void onNotesUpdated(List<Notes> updatedNotesList) {
        this.notesList = updatedNotesList;
    }
}
