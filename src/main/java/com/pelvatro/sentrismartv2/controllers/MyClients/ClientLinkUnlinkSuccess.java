/*
 * Shows the success screen after a link or unlink, picking the message from a boolean. Building
 * the view also rewrites the router's back stack, dropping the confirm and splash screens by their
 * tags so Back cannot return to them. It then marks the main activity's clients as updated. Done
 * pushes a new ClientRoster for "clientroster".
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ClientLinkUnlinkSuccess extends Controller {

    @BindView(R.id.success_title)
    TextView textSuccessTitle;

    @BindView(R.id.success_message)
    TextView textSuccessMessage;

    @BindView(R.id.button_done)
    Button buttonDone;

    private boolean linked;

    /**
     * Static: holds the view last inflated by any instance.
     */
    public static View rootView;

    /**
     * True selects the link message; false selects the unlink message. The flag is kept in the
     * args too, where the Bundle constructor reads it back.
     */
    public ClientLinkUnlinkSuccess(boolean linked) {
        super(new BundleBuilder(new Bundle()).putBoolean("LINKED", linked).build());
        this.linked = linked;
    }

    public ClientLinkUnlinkSuccess(Bundle args) {
        super(args);
        // A missing key reads as false, which selects the unlink message.
        this.linked = args.getBoolean("LINKED");
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.success_view, container, false);

        ButterKnife.bind(this, rootView);

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));
        textSuccessMessage.setText(LocalizedStrings.getString(
                linked ? "linkclientsuccessmessage" : "unlinkclientsuccessmessage"));

        // The back stack is copied without transactions tagged as link confirm, unlink confirm or
        // roster splash, and untagged ones are kept. For example, transactions tagged
        // ClientRosterController, ClientRosterSplashController and ClientLinkConfirmController
        // leave only the first.
        List<RouterTransaction> list = new ArrayList<>();
        for (RouterTransaction i : getRouter().getBackstack()) {
            // The null check comes first because an untagged transaction returns null from tag(),
            // and calling equals on it would throw.
            if(i.tag() != null &&
                    (i.tag().equals("ClientLinkConfirmController")
                            || i.tag().equals("ClientUnlinkConfirmController")
                            || i.tag().equals("ClientRosterSplashController"))) {
                continue;
            }
            list.add(i);
        }

        // The filtered list replaces the whole back stack with a horizontal transition, and this
        // happens each time the view is built.
        getRouter().setBackstack(list, new HorizontalChangeHandler());
        ((MainActivity)getActivity()).prepareScreen();
        ((MainActivity)getActivity()).setClientsUpdated(true);

        return rootView;
    }

    @OnClick
    public void doneClick() {
        Router router = getRouter();
        // "clientroster" makes the new roster show the add button and open the splash screen when
        // a client is tapped.
        RouterTransaction newRouterTransaction = RouterTransaction.with(new ClientRoster("clientroster"));
        newRouterTransaction.pushChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.popChangeHandler(new HorizontalChangeHandler());
        newRouterTransaction.tag("ClientRosterController");
        router.pushController(newRouterTransaction);
    }
}
