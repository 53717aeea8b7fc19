/*
 * Shows a mobile access code for a key return and then moves on to the end-of-showing success
 * screen. The six-argument constructor stores the code, lbsn, address, date and showing record.
 * onCreateView reads those fields to fill the bound views with localized text. The Done button
 * hands the showing record and the calendar flag to ManuallyEndShowingSuccess. Back skips the
 * stack and returns to the router's root controller.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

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
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowingSuccess;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class MobileAccessCodeKeyReturnController extends Controller {

    String code = "";
    String lbsn = "";
    String datevalid ="";
    String address = "";
    private ShowingsRecord showingsRecord;

    private Boolean agentCalendar = false;

    @BindView(R.id.txtYourCode)
    TextView txtYourCode;

    @BindView(R.id.txtCode)
    TextView txtCode;

    @BindView(R.id.txtAddress)
    TextView txtAddress;

    @BindView(R.id.CodeFor)
    TextView CodeFor;

    @BindView(R.id.btnDone)
    Button btnDone;

    /**
     * Copies every argument into a field for onCreateView and onButtonClick to use later. address
     * must not be null, because onCreateView calls equals on it.
     */
    public MobileAccessCodeKeyReturnController(String code, String lbsn, String address, String datevalid, ShowingsRecord showingsRecord, Boolean showAgentCalendar){

        this.code = code;
        this.lbsn = lbsn;
        this.address = address;
        this.datevalid = datevalid;
        this.showingsRecord = showingsRecord;
        this.agentCalendar = showAgentCalendar;
    }

    /**
     * Restores the controller from a Bundle, as Conductor does. The string fields then stay empty
     * and showingsRecord stays null, because nothing is read from args here.
     */
    public MobileAccessCodeKeyReturnController(Bundle args) { super(args); }

    private void goToInit(){
        getRouter().popToRoot();
    }

    @Override
    public boolean handleBack() {
        // The result of super.handleBack is ignored. Returning true tells the router the back
        // press was handled, so the router does no pop of its own and goToInit alone decides where
        // to go.
        super.handleBack();
        ((MainActivity)getActivity()).setInfoIcon();
        goToInit();
        return true;
    }

    @OnClick(R.id.btnDone)
    public void onButtonClick(){
        // Slides the success screen in horizontally and slides it back out the same way if it is
        // popped. It receives the same showingsRecord and agentCalendar that were given to the
        // constructor.
        getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingSuccess(showingsRecord, agentCalendar, true))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        View view = inflater.inflate(R.layout.mobile_code_for_key_return_controller, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding has to happen before any bound TextView or Button is used below, or those fields
        // are still null.
        ButterKnife.bind(this, view);
        ((MainActivity)getActivity()).hideAllIcons();

        String instructions = AppData.getLanguageText("mobilecodereturndesc");
        // The <ADDRESS> placeholder is removed rather than filled, because the address, or the
        // lbsn in its place, is shown separately in txtAddress.
        instructions = instructions.replace("<ADDRESS>","");

        txtYourCode.setText(AppData.getLanguageText("mobileaccesscode"));
        CodeFor.setText(instructions);
        txtCode.setText(code);
        // Falls back to the lbsn when there is no real address. For example, address "None" with
        // lbsn "X1" shows "X1", while any other non-empty address is shown as given.
        if (address.equals("") || address.equals("None"))
        {
            txtAddress.setText(lbsn);
        }
        else
        {
            txtAddress.setText(address);
        }
        btnDone.setText(AppData.getLanguageText("next"));
        return view;
    }
}
