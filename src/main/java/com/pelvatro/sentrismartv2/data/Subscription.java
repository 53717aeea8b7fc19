/*
 * Records a tag for each request it starts, then calls execute() on that request; finish removes
 * one occurrence of the tag. hasPendingTask is true only when the tag occurs exactly count times:
 * with tags [a, a], count 2 gives true and count 1 gives false.
 */
package com.pelvatro.sentrismartv2.data;

import android.os.AsyncTask;

import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Subscription {
    private List<String> tasks;

    public Subscription() {
        tasks = new ArrayList<String>();
    }

    public void add(String tag, AsyncTask<String, Void, JSONObject> request) {
        tasks.add(tag);

        request.execute();
    }

    public void add(String tag, AsyncTaskExecutorService<String, Void, JSONObject> request) {
        tasks.add(tag);

        request.execute();
    }

    public void finish(String tag) {
        tasks.remove(tag);
    }

    public boolean hasPendingTask(String tag, int count) {
        int expected = count;
        return tasks.contains(tag) && tasks.stream().filter(t -> t.equals(tag)).count() == expected;
    }
}
