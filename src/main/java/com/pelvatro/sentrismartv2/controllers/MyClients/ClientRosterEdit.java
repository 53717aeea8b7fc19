/*
 * Edits one client record and archives or unarchives it. The record comes from the constructor or
 * from the saved args, and onCreateView fills the form from it. The update button sends the edited
 * fields through UpdateClientTask. The archive and unarchive buttons first ask for confirmation,
 * and the confirm path sends only the client ID and the flipped active flag. Both task paths
 * report back through the TaskCallback methods: onResult updates the record and pushes a success
 * screen, and onError hides the spinner.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.UpdateClientResponse;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.pelvatro.sentrismartv2.localization.LocalizedStrings;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.UpdateClientTask;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import org.json.JSONObject;

import com.afollestad.materialdialogs.MaterialDialog;

public class ClientRosterEdit extends Controller implements TaskCallback{


    /**
     * The record this screen edits and mutates in place; onResult changes its active flag or names
     * before passing the same object to the next controller.
     */
    private ClientRecord client;
    /**
     * Static, so it is shared by every instance and replaced by each onCreateView inflation.
     */
    public static View rootView;

    @BindView(R.id.user_image)
    ImageView imageUser;
    @BindView(R.id.firstName_edit)
    EditText editFirstName;
    @BindView(R.id.lastName_edit)
    EditText editLastName;
    @BindView(R.id.email_edit)
    EditText editEmail;
    @BindView(R.id.phone_edit)
    EditText editPhone;
    @BindView(R.id.edit_client_button)
    Button updateClient;
    @BindView(R.id.archive_client_button)
    Button archiveClient;
    @BindView(R.id.unarchive_client_button)
    Button unarchiveClient;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Used when the router restores the controller; it reads the record back from the "CLIENT" key
     * written by the other constructor.
     */
    public ClientRosterEdit(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
    }

    /**
     * Keeps client in the args too, so the Bundle constructor restores it; onCreateView and every
     * handler dereference it.
     */
    public ClientRosterEdit(ClientRecord client){

        super(new BundleBuilder(new Bundle()).putParcelable("CLIENT", client).build());
        this.client = client;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        rootView = inflater.inflate(R.layout.my_clients_edit, container, false);
        // Binding happens before the fields are filled, so the phone watcher is already attached
        // when the stored phone number is set further down.
        ButterKnife.bind(this, rootView);
        ((MainActivity)getActivity()).updateToolbar();

        // The photo is loaded only for a non-null, non-empty URL; otherwise the image view keeps
        // whatever the layout gives it.
        if(this.client.getPhotoURL() !=null && !this.client.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getContext()).load(this.client.getPhotoURL())
                    .apply(RequestOptions.circleCropTransform())
                    .into(this.imageUser);
        }

        updateClient.setText(LocalizedStrings.getString("updateclient"));
        archiveClient.setText(LocalizedStrings.getString("archiveclient"));
        unarchiveClient.setText(LocalizedStrings.getString("unarchiveclient"));
        editFirstName.setText(this.client.getFirstName());
        editLastName.setText(this.client.getLastName());
        editEmail.setText(this.client.getEmailAddress());
        // Setting the text fires phoneOnChange, so a stored number of exactly ten plain digits
        // shows up already formatted.
        editPhone.setText(this.client.getPhoneNumber());

        String[] roleList = {LocalizedStrings.getString("buyer"),LocalizedStrings.getString("seller"),LocalizedStrings.getString("both")};

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, roleList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Only one of the archive and unarchive buttons is visible, matching the current state: an
        // active client can only be archived, and an inactive one only unarchived.
        if(this.client.isActive()){
            archiveClient.setVisibility(View.VISIBLE);
            unarchiveClient.setVisibility(View.GONE);
        }else{
            archiveClient.setVisibility(View.GONE);
            unarchiveClient.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onError(Throwable throwable) {
        // Hiding the spinner is the only error handling here; the form stays as the user left it
        // so they can try again.
        spinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.archive_client_button)
    public void archiveClient() {
        // The "<CLIENT>" token in the localized message is replaced by the client's name, and the
        // dialog title is passed as an empty string.
        showConfirmDialog(LocalizedStrings.getString("confirmarchiveclient").replace("<CLIENT>",client.getName()),"",client);
    }

    // Formats a plain 10-digit number as (XXX) XXX-XXXX.
    @OnTextChanged(R.id.phone_edit)
    public void phoneOnChange() {
        // The length of 10 and the missing "(" together mark raw digits. For example, "5551234567"
        // becomes "(5551234567", then "(555)1234567", then "(555) 1234567", then "(555) 123-4567".
        // Each insert fires this handler again, but the text is then longer than 10 and holds "(",
        // so it is not formatted twice.
        if(editPhone.getText().toString().length()==10 && !editPhone.getText().toString().contains("(")){
            editPhone.getText().insert(0, "(");
            editPhone.getText().insert(4, ")");
            editPhone.getText().insert(5, " ");
            editPhone.getText().insert(9, "-");
        }
    }

    @OnClick(R.id.unarchive_client_button)
    public void unarchiveClient() {
        showConfirmDialog(LocalizedStrings.getString("confirmunarchiveclient").replace("<CLIENT>",client.getName()),"",client);
    }

    @OnClick(R.id.edit_client_button)
    public void updateClient(){
        spinner.setVisibility(View.VISIBLE);
        AsyncTask<String, Void, JSONObject> updateClientTask = new UpdateClientTask(this);
        // The seven arguments go in this order: ID, active flag ("1" or "0"), first name, last
        // name, email, phone and a fixed "both". The phone is sent as displayed, including any
        // formatting added by phoneOnChange.
        updateClientTask.execute(
            client.getClientID(),
            (this.client.isActive())?"1":"0",
                editFirstName.getText().toString(),
                editLastName.getText().toString(),
                editEmail.getText().toString(),
                editPhone.getText().toString(),
                "both"
        );
    }

    @Override
    public void onResult(Object result) {

        // The result type tells the two task paths apart. A Boolean comes back from the archive
        // toggle and an UpdateClientResponse from a field update; any other result is ignored.
        if(result instanceof Boolean){
            Boolean archiveUnarchive = (Boolean)result;
            // The returned Boolean becomes the new active state, so the success screen sees the
            // toggled record.
            this.client.setActive(archiveUnarchive);
            RouterTransaction transaction = RouterTransaction.with(new ClientArchiveUnarchiveSuccess(this.client));
            transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            transaction.tag("EditClientSuccessController");
            getRouter().pushController(transaction);
        }else if(result instanceof UpdateClientResponse){
            UpdateClientResponse response = (UpdateClientResponse)result;
            // Only the names are copied back from the response; email and phone on the record are
            // left as they were.
            this.client.setFirstName(response.getFirstName());
            this.client.setLastName(response.getLastName());
            RouterTransaction transaction = RouterTransaction.with(new EditClientSuccess(this.client));
            transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
            transaction.tag("EditClientSuccessController");
            getRouter().pushController(transaction);
        }
    }

    /**
     * Builds the confirmation dialog through DialogBuilder and wires its positive button to
     * onConfirmClicked and its neutral button to onCancelClicked; the client is captured so the
     * confirm path knows which state to flip.
     */
    private void showConfirmDialog(String message, String title, final ClientRecord client) {
        DialogBuilder builder = new DialogBuilder();
        final MaterialDialog dialog = builder.createDialog(title, message, LocalizedStrings.getString("ok"), LocalizedStrings.getString("cancel"));
        final Button positiveButton = builder.getButton("positive");
        final Button neutralButton = builder.getButton("neutral");
        Boolean wrapInScrollView = true;
        builder.setWrapInScrollView(wrapInScrollView);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked(dialog,client,v);
            }
        });

        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(dialog,v);
            }
        });
    }

    /**
     * The dialog is dismissed and the spinner shown before the task starts, so the result arrives
     * later through onResult or onError.
     */
    private void onConfirmClicked(MaterialDialog dialog, ClientRecord client, View view) {
        spinner.setVisibility(View.VISIBLE);
        dialog.dismiss();
        AsyncTask<String, Void, JSONObject> updateClientTask = new UpdateClientTask(this);

        // Sends the opposite of the current active state.
        if(client.isActive()){
            updateClientTask.execute(
                    client.getClientID(),
                    "0"
            );
        }else{
            updateClientTask.execute(
                    client.getClientID(),
                    "1"
            );
        }
    }

    private void onCancelClicked(MaterialDialog dialog, View view) {
        dialog.dismiss();
        // Cancelling both closes the dialog and pops this controller, returning to the screen
        // beneath it.
        getRouter().popCurrentController();
    }
}
