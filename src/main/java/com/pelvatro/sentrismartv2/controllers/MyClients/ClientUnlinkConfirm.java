/*
 * Shows two client records side by side so the user can confirm unlinking them, then runs the
 * unlink as a background task and moves to a result screen. Both clients travel in the
 * controller's args under "CLIENT1" and "CLIENT2", which the two constructors write or read, so
 * the view can be rebuilt after state restore. A confirm tap shows the spinner and starts
 * UnlinkClientTask. The task answers through the TaskCallback methods: onError only hides the
 * spinner, and onSuccess pushes the success screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.callbacks.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.UnlinkClientTask;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.utils.LocalizedStrings;

public class ClientUnlinkConfirm extends Controller implements TaskCallback {

    private ClientRecord clientOne;
    private ClientRecord clientTwo;
    /**
     * Static, so it holds the view of whichever instance built its view last, not one view per
     * controller.
     */
    public static View currentView;
    
    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.user_image1)
    ImageView imageUser1;
    @BindView(R.id.user_image2)
    ImageView imageUser2;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_client1_name)
    TextView textClient1Name;
    @BindView(R.id.text_client1_email)
    TextView textClient1Email;
    @BindView(R.id.text_client2_name)
    TextView textClient2Name;
    @BindView(R.id.text_client2_email)
    TextView textClient2Email;
    @BindView(R.id.text_content)
    TextView textContent;

    /**
     * The Bundle constructor reads both clients back from the args, where the other constructor
     * keeps them, so a view built after state restore has them.
     */
    public ClientUnlinkConfirm(Bundle args) {
        super(args);
        clientOne = args.getParcelable("CLIENT1");
        clientTwo = args.getParcelable("CLIENT2");
    }

    /**
     * Writes both clients into the args before keeping them in fields, so the Bundle constructor
     * can rebuild the same pair.
     */
    public ClientUnlinkConfirm(ClientRecord client1, ClientRecord client2) {
        super(new BundleBuilder(new Bundle()).putParcelable("CLIENT1", client1).putParcelable("CLIENT2", client2).build());
        clientOne = client1;
        clientTwo = client2;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        currentView = inflater.inflate(R.layout.client_link_confirm, container, false);
        // Binding fills every annotated field from the inflated view by id, so it must come before
        // any of those fields is used below.
        ButterKnife.bind(this, currentView);

        ((MainActivity) getActivity()).setupToolbar();
        textTitle.setText(LocalizedStrings.getString("unlinkclients"));
        buttonConfirm.setText(LocalizedStrings.getString("confirm"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        textClient1Name.setText(clientOne.getName());
        textClient1Email.setText(clientOne.getEmailAddress());
        textClient2Name.setText(clientTwo.getName());
        textClient2Email.setText(clientTwo.getEmailAddress());

        // A photo is loaded only for a non-null, non-empty URL; otherwise the image view keeps
        // what the layout gives it.
        if (clientOne.getPhotoURL() != null && !clientOne.getPhotoURL().isEmpty()) {
            Glide
                    .with(SentriSmart.getContext())
                    .load(clientOne.getPhotoURL())
                    .into(imageUser1);
        }
        if (clientTwo.getPhotoURL() != null && !clientTwo.getPhotoURL().isEmpty()) {
            Glide
                    .with(SentriSmart.getContext())
                    .load(clientTwo.getPhotoURL())
                    .into(imageUser2);
        }

        // Both placeholders are swapped by plain text substitution, and a null client name makes
        // String.replace throw NullPointerException.
        textContent.setText(LocalizedStrings.getString("unlinkclientconfirmmessage")
            .replace("<CLIENTNAME1>", clientOne.getName())
            .replace("<CLIENTNAME2>", clientTwo.getName()));

        return currentView;
    }

    @Override
    public void onError(Throwable e) {
        spinner.setVisibility(View.GONE);
    }

    @OnClick(R.id.button_cancel)
    public void cancel() {
        getRouter().popCurrentController();
    }

    @OnClick(R.id.button_confirm)
    public void confirmClick() {
        spinner.setVisibility(View.VISIBLE);
        // Only clientOne's ID is passed to the task; clientTwo is used only for display in this
        // controller.
        new UnlinkClientTask(this).execute(clientOne.getClientID());
    }

    @Override
    public void onSuccess(Object data) {
        // Data of any other type is ignored.
        if (data instanceof ClientRecord) {
            // this is an unlink
            ClientRecord client = (ClientRecord)data;
            spinner.setVisibility(View.GONE);
            Router ctrl = getRouter();
            // The returned record decides what the success screen reports: a non-null linked
            // client ID passes true, and a null one passes false.
            boolean linked = client.getLinkedClientID() != null;
            RouterTransaction transaction = RouterTransaction.with(new ClientLinkUnlinkSuccess(linked));
            transaction.pushChangeHandler(new HorizontalChangeHandler());
            transaction.popChangeHandler(new HorizontalChangeHandler());
            // The success screen is tagged "ClientRosterController", the same tag
            // EditClientSuccess gives the roster screen itself.
            transaction.tag("ClientRosterController");
            ctrl.pushController(transaction);
        }
    }
}
