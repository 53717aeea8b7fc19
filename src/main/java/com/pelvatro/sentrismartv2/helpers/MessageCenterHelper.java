package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.adapters.ThreadRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.tools.MessageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageCenterHelper {

    /**
     * Returns threads newest first, by the ThreadRecord natural order, reversed.
     */
    public static List<ThreadRecord> getThreads(MessageManager messageManager){

        List<ThreadRecord> threads = new ArrayList<>(messageManager.getThreadObservable().getValues().values());
        List<ThreadRecord> displayedThreads = new ArrayList<>();

        Collections.sort(threads);
        Collections.reverse(threads);

        for (ThreadRecord thread : threads) {
            // get the last read time for the thread
            Object tmpObj = messageManager.getUserThreadsList().get(thread.threadId);
            Long lastReadTime = 0L;
            if (tmpObj instanceof Long) { // instanceof checks for null
                lastReadTime = (Long) tmpObj;
            }
            // if messages have been sent AFTER the last read time OR if messages have not been read
            // at all (hence null), then show.
            if(AppData.getEnableInAppChatAdditionalFunctionality()){
                // With the extra function on, a thread shows if it was never read or has a message
                // at or after the last read time, and it must have at least one message.
                if(!(tmpObj instanceof Long) || lastReadTime <= thread.lastMessageTime) {
                    if (thread.messages != null && thread.messages.size() > 0) {
                        displayedThreads.add(thread);
                    }
                }
            }else{
                // With the extra function off, every thread shows, read or not.
                displayedThreads.add(thread);
            }

        }

        return displayedThreads;
    }

}
