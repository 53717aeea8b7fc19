/*
 * Shows one chat thread. The caller sets the listing address, agent id, agent name and thread id
 * through initialize before the view is built, and onCreateView leaves the screen if the address
 * or agent id is missing. Building the view clears status-bar notifications grouped under the
 * thread id and fills the labels. It then starts two things side by side: a one-time fetch of the
 * thread record, and a live child listener on that thread's messages. The listener appends each
 * message to the adapter and, once the fetch has stored threadRecord, marks new messages from
 * other users as read; onDestroy removes that listener again.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ChatMessagesAdapter;
import com.pelvatro.sentrismartv2.adapters.ChatRecord;
import com.pelvatro.sentrismartv2.adapters.ThreadRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatMessageThread extends Controller {

    private String listingAddress;
    private String listingAgentId;
    private String agentMessagingName;
    private String threadId;

    private ChatMessagesAdapter chatMessagesAdapter;
    public MessageManager messageManager;
    private ChildEventListener eventListener;
    private ThreadRecord threadRecord;
    private boolean initialLoad = true;

    /**
     * Set in onCreateView, so it points at the controller whose view was built most recently;
     * getInstance returns it.
     */
    public static ChatMessageThread instance;

    @BindView(R.id.main_label) TextView streetLabel;
    @BindView(R.id.text_field) EditText textField;
    @BindView(R.id.secondary_title) TextView titleText;
    @BindView(R.id.send_button) ImageView sendButton;

    @BindView(R.id.recycler_messages) public RecyclerView recyclerMessages;

    public ChatMessageThread(){

    }

    public ChatMessageThread(Bundle args){
        super(args);
    }

    /**
     * onCreateView reads these fields, so this must run before the view is created. The thread id
     * picks which notifications are cleared, which record is fetched and which messages path is
     * watched. Returns this so it can be chained onto the constructor.
     */
    public ChatMessageThread initialize(String address, String id, String name, String threadId) {
        this.listingAddress = address;
        this.listingAgentId = id;
        this.agentMessagingName = name;
        this.threadId = threadId;

        return this;
    }

    public static ChatMessageThread getInstance() {
        return instance;
    }

    /**
     * Leaves threadId as it was, which is null on a freshly constructed controller.
     */
    public ChatMessageThread initialize(String address, String id, String name) {
        this.listingAddress = address;
        this.listingAgentId = id;
        this.agentMessagingName = name;

        return this;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Runs on every attach, so the title image is restored when returning to this screen.
        MainActivity.setTitleImage();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection runs before binding and before any field use below.
        SentriSmart.appComponent.inject(this);

        View view = inflater.inflate(R.layout.chat_messages, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);

        // Assigned before the missing-data check, so even a controller that is about to be popped
        // is returned by getInstance.
        instance = this;

        // Assumes the hosting activity is MainActivity.
        this.messageManager = ((MainActivity) getActivity()).getMessageManager();

        // Popping only schedules navigation, so the method returns here rather than running with
        // the missing values.
        if (listingAddress == null || listingAgentId == null) {
            AppData.getRouter().popCurrentController();
            return view;
        }

        NotificationManager notificationManager = (NotificationManager)
                getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        // Dismiss any notifications belonging to this thread
        if (notificationManager != null) {
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            for (StatusBarNotification sbn : activeNotifications) {
                if (sbn.getNotification() != null) {
                    if (sbn.getNotification().getGroup() != null) {
                        // The group is compared without regard to case, so a notification grouped
                        // "ABC" is cleared for threadId "abc".
                        if (sbn.getNotification().getGroup().equalsIgnoreCase(threadId)) {
                            notificationManager.cancel(sbn.getId());
                        }
                    }
                }
            }
        }

        recyclerMessages.setLayoutManager(new LinearLayoutManager(container.getContext()));
        // The adapter starts empty; every message reaches it through the child listener below, not
        // through the thread fetch.
        chatMessagesAdapter = new ChatMessagesAdapter(view.getContext(), new ArrayList<>(), messageManager, agentMessagingName);
        recyclerMessages.setAdapter(chatMessagesAdapter);

        titleText.setText(AppData.getLanguageText("chatmessagetitle"));
        textField.setHint(AppData.getLanguageText("message"));
        // For example, "12 Main St - Sam".
        streetLabel.setText(listingAddress + " - " + agentMessagingName);

        // If the fetch fails or the thread has no value, nothing in this callback runs.
        // threadRecord then stays null, and updateMessages never marks messages read.
        messageManager.getThreadById(threadId)
                .addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DataSnapshot> task) {
                        if (task.isSuccessful()) {
                            ThreadRecord thread = task.getResult().getValue(ThreadRecord.class);
                            if (thread == null) {
                                return;
                            }

                            // updateMessages needs threadRecord.threadId to be non-null, so it is
                            // filled here from the snapshot key.
                            thread.threadId = task.getResult().getKey();

                            threadRecord = thread;
                            // The existing adapter is kept once the thread loads, so messages the
                            // child listener already added stay shown.
                            recyclerMessages.setAdapter(chatMessagesAdapter);
                            // Scroll only when there is a last message to target.
                            if (chatMessagesAdapter.getItemCount() > 0) {
                                recyclerMessages.smoothScrollToPosition(chatMessagesAdapter.getItemCount() - 1);
                            }
                            initialLoad = false;

                            // Writes the read map built by the loaded thread, which covers
                            // messages already present at fetch time; later arrivals are handled
                            // in updateMessages.
                            messageManager.markRead(threadId, thread.markRead(messageManager));

                            try {
                                // Keep the latest message visible when the list shrinks (e.g. keyboard opens)
                                recyclerMessages.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        // Only a shrinking bottom edge triggers the scroll, for
                                        // example bottom 1200 becoming 800. The 100 ms delay lets
                                        // the new layout settle before scrolling to the last item.
                                        if (bottom < oldBottom) {
                                            recyclerMessages.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    recyclerMessages.smoothScrollToPosition(recyclerMessages.getAdapter().getItemCount() - 1);
                                                }
                                            }, 100);
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
                            }
                        }
                    }
                });

        // The listener watches /threads/<threadId>/messages. Firebase calls onChildAdded once for
        // each message that already exists and then for each new one, so this listener loads both
        // the history and live messages.
        eventListener = messageManager.getFirebaseDatabase().getReference("/threads").child(threadId).child("messages").addChildEventListener(new ChildEventListener() {
            @Override public void onCancelled(@NonNull DatabaseError databaseError) {}
            @Override public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {
                ChatRecord message = dataSnapshot.getValue(ChatRecord.class);

                chatMessagesAdapter.add(message);
                // The message is appended first, so updateMessages can treat the adapter's last
                // position as the new item.
                updateMessages(dataSnapshot.getKey(), message, view);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {
                ChatRecord model = dataSnapshot.getValue(ChatRecord.class);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                ChatRecord model = dataSnapshot.getValue(ChatRecord.class);
            }

            @Override public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {}
        });

        return view;
    }


    /**
     * The message has just been appended, so the last index is the new one. For example, after the
     * fifth message the count is 5, and position 4 is both notified and scrolled to.
     */
    private void updateMessages(String key, ChatRecord message, View view) {
        chatMessagesAdapter.notifyItemInserted(chatMessagesAdapter.getItemCount() - 1);
        recyclerMessages.scrollToPosition(chatMessagesAdapter.getItemCount() - 1);

        // Mark incoming messages from others as read while the thread is on screen
        if (threadRecord != null) {
            if (view.isShown()) {
                if (!threadRecord.messages.containsKey(key)) {
                    if (threadRecord.threadId != null) {
                        if (!message.from.equalsIgnoreCase(messageManager.getAuthenticatedUser())) {
                            // The key is recorded in the loaded thread so the same message is not
                            // marked read a second time.
                            threadRecord.messages.put(key, message.toMap());

                            Map<String, Object> map = new HashMap<>();
                            // A copy of the message with read set to true is written under its
                            // key.
                            Map<String, Object> readMessage = message.toMap();
                            readMessage.put("read", true);
                            map.put(key, readMessage);
                            messageManager.markRead(threadRecord.threadId, map);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both checks are needed because the early pop in onCreateView returns before the listener
        // is registered. Removal uses the same path that registration used.
        if (messageManager != null && eventListener != null) {
            messageManager.getFirebaseDatabase().getReference("/threads").child(threadId).child("messages").removeEventListener(eventListener);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_profile);

        // Hides the profile entry on this screen; it expects that item to exist in the menu.
        item.setVisible(false);
    }

    @OnClick(R.id.send_button)
    public void sendMessage() {
        // Empty input is ignored. After a message is handed to MessageManager.createMessage, the
        // field is cleared.
        if (!textField.getText().toString().isEmpty()) {
            this.messageManager.createMessage(
                    threadId,
                    new ChatRecord(
                                this.messageManager.getAuthenticatedUser(),
                                textField.getText().toString(),
                                DeviceData.getUniqueID(),
                                false
                    )
            );

            textField.setText("");
        }
    }

}
