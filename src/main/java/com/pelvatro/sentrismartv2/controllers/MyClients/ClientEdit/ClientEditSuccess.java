/*
 * Shows a confirmation screen after a client is edited, with the client's name put into the
 * "updatedclientsuccess" text. initialize stores the name in the args, and onCreateView reads it
 * from there. Creating the view binds the widgets, injects the builders, and rewrites the back
 * stack to drop entries tagged as the edit roster screen. Done then pushes a new roster screen.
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
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Success screen shown after a client is edited. initialize() must be called first, because the
 * client's name is read from the args without a null check when the view is created.
 */
public class ClientEditSuccess extends Controller {

    /**
     * Shared across instances and holds the last inflated view; onDestroyView clears it only if it
     * still refers to the view being destroyed.
     */
    public static View view;

    //Header Text View
    @BindView(R.id.text_success_title)
    TextView textSuccessTitle;

    @BindView(R.id.text_success_message)
    TextView textSuccessMessage;

    @BindView(R.id.button_done)
    Button buttonDone;

    //Tag
    public final String TAG_CLIENT_EDIT_SUCCESS = "ClientEditSuccessController";

    /**
     * Filled in onCreateView; a built instance supplies TAG_CLIENT_EDIT_ROSTER for filtering the
     * back stack.
     */
    @Inject
    ClientRosterEditBuilder clientRosterEditBuilder;

    /**
     * Builds the roster controller that Done pushes.
     */
    @Inject
    ClientRosterBuilder clientRosterBuilder;

    public ClientEditSuccess()
    {
        super();
    }

    public ClientEditSuccess(Bundle bundle)
    {
        super(bundle);
    }

    @OnClick(R.id.button_done)
    public void doneClick()
    {
        navigateToClientRosterScreen();
    }

    /**
     * Only the name goes into the args, not the record, so it survives when the controller is
     * rebuilt from its Bundle; a null client fails here.
     */
    public ClientEditSuccess initialize (ClientRecord client)
    {
        getArgs().putString("clientName", client.getName());
        return this;
    }

    /**
     * The roster gets the tag "ClientRosterController" and horizontal transitions for push and
     * pop, and this screen stays beneath it.
     */
    public void navigateToClientRosterScreen()
    {
        ClientRoster clientRoster = clientRosterBuilder.build();
        clientRoster.initialize("clientroster");
        getRouter().pushController(RouterTransaction
                .with(clientRoster)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientRosterController"));
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        //Magic line that creates and initializes the view.
        view = inflater.inflate(R.layout.client_successful, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        //Binds views.
        ButterKnife.bind(this, view);

        // Must run before the back stack loop, which uses clientRosterEditBuilder.
        SentriSmart SentriSmart = (SentriSmart)getApplicationContext();
        SentriSmart.appComponent.inject(this);

        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));
        // Example: a stored name of "Client 7" replaces <CLIENT> in the template, giving the
        // updated message for that client.
        textSuccessMessage.setText(AppData.getLanguageText("updatedclientsuccess").replace("<CLIENT>", getArgs().getString("clientName")));

        List<RouterTransaction> list = new ArrayList<>();
        // Keeps every entry except those tagged as the edit roster; untagged entries are kept.
        // Example: roster, edit roster, this screen becomes roster, this screen.
        for(RouterTransaction transaction : getRouter().getBackstack())
        {
            if(( transaction.tag()!= null) && (transaction.tag().equals(clientRosterEditBuilder.build().TAG_CLIENT_EDIT_ROSTER ))) {
                continue;
            }

            list.add(transaction);
        }
        // Applying the filtered list means Back from here reaches the roster rather than the edit
        // form.
        getRouter().setBackstack(list, new HorizontalChangeHandler());

        ((MainActivity)getActivity()).hideAllIcons();
        ((MainActivity)getActivity()).displayDrawer(true);

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Compared by reference so a newer instance's view is left alone.
        if (ClientEditSuccess.view == view) {
            ClientEditSuccess.view = null;
        }
    }
}
