/*
 * Shows a confirmation screen for linking two client records and, on confirm, sends their IDs to
 * the server through a link-clients call. The two records come from initialize or the Bundle
 * constructor and fill the names, emails, photos and a templated message in onCreateView. Confirm
 * shows the spinner and starts the call with this controller as the listener. deliverResponse
 * hides the spinner and pushes the success screen, while onError hides it and leaves the user
 * here. Cancel pops this controller off the router.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientLinkUnlinkSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.LinkClientsCall;

import javax.inject.Inject;

public class ClientLinkConfirm extends Controller implements ApiResponse {
    private ClientRecord client1;
    private ClientRecord client2;
    /**
     * ClientLinkUnlinkSuccess drops every backstack entry whose tag equals this value, so a
     * confirm screen pushed with this tag is gone once the success screen is built.
     */
    public final static String TAG_CLIENT_LINK_CONFIRM = "ClientLinkConfirmController";
    /**
     * All instances share this field, and it points at the most recently inflated layout.
     * onDestroyView clears it only when the destroyed view is the one it holds.
     */
    public static View view;

    @Inject
    public ApiService apiService;

    @Inject
    public ClientLinkUnlinkSuccessBuilder clientLinkUnlinkSuccessBuilder;

    @BindView(R.id.image_user_1)
    ImageView imageUser1;

    @BindView(R.id.image_user_2)
    ImageView imageUser2;

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @BindView(R.id.button_cancel)
    Button buttonCancel;

    @BindView(R.id.spinner)
    ProgressBar spinner;


    //Text Views
    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.text_client_1_name)
    TextView textClient1Name;

    @BindView(R.id.text_client_1_email)
    TextView textClient1Email;

    @BindView(R.id.text_client_2_name)
    TextView textClient2Name;

    @BindView(R.id.text_client_2_email)
    TextView textClient2Email;

    @BindView(R.id.text_content)
    TextView textContent;

    /**
     * Used when the controller is rebuilt from its args. It reads back the records that initialize
     * stored under the same keys.
     */
    public ClientLinkConfirm(Bundle args) {
        super(args);
        this.client1 = args.getParcelable("CLIENT1");
        this.client2 = args.getParcelable("CLIENT2");
    }

    public ClientLinkConfirm() {
    }

    /**
     * initialize must be called before the view is created, because onCreateView reads both client
     * records. It also saves the records into the args, so a controller rebuilt from args alone
     * reads them back.
     */
    public ClientLinkConfirm initialize(ClientRecord client1, ClientRecord client2) {
        this.client1 = client1;
        this.client2 = client2;
        getArgs().putParcelable("CLIENT1", client1);
        getArgs().putParcelable("CLIENT2", client2);
        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        view = inflater.inflate(R.layout.client_link_confirm, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding must come before the setText calls below, because the view fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        // Dagger Call
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection fills apiService and the success builder. confirm and
        // navigateToClientLinkUnlinkSuccessScreen depend on both, and they can only be reached
        // through buttons in this view.
        SentriSmart.appComponent.inject(this);
        ((MainActivity) this.getActivity()).hideAllIcons();

        //SetText
        this.textTitle.setText(AppData.getLanguageText("linkclients"));
        this.buttonConfirm.setText(AppData.getLanguageText("confirm"));
        this.buttonCancel.setText(AppData.getLanguageText("cancel"));
        this.textClient1Name.setText(this.client1.getName());
        this.textClient1Email.setText(this.client1.getEmailAddress());
        this.textClient2Name.setText(this.client2.getName());
        this.textClient2Email.setText(this.client2.getEmailAddress());

        // Glide is started only for a non-empty URL, so otherwise the image view keeps what the
        // layout gives it. The user drawable shows while a load is in progress.
        if(this.client1.getPhotoURL() != null && !this.client1.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getContext())
                    .load(this.client1.getPhotoURL())
                    .placeholder(R.drawable.user)
                    .into(this.imageUser1);
        }

        if(this.client2.getPhotoURL() != null && !this.client2.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getContext())
                    .load(this.client2.getPhotoURL())
                    .placeholder(R.drawable.user)
                    .into(this.imageUser2);
        }

        // Fills both placeholders in the translated template with the client names. For example, a
        // template "Link <CLIENTNAME1> to <CLIENTNAME2>?" with names Alpha and Beta becomes "Link
        // Alpha to Beta?". Each replace swaps every occurrence of its placeholder.
        this.textContent.setText(AppData.getLanguageText("linkclientconfirmmessage").replace("<CLIENTNAME1>", this.client1.getName()).replace("<CLIENTNAME2>", this.client2.getName()));

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Another instance may have put a newer view into the shared field since this one was
        // inflated, so the field is cleared only when it still holds this view.
        if (ClientLinkConfirm.view == view) ClientLinkConfirm.view = null;
    }

    @OnClick(R.id.button_cancel)
    public void cancel() {
        this.popController();
    }

    @OnClick(R.id.button_confirm)
    public void confirmClick() {
        // The spinner is shown first and stays visible until deliverResponse or onError hides it.
        this.showLoadingSpinner(true);
        confirm();
    }


    public void confirm() {
        // Builds the call with this controller as the listener and the two client IDs in order,
        // then starts it. The outcome comes back through deliverResponse or onError.
        apiService.provideLinkClientsCall(this).initialize(client1.getClientID(), client2.getClientID()).execute();
    }

    @Override
    public void deliverResponse(ApiResponseModel model) {
        switch (model.getType()) {
            // Only the link-clients response is handled, and any other type passes through the
            // switch without effect.
            case LinkClientsCall.LINK_CLIENTS: {

                ClientRecord linkedClient = model.getObject(ClientRecord.class);
                this.showLoadingSpinner(false);
                navigateToClientLinkUnlinkSuccessScreen(linkedClient);
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // A null error is not logged. The spinner is hidden either way, and the user stays on this
        // screen, where confirm can be tapped again.
        if(error != null) LogHelper.logExceptionEventAnalytics(new Exception(error), this.getClass().getName(), true);
        this.showLoadingSpinner(false);
    }

    public void popController() {
        this.getRouter().popCurrentController();
    }

    public void showLoadingSpinner(boolean show) {
        this.spinner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void navigateToClientLinkUnlinkSuccessScreen(ClientRecord linkedClient) {
        ClientLinkUnlinkSuccess clientLinkSuccess = this.clientLinkUnlinkSuccessBuilder.build();
        // The returned record decides which message the success screen shows. A non-null linked
        // client ID gives initialize(true) and the link message, and a null ID gives
        // initialize(false) and the unlink message.
        clientLinkSuccess.initialize(linkedClient.getLinkedClientID() != null);
        this.getRouter().pushController(RouterTransaction.with(clientLinkSuccess)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag(clientLinkSuccess.TAG_CLIENT_LINK_UNLINK_SUCCESS));
    }
}
