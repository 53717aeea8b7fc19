/*
 * Builds the chat listing rows from the message manager's threads. loadThreads snapshots the
 * threads and starts up to two API calls for listings or agents that are not cached yet.
 * buildRecords then groups the threads into one row per listing once every call has answered or
 * failed. Listings are cached in this controller, while agent details go into the message
 * manager's shared agent map. While the screen is attached, an observer reruns loadThreads on
 * every thread change. Taps, swipes and the search bar all work on listingRecords, and
 * shownRecords tracks whichever list the adapter currently displays.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.pelvatro.sentrismartv2.adapters.ChatListingAdapter;
import com.pelvatro.sentrismartv2.adapters.ChatListingRecord;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ThreadRecord;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatContactsBuilder;
import com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders.ChatMessageThreadBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.databinding.ChatCenterListingsViewBinding;
import com.pelvatro.sentrismartv2.helpers.MessageCenterHelper;
import com.pelvatro.sentrismartv2.helpers.RecyclerItemTouchHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.RecyclerItemTouchHelperListener;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ChatCenterMultipleAgentsCall;
import com.pelvatro.sentrismartv2.tasks.ChatCenterMultipleListingsCall;
import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Observer;

import javax.inject.Inject;

/**
 * The messages tab: one row per listing that has chat threads, newest first, with its unread
 * count. A listing with one thread opens that thread; one with several opens its contacts. The
 * list follows the message manager's threads while the screen is attached.
 */
public class ChatListings extends Controller implements ApiResponse, RecyclerItemTouchHelperListener {

    /**
     * Injected in onCreateView through appComponent; loadThreads uses it for the listings and
     * agents calls.
     */
    @Inject
    ApiService apiService;

    /**
     * Builds the thread screen that openThread pushes.
     */
    @Inject
    ChatMessageThreadBuilder chatMessageThreadBuilder;

    /**
     * Builds the contacts screen for a listing that has more than one thread.
     */
    @Inject
    ChatContactsBuilder chatContactsBuilder;

    private ChatCenterListingsViewBinding binding;
    private ChatListingAdapter adapter;
    private MessageManager messageManager;

    /**
     * Every row from the last buildRecords, minus any rows swiped away since then; the adapter is
     * created on this same list.
     */
    private final List<ChatListingRecord> listingRecords = new ArrayList<>();
    /** The rows shown: listingRecords, or the last search result. */
    private List<ChatListingRecord> shownRecords = listingRecords;
    /**
     * Listings fetched so far, keyed by listing ID, and kept across reloads. A fetch starts only
     * when some thread's listing is missing from this map.
     */
    private final Map<String, ClientPropertyRecord.Listing> listingsMap = new HashMap<>();
    /**
     * Snapshot of the current threads keyed by thread ID, in the order getThreads returned them.
     * Each loadThreads replaces it entirely, so removed threads drop out.
     */
    private Map<String, ThreadRecord> threads = new LinkedHashMap<>();
    /**
     * Number of fetches still outstanding; each response or error lowers it, and the rows are
     * built when it reaches zero.
     */
    private int pendingCalls;

    /**
     * Thread changes go through runOnUiThread, so loadThreads touches views on the UI thread
     * whichever thread sent the notification; nothing happens once the controller has no activity.
     */
    private final Observer threadObserver = (observable, arg) -> {
        if (getActivity() != null) getActivity().runOnUiThread(this::loadThreads);
    };

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Injection comes first because the injected fields are used as soon as the view is
        // attached or tapped.
        SentriSmart.appComponent.inject(this);
        binding = ChatCenterListingsViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // Assumes the host is MainActivity; the manager supplies the threads, the signed-in user
        // and the shared agent map.
        messageManager = ((MainActivity) getActivity()).getMessageManager();

        binding.textViewNavChatListingTitle.setText(AppData.getLanguageText("messages"));
        binding.editTextChatSearchBar.setHint(AppData.getLanguageText("searchlistings"));

