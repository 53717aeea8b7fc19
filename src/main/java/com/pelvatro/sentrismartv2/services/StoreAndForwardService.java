/*
 * Sends locally stored records to the server, one every ten seconds, on a background thread. start
 * hands a loop to a new single-thread executor; the loop takes a stored row from
 * StoreAndForwardData, runs a StoreAndForwardCall with it, waits, and reads again until no row
 * comes back. An AtomicBoolean shared by the single instance lets only one loop run at a time.
 */
package com.pelvatro.sentrismartv2.services;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.StoreAndForwardData;
import com.pelvatro.sentrismartv2.helpers.StoreAndForward;
import com.pelvatro.sentrismartv2.tasks.StoreAndForwardCall;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class StoreAndForwardService {

    private static StoreAndForwardService INSTANCE = new StoreAndForwardService();
    private final AtomicBoolean bRunning = new AtomicBoolean(false);

    private StoreAndForwardService() {

    }

    public static StoreAndForwardService getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when the table yields no row or opening fails; close runs after the try, so it
     * is called either way.
     */
    private StoreAndForward getStoredData() {
        StoreAndForwardData storeAndForwardData = new StoreAndForwardData();
        StoreAndForward storeAndForward = null;
        try{
            storeAndForwardData.open();
            storeAndForward = storeAndForwardData.getStoreAndForward();
        }catch(Exception e){
            AppData.debuglog("Could not open: " + e.getMessage());
        }
        storeAndForwardData.close();

        return storeAndForward;
    }

    public void start() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            //Create service call to check db for data to send.
            if(bRunning.compareAndSet(false, true)) {
                StoreAndForward storeAndForward = getStoredData();

                while (storeAndForward != null) {
                    StoreAndForwardCall storeAndForwardCall = new StoreAndForwardCall();
                    storeAndForwardCall.execute(storeAndForward);

                    try{
                        // An interrupt is logged and the loop goes on to read the next row.
                        Thread.sleep(10000);
                    }catch(InterruptedException ex){
                        AppData.debuglog("Error sleeping for store and forward service: " + ex.getMessage());
                    }
                    //Get next row
                    storeAndForward = getStoredData();
                }

                bRunning.set(false);
            }
        });

    }
}
