/*
 * Holds state for the Initialize activity in static fields: the activity itself, an
 * AnimationDrawable, a background AsyncTask that yields a JSONObject, a URL, a Context, a seconds
 * value and a cancellation flag. Values are only stored and returned. Nothing here copies, checks
 * or clears them, so each one stays until a setter replaces it.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;

import com.pelvatro.sentrismartv2.Initialize;

import org.json.JSONObject;

public class InitializeData {

    private static Initialize activity;

    /**
     * A boxed Long, null until setSeconds is called.
     */
    private static Long seconds;
	private static AnimationDrawable animationDrawable;
	private static AsyncTask<String, Void, JSONObject> task;
	private static String url;
	private static Context contextValue;
	/**
	 * Stored apart from the AsyncTask: setting it does not cancel the task, and it reads false
	 * until setTaskCancelled is called.
	 */
	private static boolean taskCancelled;

	public static Initialize getActivity() {
		return activity;
	}

	public static AnimationDrawable getAnimationDrawable() {
		return animationDrawable;
	}

	public static Context getContext() {
		return contextValue;
	}

	public static Long getSeconds() {
		return seconds;
	}

	public static AsyncTask<String, Void, JSONObject> getTask() {
		return task;
	}

	public static boolean getTaskCancelled() {
		return taskCancelled;
	}

	public static String getUrl() {
		return url;
	}

	public static void setActivity(Initialize activity) {
        InitializeData.activity = activity;
    }

	public static void setAnimationDrawable (AnimationDrawable animation) {
	    animationDrawable = animation;
    }

    public static void setContext(Context context) {
	    contextValue = context;
    }

    public static void setSeconds(Long secondsvalue) {
        InitializeData.seconds = secondsvalue;
    }

	public static void setTask(AsyncTask<String, Void, JSONObject> tasks) {
	    task = tasks;
    }

    public static void setTaskCancelled(boolean cancelled) {
	    taskCancelled = cancelled;
    }

	public static void setUrl(String url) {
	    InitializeData.url = url;
    }
}