        // The adapter receives listingRecords itself, and search results reach it through
        // setFilteredData, so the controller's lists and what the adapter shows must stay in step.
        adapter = new ChatListingAdapter(container.getContext(), listingRecords, new ChatListingAdapter.AdapterListener() {
            @Override
            public void initialize() {
                binding.progressBarForListings.setVisibility(View.GONE);
            }

            @Override
            public void onClick(View v, int position, ChatListingRecord record) {
                openListing(record);
            }

            // The adapter forwards searches here and gets back the number of matching rows.
            @Override
            public int onSearch(ChatListingAdapter chatListingAdapter, String newText) {
                return search(newText);
            }
        });
        binding.recyclerViewChatListings.setLayoutManager(new LinearLayoutManager(container.getContext()));
        binding.recyclerViewChatListings.setAdapter(adapter);
        // Dragging is off (0) and only left swipes are enabled; swipes come back to onSwiped
        // through this controller as the listener.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this, RecyclerItemTouchHelper.RecyclerType.CHAT_LISTINGS))
                .attachToRecyclerView(binding.recyclerViewChatListings);

        binding.editTextChatSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering reruns on every keystroke, with surrounding spaces trimmed.
                adapter.search(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.imageViewFloatingPlus.setOnClickListener(v -> getRouter().pushController(RouterTransaction.with(new ChatNewMessage().initialize())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())));

