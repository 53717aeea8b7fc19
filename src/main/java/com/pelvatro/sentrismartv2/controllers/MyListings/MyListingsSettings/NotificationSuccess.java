/*
 * Shows a confirmation screen as a Conductor controller. onCreateView inflates the layout, logs
 * the screen under its class name, binds the views, and fills the title, message and button with
 * text looked up by key. Tapping the done button pops this controller from its router.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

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
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class NotificationSuccess extends Controller {

    View view;

    @BindView(R.id.buttonDone)
    Button buttonDone;

    @BindView(R.id.textSuccessTitle)
    TextView textSuccessTitle;

    @BindView(R.id.textSuccessMessage)
    TextView textSuccessMessage;


    /**
     * Pops the current controller off the router's stack, which returns to the screen underneath.
     */
    @OnClick(R.id.buttonDone)
    public void doneClick() {
        getRouter().popCurrentController();
    }
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.notification_success,container,false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding has to follow inflation and come before the setText calls, because the annotated
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this,view);

        textSuccessTitle.setText(AppData.getLanguageText("success"));
        textSuccessMessage.setText(AppData.getLanguageText("notificationsentsuccess"));

        buttonDone.setText(AppData.getLanguageText("done"));

        return view;
    }
}
