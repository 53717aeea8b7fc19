/*
 * Holds static, shared state for the access log screen: the record list, its adapter and ListView,
 * the progress dialog, the Context and Activity, and the running AccessLogCall task. Callers set
 * these before use and read them from elsewhere, so every screen and task sees the same values.
 * Nothing is synchronized or cleared here.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvatro.sentrismartv2.adapters.AccessLogRecord;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tasks.AccessLogCall;

import java.util.ArrayList;

public class AccessLogData {

    /**
     * Starts as an empty list so getItems never returns null before setItems is called; the
     * lockbox list, by contrast, stays null until setLockboxes.
     */
    private static ArrayList<AccessLogRecord> itemsValue = new ArrayList<>();
    private static ArrayAdapter<AccessLogRecord> listValue;
    private static ArrayList<AccessLogRecord> access;
    private static Context contextValue;
    private static Activity activityValue;
    private static String assocnameValue;

    private static AsyncTaskExecutorService task;

    private static ListView list;
    public static Dialog accesslogprogressdlgValue;

    public static Dialog getAccessLogProgressDlg() {
        return accesslogprogressdlgValue;
    }

    public static Activity getActivity() {
        return activityValue;
    }

    /**
     * Delegates to AppData.getAssocName() and does not read any field of this class.
     */
    public static String getAssocName() { return AppData.getAssocName(); }

    public static Context getContext() {
        return contextValue;
    }

    public static ArrayList<AccessLogRecord> getItems() {
        return itemsValue;
    }

    public static ArrayAdapter<AccessLogRecord> getList() {
        return listValue;
    }

    public static ListView getListView() {
        return list;
    }

    public static ArrayList<AccessLogRecord> getLockboxes() {
        return access;
    }

    public static AsyncTaskExecutorService getTask() {
        return task;
    }


    public static void setAccessLogProgressDlg(Dialog a) {
        accesslogprogressdlgValue = a;
    }

    public static void setActivity(Activity a) {
        activityValue = a;
    }

    public static void setAssocName(String s) { assocnameValue = s; }

    public static void setContext(Context c) {
        contextValue = c;
    }

    public static void setItems(ArrayList<AccessLogRecord> i) {
        itemsValue = i;
    }

    public static void setList(ArrayAdapter<AccessLogRecord> l) {
        listValue = l;
    }

    public static void setListView(ListView l) {
        list = l;
    }

    public static void setLockboxes(ArrayList<AccessLogRecord> a) {
        access = a;
    }

    /**
     * Accepts only an AccessLogCall but stores it in a field typed as AsyncTaskExecutorService,
     * which AccessLogCall can be assigned to; getTask returns it under that wider type.
     */
    public static void setTask(AccessLogCall t) {
        task = t;
    }

}
