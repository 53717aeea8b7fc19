/*
 * Confirms that a client was archived or unarchived, then trims the navigation history and offers
 * a way back to the client roster. The message comes from the name and active flag kept in the
 * args, so a controller rebuilt from its Bundle shows the same text. While creating the view, it
 * drops the roster edit and splash screens from the backstack and tells MainActivity that the
 * client list changed. The done button then pushes a fresh roster screen.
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
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.util.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

public class ClientArchiveUnarchiveSuccess extends Controller {


    private ClientRecord client;
    private String clientName;
    private boolean clientActive;
    /**
     * Static, so it holds the view inflated most recently by any instance of this controller.
     */
    public static View view;

    @BindView(R.id.success_title)
    TextView textSuccessTitle;
    @BindView(R.id.success_message)
    TextView textSuccessMessage;
    @BindView(R.id.button_done)
    Button buttonDone;

    /**
     * Restore path: reads only the name and the flag, so the client field stays null when built
     * this way.
     */
    public ClientArchiveUnarchiveSuccess(Bundle args) {
        super(args);
        clientName = args.getString("clientName");
        clientActive = args.getBoolean("clientActive");
    }

    /**
     * The client must be non-null, since buildArgs reads it before this constructor's body runs.
     */
    public ClientArchiveUnarchiveSuccess(ClientRecord client) {
        this(buildArgs(client));
        this.client = client;
    }

    private static Bundle buildArgs(ClientRecord client) {
        Bundle args = new Bundle();
        args.putString("clientName", client.getName());
        args.putBoolean("clientActive", client.isActive());
        return args;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.success_view, container, false);
        ButterKnife.bind(this, view);

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));

        // A false flag selects the archive message and true selects the unarchive one; every
        // "<CLIENT>" in the localized text is replaced with clientName.
        if(!clientActive) {
            textSuccessMessage.setText(LocalizedStrings.getString("archiveclientsuccess").replace("<CLIENT>", clientName));
        } else {
            textSuccessMessage.setText(LocalizedStrings.getString("unarchiveclientsuccess").replace("<CLIENT>", clientName));
        }

        // Rebuilds the backstack without any transaction tagged ClientRosterEditController or
        // ClientRosterSplashController, so going back from here skips those screens. Untagged
        // transactions are kept, and this runs again each time the view is created.
        List<RouterTransaction> changeTransactions = new ArrayList<>();
        for (RouterTransaction transaction : getRouter().getBackstack()) {
            if (transaction.tag() != null
                    && (transaction.tag().equals("ClientRosterEditController") || transaction.tag().equals("ClientRosterSplashController"))) {
                continue;
            }
            changeTransactions.add(transaction);
        }

        getRouter().setBackstack(changeTransactions, new HorizontalChangeHandler());
        ((MainActivity) getActivity()).onScreenCreated();
        ((MainActivity) getActivity()).setClientsChanged(true);

        return view;
    }

    @OnClick
    public void doneClick() {
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new ClientRoster("clientroster"));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("ClientRosterController");
        router.pushController(transaction);
    }

}
