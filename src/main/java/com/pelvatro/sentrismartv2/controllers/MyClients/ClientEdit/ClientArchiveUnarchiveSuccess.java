/*
 * Shows a confirmation screen after a client's archive state changes. It picks the archived or
 * unarchived message from the client's active flag and puts the client's name into it. initialize
 * stores the record and copies its name and flag into the args, and onCreateView reads the record
 * when it is set and the args otherwise. Creating the view injects the builders, then rewrites the
 * back stack to drop entries tagged as the edit roster or roster splash screens. Done pushes a new
 * roster screen on top.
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
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterSplashBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Success screen shown after a client is archived or unarchived. initialize() must be called
 * before the view is first created; it also keeps the client's name and state in the args so
 * the view can be rebuilt when the controller is restored.
 */
public class ClientArchiveUnarchiveSuccess extends Controller {

    /**
     * Shared by every instance and holds the last inflated view; onDestroyView clears it only
     * while it still points at the view being destroyed, so a newer instance's view is not wiped.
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
    public final String TAG_CLIENT_ARCHIVE_UNARCHIVE_SUCCESS = "ClientArchiveUnarchiveSuccessController";

    /**
     * Filled in onCreateView, not at construction; a built instance supplies
     * TAG_CLIENT_EDIT_ROSTER, which marks the back stack entries to drop.
     */
    @Inject
    ClientRosterEditBuilder clientRosterEditBuilder;

    @Inject
    ClientRosterBuilder clientRosterBuilder;

    /**
     * Same role as the edit builder, for the roster splash tag.
     */
    @Inject
    ClientRosterSplashBuilder clientRosterSplashBuilder;

    /**
     * Set only by initialize, so it is null on an instance built from a Bundle, and onCreateView
     * then falls back to the args.
     */
    private ClientRecord client;

    public ClientArchiveUnarchiveSuccess()
    {
        super();
    }

    /**
     * Conductor uses this constructor when it recreates the controller from saved args.
     */
    public ClientArchiveUnarchiveSuccess(Bundle bundle)
    {
        super(bundle);
    }

    @OnClick(R.id.button_done)
    public void doneClick()
    {
        navigateToClientRosterScreen();
    }

    /**
     * Must run before the view is created; a null client fails at client.getName(). Returns this
     * so the call can be chained with construction.
     */
    public ClientArchiveUnarchiveSuccess initialize (ClientRecord client)
    {
        this.client = client;
        getArgs().putString("clientName", client.getName());
        getArgs().putBoolean("clientActive", client.isActive());
        return this;
    }

    /**
     * The success screen stays under the new roster screen, and the roster is tagged
     * "ClientRosterController" with horizontal transitions both ways.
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

        // Injection has to come before the back stack loop below, which calls the injected
        // builders.
        SentriSmart SentriSmart = (SentriSmart)getApplicationContext();
        SentriSmart.appComponent.inject(this);

        //Binds views.
        ButterKnife.bind(this, view);

        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));

        // With no record and no stored flag, getBoolean returns false, so the archived message is
        // shown with an empty name.
        boolean clientActive = client != null ? client.isActive() : getArgs().getBoolean("clientActive");
        String clientName = client != null ? client.getName() : getArgs().getString("clientName", "");
        // Example: a record whose isActive() is false gives the "archiveclientsuccess" text with
        // <CLIENT> replaced by its name.
        if ( ! clientActive )
        {
            // Client has been archived
            textSuccessMessage.setText(
                    AppData.getLanguageText("archiveclientsuccess").replace("<CLIENT>", clientName));
        }
        else
        {
            // Client has been unarchived
            textSuccessMessage.setText(
                    AppData.getLanguageText("unarchiveclientsuccess").replace("<CLIENT>", clientName));
        }

        List<RouterTransaction> list = new ArrayList<>();
        // Untagged entries are always kept. Example: a stack of roster, edit roster, this screen
        // becomes roster, this screen, so Back skips the edit form.
        for(RouterTransaction transaction : getRouter().getBackstack())
        {
            if( ( transaction.tag() != null )
                    && ( transaction.tag().equals(clientRosterEditBuilder.build().TAG_CLIENT_EDIT_ROSTER ))) {
                continue;
            }
            else if( ( transaction.tag() != null )
                    && ( transaction.tag().equals(clientRosterSplashBuilder.build().TAG_CLIENT_ROSTER_SPLASH) )) {
                continue;
            }

            list.add(transaction);
        }
        // Replaces the whole stack at once; the top entry is unchanged.
        getRouter().setBackstack(list, new HorizontalChangeHandler());

        ((MainActivity)getActivity()).hideAllIcons();
        ((MainActivity)getActivity()).displayDrawer(true);

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Another instance may have overwritten the shared field, so it is cleared only when it
        // matches.
        if (ClientArchiveUnarchiveSuccess.view == view) {
            ClientArchiveUnarchiveSuccess.view = null;
        }
    }
}
