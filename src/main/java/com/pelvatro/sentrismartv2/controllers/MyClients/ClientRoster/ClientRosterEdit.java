/*
 * Shows an edit form for one client record, sends the changes or an archive toggle to the server,
 * then moves to a success screen. The record comes in through initialize, or is read back from the
 * args by the Bundle constructor, and must be set before onCreateView runs. onCreateView fills the
 * fields and shows either the archive or the unarchive button, based on the record's active flag.
 * The update button and the confirm dialog both show the spinner and start an update call with
 * this controller as callback. deliverResponse then writes the server's values into the shared
 * record and pushes the matching success controller, while onError only hides the spinner.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.UpdateClientResponse;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientArchiveUnarchiveSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.EditClientSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientArchiveUnarchiveSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientEditSuccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UpdateClientCall;

import javax.inject.Inject;

public class ClientRosterEdit extends Controller implements ApiResponse {
	public final String TAG_CLIENT_EDIT_ROSTER = "ClientRosterEditController";
	/**
	 * Filled by the app component's inject call in onCreateView, so these stay null until the
	 * first view has been created.
	 */
	@Inject public ApiService apiService;
	@Inject EditClientSuccessBuilder editClientSuccessBuilder;
	@Inject ClientArchiveUnarchiveSuccessBuilder clientArchiveUnarchiveSuccessBuilder;

	/**
	 * Bound by ButterKnife.bind in onCreateView and only meaningful while a view exists.
	 */
	@BindView(R.id.image_user) ImageView imageUser;
	@BindView(R.id.edit_firstname) EditText editFirstName;
	@BindView(R.id.edit_lastname) EditText editLastName;
	@BindView(R.id.edit_email) EditText editEmail;
	@BindView(R.id.edit_phone) EditText editPhone;

	@BindView(R.id.button_updateclient) Button updateClient;
	@BindView(R.id.button_archiveclient) Button archiveClient;
	@BindView(R.id.button_unarchiveclient) Button unarchiveClient;
	@BindView(R.id.clientrosteredit_spinner) ProgressBar spinner;

	/**
	 * Set through initialize, which also keeps it in the args for the Bundle constructor to read
	 * back; onCreateView and every handler dereference it without a null check.
	 */
	private ClientRecord client;

	/**
	 * Static, so it holds the view most recently created by any instance; onDestroyView clears it
	 * only when the destroyed view is that same one.
	 */
	public static View view;

	/**
	 * Used when the controller is recreated: rebuilds the record from the CLIENT parcel that
	 * initialize stored.
	 */
	public ClientRosterEdit(Bundle args) {
		super(args);
		this.client = args.getParcelable("CLIENT");
	}

	public ClientRosterEdit() {
		super();
	}

	/**
	 * Must be called before the controller is pushed. Keeping the record in the args lets it
	 * survive recreation through the Bundle constructor. Returns this for chaining.
	 */
	public ClientRosterEdit initialize(ClientRecord client) {
		this.client = client;
		getArgs().putParcelable("CLIENT", client);
		return this;
	}

	@NonNull @Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		view = inflater.inflate(R.layout.view_client_roster_edit, container, false);

		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

		// Binding has to come before any use of the view fields below.
		ButterKnife.bind(this, view);
		SentriSmart mainApp = (SentriSmart) getApplicationContext();
		// Injection runs on every view creation, so the api service and builders are replaced each
		// time a view is made.
		SentriSmart.appComponent.inject(this);

		((MainActivity)getActivity()).hideAllIcons();

		// With no photo URL the image keeps what the layout sets; otherwise Glide loads it cropped
		// to a circle and shows the placeholder while loading.
		if (client.getPhotoURL() != null && ! client.getPhotoURL().isEmpty()) {
			Glide.with(SentriSmart.getContext())
					.load(client.getPhotoURL())
					.placeholder(R.drawable.bg_userbreeze)
					.apply(RequestOptions.circleCropTransform())
					.into(this.imageUser);
		}

		this.updateClient.setText(AppData.getLanguageText("updateclient"));
		this.archiveClient.setText(AppData.getLanguageText("archiveclient"));
		this.unarchiveClient.setText(AppData.getLanguageText("unarchiveclient"));

		this.editFirstName.setText(client.getFirstName());
		this.editLastName.setText(client.getLastName());
		this.editEmail.setText(client.getEmailAddress());
		this.editPhone.setText(client.getPhoneNumber());

		String[] items = new String[]{AppData.getLanguageText("buyer"), AppData.getLanguageText("seller"), AppData.getLanguageText("both")};
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Only one of the two toggle buttons is shown, matching the record's current state, so an
		// active client can only be archived and an inactive one only unarchived.
		if (this.client.isActive()) {
			this.archiveClient.setVisibility(View.VISIBLE);
			this.unarchiveClient.setVisibility(View.GONE);
		}
		else {
			this.archiveClient.setVisibility(View.GONE);
			this.unarchiveClient.setVisibility(View.VISIBLE);
		}

		return view;
	}

	@OnClick(R.id.button_updateclient)
	public void updateClient() {
		// The spinner stays up until onError hides it or a response moves on to another screen.
		this.spinner.setVisibility(View.VISIBLE);
		// Sends the typed text, the current active flag as "1" or "0" and a fixed "both" value, so
		// an edit never changes the active state.
		apiService.provideUpdateClientCall(this)
				.initialize(client.getClientID(), (client.isActive() ? "1" : "0"), this.editFirstName.getText().toString(), this.editLastName.getText().toString(), this.editEmail.getText().toString(), this.editPhone.getText().toString(), "both")
				.execute();
	}

	@OnClick(R.id.button_archiveclient)
	public void archiveClient(){
		// The <CLIENT> token in the localized text is replaced by the client's name; the dialog
		// header is passed empty.
		this.confirmArchiveUnarchiveAction(AppData.getLanguageText("confirmarchiveclient").replace("<CLIENT>", client.getName()), "", this.client);
	}

	@OnClick(R.id.button_unarchiveclient)
	public void unarchiveClient(){
		this.confirmArchiveUnarchiveAction(AppData.getLanguageText("confirmunarchiveclient").replace("<CLIENT>", client.getName()), "", this.client);
	}

	// Formats a plain ten-digit number as "(xxx) xxx-xxxx".
	@OnTextChanged(R.id.edit_phone)
	public void phoneOnChange(){
		// Example: typing "5551234567" gives "(5551234567", then "(555)1234567", then "(555)
		// 1234567", then "(555) 123-4567". Each insert fires this handler again, but the text now
		// contains "(", so the guard stops the re-entry.
		if (editPhone.getText().toString().length() == 10 && ! editPhone.getText().toString().contains("(")){
			editPhone.getText().insert(0, "(");
			editPhone.getText().insert(4, ")");
			editPhone.getText().insert(5, " ");
			editPhone.getText().insert(9, "-");
		}
	}

	/**
	 * OK sends the opposite of the record's current active flag. The neutral button both closes
	 * the dialog and pops this edit screen off the router.
	 */
	private void confirmArchiveUnarchiveAction(String confirmText, String header, final ClientRecord client) {
		BrandedNoImageDialog brandedDialog = new BrandedNoImageDialog();
		final MaterialDialog dialog = brandedDialog
				.showDialog(header, confirmText, AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));

		View positive = brandedDialog.getButton("positive");
		View neutral = brandedDialog.getButton("neutral");

		brandedDialog.showWarningImage(true);

		positive.setOnClickListener((final View v) -> {
			ClientRosterEdit.this.spinner.setVisibility(View.VISIBLE);
			dialog.dismiss();
			// Active clients are sent "0" and inactive ones "1"; the record itself changes only
			// when deliverResponse reads the server's answer.
			if (client.isActive()) {
				apiService.provideUpdateClientCall(ClientRosterEdit.this)
						.initialize(client.getClientID(), "0")
						.execute();
			}
			else {
				apiService.provideUpdateClientCall(ClientRosterEdit.this)
						.initialize(client.getClientID(), "1")
						.execute();
			}
		});

		neutral.setOnClickListener((View v) -> {
			dialog.dismiss();
			ClientRosterEdit.this.getRouter().popCurrentController();
		});
	}

	@Override public void onError(Throwable error) {

		// A null error is not logged, but the spinner is still hidden.
		if (error != null) {
			LogHelper.logExceptionEventAnalytics(new Exception(error), this.getClass().getName(), true);
		}
		this.spinner.setVisibility(View.GONE);
	}

	@Override public void deliverResponse(ApiResponseModel responseModel) {

		// Only the two update-call types are handled; a response of any other type does nothing
		// here.
		String type = responseModel.getType();

		if (type.equals(UpdateClientCall.ARCHIVE_CLIENT)) {
			UpdateClientResponse response = responseModel.getObject(UpdateClientResponse.class);

			// Takes the active flag from the server's reply instead of flipping it locally, so the
			// record matches what the server stored.
			client.setActive(response.getActive());

			ClientArchiveUnarchiveSuccess clientArchiveUnarchiveSuccess = clientArchiveUnarchiveSuccessBuilder.build();
			clientArchiveUnarchiveSuccess.initialize(this.client);

			this.getRouter().pushController(RouterTransaction.with(clientArchiveUnarchiveSuccess)
					.pushChangeHandler(new HorizontalChangeHandler())
					.popChangeHandler(new HorizontalChangeHandler())
					.tag("ClientArchiveUnarchiveSuccessController"));

		} else if (type.equals(UpdateClientCall.UPDATE_CLIENT)) {
			UpdateClientResponse response = responseModel.getObject(UpdateClientResponse.class);

			// Only the names are copied back from the reply; the email and phone on the record
			// keep their earlier values.
			client.setFirstName(response.getFirstName());
			client.setLastName(response.getLastName());

			// A new success controller is built for each response and given the updated record.
			ClientEditSuccess clientEditSuccess = editClientSuccessBuilder.build();
			clientEditSuccess.initialize(this.client);

			this.getRouter().pushController(RouterTransaction.with(clientEditSuccess)
					.pushChangeHandler(new HorizontalChangeHandler())
					.popChangeHandler(new HorizontalChangeHandler())
					.tag("ClientEditSuccessController"));
		}
	}

	@Override
	protected void onDestroyView(@NonNull View view) {
		super.onDestroyView(view);
		// Compared first so that destroying an older view does not clear a newer one set by
		// another instance.
		if (ClientRosterEdit.view == view) {
			ClientRosterEdit.view = null;
		}
	}
}
