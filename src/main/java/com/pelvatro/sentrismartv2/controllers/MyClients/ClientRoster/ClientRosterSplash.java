/*
 * Shows one client's details and opens the screens for linking, unlinking or editing that client.
 * The record comes from initialize or, after recreation, from the args, where its linked client is
 * kept under a separate key. onCreateView fills in the name, email, phone and photo. If a linked
 * client exists, it shows the unlink button with the linked client's photo; otherwise it shows the
 * link button. Each button handler builds the next controller through an injected builder, hands
 * it the record and pushes it with horizontal transitions both ways.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientUnlinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientUnlinkConfirm;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterEditBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class ClientRosterSplash extends Controller {
	public final String TAG_CLIENT_ROSTER_SPLASH = "ClientRosterSplashController";
	@BindView(R.id.image_user1) ImageView imageUser1;
	@BindView(R.id.image_user2) ImageView imageUser2;
	@BindView(R.id.text_name) TextView textName;
	@BindView(R.id.text_email) TextView textEmail;
	@BindView(R.id.text_phone) TextView textPhone;
	@BindView(R.id.button_link) Button buttonLink;
	@BindView(R.id.button_unlink) Button buttonUnlink;
	@BindView(R.id.linkContainer) RelativeLayout linkContainer;
	/**
	 * Uses the same id as the edit screen's spinner; nothing in this class changes its visibility.
	 */
	@BindView(R.id.clientrosteredit_spinner) ProgressBar spinner;

	/**
	 * Injected in onCreateView, so the builders exist by the time any button on the view can be
	 * clicked.
	 */
	@Inject ClientRosterBuilder clientRosterBuilder;
	@Inject ClientUnlinkConfirmBuilder clientUnlinkConfirmBuilder;
	@Inject ClientRosterEditBuilder clientRosterEditBuilder;

	/**
	 * Set via initialize, which also keeps it and its linked client in the args for the Bundle
	 * constructor to read back; used without null checks.
	 */
	private ClientRecord client;
	/**
	 * Set only in onCreateView when the record has a linked client. unlink relies on it, which
	 * holds because the unlink button is visible only in that case.
	 */
	private ClientRecord linkedClient;

	/**
	 * Static, so it holds the view most recently created by any instance; onDestroyView clears it
	 * only when the destroyed view is that same one.
	 */
	public static View view;

	/**
	 * The record must be read first because the next line writes into it; if the CLIENT entry is
	 * missing, client is null and that line throws.
	 */
	public ClientRosterSplash(Bundle args) {
		super(args);
		this.client = args.getParcelable("CLIENT");
		// The record's parcel leaves out its linked client, so that one is kept on its own.
		this.client.setLinkedClient(args.getParcelable("LINKED_CLIENT"));
	}

	public ClientRosterSplash() {
		super();
	}

	/**
	 * Must run before the controller is pushed. LINKED_CLIENT is stored beside CLIENT to pair with
	 * the Bundle constructor; a null linked client is stored as null and restores as no link.
	 */
	public ClientRosterSplash initialize(ClientRecord client) {
		this.client = client;
		getArgs().putParcelable("CLIENT", client);
		getArgs().putParcelable("LINKED_CLIENT", client.getLinkedClient());
		return this;
	}

	@NonNull @Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		view = inflater.inflate(R.layout.view_client_roster_splash, container, false);

		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

		SentriSmart mainApp = (SentriSmart) getApplicationContext();
		// Injection comes before binding here; neither step reads the other's fields, so the order
		// between them does not matter.
		SentriSmart.appComponent.inject(this);
		ButterKnife.bind(this, view);
		((MainActivity)getActivity()).hideAllIcons();

		// With no photo URL the image keeps what the layout sets; otherwise Glide loads it cropped
		// to a circle with a placeholder.
		if (client.getPhotoURL() != null && ! client.getPhotoURL().isEmpty()) {
			Glide.with(SentriSmart.getContext())
					.load(client.getPhotoURL())
					.placeholder(R.drawable.bg_userbreeze)
					.apply(RequestOptions.circleCropTransform())
					.into(this.imageUser1);
		}

		this.buttonLink.setText(AppData.getLanguageText("linkclients"));
		this.buttonUnlink.setText(AppData.getLanguageText("unlinkclients"));

		this.textName.setText(client.getName());
		this.textEmail.setText(client.getEmailAddress());
		this.textPhone.setText(client.getPhoneNumber());

		// The two buttons are mutually exclusive. A linked client gets the unlink button and the
		// link container; otherwise only the link button shows.
		if (client.getLinkedClient() != null) {
			linkedClient = client.getLinkedClient();
			this.buttonUnlink.setVisibility(View.VISIBLE);
			this.buttonLink.setVisibility(View.GONE);
			this.buttonUnlink.setEnabled(false);
			this.buttonUnlink.setEnabled(true);

			this.linkContainer.setVisibility(View.VISIBLE);

			// The linked photo loads without a placeholder, so imageUser2 keeps its layout image
			// while loading or when the URL is empty.
			if (linkedClient.getPhotoURL() != null && ! linkedClient.getPhotoURL().isEmpty()) {
				Glide.with(SentriSmart.getContext())
						.load(linkedClient.getPhotoURL())
						.apply(RequestOptions.circleCropTransform())
						.into(this.imageUser2);
			}
		}
		else {
			this.buttonUnlink.setVisibility(View.GONE);
			this.buttonLink.setVisibility(View.VISIBLE);

		}

		return view;
	}

	@Override
	protected void onDestroyView(@NonNull View view) {
		super.onDestroyView(view);
		// Compared first so that destroying an older view does not clear a newer one set by
		// another instance.
		if (ClientRosterSplash.view == view) {
			ClientRosterSplash.view = null;
		}
	}

	@OnClick(R.id.button_link)
	public void link() {
		// Opens the roster with this client and the "clientrostersplash" value, tagged so the
		// router can find it by that name.
		ClientRoster clientRoster = clientRosterBuilder.build();
		clientRoster.initialize(client, "clientrostersplash");
		this.getRouter().pushController(RouterTransaction.with(clientRoster)
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler())
				.tag("ClientRosterController"));
	}

	@OnClick(R.id.button_unlink)
	public void unlink() {
		ClientUnlinkConfirm clientUnlinkConfirm = clientUnlinkConfirmBuilder.build();
		// Both records go to the confirm screen, and the unlink itself is not performed here.
		clientUnlinkConfirm.initialize(client, linkedClient);
		this.getRouter().pushController(RouterTransaction.with(clientUnlinkConfirm)
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler())
				.tag("ClientUnlinkConfirmController"));
	}

	@OnClick(R.id.button_clientrosteredit)
	public void edit() {
		// The same ClientRecord object is handed on. Names or active state that the edit screen
		// writes into it after a save are therefore seen here while both screens hold that object.
		ClientRosterEdit clientRosterEdit = clientRosterEditBuilder.build();
		clientRosterEdit.initialize(client);
		this.getRouter().pushController(RouterTransaction.with(clientRosterEdit)
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler())
				.tag("ClientRosterEditController"));
	}
}
