/*
 * Fetches unsent messages from the server on a background thread, saves each one through
 * MessageCenterData and stores the server's "msglastsync" value. Back on the main thread, it
 * updates the message badge, posts a notification and broadcasts that message data is available.
 * Callers set the public fields before executing: activity supplies the context for the API call
 * and the broadcast, while notificationManager, one of the two builders and the optional
 * iPushImage id decide which notification is posted. The same response object passes unchanged to
 * onPostExecute, which counts its "messages" entries again to decide whether anything arrived.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class FetchUnsentMessagesCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public Activity activity;
    public NotificationManager notificationManager;
    public Notification.Builder builder;
    public NotificationCompat.Builder compatBuilder;
    /**
     * -1 means no id was supplied. Any other value becomes the notification id, and it also forces
     * a notification and broadcast when the response holds no messages.
     */
    public int iPushImage = -1;

    @Override
    protected JSONObject doInBackground(String... strings) {

        List<Pair<String, String>> params = new ArrayList<>();
        //API Call to get the unsent messages
        JSONObject response = null;
            try {
            Api APIUpdateMessages = new Api(activity,
                    "APIURLFetchUnsentMessages",
                    params, true, false);
            response = APIUpdateMessages.post();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Error handling API: " + e.getMessage());
        }
        if (response != null) {
            if (response.has("messages")) {
                MessageCenterData messageData = new MessageCenterData();
                try {
                    // "messages" is an object of message objects under arbitrary keys; the keys
                    // themselves are not stored.
                    JSONObject jsonObject = response.getJSONObject("messages");
                    if (jsonObject.length() > 0) {
                        Iterator<String> allkeys = jsonObject.keys();
                        while (allkeys.hasNext()) {
                            String key = allkeys.next();
                            JSONObject msgValue = jsonObject.getJSONObject(key);
                            // Each named field must be present, or getString throws. That
                            // exception is caught below and ends the loop, so messages saved
                            // before it stay saved and later ones in the same response are
                            // skipped. The last argument is always the literal string "null".
                            messageData.saveMessage(
                                        msgValue.getString("msgcenterid"),
                                        msgValue.getString("title"),
                                        msgValue.getString("message"),
                                        msgValue.getString("type"),
                                        msgValue.getString("userdeleteable"),
                                        msgValue.getString("openurl"),
                                        msgValue.getString("utcread"),
                                        msgValue.getString("utcexpiration"),
                                        msgValue.getString("utcdeleted"),
                                        msgValue.getString("created"),
                                        msgValue.getString("referrerid"),
                                        "null"
                                );
                        }
                    }
                } catch (Exception e){
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                    AppData.debuglog("Error saving messages");
                }
            }
            // The sync value is stored even if saving the messages failed above.
            if (response.has("msglastsync")) {
                try {
                    AppData.setMessageLastSyncDate(response.getString("msglastsync"));
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                    AppData.debuglog("Error updated msglastsync");
                }
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        int nMsg = 0;
        if (result != null && result.has("messages")) {
            MessageCenterData messageData = new MessageCenterData();
            try {
                JSONObject jsonobjectMsgs = result.getJSONObject("messages");
                // nMsg counts the entries in this response, not unread messages; the badge instead
                // uses the unread count read back from MessageCenterData.
                nMsg = jsonobjectMsgs.length();
                if (nMsg > 0) {
                    int unreadCount = messageData.getUnreadMessages().size();
                    // nMsg is already set before this cast, so if the cast or badge update throws,
                    // the notification and broadcast below still happen.
                    MainActivity mainActivity = (MainActivity) AppData.getActivity();
                    mainActivity.setMessageCenterBadge(unreadCount);
                }
            } catch (Exception e){
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            }
        }
        if (nMsg != 0) {
            // builder takes precedence over compatBuilder, and their default ids differ:
            // MESSAGE_CENTER_NOTIFICATION for builder, SAM_ITINERARY_NOTIFICATION for
            // compatBuilder.
            if (notificationManager != null && builder != null) {
                if (iPushImage != -1) {
                    notificationManager.notify(iPushImage, builder.build());
                } else {
                    notificationManager.notify(SentriSmart.MESSAGE_CENTER_NOTIFICATION, builder.build());
                }
            } else if (notificationManager != null && compatBuilder != null) {
                if (iPushImage != -1) {
                    notificationManager.notify(iPushImage, compatBuilder.build());
                } else {
                    notificationManager.notify(SentriSmart.SAM_ITINERARY_NOTIFICATION, compatBuilder.build());
                }
            }
            if (activity != null) {
                // Sent through LocalBroadcastManager, so only receivers inside this app registered
                // for "MessageDataAvailable" get it.
                Intent i = new Intent("MessageDataAvailable");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
            }
        } else {
            AppData.debuglog("No new messages downloaded");
            // With no messages, a notification and broadcast happen only when the caller supplied
            // iPushImage.
            if (iPushImage != -1) {
                if (builder != null) {
                    notificationManager.notify(iPushImage, builder.build());
                } else if (compatBuilder != null) {
                    notificationManager.notify(iPushImage, compatBuilder.build());
                }
                if (activity != null) {
                    Intent i = new Intent("MessageDataAvailable");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
                }
            }
        }
    }

}
