/*
 * Shows a confirmation screen for linking two client records, with each client's name, email and
 * photo and a message naming both. Confirm shows the spinner and runs LinkClientsTask with the two
 * client ids, and the task answers through onResult or onError. A ClientRecord result pushes the
 * success screen; cancel pops this screen. Both clients must be set by a constructor before
 * onCreateView reads them.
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
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.interfaces.TaskCallback;
import com.pelvatro.sentrismartv2.tasks.LinkClientsTask;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class ClientLinkConfirm extends Controller implements TaskCallback {

    @BindView(R.id.user_image1)
    ImageView imageUser1;

    @BindView(R.id.user_image2)
    ImageView imageUser2;

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @BindView(R.id.button_cancel)
    Button buttonCancel;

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
     * Static, so it holds the view most recently inflated by any instance of this controller.
     */
    public static View rootView;
    private ClientRecord firstClient;
    private ClientRecord secondClient;

    public ClientLinkConfirm(Bundle args) {
        super(args);
        // Reads back what the two-client constructor stored under these keys, so a controller
        // rebuilt from its args still has both clients.
        firstClient = args.getParcelable("CLIENT1");
        secondClient = args.getParcelable("CLIENT2");
    }

    /**
     * Both clients must be non-null: onCreateView and confirmClick read them without checks. They
     * are kept in the args too, where the Bundle constructor reads them back.
     */
    public ClientLinkConfirm(ClientRecord client1, ClientRecord client2) {
        super(new BundleBuilder(new Bundle()).putParcelable("CLIENT1", client1).putParcelable("CLIENT2", client2).build());
        firstClient = client1;
        secondClient = client2;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.client_link_confirm, container, false);

        // Binding must come after inflation and before any use of the bound views below.
        // ClientLinkConfirm_ViewBinding also wires the two buttons to confirmClick and cancel
        // here.
        ButterKnife.bind(this, rootView);

        ((MainActivity)getActivity()).prepareScreen();

        textTitle.setText(LocalizedStrings.getString("linkclients"));
        buttonConfirm.setText(LocalizedStrings.getString("confirm"));
        buttonCancel.setText(LocalizedStrings.getString("cancel"));

        textClient1Name.setText(firstClient.getName());
        textClient1Email.setText(firstClient.getEmailAddress());
        textClient2Name.setText(secondClient.getName());
        textClient2Email.setText(secondClient.getEmailAddress());

        // A photo loads only when the URL is neither null nor empty; otherwise the image view
        // keeps what the layout gives it.
        if(firstClient.getPhotoURL() != null && !firstClient.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getAppContext())
                    .load(firstClient.getPhotoURL())
                    .into(imageUser1);
        }
        if(secondClient.getPhotoURL() != null && !secondClient.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getAppContext())
                    .load(secondClient.getPhotoURL())
                    .into(imageUser2);
        }

        // The localized template's placeholders are swapped for the names. For example, "Link
        // <CLIENTNAME1> and <CLIENTNAME2>?" with names A and B reads "Link A and B?".
        textContent.setText(LocalizedStrings.getString("linkclientconfirmmessage")
                .replace("<CLIENTNAME1>", firstClient.getName())
                .replace("<CLIENTNAME2>", secondClient.getName()));

        return rootView;
    }

    @OnClick
    public void confirmClick() {
        spinner.setVisibility(View.VISIBLE);
        // The spinner stays visible until a ClientRecord result or an error hides it. The first
        // client's id is passed first.
        new LinkClientsTask(this).execute(firstClient.getClientID(), secondClient.getClientID());
    }

    @OnClick
    public void cancel() {
        getRouter().popCurrentController();
    }

    @Override
    public void onResult(Object result) {
        // Any other result type is ignored, so the spinner stays shown and this screen stays in
        // place.
        if(result instanceof ClientRecord) {
            ClientRecord links = (ClientRecord)result;
            spinner.setVisibility(View.GONE);

            Router router = getRouter();
            // A non-null linked client id on the returned record selects the success screen's link
            // message; null selects the unlink message.
            RouterTransaction newRouterTransaction = RouterTransaction.with(new ClientLinkUnlinkSuccess(links.getLinkedClientID() != null));
            newRouterTransaction.pushChangeHandler(new HorizontalChangeHandler());
            newRouterTransaction.popChangeHandler(new HorizontalChangeHandler());
            newRouterTransaction.tag("ClientRosterController");
            router.pushController(newRouterTransaction);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is dropped; hiding the spinner returns the screen to how it looked
        // before confirm.
        spinner.setVisibility(View.GONE);
    }
}
