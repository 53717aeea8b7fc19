/*
 * Shows a confirmation screen for unlinking two client records and sends the unlink request when
 * the user confirms. initialize, or the Bundle constructor when Conductor recreates the
 * controller, supplies both records. onCreateView binds views, injects apiService and the
 * success-screen builder, and fills in names, emails, photos and the message. Confirm calls
 * unlink, whose UnlinkClientCall reports back through deliverResponse or onError. A successful
 * UNLINK_CLIENT response pushes the success screen, and Cancel pops this controller without any
 * request.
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
import com.pelvatro.sentrismartv2.tasks.UnlinkClientCall;

import javax.inject.Inject;

public class ClientUnlinkConfirm extends Controller implements ApiResponse {

    public final String TAG_CLIENT_UNLINK_CONFIRM = "ClientUnlinkConfirmController";
    /**
     * Static, so every instance shares it; it holds the layout most recently inflated by
     * onCreateView.
     */
    public static View view;

    /**
     * Filled by SentriSmart.appComponent.inject in onCreateView, so both fields stay null until
     * the view exists; unlink and navigateToClientLinkUnlinkSuccessScreen depend on them.
     */
    @Inject ApiService apiService;
    @Inject ClientLinkUnlinkSuccessBuilder clientLinkUnlinkSuccessBuilder;

    @BindView(R.id.imageUser1) ImageView imageUser1;
    @BindView(R.id.imageUser2) ImageView imageUser2;
    @BindView(R.id.buttonConfirm) Button buttonConfirm;
    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.textTitle) TextView textTitle;
    @BindView(R.id.textClient1Name) TextView textClient1Name;
    @BindView(R.id.textClient1Email) TextView textClient1Email;
    @BindView(R.id.textClient2Name) TextView textClient2Name;
    @BindView(R.id.textClient2Email) TextView textClient2Email;
    @BindView(R.id.textContent) TextView textContent;

    private ClientRecord client1;
    private ClientRecord client2;

    public ClientUnlinkConfirm() {
        super();
    }
    /**
     * Takes the arguments bundle Conductor hands back when it recreates the controller; client1
     * and client2 are read back from it, where initialize stored them.
     */
    public ClientUnlinkConfirm(Bundle args) {
        super(args);
        this.client1 = args.getParcelable("CLIENT1");
        this.client2 = args.getParcelable("CLIENT2");
    }


    /**
     * Returns to the controller below on the router's stack without calling the API.
     */
    @OnClick(R.id.buttonCancel)
    public void cancel() {
                getRouter().popCurrentController();
    }

    @OnClick(R.id.buttonConfirm)
    public void confirmClick() {
                unlink();
        }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Responses of any other type are ignored, and the screen and spinner are left unchanged.
        if (response.getType().equals(UnlinkClientCall.UNLINK_CLIENT)) {
            final ClientRecord client = response.getObject(ClientRecord.class);
            showLoadingSpinner(false);
            navigateToClientLinkUnlinkSuccessScreen(client);
        }
    }

    /**
     * Must be called before the view is created, and both records must be non-null because
     * onCreateView dereferences them. Keeps both in the args for the Bundle constructor. Returns
     * this so it can be chained after build().
     */
    public ClientUnlinkConfirm initialize(ClientRecord client1, ClientRecord client2) {
        this.client1 = client1;
        this.client2 = client2;
        getArgs().putParcelable("CLIENT1", client1);
        getArgs().putParcelable("CLIENT2", client2);
        return this;
    }

    public void navigateToClientLinkUnlinkSuccessScreen(ClientRecord client) {
        ClientLinkUnlinkSuccess controller = clientLinkUnlinkSuccessBuilder.build();
        // Passes true when the returned record still has a linked client ID and false when it is
        // null; the success screen gets no other data.
        controller.initialize(client.getLinkedClientID() != null);
        // Both push and pop slide horizontally, and the tag lets the router find the success
        // controller later.
        getRouter().pushController(RouterTransaction.with(controller)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientLinkUnlinkSuccessController"));
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Stored in the static field so onDestroyView can compare against it; attachToRoot is
        // false because the returned view is attached by the controller's container.
        view = inflater.inflate(R.layout.screen_client_unlink_confirm, container, false);


        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding must come before the setText and Glide calls below, which all use @BindView
        // fields.
        ButterKnife.bind(this, view);
        SentriSmart application = ((SentriSmart) getApplicationContext());
        SentriSmart.appComponent.inject(this);

        ((MainActivity) getActivity()).hideAllIcons();

        textTitle.setText(AppData.getLanguageText("unlinkclients"));
        buttonConfirm.setText(AppData.getLanguageText("confirm"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        textClient1Name.setText(client1.getName());
        textClient1Email.setText(client1.getEmailAddress());
        textClient2Name.setText(client2.getName());
        textClient2Email.setText(client2.getEmailAddress());

        // A null or empty photo URL skips loading and leaves the image view as the layout defines
        // it; otherwise Glide loads the image asynchronously with the application context.
        if (client1.getPhotoURL() != null && !client1.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getContext()).load(client1.getPhotoURL()).into(imageUser1);
        }
        if (client2.getPhotoURL() != null && !client2.getPhotoURL().isEmpty()) {
            Glide.with(SentriSmart.getContext()).load(client2.getPhotoURL()).into(imageUser2);
        }

        // Every <CLIENTNAME1> and <CLIENTNAME2> marker is replaced; for example "Unlink
        // <CLIENTNAME1> from <CLIENTNAME2>?" with names Client A and Client B becomes "Unlink
        // Client A from Client B?". A null name makes replace throw NullPointerException.
        textContent.setText(AppData.getLanguageText("unlinkclientconfirmmessage").replace("<CLIENTNAME1>", client1.getName()).replace("<CLIENTNAME2>", client2.getName()));

        return view;
    }

    @Override
    public void onError(Throwable error) {
            // A failure only hides the spinner; the screen stays open so the user can confirm
            // again or cancel.
            showLoadingSpinner(false);
    }

    public void showLoadingSpinner(boolean isActive) {
        spinner.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    public void unlink() {
        // The call gets this controller as its ApiResponse, so the result comes back through
        // deliverResponse or onError; client1's ID is the only value sent, and client2 is used
        // just for display.
        apiService
                .provideUnlinkClientCall(this)
                .initialize(client1.getClientID())
                .execute();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Clearing only on an identity match keeps one instance's teardown from nulling a view
        // that another instance inflated later.
        if (ClientUnlinkConfirm.view == view) {
            ClientUnlinkConfirm.view = null;
        }
    }
}
