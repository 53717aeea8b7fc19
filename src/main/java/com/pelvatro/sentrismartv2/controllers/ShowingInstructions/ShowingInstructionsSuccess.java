/*
 * Shows a success message for an address, and Done returns to the root screen. When its view is
 * created, it rebuilds the router backstack without the select-lockbox and showing-instructions
 * screens, so going back does not return to those forms. The address is kept in the controller
 * args, so a rebuild from a Bundle restores it.
 */
package com.pelvatro.sentrismartv2.controllers.ShowingInstructions;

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
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ShowingInstructionsSuccess extends Controller {
    Router router;
    View view;

    @BindView(R.id.textSuccessTitle) public TextView textSuccessTitle;
    @BindView(R.id.textSuccessMessage) public TextView textSuccessMessage;
    @BindView(R.id.buttonDone) public Button buttonDone;

    public String address;

    static final String TAG_SHOWING_INSTRUCTIONS_SUCCESS = "ShowingInstructionsSuccessController";
    private static final String KEY_ADDRESS = "ShowingInstructionsSuccess.address";

    @OnClick(R.id.buttonDone)
    public void doneClick() {
        // Pops every controller above the root, ending the flow that led here.
        router.popToRoot();
    }

    /**
     * Used when the controller is restored; the address comes from the args written by the String
     * constructor.
     */
    public ShowingInstructionsSuccess(Bundle bundle) {
        super(bundle);
        address = getArgs().getString(KEY_ADDRESS);
    }

    /**
     * The address fills the <ADDRESS> placeholder in the success message; it is kept in the args
     * so it survives when the controller is rebuilt from a Bundle.
     */
    public ShowingInstructionsSuccess(String address) {
        this.address = address;
        getArgs().putString(KEY_ADDRESS, address);
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_showing_instructions_success, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        router = getRouter();
        ButterKnife.bind(this, view);
        setTextViewData();

        // remove the ShowingInstructions and SelectLockbox screens from the backstack
        List<RouterTransaction> transactions = new ArrayList<>();
        // Keeps every transaction whose tag is null or matches neither of the two tags. For
        // example, a backstack tagged [X, "SelectLockboxController",
        // "ShowingInstructionsController", Y] becomes [X, Y], which then replaces the router's
        // backstack.
        for(RouterTransaction transaction : router.getBackstack()) {
            if(transaction.tag() != null &&
                    (transaction.tag().equals(ShowingInstructions.TAG_SHOWING_INSTRUCTIONS) ||
                    transaction.tag().equals("SelectLockboxController"))) {
            }
            else {
                transactions.add(transaction);
            }
        }
        router.setBackstack(transactions, new HorizontalChangeHandler());

        ((MainActivity)getActivity()).displayDrawer(true);
        ((MainActivity)getActivity()).displayBackImage(false);

        return view;
    }

    public void setTextViewData() {
        textSuccessTitle.setText(AppData.getLanguageText("success"));
        buttonDone.setText(AppData.getLanguageText("done"));
        // The address replaces every "<ADDRESS>" in the language text, so a template of "Saved for
        // <ADDRESS>" shows the listing's address in its place.
        textSuccessMessage.setText(AppData.getLanguageText("showinginstructionssuccess").replace("<ADDRESS>", address));
    }

    public void setRouter(Router router) {
        this.router = router;
    }
}
