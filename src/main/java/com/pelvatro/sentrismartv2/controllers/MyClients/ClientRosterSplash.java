/*
 * Shows one client's details and, when one exists, its linked client. The record arrives through
 * the constructor or the saved args, and onCreateView fills the name, email, phone and photos from
 * it. Whether a linked client is present decides whether the link or the unlink button is shown.
 * Each of the three actions pushes another controller with a horizontal transition: the pencil
 * opens ClientRosterEdit, link opens ClientRoster, and unlink opens ClientUnlinkConfirm.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.localization.LocalizedStrings;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class ClientRosterSplash extends Controller {
    private ClientRecord client;
    /**
     * Set only in onCreateView when the record has a linked client; unlink reads it, and the
     * unlink button is visible only in that case.
     */
    private ClientRecord linkedClient;
    public static View rootView;

    @BindView(R.id.user_image1)
    ImageView imageUser1;
    @BindView(R.id.user_image2)
    ImageView imageUser2;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.button_link)
    Button buttonLink;
    @BindView(R.id.button_unlink)
    Button buttonUnlink;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.link_container)
    RelativeLayout linkContainer;

    /**
     * Used on restore; the "CLIENT" and "LINKED_CLIENT" keys must match those written by the
     * record constructor.
     */
    public ClientRosterSplash(Bundle args) {
        super(args);
        this.client = args.getParcelable("CLIENT");
        // The record's parcel leaves out its linked client, so that one is kept on its own.
        this.client.setLinkedClient(args.getParcelable("LINKED_CLIENT"));
    }

    /**
     * Keeps client and its linked client in the args too, so the Bundle constructor restores them
     * for onCreateView.
     */
    public ClientRosterSplash(ClientRecord client){

        // The linked client may be null here; on restore it is passed back to setLinkedClient
        // unchanged.
        super(new BundleBuilder(new Bundle()).putParcelable("CLIENT", client).putParcelable("LINKED_CLIENT", client.getLinkedClient()).build());
        this.client = client;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        rootView = inflater.inflate(R.layout.my_clients_splash, container, false);
        ButterKnife.bind(this, rootView);
        ((MainActivity)getActivity()).updateToolbar();

        // As with the linked photo below, a null or empty URL skips the Glide load.
        if(this.client.getPhotoURL() !=null && !this.client.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getContext()).load(this.client.getPhotoURL())
                    .apply(RequestOptions.circleCropTransform())
                    .into(this.imageUser1);
        }

        buttonLink.setText(LocalizedStrings.getString("linkclients"));
        buttonUnlink.setText(LocalizedStrings.getString("unlinkclients"));
        textName.setText(this.client.getName());
        textEmail.setText(this.client.getEmailAddress());
        textPhone.setText(this.client.getPhoneNumber());

        // A linked client shows the unlink button and the link container and loads the second
        // photo. Without one, only the link button is shown and the container keeps its layout
        // visibility.
        if(this.client.getLinkedClient() !=null){
            linkedClient = this.client.getLinkedClient();
            buttonUnlink.setVisibility(View.VISIBLE);
            buttonLink.setVisibility(View.GONE);
            buttonUnlink.setEnabled(false);
            buttonUnlink.setEnabled(true);
            linkContainer.setVisibility(View.VISIBLE);
            if(this.linkedClient.getPhotoURL() !=null && !this.linkedClient.getPhotoURL().isEmpty()) {
                Glide.with(SentriSmart.getContext()).load(this.linkedClient.getPhotoURL())
                        .apply(RequestOptions.circleCropTransform())
                        .into(this.imageUser2);
            }
        }else{
            buttonUnlink.setVisibility(View.GONE);
            buttonLink.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @OnClick(R.id.pencil)
    public void edit() {
        // The same record object goes to the edit screen, so edits made there are visible here
        // once the edit screen is popped.
        RouterTransaction transaction = RouterTransaction.with(new ClientRosterEdit(this.client));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("ClientRosterEditController");
        getRouter().pushController(transaction);
    }

    @OnClick(R.id.button_link)
    public void link(){
        // The "clientrostersplash" string passed with the client tells ClientRoster which screen
        // opened it.
        RouterTransaction transaction = RouterTransaction.with(new ClientRoster(client,"clientrostersplash"));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("ClientRosterController");
        getRouter().pushController(transaction);
    }

    @OnClick(R.id.button_unlink)
    public void unlink(){
        // Both records are passed, so the confirm screen knows which two clients to unlink.
        RouterTransaction transaction = RouterTransaction.with(new ClientUnlinkConfirm(client,linkedClient));
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());
        transaction.tag("ClientUnlinkConfirmController");
        getRouter().pushController(transaction);
    }
}
