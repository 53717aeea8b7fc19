/*
 * Confirmation screen shown when the agent lookup found an existing account, naming that agent in
 * a localized message. Continue pushes the old or new scheduling screen, chosen by
 * AppData.getAppointmentDisplayImprovements, with the stored agent and property. Cancel pops two
 * controllers. initialize must be called before the view is created, because onCreateView reads
 * the agent's name.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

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
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowing;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.ScheduleShowingV2;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class OOAFormAgentExists extends Controller {
    public static final String TAG_MY_SCHEDULE_OOAA_AGENT_ALREADY_EXISTS = "OOAFormAgentExists";

    private MyScheduleShowingAgentRecord showingAgentRecord;
    private MySchedulePropertyRecord propertyRecord;

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.yesBtn)
    Button yesBtn;
    @BindView(R.id.noBtn)
    Button noBtn;

    public OOAFormAgentExists initialize(MyScheduleShowingAgentRecord showingAgentRecord, MySchedulePropertyRecord propertyRecord){
        this.showingAgentRecord = showingAgentRecord;
        this.propertyRecord = propertyRecord;
        return this;
    }

    /**
     * Pops this controller and then the one beneath it, which is OOAForm when pushed from there.
     */
    @OnClick({R.id.noBtn})
    public void onCancelBtnClick() {
        getRouter().popCurrentController();
        getRouter().popCurrentController();
    }

    @OnClick(R.id.yesBtn)
    public void onContinueBtnClick() {
        if(AppData.getAppointmentDisplayImprovements()){
            // Unlike the new-agent path in OOAForm, this passes only the agent and property
            // records to ScheduleShowingV2.
            getRouter().pushController(RouterTransaction.with(new ScheduleShowingV2().initialize(showingAgentRecord,propertyRecord))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }else{
            getRouter().pushController(RouterTransaction.with(new ScheduleShowing().initialize(showingAgentRecord,propertyRecord))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }

    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.range_exceeded_dialog_message, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);
        // Replaces the "<AGENT_NAME>" placeholder in the localized text with the agent's first and
        // last names joined by a space.
        message.setText(AppData.getLanguageText("continuewithexistingskreaccount")
                .replace("<AGENT_NAME>",showingAgentRecord.getFirstName()+" "+showingAgentRecord.getLastName()));
        yesBtn.setText(AppData.getLanguageText("continue"));
        noBtn.setText(AppData.getLanguageText("cancel"));

        ((MainActivity) getActivity()).displayDrawer(true);
        ((MainActivity) getActivity()).hideAllIcons();

        return view;
    }
}
