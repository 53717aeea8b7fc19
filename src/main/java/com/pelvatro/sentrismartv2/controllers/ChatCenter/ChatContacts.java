/*
 * Shows one row for each other participant in each of a listing's chat threads. initialize must
 * supply the listing before the view is created. onCreateView injects dependencies, sets up the
 * list and calls loadContacts. loadContacts either builds rows at once or first requests the
 * agents missing from the message manager's shared agent map. deliverResponse and onError both
 * finish by building rows, so the spinner always ends. A tap pushes the thread screen, and a left
 * swipe archives the thread through the message manager.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ChatContactAdapter;
import com.pelvatro.sentrismartv2.adapters.ChatContactRecord;
import com.pelvatro.sentrismartv2.adapters.ChatListingRecord;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ThreadRecord;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatMessageThreadBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.ChatCenterMessageContactsBinding;
import com.pelvatro.sentrismartv2.helpers.RecyclerItemTouchHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.RecyclerItemTouchHelperListener;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ChatCenterMultipleAgentsCall;
import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The agents a listing's chat threads are with, one row per thread, each with its unread count.
 * Tapping a row opens that thread; swiping it archives the thread.
 */
public class ChatContacts extends Controller implements ApiResponse, RecyclerItemTouchHelperListener {

    /**
     * Both injected fields stay null until onCreateView calls appComponent.inject.
     */
    @Inject
    ApiService apiService;

    @Inject
    ChatMessageThreadBuilder chatMessageThreadBuilder;

    /**
     * Null after onDestroyView. Network callbacks check it so they do not touch a destroyed view.
     */
    private ChatCenterMessageContactsBinding binding;
    private ChatContactAdapter adapter;
    private MessageManager messageManager;
    private ChatListingRecord listingRecord;
    /**
     * The same list object is handed to the adapter, so it is refilled in place and then announced
     * with notifyDataSetChanged, never replaced.
     */
    private final List<ChatContactRecord> contactRecords = new ArrayList<>();

    /**
     * Must be called before the view is created; the listing's threadIds are the rows.
     */
    public ChatContacts initialize(ChatListingRecord record) {
        this.listingRecord = record;
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        SentriSmart.appComponent.inject(this);
        binding = ChatCenterMessageContactsBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Assumes the host activity is MainActivity; the message manager supplies threads, the
        // agent map and the authenticated user.
        messageManager = ((MainActivity) getActivity()).getMessageManager();

        binding.textViewNavChatContactsListingTitle.setText(AppData.getLanguageText("chatmessagedmlisttitle"));
        binding.textViewStreetAddress.setText(listingRecord.listingAddress);

        // The row is looked up at click time, so the position refers to the list as currently
        // built.
        adapter = new ChatContactAdapter(container.getContext(), contactRecords, (v, position) -> {
            ChatContactRecord contact = contactRecords.get(position);
            getRouter().pushController(RouterTransaction.with(chatMessageThreadBuilder.build()
                            .initialize(listingRecord.listingAddress, contact.agentId, contact.agentName, contact.threadRecord.threadId))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        });
        binding.recyclerViewContacts.setLayoutManager(new LinearLayoutManager(container.getContext()));
        binding.recyclerViewContacts.setAdapter(adapter);
        // Swipe to the left only, with no drag directions; swipes come back to onSwiped.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, RecyclerItemTouchHelper.RecyclerType.CHAT_CONTACTS))
                .attachToRecyclerView(binding.recyclerViewContacts);

        // Runs after the adapter is attached, because buildRecords notifies it.
        loadContacts();
        return binding.getRoot();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        MainActivity.setTitleImage();
    }

    /**
     * Keeps the listing's threadIds order and skips ids the manager does not yet hold.
     */
    private List<ThreadRecord> listingThreads() {
        List<ThreadRecord> threads = new ArrayList<>();
        Map<String, ThreadRecord> all = messageManager.getThreadObservable().getValues();
        for (String threadId : listingRecord.threadIds) {
            if (all.get(threadId) != null) threads.add(all.get(threadId));
        }
        return threads;
    }

    /**
     * Fetches the agents not cached in the message manager's agent map, then builds the rows.
     */
    private void loadContacts() {
        ArrayList<String> missing = new ArrayList<>();
        for (ThreadRecord thread : listingThreads()) {
            // Collects each unknown agent once, even if they appear in several threads.
            for (String agentId : ChatListings.otherUsers(thread, messageManager.getAuthenticatedUser())) {
                if (!messageManager.getAgentMap().containsKey(agentId) && !missing.contains(agentId)) missing.add(agentId);
            }
        }
        // When every agent is cached, rows are built at once with no request and no spinner.
        if (missing.isEmpty()) {
            buildRecords();
            return;
        }
        binding.progressBarForContacts.setVisibility(View.VISIBLE);
        // This controller receives the result through deliverResponse or onError.
        apiService.provideChatCenterMultipleAgentsCall(this).initialize(missing).execute();
    }

    private void buildRecords() {
        contactRecords.clear();
        for (ThreadRecord thread : listingThreads()) {
            // One row per agent per thread, so a thread with two other users gives two rows. An
            // agent missing from the map appears under its id, with blank email and company and no
            // photo.
            for (String agentId : ChatListings.otherUsers(thread, messageManager.getAuthenticatedUser())) {
                ClientPropertyRecord.ListingAgent agent = messageManager.getAgentMap().get(agentId);
                String name = agent == null ? agentId : agent.getFirstName() + " " + agent.getLastName();
                contactRecords.add(new ChatContactRecord(name, agent == null ? "" : agent.getEmailAddress(),
                        agent == null ? "" : agent.getCompanyName(), agentId, thread,
                        ChatListings.unreadCount(thread, messageManager.getAuthenticatedUser()),
                        agent == null ? null : agent.getPhotoURL()));
            }
        }
        adapter.notifyDataSetChanged();
        binding.progressBarForContacts.setVisibility(View.GONE);
    }

    /**
     * A swiped contact's thread is archived: marked seen now.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Ignores positions outside the current rows.
        if (position < 0 || position >= contactRecords.size()) return;
        messageManager.archive(contactRecords.get(position).threadRecord.threadId);
        adapter.archive(position);
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Responses of other types that reach this controller are ignored.
        if (!response.getType().equals(ChatCenterMultipleAgentsCall.MULTIPLE_AGENTS)) return;
        for (ClientPropertyRecord.ListingAgent agent : response.getList(ClientPropertyRecord.ListingAgent.class)) {
            // Caches the agents in the shared map, so later loads of any listing can skip them.
            messageManager.getAgentMap().put(agent.getAgentID(), agent);
        }
        if (binding != null) buildRecords();
    }

    @Override
    public void onError(Throwable t) {
        // On failure, rows are still built with the fallback fields, and the spinner is hidden.
        if (binding != null) buildRecords();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Releases the view binding, which the callbacks check before building rows.
        binding = null;
    }
}