        return binding.getRoot();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        MainActivity.setTitleImage();
        // Registering before the first load means a change that arrives during loadThreads is not
        // missed; onDetach removes the observer again.
        messageManager.getThreadObservable().addObserver(threadObserver);
        // Reloading on every attach picks up threads that changed while another screen was on top.
        loadThreads();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        messageManager.getThreadObservable().deleteObserver(threadObserver);
    }

    /**
     * Reads the threads shown to the user, then fetches the listings and agents not cached yet.
     * The rows are built once nothing is left to fetch.
     */
    private void loadThreads() {
        // loadThreads can run from the observer or a response after onDestroyView has cleared the
        // binding.
        if (binding == null) return;
        threads = new LinkedHashMap<>();
        for (ThreadRecord thread : MessageCenterHelper.getThreads(messageManager)) {
            threads.put(thread.threadId, thread);
        }

        // Collects agents missing from the shared map, each listed once even when several threads
        // share them.
        ArrayList<String> agentIds = new ArrayList<>();
        boolean listingsMissing = false;
        for (ThreadRecord thread : threads.values()) {
            // One missing listing is enough to start the listings call, which receives all threads
            // and the cache.
            if (!listingsMap.containsKey(thread.listingId)) listingsMissing = true;
            for (String agentId : otherUsers(thread, messageManager.getAuthenticatedUser())) {
                if (!messageManager.getAgentMap().containsKey(agentId) && !agentIds.contains(agentId)) agentIds.add(agentId);
            }
        }

        // Counts the calls buildRecords must wait for. For example, one missing listing plus three
        // unknown agents gives 2, one per call.
        pendingCalls = (listingsMissing ? 1 : 0) + (agentIds.isEmpty() ? 0 : 1);
        // When everything is cached, the rows are built at once and the progress bar never shows.
        if (pendingCalls == 0) {
            buildRecords();
            return;
        }
        binding.progressBarForListings.setVisibility(View.VISIBLE);
        if (listingsMissing) {
            apiService.provideChatCenterMultipleListingsCall(this).initialize(threads, listingsMap).execute();
        }
        if (!agentIds.isEmpty()) {
            apiService.provideChatCenterMultipleAgentsCall(this).initialize(agentIds).execute();
        }
    }

    /**
     * The users of a thread other than the signed-in agent.
     */
    static List<String> otherUsers(ThreadRecord thread, String userId) {
        List<String> others = new ArrayList<>();
        // A thread without a users string has no other participants.
        if (thread.users == null) return others;
        // users is comma-separated. For example, " a1, B2,,me" with userId "ME" gives [a1, B2],
        // because blanks are skipped, spaces are trimmed and the own ID is matched
        // case-insensitively.
        for (String user : thread.users.split(",")) {
            String id = user.trim();
            if (!id.isEmpty() && !id.equalsIgnoreCase(userId)) others.add(id);
        }
        return others;
    }

    /**
     * Unread messages of a thread: those not read and not sent by the signed-in agent.
     */
    static int unreadCount(ThreadRecord thread, String userId) {
        int count = 0;
        // Each message is a map, and only an explicit read of false counts, so a message without a
        // read key is treated as read. For example, {read:false, from:x}, {read:false, from:me}
        // and {read:true, from:x} with userId me give 1.
        for (Object value : thread.messages.values()) {
            Map<?, ?> message = (Map<?, ?>) value;
            if (Boolean.FALSE.equals(message.get("read")) && message.get("from") != null
                    && !((String) message.get("from")).equalsIgnoreCase(userId)) {
                count++;
            }
        }
        return count;
    }

    String agentName(String agentId) {
        ClientPropertyRecord.ListingAgent agent = messageManager.getAgentMap().get(agentId);
        // An agent not yet in the shared map gives an empty name.
        return agent == null ? "" : agent.getFirstName() + " " + agent.getLastName();
    }

    /**
     * One row per listing, in the order of its newest thread.
     */
    private void buildRecords() {
        // The LinkedHashMap keeps listings in the order their first thread appears in threads, and
        // that sets the row order.
        Map<String, ChatListingRecord> byListing = new LinkedHashMap<>();
        for (ThreadRecord thread : threads.values()) {
            ClientPropertyRecord.Listing listing = listingsMap.get(thread.listingId);
            // Threads whose listing was never fetched, for instance after a failed listings call,
            // get no row.
            if (listing == null) continue;
            ChatListingRecord record = byListing.get(thread.listingId);
            if (record == null) {
                // The first thread of a listing decides which participant's name the row shows.
                List<String> others = otherUsers(thread, messageManager.getAuthenticatedUser());
                // The own-listing flag compares the signed-in agent ID with the listing's agent
                // ID, and a null on either side does not throw. The badge starts at zero and
                // accumulates below.
                record = new ChatListingRecord(listing.getListingID(), listing.getAddress(), listing.getListingStatus(), listing.getMlsNumber(),
                        listing.getAgentID(), listing.getCity(), listing.getStateCode(), listing.getZipCode(),
                        Objects.equals(AppData.getAgentID(), listing.getAgentID()), others.isEmpty() ? "" : agentName(others.get(0)),
                        0, listing.getPhotoURL(), new ArrayList<>());
                byListing.put(thread.listingId, record);
            }
            // Each later thread of the same listing joins the existing row, adding its ID and its
            // unread messages.
            record.threadIds.add(thread.threadId);
            record.badgeCount += unreadCount(thread, messageManager.getAuthenticatedUser());
        }

        listingRecords.clear();
        listingRecords.addAll(byListing.values());
        adapter.setData(listingRecords);
        // Rerunning the current search keeps an active filter applied to the fresh rows and resets
        // shownRecords.
        search(binding.editTextChatSearchBar.getText().toString().trim());
        binding.progressBarForListings.setVisibility(View.GONE);

        // The tab badge shows the sum of all row badges and is hidden at zero.
        int unread = 0;
        for (ChatListingRecord record : listingRecords) unread += record.badgeCount;
        binding.textViewChatCenterMessageBadge.setText(String.valueOf(unread));
        binding.textViewChatCenterMessageBadge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);

        // Runs last so that the rows it searches already exist.
        openNotifiedThread();
    }

    /**
     * A thread handed over by a notification (MainActivity.sChatId) is opened once its listing is
     * listed.
     */
    private void openNotifiedThread() {
        String threadId = MainActivity.sChatId.getChatID();
        if (threadId == null || threadId.isEmpty()) return;
        for (ChatListingRecord record : listingRecords) {
            if (record.threadIds.contains(threadId)) {
                // The ID is cleared before opening, so later rebuilds from the observer do not
                // reopen the thread. If no row holds the thread yet, the ID is kept for a later
                // build.
                MainActivity.sChatId.setChatID(null);
                openThread(record, threadId);
                return;
            }
        }
    }

    /**
     * Filters by address, city or MLS number; an empty text shows every listing.
     */
    private int search(String text) {
        // shownRecords returns to the full list so that onSwiped positions index it.
        if (text.isEmpty()) {
            shownRecords = listingRecords;
            adapter.clear();
            return listingRecords.size();
        }
        String query = text.toLowerCase();
        List<ChatListingRecord> found = new ArrayList<>();
        for (ChatListingRecord record : listingRecords) {
            // Address, city and MLS number are matched together, case-insensitively; for example,
            // the query "x7" matches a row whose MLS number contains X7.
            String haystack = (record.listingAddress + " " + record.city + " " + record.mlsNumber).toLowerCase();
            if (haystack.contains(query)) found.add(record);
        }
        shownRecords = found;
        adapter.setFilteredData(found);
        // The count returns to the adapter through onSearch.
        return found.size();
    }

    private void openListing(ChatListingRecord record) {
        // A row always holds at least one thread, because buildRecords adds one when it creates
        // the row; more than one thread opens the contacts screen instead.
        if (record.threadIds.size() == 1) {
            openThread(record, record.threadIds.get(0));
            return;
        }
        getRouter().pushController(RouterTransaction.with(chatContactsBuilder.build().initialize(record))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    private void openThread(ChatListingRecord record, String threadId) {
        ThreadRecord thread = threads.get(threadId);
        // If the thread is missing from the snapshot or has no other participant, the listing's
        // agent becomes the chat partner.
        List<String> others = thread == null ? new ArrayList<>() : otherUsers(thread, messageManager.getAuthenticatedUser());
        String agentId = others.isEmpty() ? record.listingAgentId : others.get(0);
        getRouter().pushController(RouterTransaction.with(chatMessageThreadBuilder.build()
                        .initialize(record.listingAddress, agentId, agentName(agentId), threadId))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * A swiped listing is archived: each of its threads is marked seen now.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // position comes from the adapter and indexes shownRecords, the list on screen, which may
        // be a search result; positions out of range are ignored.
        if (position < 0 || position >= shownRecords.size()) return;
        ChatListingRecord record = shownRecords.get(position);
        for (String threadId : record.threadIds) {
            // Every thread of the listing is archived, not just one.
            messageManager.archive(threadId);
        }
        // The row is dropped locally at once, and the search is rerun so that a filtered view
        // loses it too.
        listingRecords.remove(record);
        adapter.setData(listingRecords);
        search(binding.editTextChatSearchBar.getText().toString().trim());
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // The response type tells which of the two calls answered; any other type returns without
        // changing pendingCalls.
        if (response.getType().equals(ChatCenterMultipleListingsCall.MULTIPLE_LISTINGS)) {
            for (ClientPropertyRecord.Listing listing : response.getList(ClientPropertyRecord.Listing.class)) {
                listingsMap.put(listing.getListingID(), listing);
            }
        } else if (response.getType().equals(ChatCenterMultipleAgentsCall.MULTIPLE_AGENTS)) {
            for (ClientPropertyRecord.ListingAgent agent : response.getList(ClientPropertyRecord.ListingAgent.class)) {
                // Agents go into the message manager's map, which is shared beyond this screen.
                messageManager.getAgentMap().put(agent.getAgentID(), agent);
            }
        } else {
            return;
        }
        // Rows are built only after the last outstanding call answers, and only while a view
        // exists.
        if (--pendingCalls <= 0 && binding != null) buildRecords();
    }

    @Override
    public void onError(Throwable t) {
        // A failed call still counts as finished, so the list builds from whatever is cached.
        if (--pendingCalls <= 0 && binding != null) buildRecords();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Cleared so that loadThreads and the response callbacks can tell the view is gone.
        binding = null;
    }
}
