/*
 * Success screen shown after a client is edited. It shows a message naming the client, then
 * rewrites the router backstack so the edit screen is no longer in it. Only the client's name is
 * kept in the args, under KEY_CLIENT_NAME, and the message is built from the args, so both
 * constructors produce the same view. The done button pushes a fresh client roster screen.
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
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.helpers.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

public class EditClientSuccess extends Controller {

    private static final String KEY_CLIENT_NAME = "EditClientSuccess.clientName";

    private ClientRecord client;
    public static View currentView;

    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.success_message)
    TextView textSuccessMessage;
    @BindView(R.id.success_title)
    TextView textSuccessTitle;

    /**
     * The Bundle constructor leaves client null, so building the view reads the client's name from
     * the args.
     */
    public EditClientSuccess(Bundle args) {
        super(args);
    }

    public EditClientSuccess(ClientRecord client) {
        super(nameArgs(client));
        this.client = client;
    }

    /**
     * Stores the name as a CharSequence; a null client throws here, before the controller is
     * built.
     */
    private static Bundle nameArgs(ClientRecord client) {
        Bundle args = new Bundle();
        args.putCharSequence(KEY_CLIENT_NAME, client.getName());
        return args;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        currentView = inflater.inflate(R.layout.success_view, container, false);
        ButterKnife.bind(this, currentView);

        textSuccessTitle.setText(LocalizedStrings.getString("success"));
        buttonDone.setText(LocalizedStrings.getString("done"));

        // The name is always read from the args, not from the client field, which the Bundle
        // constructor leaves null. A missing name makes replace throw NullPointerException.
        textSuccessMessage.setText(LocalizedStrings.getString("updatedclientsuccess").replace("<CLIENT>", getArgs().getCharSequence(KEY_CLIENT_NAME)));

        // Copies the backstack, leaving out every transaction tagged "ClientRosterEditController",
        // so going back from here skips the edit screen; transactions with no tag are kept. For
        // example, a stack of roster, edit and this screen becomes roster and this screen.
        List<RouterTransaction> transactions = new ArrayList<>();
        for (RouterTransaction t : getRouter().getBackstack()) {
            if (t.tag() != null && t.tag().equals("ClientRosterEditController")) {
                // skip this one
            }
            else {
                transactions.add(t);
            }
        }

        getRouter().setBackstack(transactions, new HorizontalChangeHandler());

        ((MainActivity) getActivity()).setupToolbar();
        ((MainActivity) getActivity()).setDrawerEnabled(Boolean.TRUE);
        return currentView;
    }

    @OnClick(R.id.button_done)
    public void doneClick() {
        Router ctrl = getRouter();

        // The roster is pushed on top of the current stack rather than replacing it, so this
        // success screen stays beneath it.
        RouterTransaction transaction = RouterTransaction.with(new ClientRoster("clientroster"));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("ClientRosterController");

        ctrl.pushController(transaction);
    }
}
