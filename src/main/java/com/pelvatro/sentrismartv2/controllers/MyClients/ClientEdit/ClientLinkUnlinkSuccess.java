/*
 * Shows the success screen after two clients are linked or unlinked, and trims the router's
 * backstack so the confirm screens and the roster splash can no longer be reached with back. The
 * link flag, set through initialize or the Bundle constructor, picks the message in onCreateView.
 * Done pushes a fresh client roster controller.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientUnlinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterSplashBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClientLinkUnlinkSuccess extends Controller {
    /**
     * All instances share this field, and it points at the latest inflated layout. onDestroyView
     * clears it only if it still holds the destroyed view.
     */
    public static View view;
    private boolean link;

    @Inject
    ClientRosterBuilder clientRosterBuilder;

    @Inject
    ClientUnlinkConfirmBuilder clientUnlinkConfirmBuilder;

    @Inject
    ClientRosterSplashBuilder clientRosterSplashBuilder;

    @BindView(R.id.text_success_title)
    TextView textSuccessTitle;

    @BindView(R.id.text_success_message)
    TextView textSuccessMessage;

    @BindView(R.id.button_done)
    Button buttonDone;
    /**
     * This is an instance field, so other code reads it from a built controller, as
     * ClientLinkConfirm does when it tags the push to this screen.
     */
    final public String TAG_CLIENT_LINK_UNLINK_SUCCESS = "ClientLinkUnlinkSuccessController";




    /**
     * Restores the flag that initialize stored, for a controller rebuilt from its args. A missing
     * key reads as false.
     */
    public ClientLinkUnlinkSuccess(Bundle args) {
        super(args);
        this.link = args.getBoolean("LINK");
    }

    public ClientLinkUnlinkSuccess() {
    }

    /**
     * The flag picks which message is shown. The default of false shows the unlink message. It is
     * kept in the args too, so the Bundle constructor reads it back.
     */
    public ClientLinkUnlinkSuccess initialize(boolean link) {
        this.link = link;
        getArgs().putBoolean("LINK", link);
        return this;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        view = inflater.inflate(R.layout.client_link_unlink_success, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        // Dagger Call
        SentriSmart app = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        this.textSuccessTitle.setText(AppData.getLanguageText("success"));
        this.buttonDone.setText(AppData.getLanguageText("done"));

        if(link) this.textSuccessMessage.setText(AppData.getLanguageText("linkclientsuccessmessage"));
        else this.textSuccessMessage.setText(AppData.getLanguageText("unlinkclientsuccessmessage"));

        List<RouterTransaction> list = new ArrayList<>();
        //trim backstack to remove the link confirm, unlink confirm and roster splash controllers
        for(RouterTransaction transaction : this.getRouter().getBackstack()) {
            // An entry is kept when its tag is null or matches none of the three tags. The
            // unlink-confirm and roster-splash tags are read from freshly built controllers. For
            // example, a backstack tagged ClientRosterController, ClientLinkConfirmController,
            // ClientLinkUnlinkSuccessController keeps the first and last entries, so back from
            // here lands on the roster.
            if((transaction.tag() == null || !transaction.tag().equals(ClientLinkConfirm.TAG_CLIENT_LINK_CONFIRM)) && (transaction.tag() == null || !transaction.tag().equals(clientUnlinkConfirmBuilder.build().TAG_CLIENT_UNLINK_CONFIRM)) && (transaction.tag() == null || !transaction.tag().equals(clientRosterSplashBuilder.build().TAG_CLIENT_ROSTER_SPLASH))) {
                list.add(transaction);
            }
        }
        // The whole backstack is replaced, and any screen change this causes uses a horizontal
        // transition.
        this.getRouter().setBackstack(list, new HorizontalChangeHandler());
        ((MainActivity) this.getActivity()).hideAllIcons();
        ((MainActivity) this.getActivity()).displayDrawer(true);
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        if (ClientLinkUnlinkSuccess.view == view) {
            ClientLinkUnlinkSuccess.view = null;
        }
    }

    @OnClick(R.id.button_done)
    public void doneClick() {
        //navigate to client roster screen
        navigateToClientRosterScreen();
    }

    public void navigateToClientRosterScreen() {
        ClientRoster clientRoster = this.clientRosterBuilder.build();
        // Each Done tap pushes a new roster controller on top, tagged ClientRosterController,
        // rather than popping back to an existing one.
        clientRoster.initialize("clientroster");
        this.getRouter().pushController(RouterTransaction.with(clientRoster)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientRosterController"));
    }
}
