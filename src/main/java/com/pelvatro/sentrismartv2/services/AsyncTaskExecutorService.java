/*
 * Runs work in the AsyncTask style. execute posts to the main looper, which calls onPreExecute and
 * then hands doInBackground to this instance's single daemon worker thread. The result is posted
 * back to the main looper for onPostExecute. publishProgress sends values to onProgressUpdate on
 * the main looper. After shutDown, isCancelled reports true, and the executor rejects any further
 * work.
 */
package com.pelvatro.sentrismartv2.services;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncTaskExecutorService<Params, Progress, Result> {

    private Handler handler;
    // Executor creates a new background thread that is used for background operations in the async task
    private ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r);
        thread.setDaemon(true); // Daemon thread so it does not keep the process alive
        return thread;
    });

    protected AsyncTaskExecutorService() {
    }

    // Method to obtain the Executor
    public ExecutorService getExecutor() {
        return executor;
    }

    protected void onPreExecute() {
    }
    protected abstract void onPostExecute(final Result result);
    public void shutDown() {
        if(executor != null) {
            executor.shutdownNow();
        }
    }
    public boolean isCancelled() {
        // Reports true as soon as shutdown has been requested, even if a running task has not
        // finished yet.
        return executor == null || executor.isTerminated() || executor.isShutdown();
    }

    public Handler getHandler() {
        // The Handler is created on first use and bound to the main looper, whichever thread makes
        // the call.
        if (this.handler == null) {
            synchronized (AsyncTaskExecutorService.class) {
                this.handler = new Handler(Looper.getMainLooper());
            }
        }
        return this.handler;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress result) {
    }

    public void publishProgress(Progress result) {
        getHandler().post(
                () -> {
                    onProgressUpdate(result);
                });
    }

    public void execute(Params... params) {

        getHandler().post(() -> {
            onPreExecute();
            // Hands the work to the worker only after onPreExecute has run on the main thread.
            // Because the executor has one thread, tasks from the same instance run in order.
            executor.execute(() -> {
                final Result result = doInBackground(params);
                getHandler().post(() -> {
                    onPostExecute(result);
                    });
            });
        });
    }
}
