package com.pelvatro.sentrismartv2.tools;

import com.google.firebase.database.ServerValue;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.pelvatro.sentrismartv2.adapters.ChatRecord;
import com.pelvatro.sentrismartv2.adapters.ClientPropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ThreadRecord;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.MessageManagerInterface;
import com.pelvatro.sentrismartv2.listeners.ThreadListener;
import com.pelvatro.sentrismartv2.listeners.ThreadObservable;
import com.pelvatro.sentrismartv2.listeners.UserThreadListener;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.FirebaseRenewJwtCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MessageManager implements ApiResponse {

    private FirebaseDatabase database;
    private FirebaseAuth auth;
    private FirebaseFunctions functions;
    private HashMap<String, Object> userThreads;

    // Reference to the UserThreadListener for the current logged in user
    private UserThreadListener userThreadListener;

    // Map of threadId: ThreadId with a ThreadListener on it
    private HashMap<String, ThreadListener> threadListenerHashMap;

    // Notifies badgeCount class of any changes to unread message count
    private MessageManagerInterface badgeCountCallback;

    // Keeps a map of Threads that are current being listened to for chat / badge notification
    private ThreadObservable threadObservable;

    public Map<String, ClientPropertyRecord.ListingAgent> agentMap = new HashMap<>();

    // JWT token used to authenticate with Firebase
    private String jwtToken;


    public MessageManager(MessageManagerInterface callback) {

        try {
            this.badgeCountCallback = callback;

            FirebaseApp secondaryApp = FirebaseApp.getInstance("secondary");
            this.database = FirebaseDatabase.getInstance(secondaryApp);
            this.auth = FirebaseAuth.getInstance(secondaryApp);
            this.functions = FirebaseFunctions.getInstance(secondaryApp);
            this.userThreads = new HashMap<>();

            this.threadObservable = new ThreadObservable();
            this.threadObservable.addObserver(new Observer() {
                @Override
                public void update(Observable observable, Object arg) {
                    calculateUnreadMessages(new ArrayList<>(threadObservable.getValues().values()));
                }
            });

            this.threadListenerHashMap = new HashMap<>();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            SentriConnectAccess.showMessage(AppData.getLanguageText("error"), AppData.getLanguageText("error"), true);
        }
    }

    private void calculateUnreadMessages(List<ThreadRecord> records) {
        int count = this.getBadgeCount(records);
        this.badgeCountCallback.setBadge(count);
    }

    /**
     * Get the number of unread messages for the current user, if they have any.
     */
    private int getBadgeCount(List<ThreadRecord> records) {
        int badgeCount = 0;

        for (ThreadRecord record : records) {
            for(Map.Entry<String, Object> entry : record.messages.entrySet()) {
                Map<String, Object> messageRecord = (Map<String, Object>) entry.getValue();
                if (messageRecord.containsKey("read") && messageRecord.containsKey("from")) {
                    String fromUserId = (String) messageRecord.get("from");
                    if (!(Boolean) messageRecord.get("read") && !fromUserId.equalsIgnoreCase(this.getAuthenticatedUser())) {

                        Object lastSeen = this.getUserThreadsList().get(record.threadId);

                        // Skip threads the user last viewed after their latest message
                        if (AppData.getEnableInAppChatAdditionalFunctionality() && lastSeen instanceof Long
                                && (Long) lastSeen > record.lastMessageTime) {
                            continue;
                        }
                        badgeCount++;


                    }
                }
            }
        }

        return badgeCount;
    }

    private void setJwtToken(String jwt) {
        this.jwtToken = jwt;
    }

    public void archive(String threadId) {
        this.database.getReference("/users")
                .child(getAuthenticatedUser())
                .child(threadId)
                .setValue(ServerValue.TIMESTAMP);
    }

    /**
     * Authenticate with Firebase if you need to
     */
    public void auth() {
        if (jwtToken == null) {
            renewJwt();
        } else {
            Task<AuthResult> task = this.auth.signInWithCustomToken(this.jwtToken);
            task.addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        // Inject valid AgentId into the APP
                        AppData.debuglog("Firebase Authenticated with Agent ID: " + task.getResult().getUser().getUid());
                        AppData.setAgentID(task.getResult().getUser().getUid());
                        initValueListeners();
                    }
                }
            });
            task.addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    SentriConnectAccess.showMessage(AppData.getLanguageText("error"), AppData.getLanguageText("error"), true);
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    AppData.debuglog("MessageManager - Failure to validate jwt token.");
                    renewJwt();
                }
            });
        }
    }

    public Task<String> createChat(String clientId, String propertyId, boolean isShowingAgentIncluded) {

        Map<String, Object> data = new HashMap<>();
        data.put("jwt", this.jwtToken);
        data.put("agentId", clientId);
        data.put("listingId", propertyId);
        data.put("isShowingAgentChat", isShowingAgentIncluded);

        return this.functions
                .getHttpsCallable("create_chat")
                .call(data)
                .continueWith(new Continuation<HttpsCallableResult, String>() {
                    @Override
                    public String then(@NonNull Task<HttpsCallableResult> task) throws Exception {
                        // This continuation runs on either success or failure, but if the task
                        // has failed then getResult() will throw an Exception which will be
                        // propagated down.
                        if (task.getResult().getData() != null) {
                            HashMap<String, Object> threadFunctionResponse = (HashMap<String, Object>) task.getResult().getData();
                            return (String) threadFunctionResponse.get("threadId");
                        }
                        return null;
                    }
                });
    }

    public void createMessage(String threadId, ChatRecord record) {
        DatabaseReference ref = this.database.getReference("/threads").child(threadId);
        DatabaseReference messageRef = ref.child("messages");

        messageRef.child(messageRef.push().getKey()).setValue(record.toMap());

        // Update so that it forces any observers on the thread to fire off
        ref.child("lastMessageTime").setValue(ServerValue.TIMESTAMP);
    }


    @Override
    public void deliverResponse(ApiResponseModel responseModel) {
        if (responseModel.getType().equals(FirebaseRenewJwtCall.FIREBASE_RENEW_JWT)) {
            this.setJwtToken((String) responseModel.getData());
            this.auth();
        }
    }

    public Map<String, ClientPropertyRecord.ListingAgent> getAgentMap() {
        return agentMap;
    }

    /**
     * Get the Agents ID (i.e. authenticated user ID)
     */
    public String getAuthenticatedUser() {
        return this.auth.getUid();
    }

    public MessageManagerInterface getBadgeCountCallback() {
        return this.badgeCountCallback;
    }

    public FirebaseAuth getFirebaseAuth() {
        return this.auth;
    }

    public FirebaseDatabase getFirebaseDatabase() {
        return this.database;
    }

    /**
     * Get a thread by its threadId
     */
    public Task<DataSnapshot> getThreadById(String threadId) {
        return this.database.getReference("/threads").child(threadId).get();
    }

    public HashMap<String, ThreadListener> getThreadListenerHashMap() {
        return this.threadListenerHashMap;
    }

    public ThreadObservable getThreadObservable() {
        return this.threadObservable;
    }


    /**
     * Get all userThreads for this agent
     */
    public Task<DataSnapshot> getUserThreads() {
        String userId = this.auth.getUid();
        if (userId != null) {
            return this.database.getReference("/users").child(userId).get();
        }
        return null;
    }

    public HashMap<String, Object> getUserThreadsList() {
        return this.userThreads;
    }

    public void initValueListeners() {
        // Get the userId from firebase user object
        String userId = this.auth.getUid();
        if (userId != null) {
            this.userThreadListener = new UserThreadListener(this);
            this.database.getReference("/users").child(userId).addChildEventListener(this.userThreadListener);
        }
    }

    public void logout() {
        this.auth.signOut();
        this.jwtToken = null;
        // Clear all the listeners for this user

        for (Map.Entry<String, ThreadListener> entry : this.threadListenerHashMap.entrySet()) {
            this.getFirebaseDatabase().getReference("threads").child(entry.getKey()).removeEventListener(entry.getValue());
        }
        // Clear the badgeCount
        this.badgeCountCallback.setBadge(0);
        // Clear the agentMap cache
        this.agentMap.clear();
    }

    /**
     * Mark messages in supplied threadId as read
     */
    public void markRead(String threadId, Map<String, Object> messages) {
        this.database
                .getReference("/threads")
                .child(threadId)
                .child("messages")
                .updateChildren(messages);
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            LogHelper.logExceptionEventAnalytics(new Exception(throwable), this.getClass().getName(), false);
        }
        AppData.debuglog("MessageManager - Failed to renew jwt token.");
    }

    /**
     * Get a new JWT token from the cloud.
     */
    public void renewJwt() {
        if (!AppData.isInstaller()) {
            FirebaseRenewJwtCall call = new FirebaseRenewJwtCall(this);
            call.execute();
        }
    }

    public void updateThreadObservable(String threadId, ThreadRecord record) {
        this.getThreadObservable().put(threadId, record);
    }
}
