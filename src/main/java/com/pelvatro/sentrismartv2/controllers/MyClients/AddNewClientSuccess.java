/*
 * Shows the created client's name, email, phone and photo after a successful add, and rewrites the
 * back stack so Back no longer reaches the form or confirm screens. The values are read from the
 * args filled by the ClientRecord constructor, so the same display works when the Bundle
 * constructor rebuilds the controller. Done returns to the root and clears the shared photo
 * bitmap.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

public class AddNewClientSuccess extends Controller {

    public static View rootView;
    // Views
    @BindView(R.id.create_client_done)
    Button buttonDone;
    @BindView(R.id.success_title)
    TextView textSuccessTitle;
    @BindView(R.id.success_message)
    TextView textSuccessMessage;
    @BindView(R.id.text_instructions)
    TextView textInstructions;
    @BindView(R.id.text_client_name)
    TextView textClientName;
    @BindView(R.id.text_client_email)
    TextView textClientEmail;
    @BindView(R.id.text_client_phone)
    TextView textClientPhone;
    @BindView(R.id.user_image)
    ImageView userImage;
    private ClientRecord clientRecord;

    public AddNewClientSuccess(Bundle bundle) {
        super(bundle);
    }

    /**
     * onCreateView reads only the args, not clientRecord, so these four keys are the whole
     * displayed state.
     */
    public AddNewClientSuccess(ClientRecord record) {
        clientRecord = record;
        // Keep the shown details in the args so the screen can be rebuilt after a restore.
        getArgs().putString("photoURL", record.getPhotoURL());
        getArgs().putString("name", record.getName());
        getArgs().putString("emailAddress", record.getEmailAddress());
        getArgs().putString("phoneNumber", record.getPhoneNumber());
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.my_clients_add_success, container, false);
        ButterKnife.bind(this, rootView);

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));
        textSuccessMessage.setText(LocalizedStrings.getString("clientaddedtoroster"));
        textInstructions.setText(LocalizedStrings.getString("clientwillreceiveemail"));

        String photoURL = getArgs().getString("photoURL");
        // A null or empty photo URL leaves the layout's default image.
        if(photoURL != null && !photoURL.isEmpty()) {
            Glide.with(SentriSmart.getAppContext()).load(photoURL).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(userImage);
        }
        textClientName.setText(getArgs().getString("name"));
        textClientEmail.setText(getArgs().getString("emailAddress"));
        textClientPhone.setText(getArgs().getString("phoneNumber"));

        // Clear previous screens
        Router router = getRouter();

        // Drops transactions tagged for the confirm screen or the add form and keeps untagged and
        // other ones in their original order. The confirm tag matches the one AddNewClient sets
        // when it pushes that screen.
        List<RouterTransaction> publishers = router.getBackstack();
        List<RouterTransaction> newPublishers = new ArrayList<>();
        for(RouterTransaction tx : publishers) {
            if(tx.tag() != null && (tx.tag().equals("AddNewClientConfirmController") || tx.tag().equals("AddNewClientController"))) {
                continue;
            }
            newPublishers.add(tx);
        }

        // MainActivity is then told the screen is shown and the client list has changed.
        router.setBackstack(newPublishers, new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler());

        ((MainActivity)getActivity()).onScreenShown();
        ((MainActivity)getActivity()).setClientsUpdated(true);

        return rootView;
    }

    /**
     * Clearing the bitmap means a later add form does not show this client's photo.
     */
    @OnClick
    public void doneClick() {
        getRouter().popToRoot();
        LocalizedStrings.setPhotoBitmap(null);
    }
}
