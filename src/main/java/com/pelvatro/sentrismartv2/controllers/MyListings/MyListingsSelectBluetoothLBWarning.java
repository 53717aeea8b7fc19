/*
 * Conductor screen that shows two localized messages and offers two choices. Cancel pops this
 * controller off the router. Generate builds an assign-lockbox controller, starts it in
 * "onedaycode" mode with the lockbox serial held in AssignLockboxData, and pushes it with
 * horizontal transitions. onCreateView must run first, because that is where the builder is
 * injected and the views are bound; both actions rely on them.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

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
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AssignLockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class MyListingsSelectBluetoothLBWarning extends Controller {
    public final String TAG_MY_LISTINGS_SELECT_BLUETOOTH_LB_WARNING = "MyListingsSelectBluetoothLBWarningController";

    @BindView(R.id.selectBluetooth)
    TextView selectBluetooth;
    @BindView(R.id.notCompatibleText)
    TextView notCompatibleText;

    @Inject
    MyListingsAssignLockboxBuilder myListingsAssignLockboxBuilder;

    @BindView(R.id.buttonGenerateOneDayCode)
    Button buttonGenerateOneDayCode;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    private String listingID = "";

    public MyListingsSelectBluetoothLBWarning() {
    }

    public MyListingsSelectBluetoothLBWarning(Bundle args) {
        super(args);
    }

    @OnClick(R.id.buttonCancel)
    public void cancel() {
        getRouter().popCurrentController();
    }

    @OnClick(R.id.buttonGenerateOneDayCode)
    public void generate() {
        // A fresh controller is built for each click, so repeated taps never reuse a controller
        // that is already on the back stack.
        MyListingsAssignLockbox myListingsAssignLockbox = myListingsAssignLockboxBuilder.build();
        myListingsAssignLockbox.initialize(AssignLockboxData.getLbsn(), "onedaycode");
        getRouter().pushController(RouterTransaction.with(myListingsAssignLockbox)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("AssignLockboxController"));
    }


    /**
     * Returns this so a caller can chain it straight after the builder's build() call.
     */
    public MyListingsSelectBluetoothLBWarning initialize(String listingID) {
        this.listingID = listingID;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.my_listings_select_bluetooth_lb_warning, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Inject dependencies.
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection has to finish here before generate() can use myListingsAssignLockboxBuilder.
        app.appComponent.inject(this);

        // Binding comes before the setText calls, since the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);

        selectBluetooth.setText(AppData.getLanguageText("selectbluetoothlockboxtocontinue"));
        notCompatibleText.setText(AppData.getLanguageText("lockboxnotcompatiblewithsentriconnect"));
        buttonGenerateOneDayCode.setText(AppData.getLanguageText("generateonedaycode"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));

        // Show the drawer
        ((MainActivity) getActivity()).displayDrawer(true);

        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }
}
