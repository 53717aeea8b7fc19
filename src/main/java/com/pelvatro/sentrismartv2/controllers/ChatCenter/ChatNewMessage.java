/*
 * Lets the user search agents by name and open a direct chat thread with one of them. Typing three
 * or more characters clears the list, shows the spinner and starts a search call through the
 * injected ApiService. Results come back through deliverResponse, which refills chatDMRecords and
 * refreshes the adapter. Tapping a result either detours to SelectAgent to pick a showing agent or
 * calls createChatThread. initiateAgentChat pushes a loading screen, asks the MessageManager for a
 * channel, then replaces the loading screen with a ChatMessageThread, while the static
 * listingAgentRecord carries the tapped record across the SelectAgent round trip.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.gms.tasks.Task;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ChatDMAdapter;
import com.pelvatro.sentrismartv2.adapters.ChatDMRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatMessageThreadBuilder;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.listeners.ChatThreadListener;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectAgent;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ChatNewMessageSearchCall;
import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ChatNewMessage extends Controller implements ApiResponse {

    @Inject
    ChatMessageThreadBuilder chatMessageThreadBuilder;

    @Inject
    ApiService apiService;

    @BindView(R.id.chatSearchBar)
    public EditText chatSearchBar;

    @BindView(R.id.spinner)
    public ProgressBar spinner;

    @BindView(R.id.titleText)
    public TextView titleText;

    @BindView(R.id.noSearchResultsText)
    public TextView noSearchResultsText;


    /**
     * Backing list handed to the adapter by reference; every change is made in place with clear or
     * addAll and followed by notifyDataSetChanged so the adapter sees it.
     */
    public ArrayList<ChatDMRecord> chatDMRecords = new ArrayList<>();

    public RecyclerView searchDmAgentsList;

    public ChatDMAdapter chatContactAdapter;

    /**
     * Set in onCreateView to the controller whose view was created most recently; getInstance
     * returns null until then.
     */
    static ChatNewMessage instance;

    private MessageManager messageManager;

    private String fromTag;

    private MyScheduleShowingAgentRecord selectedShowingAgentRecord;

    /**
     * When the query drops below three characters, pending handler work of each call in this list
     * is removed.
     */
    public ArrayList<ChatNewMessageSearchCall> currentQueue = new ArrayList<>();

    /**
     * Last query text seen by the watcher; being static, it is shared by every instance of this
     * controller and outlives the view.
     */
    public static String text;

    public static String TAG_CHAT_NEW_MESSAGE = "CHAT_NEW_MESSAGE";
    /**
     * Record tapped before the detour to SelectAgent; static so the controller created on return
     * can read it in onCreateView, and createChatThread compares records to it by reference.
     */
    public static ChatDMRecord listingAgentRecord;

    public ChatNewMessage initialize() {
        return this;
    }

    /**
     * Stores the showing agent picked in SelectAgent and the tag of the screen that created this
     * controller; createChatThread passes both on only for the listingAgentRecord.
     */
    public ChatNewMessage initialize(MyScheduleShowingAgentRecord _selectedShowingAgentRecord, String _fromTag) {
        fromTag = _fromTag;
        selectedShowingAgentRecord = _selectedShowingAgentRecord;
        return this;
    }

    public static ChatNewMessage getInstance() {
        return instance;
    }

    /**
     * Static lookup through the current activity so initiateAgentChat can run without a controller
     * instance; Objects.requireNonNull throws NullPointerException if AppData holds no activity.
     */
    public static MessageManager getMessageManager() {
        return ((MainActivity) Objects.requireNonNull(AppData.getActivity())).getMessageManager();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection must run before apiService or chatMessageThreadBuilder are used, for example
        // by searchAgents.
        app.appComponent.inject(this);

        View view = inflater.inflate(R.layout.fragment_facility_chat_new_message, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        // Binding must come before any use of chatSearchBar, spinner, titleText or
        // noSearchResultsText below.
        ButterKnife.bind(this, view);
        instance = this;

        messageManager = ((MainActivity) getActivity()).getMessageManager();

        setTitleText(AppData.getLanguageText("chatmessagedmlisttitle"));

        // On a first view the list is empty, so the prompt to start typing shows; records kept
        // from an earlier view leave it hidden.
        if (chatDMRecords.size() == 0) {
            noSearchResultsText.setText(AppData.getLanguageText("starttypingtofindagents"));
            noSearchResultsText.setVisibility(View.VISIBLE);
        }


        chatSearchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Ignores a callback whose text equals the last text seen, so an unchanged query
                // does not start another search.
                if (s.toString().equals(text)) {
                    return;
                }

                text = s.toString();

                // Three characters is the threshold: "ab" shows the prompt and clears the results,
                // "abc" starts a search.
                if (s.length() >= 3) {
                    noSearchResultsText.setVisibility(View.GONE);
                    searchAgents(s.toString());
                }
                else {
                    noSearchResultsText.setText(AppData.getLanguageText("starttypingtofindagents"));
                    noSearchResultsText.setVisibility(View.VISIBLE);
                    spinner.setVisibility(View.GONE);

                    // For each queued call whose handler still has a message with what 0, all
                    // posted callbacks and messages are removed so they do not run after the query
                    // became too short.
                    for (ChatNewMessageSearchCall call : currentQueue) {
                        if (call != null) {

                            Handler currentHandler = call.getHandler();
                            if (currentHandler != null) {
                                if (currentHandler.hasMessages(0)) {
                                    currentHandler.removeCallbacksAndMessages(null);
                                }
                            }
                        }
                    }

                    chatDMRecords.clear();
                    chatContactAdapter.notifyDataSetChanged();

                }

            }
        });

        searchDmAgentsList = view.findViewById(R.id.searchDmAgentsList);

        // The adapter gets the shared chatDMRecords list and the search text as it is now, which
        // is empty on a fresh view; its click callback chooses between the SelectAgent detour and
        // starting the chat.
        chatContactAdapter = new ChatDMAdapter(view.getContext(), chatDMRecords, chatSearchBar.getText().toString().trim(), record -> {

            // When chat with showing agents is allowed and the tapped record is the current user's
            // own agent ID, a showing agent must be picked first; the record is saved statically
            // and SelectAgent is told to return with TAG_CHAT_NEW_MESSAGE.
            if (AppData.getAllowChatWithShowingAgent() && record.agentId.equals(AppData.getAgentID())) {
                listingAgentRecord = record;

                getRouter().pushController(RouterTransaction.with(new SelectAgent().onlyShowingServiceAgents(true).initialize(TAG_CHAT_NEW_MESSAGE))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));

            }
            else {
                createChatThread(record);
            }

        });

        searchDmAgentsList.setAdapter(chatContactAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(container.getContext());


        searchDmAgentsList.setLayoutManager(mLayoutManager);

        // On return from SelectAgent, resumes the chat with the record saved before the detour,
        // with selectedShowingAgentRecord now set by initialize.
        if (fromTag != null && fromTag.equalsIgnoreCase("SelectAgent")) {
            if (listingAgentRecord != null) {
                ChatDMRecord record = listingAgentRecord;
                createChatThread(record);

            }
        }

        return view;
    }


    /**
     * Static so it can run without this controller; it returns silently when AppData has no
     * router. The loading controller is pushed before the channel request so progress shows while
     * the task runs.
     */
    public static void initiateAgentChat(MyScheduleShowingAgentRecord selectedShowingAgentRecord, String fromTag, ChatDMRecord clickedItem, ChatThreadListener listener) {

        ChatLoading chatLoading = new ChatLoading();

        if (AppData.getRouter() == null) {
            return;
        }

        AppData.getRouter().pushController(RouterTransaction.with(chatLoading)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));

        MessageManager messageManager = getMessageManager();


        Task<String> task;

        // Coming from SelectAgent with a picked agent, the channel is created for that agent's ID
        // with the flag true; otherwise for the tapped record's agent ID with false. Both use the
        // tapped record's listing ID.
        if (fromTag != null && fromTag.equalsIgnoreCase("SelectAgent") && selectedShowingAgentRecord != null) {
            task = messageManager.createChat(selectedShowingAgentRecord.getAgentID(), clickedItem.chatNewMessageListingRecord.listingId, true);

        }
        else {
            task = messageManager.createChat(clickedItem.agentId, clickedItem.chatNewMessageListingRecord.listingId, false);
        }

        task
                .addOnFailureListener(e -> {
                    // On failure the listener gets onError here and then onComplete from the
                    // complete listener below, so its callbacks must tolerate both running.
                    SentriConnectAccess.showMessage(AppData.getLanguageText("error"), AppData.getLanguageText("error"), true);

                    if (listener != null) {
                        listener.onError();
                    }
                    AppData.getRouter().popCurrentController();
                })
                .addOnCompleteListener(task1 -> {
                    // A failed task has no result; the failure listener handles that case
                    String channelId = task1.isSuccessful() ? task1.getResult() : null;

                    if (channelId != null) {

                        // The display name is firstName, a space and lastName, taken from the
                        // picked showing agent when one was passed, else from the tapped record.
                        String otherAgentName = selectedShowingAgentRecord != null ? selectedShowingAgentRecord.getFirstName() + " " + selectedShowingAgentRecord.getLastName() : clickedItem.firstName + " " + clickedItem.lastName;

                        ChatMessageThread chatMessageThread = new ChatMessageThread();

                        // The thread still gets the tapped record's address and agentId even when
                        // the name comes from the showing agent.
                        chatMessageThread.initialize(clickedItem.chatNewMessageListingRecord.address,
                                clickedItem.agentId,
                                otherAgentName,
                                channelId);

                        // Pops this exact loading controller rather than the top one, then pushes
                        // the thread, so the thread takes the loading screen's place on the back
                        // stack.
                        AppData.getRouter().popController(chatLoading);
                        AppData.getRouter().pushController(RouterTransaction.with(chatMessageThread)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler()));
                    }

                    // Runs whether or not a channel ID came back, which is what clears the spinner
                    // in createChatThread.
                    if (listener != null) {
                        listener.onComplete();
                    }

                });
    }

    /**
     * Puts the adapter into its loading state and shows the spinner until the listener reports
     * back. Only the record identical to listingAgentRecord passes the picked agent and fromTag;
     * any other record starts a plain chat.
     */
    public void createChatThread(ChatDMRecord record) {
        chatContactAdapter.setLoading(true);
        getSpinner().setVisibility(View.VISIBLE);

        boolean fromSelectAgent = record == listingAgentRecord;
        ChatNewMessage.initiateAgentChat(fromSelectAgent ? selectedShowingAgentRecord : null, fromSelectAgent ? fromTag : null, record, new ChatThreadListener() {
            @Override
            public void onComplete() {
                chatContactAdapter.setLoading(false);
                getSpinner().setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                chatContactAdapter.setLoading(false);
                getSpinner().setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Only search responses are handled; responses of any other type are ignored.
        if (response.getType().equals(ChatNewMessageSearchCall.CHAT_NEW_MESSAGE_SEARCH)) {
            SentriSmart.hideKeyboard(AppData.getActivity());
            // Results replace the list rather than being appended, so the latest response to
            // arrive decides what is shown.
            List<ChatDMRecord> respList = response.getList(ChatDMRecord.class);
            chatDMRecords.clear();
            chatDMRecords.addAll(respList);

            if (respList.size() == 0) {
                noSearchResultsText.setText(AppData.getLanguageText("noresults"));
                noSearchResultsText.setVisibility(View.VISIBLE);
            }
            else {
                noSearchResultsText.setVisibility(View.GONE);
            }

            chatContactAdapter.notifyDataSetChanged();
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Only the spinner is hidden; the list stays empty because searchAgents cleared it before
        // the request.
        spinner.setVisibility(View.GONE);
    }

    /**
     * Clears the results and shows the spinner, removes pending work from the previous search
     * call's handler, then creates a fresh call that reports back to this controller and executes
     * it with the query.
     */
    public void searchAgents(String name) {
        chatDMRecords.clear();
        chatContactAdapter.notifyDataSetChanged();
        spinner.setVisibility(View.VISIBLE);
        if (apiService.getChatNewMessageSearchCall() != null) {
            Handler currentHandler = apiService.getChatNewMessageSearchCall().getHandler();
            if (currentHandler != null) {
                if (currentHandler.hasMessages(0)) {
                    currentHandler.removeCallbacksAndMessages(null);
                }
            }
        }
        ChatNewMessageSearchCall call = apiService.provideChatNewMessageSearchCall(this);
        call.initialize(name).execute();
    }


    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // Restores the title image on every attach, including after returning from a pushed
        // controller.
        MainActivity.setTitleImage();

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem;
        // Assumes the menu contains this item; the advanced search entry is hidden on this screen.
        menuItem = menu.findItem(R.id.optionsMenuChatAdvancedSearchMenuItem);
        menuItem.setVisible(false);
    }


    public void setTitleText(String titletext) {
        titleText.setText(titletext);
    }

    public ProgressBar getSpinner() {
        return spinner;
    }

}
