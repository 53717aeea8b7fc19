/*
 * Fetches per-listing settings in the background and caches them. getSetting returns a cached
 * ListingSetting, or returns null after recording the caller's handler under the key and queuing
 * the key. Two daemon GetThread workers, created and started by initialize, take keys from the
 * shared blocking queue. For each key they call the listing-settings API and check Firebase
 * Storage for a lockbox location photo. They then cache the result and post a Message carrying the
 * key to every handler subscribed to it. The queue, subscription map and cache are static, so all
 * callers share one pipeline, and nothing is consumed until initialize has started the workers.
 */
package com.pelvatro.sentrismartv2.tools;

import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SettingsResolver {

    // Worker thread that loops forever pulling keys from the shared queue, so two instances can
    // download two listings at once; being a daemon, it does not keep the process alive.
    static class GetThread extends Thread
    {
        public GetThread(String name)
        {
            this.setName(name);
            this.setPriority(Thread.MAX_PRIORITY);
            this.setDaemon(true);
        }

        /**
         * Starts the photo check asynchronously, runs the API call synchronously on this thread,
         * then waits on the latch so the returned ListingSetting carries both outcomes. It returns
         * null only when the key has no listing ID, and run then skips caching and notification.
         */
        private ListingSetting downloadSetting(final ListingSettingKey key)
        {
            // One count, released by whichever photo callback fires or by the no-bucket branch, so
            // the await below blocks until the photo outcome is known.
            final CountDownLatch latch = new CountDownLatch(1);
            // ASSOC_ID/LISTING_ID_LBLocation.jpg
            String locationPath = key.getAssocId() + "/" + key.getListingId() + "_LBLocation.jpg";
            AtomicBoolean photoExists = new AtomicBoolean(false);

            String lockboxLocationPhotoBucket = AppData.getLockboxLocationPhotoBucket();

            // Without a configured bucket the photo is treated as absent and the latch is released
            // at once.
            if (lockboxLocationPhotoBucket != null)
            {
                // Reads at most 5242880 bytes (5 MiB); the bytes are only tested for being
                // non-empty, so photoExists means a non-empty object exists at this path.
                FirebaseStorage.getInstance(getApp(), "gs://" + lockboxLocationPhotoBucket)
                        .getReference(locationPath)
                        .getBytes(5242880L)
                        .addOnSuccessListener(bytes -> {
                            if (bytes != null && bytes.length != 0) {
                                photoExists.set(true);
                            } else {
                                photoExists.set(false);
                            }
                            latch.countDown();
                        })
                        .addOnCompleteListener(task -> {
                            if (task.getException() != null) {
                                photoExists.set(false);
                                latch.countDown();
                            }
                        }).addOnFailureListener(e -> {
                            photoExists.set(false);
                            latch.countDown();
                        });
            }
            else
            {
                photoExists.set(false);
                latch.countDown();
            }

            MyListingsSettingsResponse myListingsSettingsResponse = null;

            if(key.getListingId()!=null)
            {
                // Copies the shared parameter list so that adding listingID does not change the
                // list AppData returns.
                List<Pair<String, String>> params = new ArrayList<>(AppData.getAPIParameters());
                params.add(new Pair("listingID", key.getListingId()));

                Api api = new Api(AppData.getActivity(), "APIURLGetMyListingsSettings", params, true, false);

                JSONObject results = null;
                try {
                    results = api.post();
                    results.putOpt("jsonResults", api.processAPIResponse(results));
                    if(results.has("data"))
                    {
                        try {
                            myListingsSettingsResponse =
                                    ModelMapperHelper.matchWithAdapter(results.getJSONObject("data"), MyListingsSettingsResponse.class);
                        } catch (JSONException e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                        }

                        // This is reached even when mapping threw above, in which case
                        // myListingsSettingsResponse is still null here and the check is skipped.
                        if(myListingsSettingsResponse != null && !myListingsSettingsResponse.getShowingInstructions().isSelectedLockboxIDValid())
                        {
                            // A lockbox instruction that points at an invalid lockbox is blanked
                            // rather than kept.
                            myListingsSettingsResponse.getShowingInstructions().setLockboxInstructionID("");
                        }
                    }

                } catch (JSONException e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                }
            }
            else
            {
                // Released here as well; the null return means no cache entry and no notifications
                // for this key.
                latch.countDown();
                return null;
            }

            // Also reached after an API or mapping failure, so a ListingSetting with a null
            // response plus the photo flag is still returned and cached.
            try {
                latch.await();
            } catch (InterruptedException e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            }

            return new ListingSetting(myListingsSettingsResponse, photoExists.get());
        }

        @Override
        public void run()
        {
            while(true) {
                ListingSettingKey settingKey = null;
                try {
                    // take blocks until a key is queued; an interrupt is logged and the loop
                    // carries on with a null key, which is skipped.
                    settingKey = (ListingSettingKey) getDownloadQueue().take();
                } catch (InterruptedException e) {
                    LogHelper.logExceptionEventAnalytics(e, "SettingsResolver", true);
                }

                if(settingKey!=null)
                {
                    ListingSetting result = downloadSetting(settingKey);
                    // Subscribers are detached before the result is cached. A getSetting call in
                    // that gap finds neither a cache entry nor a subscription, so it subscribes
                    // afresh and queues a second download; after storeSetting it hits the cache.
                    ConcurrentLinkedQueue subscriptions = (ConcurrentLinkedQueue) getDownloadSubscriptions().remove(settingKey);
                    if(result!=null)
                    {
                        storeSetting(settingKey, result);

                        if(getDownloadSubscriptions()!=null)
                        {
                            synchronized (getDownloadSubscriptions()) {
                                if(subscriptions!=null) {
                                    Iterator i = subscriptions.iterator();
                                    while (i.hasNext()) {
                                        Object obj = i.next();
                                        if (obj != null) {
                                            SettingsResolverNotifyHandler notifyHandler = (SettingsResolverNotifyHandler) obj;
                                            Log.i(TAG, "Finished Downloading: " + settingKey.getListingId());
                                            // Each handler gets its own Message whose obj is the
                                            // key, and receives it on its own Looper's thread.
                                            Message msg = new Message();
                                            msg.obj = settingKey;
                                            notifyHandler.sendMessage(msg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Callback that TakeThreadStackAction uses to visit each worker slot together with its index.
    public interface ThreadStackAction { void onThreadStack(final GetThread thread, final int index); }

    private static final String TAG = "ImageProvider";
    private static final int PRESCRIBED_DOWNLOAD_THREAD_COUNT = 2;

    private static FirebaseApp _app = null;
    private static final boolean EXIT_THREADS_UPON_APPLICATION_EXIT = true;
    // Keys waiting for a worker; the queue is unbounded, so put in getSetting does not wait for
    // space.
    private static LinkedBlockingQueue<ListingSettingKey> _downloadQueue = new LinkedBlockingQueue<>();

    // Handlers waiting on each in-flight key. A key present here means a download is queued or
    // running, which getSetting uses to avoid queuing the same key twice.
    private static ConcurrentHashMap<ListingSettingKey, ConcurrentLinkedQueue<SettingsResolverNotifyHandler>> _downloadSubscriptions =
                new ConcurrentHashMap<>();

    // Weak keys let an entry drop once its key object is no longer referenced elsewhere, so a
    // setting fetched earlier can miss later. The synchronized wrapper is there because workers
    // write while callers read.
    private static Map<ListingSettingKey, ListingSetting> _settingsCache = Collections.synchronizedMap(new WeakHashMap<>(30, 0.75f));
    private static GetThread[] _subscribedThreads = null;

    // Visits slots 0 and 1 of the worker array; the array must already exist, which initialize
    // ensures before its own calls.
    public static void TakeThreadStackAction(ThreadStackAction threadStackAction)
    {
        for(int i=0; i<PRESCRIBED_DOWNLOAD_THREAD_COUNT; i++)
            threadStackAction.onThreadStack(_subscribedThreads[i], i);
    }

    static FirebaseApp getApp() {
        return _app;
    }

    private static void cacheSetting(ListingSettingKey key, ListingSetting setting)
    {
        if(key!=null && setting!=null)
            _settingsCache.put(key, setting);
    }

    // Drops queued keys and all subscriptions. A download already running still finishes and is
    // cached, but it finds no subscribers to notify.
    public static void clear() {
        if(_downloadSubscriptions !=null)
            _downloadSubscriptions.clear();
        if(_downloadQueue !=null)
            _downloadQueue.clear();
    }

    static LinkedBlockingQueue getDownloadQueue()
    {
        return _downloadQueue;
    }

    static ConcurrentHashMap getDownloadSubscriptions() {
        return _downloadSubscriptions;
    }

    static void storeSetting(ListingSettingKey key, ListingSetting setting) {
        cacheSetting(key, setting);
    }

    // Example: a first call for key K with handler H creates the list [H] and queues K. A second
    // call with H2 before the download ends only adds H2. A call with a null handler, or with H
    // again, returns null and changes nothing.
    public static ListingSetting getSetting(ListingSettingKey key, SettingsResolverNotifyHandler notifyHandler)
    {
        ListingSetting setting  = _settingsCache.get(key);

        if(setting!=null)
            return setting;
        else
        {
            ConcurrentLinkedQueue<SettingsResolverNotifyHandler> notifyHandlerQueue = _downloadSubscriptions.get(key);
            if(notifyHandlerQueue!=null)
            {
                if(notifyHandler==null || notifyHandlerQueue.contains(notifyHandler))
                    return null;

                // The map is read again under the lock because a worker may have removed K since
                // the first read; if it has, execution falls through and K is subscribed and
                // queued again.
                synchronized (getDownloadSubscriptions())
                {
                    notifyHandlerQueue = _downloadSubscriptions.get(key);
                    if(notifyHandlerQueue!=null)
                    {
                        notifyHandlerQueue.add(notifyHandler);
                        return null;
                    }
                }
            }

            notifyHandlerQueue = new ConcurrentLinkedQueue<>();
            if(notifyHandler!=null)
                notifyHandlerQueue.add(notifyHandler);
            // Stored before queuing so that a worker taking the key at once still finds this
            // handler list when it finishes.
            _downloadSubscriptions.put(key, notifyHandlerQueue);

            try {
                _downloadQueue.put(key);
            } catch (InterruptedException e) {
                LogHelper.logExceptionEventAnalytics(e, "SettingsResolver", true);
            }

            return null;
        }
    }

    // Can be called repeatedly: threads are created only on the first call, and every call starts
    // any worker not yet alive. Subscriptions are cleared but queued keys are kept, so those keys
    // are processed once the workers run.
    public static void initialize(FirebaseApp app)
    {
        _app = app;
        if(_downloadSubscriptions !=null) {
            _downloadSubscriptions.clear();
        }
        if(_subscribedThreads==null) {
            _subscribedThreads = new GetThread[PRESCRIBED_DOWNLOAD_THREAD_COUNT];
            TakeThreadStackAction((thread, idx) -> {
                if (thread == null && _subscribedThreads != null && idx < _subscribedThreads.length) {
                    String threadName = "Subscribed Thread: " + idx;
                    _subscribedThreads[idx] = new GetThread(threadName);
                }
            });
        }

        // Start our threads (if they haven't already started) when initialize is called
        TakeThreadStackAction((thread, idx) -> {
            if (thread != null && !thread.isAlive())
                thread.start();
        });
    }
}
