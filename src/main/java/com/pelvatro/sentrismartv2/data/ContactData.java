/*
 * Holds static, process-wide state for a contact list: the full list of ContactRecord items, a
 * separate filtered list, the adapter and ListView that display them, and the Activity and Context
 * they belong to. Setters store the given reference as-is and getters hand the same object back,
 * so changes made through either side are seen by all callers; every field reads null until its
 * setter runs.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvatro.sentrismartv2.adapters.ContactAdapter;
import com.pelvatro.sentrismartv2.adapters.ContactRecord;

import java.util.ArrayList;

public class ContactData
{
    public static Dialog accesslogprogressdlgValue;
    private static Context contextValue;
    private static Activity activityValue;
    private static String assocnameValue;

    private static ArrayList<ContactAdapter> contactRecord;
    private static ArrayList<ContactRecord> itemsValue;
    /**
     * Kept apart from itemsValue so a filtered list can be set without replacing the full list;
     * which one the adapter shows is decided by the caller.
     */
    private static ArrayList<ContactRecord> filteredItems;

    private static ListView list;

    private static ArrayAdapter<ContactRecord> listValue;

    public static Activity getActivity() {
        return activityValue;
    }

    public static Context getContext() {
        return contextValue;
    }

    public static ArrayList<ContactRecord> getFilteredItems() {
        return filteredItems;
    }

    public static ArrayList<ContactRecord> getItems() {
        return itemsValue;
    }

    public static ArrayAdapter<ContactRecord> getList() {
        return listValue;
    }

    public static ListView getListView() { return list; }

    public static void setActivity(Activity activity) {
        ContactData.activityValue = activity;
    }

    public static void setContext(Context context) {
        ContactData.contextValue = context;
    }

    public static void setFilteredItems(ArrayList<ContactRecord> filteredItems) {
        ContactData.filteredItems = filteredItems;
    }

    public static void setItems(ArrayList<ContactRecord> items) {
        ContactData.itemsValue = items;
    }

    public static void setList(ArrayAdapter<ContactRecord> list) {
        ContactData.listValue = list;
    }

    public static void setListView(ListView listView) { ContactData.list = listView; }

}
