/*
 * Lists SAM messages in a pull-to-refresh RecyclerView, where each message can be cancelled,
 * dismissed, or dismissed and followed by the previous month's mileage list. initialize must run
 * first, since it creates the mMessages list that onCreateView hands to the adapter. Each action
 * stores the message id in currentMessageId, hides the list and starts a request with this
 * controller as callback. deliverResponse then reloads mMessages or removes from it, adds a
 * placeholder when nothing is left, clears the id and shows the list again, while onError only
 * logs, toasts and restores the list.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.SamMessagesAdapter;
import com.pelvatro.sentrismartv2.controllers.OptIn.SKREAssistantBackgroundOptIn;
import com.pelvatro.sentrismartv2.controllers.OptIn.SKREAssistantOptIn;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.sam.SamMessage;
import com.pelvatro.sentrismartv2.tasks.CancelApptWithSamCall;
import com.pelvatro.sentrismartv2.tasks.GetSamMessagesCall;
import com.pelvatro.sentrismartv2.tasks.UpdateSamMessageCall;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;

public class SAMMessages extends Controller implements ApiResponse {

    @Inject
    ApiService apiService;

    @BindView(R.id.samSettingIcon)
    ImageView samSettingIcon;

    @BindView(R.id.messagesRv)
    RecyclerView messagesRv;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Id of the message whose cancel or dismiss request is in flight; it is "" when none and is
     * reset after every response.
     */
    String currentMessageId;

    /**
     * Shared by the adapter callbacks and deliverResponse; it is changed only in place, and each
     * change is followed by notifyDataSetChanged.
     */
    ArrayList<SamMessage> mMessages;

    public SAMMessages initialize(){
        currentMessageId = "";
        mMessages = new ArrayList<>();
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        final View view = inflater.inflate(R.layout.sam_messages_controller, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        SentriSmart app = (SentriSmart) Objects.requireNonNull(this.getApplicationContext());
        // Injection must come before callMessagesRoute below, which uses apiService.
        app.appComponent.inject(this);
        messagesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        SamMessagesAdapter adapter = new SamMessagesAdapter(mMessages, new SamMessagesAdapter.AdapterListener() {
            @Override
            public void onCancelClick(View v, int position) {
                // Adapter positions index mMessages directly; the id is kept so deliverResponse
                // can remove the matching row once the server answers.
                currentMessageId = mMessages.get(position).getId();
                JsonObject bundle = new JsonObject();
                bundle.addProperty("messageID", currentMessageId);
                refreshLayout.setRefreshing(true);
                messagesRv.setVisibility(View.GONE);
                apiService.provideCancelApptWithSamCall(SAMMessages.this).execute(bundle);
            }

            @Override
            public void onDismissClick(View v, int position) {
                currentMessageId = mMessages.get(position).getId();
                JsonObject bundle = new JsonObject();
                // Dismissal is sent as an update with Dismissed set to true; its response arrives
                // as UPDATE_SAM_MESSAGE and removes the row.
                bundle.addProperty("Dismissed", Boolean.TRUE);
                bundle.addProperty("messageId", currentMessageId);
                refreshLayout.setRefreshing(true);
                messagesRv.setVisibility(View.GONE);
                apiService.provideUpdateSamMessageCall(SAMMessages.this).execute(bundle);
            }

            @Override
            public void onSendToMileageClick(View v, int position) {
                // Dismisses the message first, then opens mileage without waiting for that
                // response.
                onDismissClick(v, position);
                // Builds the whole previous calendar month in the user's time zone. On any day of
                // month M, the start is day 1 of M-1 and the end is its last day (30 for a 30-day
                // month, 28 or 29 for February), and both keep the current time of day because
                // hours are not reset.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone()));
                cal.add(Calendar.MONTH, -1);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone(AppData.getUserTimeZone()));
                endCal.add(Calendar.MONTH, -1);
                endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
                Long startDate = cal.getTimeInMillis();
                Long endDate = endCal.getTimeInMillis();

                SAMMileageList samMileageListController = new SAMMileageList();
                samMileageListController.initialize(startDate, endDate);
                getRouter().pushController(RouterTransaction.with(samMileageListController)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });
        samSettingIcon.setOnClickListener(labRenderer -> {
            // The stored SAM assistant setting picks which opt-in screen opens; both screens get
            // Boolean.FALSE.
            if(!AppData.getSAMAssistant()) {
                getRouter().pushController(RouterTransaction.with(new SKREAssistantOptIn(Boolean.FALSE))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }else {
                getRouter().pushController(RouterTransaction.with(new SKREAssistantBackgroundOptIn(Boolean.FALSE))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
        });
        messagesRv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> callMessagesRoute());
        // Loads messages as soon as the view is built; pull-to-refresh repeats the same load.
        callMessagesRoute();
        return view;
    }

    private void callMessagesRoute(){
        refreshLayout.setRefreshing(true);
        messagesRv.setVisibility(View.GONE);
        // The get call takes no arguments, so an empty array is passed to execute.
        apiService.provideGetSamMessagesCall(this).execute(new JsonObject[0]);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        String type = response.getType();
        if(type.equals(GetSamMessagesCall.GET_SAM_MESSAGES)){
            mMessages.clear();
            // A load replaces the whole list, including any placeholder.
            mMessages.addAll(ModelMapperHelper.matchWithAdapter((JSONArray) response.getData(),SamMessage.class));
        }else if(type.equals(UpdateSamMessageCall.UPDATE_SAM_MESSAGE)){
            // Id matching ignores case; responses of any other type leave the list as is but still
            // reset the UI below.
            mMessages.removeIf(message -> message.getId().equalsIgnoreCase(currentMessageId));
        }else if(type.equals(CancelApptWithSamCall.CANCEL_APPOINTMENT_WITH_SAM)){
            mMessages.removeIf(message -> message.getId().equalsIgnoreCase(currentMessageId));
            showToastMessage(AppData.getLanguageText("showingcanceledsuccessfully"));
        }
        // An empty list gets one placeholder typed "empty" with the "no messages" text, so the
        // list never shows zero rows.
        if(mMessages.size() == 0){
            SamMessage emptyMessage = new SamMessage(AppData.getLanguageText("nosammessages"));
            emptyMessage.setType("empty");
            emptyMessage.setEmptyMessage(true);
            mMessages.add(emptyMessage);
        }
        currentMessageId = "";
        // The list was changed in place, so the whole adapter is told to redraw.
        messagesRv.getAdapter().notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        messagesRv.setVisibility(View.VISIBLE);
    }

    private void showToastMessage(String message){
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Places the toast at the top centre with no offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0,0);
        toast.show();
    }

    @Override
    public void onError(@Nullable Throwable error){
        // A null error skips logging and the toast, but the refresh indicator still stops and the
        // list is shown again.
        if(error != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(error), this.getClass().getName(), true);
            showToastMessage(error.getMessage());
        }
        refreshLayout.setRefreshing(false);
        messagesRv.setVisibility(View.VISIBLE);
    }

}
