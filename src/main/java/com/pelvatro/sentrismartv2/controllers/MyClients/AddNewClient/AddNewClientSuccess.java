/*
 * Shows the confirmation that a client was added. initialize or the Bundle constructor supplies
 * the client and a destination string. onCreateView fills the layout from AppData texts and the
 * client, then removes the add-client form and confirm screens from the router's backstack so Back
 * cannot return to them. The Done button navigates according to destination and clears the photo
 * held in AppData. Client and destination live both in fields and in the args Bundle, and the
 * layout view is also held in a static field that onDestroyView clears.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import com.bumptech.glide.request.RequestOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentAppointmentDetails;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentAppointmentDetailsBuilder;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddNewClientSuccess extends Controller {

    public final String TAG_ADD_CLIENT_SUCCESS = "AddNewClientSuccessController";
    private ClientRecord client;
    private String destination;
    /**
     * Shared by all instances; onDestroyView clears it only when it still points at the view being
     * destroyed.
     */
    public static View view;
    @Inject AddNewClientConfirmBuilder addNewClientConfirmBuilder;
    @Inject AgentAppointmentDetailsBuilder agentAppointmentDetailsBuilder;

    @BindView(R.id.imageUser) ImageView userImage;
    @BindView(R.id.textSuccessTitle) TextView textSuccessTitle;
    @BindView(R.id.textSuccessMessage) TextView textSuccessMessage;
    @BindView(R.id.textClientName) public TextView textClientName;
    @BindView(R.id.textClientEmail) public TextView textClientEmail;
    @BindView(R.id.textClientPhone) public TextView textClientPhone;
    @BindView(R.id.buttonDone) Button buttonDone;
    @BindView(R.id.textInstructions)
    TextView textInstructions;

    @OnClick(R.id.buttonDone)
    public void doneClick() {

        // Four destination values are recognized. selectclient pops just this screen, clientroster
        // returns to the root, AgentAppointmentDetailsController pushes a new details screen on
        // top, and AgentScheduleEditV2Controller pops back to the controller with that tag. Any
        // other value leaves navigation unchanged.
        if(destination.equals("selectclient")){

            getRouter().popCurrentController();

        }else if(destination.equals("clientroster")) {

            getRouter().popToRoot();

        }else if(destination.equals("AgentAppointmentDetailsController")) {

            AgentAppointmentDetails newController = agentAppointmentDetailsBuilder.build().initialize();
            RouterTransaction transaction = RouterTransaction.with(newController)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("AgentAppointmentDetailsController");
            getRouter().pushController(transaction);

        }else if(destination.equals("AgentScheduleEditV2Controller")) {

            getRouter().popToTag("AgentScheduleEditV2Controller");
        }
        // Runs after every branch, including an unmatched destination, so the photo is cleared
        // whenever Done is handled.
        AppData.setAddClientPhoto(null);
    }

    /***********************************************
     *** CONSTRUCTOR FOR RECREATING THE CONTROLLER
     ***********************************************/
    public AddNewClientSuccess(Bundle args) {
        super(args);
        // These keys must match the ones initialize writes. When the router recreates this screen
        // from saved state, the args are the only source of client and destination.
        this.client = args.getParcelable("CLIENT");
        this.destination = args.getString("DESTINATION");
    }

    /***********************************************
     *** DEFAULT CONSTRUCTOR
     ***********************************************/
    public AddNewClientSuccess() { super();}

    /**
     * Fields set here are also written to the args, where the Bundle constructor reads them back.
     */
    public AddNewClientSuccess initialize(ClientRecord client, String destination){

        this.client = client;
        this.destination = destination;
        getArgs().putParcelable("CLIENT", client);
        getArgs().putString("DESTINATION", destination);

        return this;
    }

    @Override
    protected @NonNull View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        view = inflater.inflate(R.layout.add_client_success, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding has to happen before the texts below are set. Injection has to happen before the
        // backstack loop, which needs addNewClientConfirmBuilder for its tag.
        ButterKnife.bind(this, view);

        ((SentriSmart) getApplicationContext()).appComponent.inject(this);

        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));
        textSuccessMessage.setText(AppData.getLanguageText("clientaddedtoroster"));
        textInstructions.setText(AppData.getLanguageText("clientwillreceiveemail"));

        // With no client, the detail texts keep their layout values. A null or empty photo URL
        // skips loading, so the layout's image stays.
        if(client!=null) {
            if(client.getPhotoURL()!=null && !client.getPhotoURL().isEmpty()) {
                Glide.with(SentriSmart.getContext())
                        .load(client.getPhotoURL())
                        .apply(RequestOptions.circleCropTransform())
                        .into(userImage);
            }

            textClientName.setText(client.getName());
            textClientEmail.setText(client.getEmailAddress());
            textClientPhone.setText(client.getPhoneNumber());
        }

        List<RouterTransaction> currentBackstack = getRouter().getBackstack();
        List<RouterTransaction> newBackstack = new ArrayList<RouterTransaction>();

        // Drop the add-client screens from the backstack
        for(RouterTransaction routerTransaction: currentBackstack){

            // Transactions tagged with the confirm screen's tag or with AddNewClientController are
            // skipped; untagged ones are kept. For example, a backstack of roster,
            // AddNewClientController, confirm and success becomes roster and success.
            if(routerTransaction.tag()!=null && routerTransaction.tag().equals(addNewClientConfirmBuilder.build().TAG_ADD_CLIENT_CONFIRM)){

                continue;

            }else if(routerTransaction.tag()!=null && routerTransaction.tag().equals("AddNewClientController")){

                continue;
            }
            newBackstack.add(routerTransaction);
        }

        // Once the filtered list replaces the backstack, Back from here, or the selectclient pop
        // in doneClick, lands on the last kept transaction below this screen.
        getRouter().setBackstack(newBackstack, new HorizontalChangeHandler());

        ((MainActivity) getActivity()).hideAllIcons();
        ((MainActivity) getActivity()).displayDrawer(Boolean.TRUE);

        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Another instance may have replaced the shared view since, so it is cleared only when it
        // is this one.
        if (AddNewClientSuccess.view == view) {
            AddNewClientSuccess.view = null;
        }
    }
}
