/*
 * Connects a ClientRosterEdit to the views of its layout and forwards their events to its
 * handlers. The constructor looks up each view by id, failing if one is missing or of the wrong
 * type, and assigns it to the target's field. It also attaches a text watcher on the phone field
 * and click listeners on the three buttons. The views carrying listeners are kept, so that unbind
 * can detach them and null every field it set; unbind may run only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ClientRosterEdit_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private ClientRosterEdit target;

	/**
	 * Kept so the same watcher object can be removed later, since removal needs the exact instance
	 * that was added.
	 */
	private View viewEditPhone;
	private TextWatcher viewEditPhoneTextWatcher;
	private View viewUpdateClient;
	private View viewArchiveClient;
	private View viewUnarchiveClient;

	@UiThread
	public ClientRosterEdit_ViewBinding(final ClientRosterEdit target, View source) {
		this.target = target;

		View view;
		target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
		target.editFirstName = Utils.findRequiredViewAsType(source, R.id.edit_firstname, "field 'editFirstName'", EditText.class);
		target.editLastName = Utils.findRequiredViewAsType(source, R.id.edit_lastname, "field 'editLastName'", EditText.class);
		target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
		// findRequiredView fails with a message naming both the field and the handler method when
		// the id is absent from the layout.
		view = Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'phoneOnChange'");
		target.editPhone = Utils.castView(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
		viewEditPhone = view;
		// Only onTextChanged forwards, so phoneOnChange runs on every change, including the
		// inserts it makes itself.
		viewEditPhoneTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.phoneOnChange();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(viewEditPhoneTextWatcher);
		view = Utils.findRequiredView(source, R.id.button_updateclient, "field 'updateClient' and method 'updateClient'");
		target.updateClient = Utils.castView(view, R.id.button_updateclient, "field 'updateClient'", Button.class);
		viewUpdateClient = view;
		// DebouncingOnClickListener drops repeated clicks that arrive together, so one burst of
		// taps calls updateClient once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.updateClient();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_archiveclient, "field 'archiveClient' and method 'archiveClient'");
		target.archiveClient = Utils.castView(view, R.id.button_archiveclient, "field 'archiveClient'", Button.class);
		viewArchiveClient = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.archiveClient();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_unarchiveclient, "field 'unarchiveClient' and method 'unarchiveClient'");
		target.unarchiveClient = Utils.castView(view, R.id.button_unarchiveclient, "field 'unarchiveClient'", Button.class);
		viewUnarchiveClient = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.unarchiveClient();
			}
		});
		target.spinner = Utils.findRequiredViewAsType(source, R.id.clientrosteredit_spinner, "field 'spinner'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ClientRosterEdit target = this.target;
		// The target reference is cleared on the first call, so any later call ends here with an
		// exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageUser = null;
		target.editFirstName = null;
		target.editLastName = null;
		target.editEmail = null;
		target.editPhone = null;
		target.updateClient = null;
		target.archiveClient = null;
		target.unarchiveClient = null;
		target.spinner = null;

		((TextView) viewEditPhone).removeTextChangedListener(viewEditPhoneTextWatcher);
		viewEditPhoneTextWatcher = null;
		viewEditPhone = null;
		// Clearing each listener releases the anonymous listeners, which hold a reference to the
		// target controller.
		viewUpdateClient.setOnClickListener(null);
		viewUpdateClient = null;
		viewArchiveClient.setOnClickListener(null);
		viewArchiveClient = null;
		viewUnarchiveClient.setOnClickListener(null);
		viewUnarchiveClient = null;
	}
}
