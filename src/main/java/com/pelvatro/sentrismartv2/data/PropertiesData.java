/*
 * Keeps, in static fields, the state shared across the property list screens: the list view and
 * its two adapters, the loaded property records, known lockboxes, search text, location and GPS
 * settings, and the currently selected property. Other classes store values through the setters
 * and read them back through the getters, so the last write wins for the whole process. Two
 * methods do more than assign: getLockboxByLBSN scans the lockbox list for a matching serial, and
 * the selected-property pair mirrors its value into AppData and falls back to AppData when nothing
 * is selected here. A few fields are public and can also be written directly, bypassing their
 * setters.
 */
package com.pelvatro.sentrismartv2.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvatro.sentrismartv2.adapters.PropertiesAdapter;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class PropertiesData {

    @SuppressLint("StaticFieldLeak")
    private static Activity activity;
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView list;
    /**
     * Two adapters are kept: listValue for the general list and listValueProperties for the
     * properties list, each with its own getter and setter pair.
     */
    private static PropertiesAdapter listValue;
    private static PropertiesAdapter listValueProperties;
    private static SwipeRefreshLayout swipeLayout;
    @SuppressLint("StaticFieldLeak")
    private static TextView registereduser;
    private static ProgressBar loadingValue;
    /**
     * Starts as an empty list, so getItems returns a non-null list until setItems is called with
     * null.
     */
    private static ArrayList<PropertyRecord> itemsValue = new ArrayList<PropertyRecord>();
    private static ArrayList<PropertyRecord> properties;
    private static Context contextValue;
    /**
     * A CopyOnWriteArrayList, so a loop over it walks a snapshot and does not throw
     * ConcurrentModificationException if another thread adds or removes lockboxes meanwhile.
     */
    private static CopyOnWriteArrayList<Lockbox> lockboxes;
    private static KeyboardEditText editTextLBSN;
    /**
     * The type arguments mean the task takes String inputs, reports no typed progress and produces
     * a String result.
     */
    private static AsyncTask<String, Void, String> task;
    /**
     * A boxed Long, so getSeconds returns null until setSeconds runs, and unboxing that null into
     * a long would throw.
     */
    private static Long seconds;
    private static WebView webview;
    private static TextView message;
    private static KeyboardEditText editTextMyAccessesSearch;
    private static String searchText;

    /**
     * Stays null until setLocation stores a fix; getLocation does not query the LocationManager
     * itself.
     */
    private static Location location = null;
    private static LocationManager locationMgr;
    private static String gpsProvider ;
    /**
     * Public, so it can be written directly as well as through setAccuracy; both routes change the
     * same field.
     */
    public static float accuracy;
    private static Criteria criteria;
    /**
     * Defaults to false, so getCancelled reports not cancelled until setCancelled(true) is called.
     */
    private static boolean cancelled;

    private static PropertyRecord selectedPropertyRecord;
    private static LocationListener locationListener;
    /**
     * scan and lasterr are public and start as empty strings, so getScan and getLastErr return
     * non-null values before any setter runs.
     */
    public static String scan = "";
    public static String lasterr = "";
    /**
     * Starts at 1 and is returned unchanged by getGPSSearchTime until setGPSSearchTime replaces
     * it.
     */
    private static int GPSSearchTime = 1;

    /**
     * listingID starts as an empty string but sLBSN starts null, so a caller testing whether
     * either is unset must check them differently.
     */
    private static String listingID = "";
    private static String sLBSN = null;




    public static float getAccuracy() {  return accuracy; }
    public static Activity getActivity() {   return activity; }
    public static boolean getCancelled() { return cancelled; }
    public static Context getContext() { return contextValue; }
    public static Criteria getCriteria() { return criteria; }
    public static KeyboardEditText getEditTextLBSN() { return editTextLBSN; }
    public static KeyboardEditText getEditTextMyAccessesSearch() { return editTextMyAccessesSearch; }
    public static int getGPSSearchTime() { return GPSSearchTime; }
    public static ArrayList<PropertyRecord> getItems(){
        return itemsValue;
    }
    public static String getLastErr() { return lasterr; }
    public static PropertiesAdapter getList(){
        return listValue;
    }
    public static RecyclerView getListView(){
        return list;
    }
    public static String getListingID() {
        return listingID;
    }
    public static ProgressBar getLoading(){
        return loadingValue;
    }
    public static Location getLocation(){
        return location;
    }
    public static LocationListener getLocationListener() { return locationListener; }
    public static LocationManager getLocationMgr() { return locationMgr; }

    /**
     * Requires setLockboxes to have stored a non-null list, and each lockbox's lbsn must be
     * non-null because equals is called on it. The loop never breaks, so with two boxes A and B
     * both carrying serial "X", it returns B, the last match; with no match it returns null.
     */
    public static Lockbox getLockboxByLBSN(String LBSN) {
        Lockbox lockbox = null;
        for (Lockbox box : lockboxes) {
            if (box.lbsn.equals(LBSN)) {
                lockbox = box;
            }
        }
        return lockbox;
    }


    public static CopyOnWriteArrayList<Lockbox> getLockboxes() { return lockboxes; }
    public static TextView getMessage(){
        return message;
    }
    public static ArrayList<PropertyRecord> getProperties(){
        return properties;
    }
    public static PropertiesAdapter getPropertiesList(){
        return listValueProperties;
    }


    public static String getProvider() { return gpsProvider; }
    public static TextView getRegistereduser(){
        return registereduser;
    }
    public static String getScan() { return scan ; }
    public static String getSearchText(){
        return searchText;
    }
    public static Long getSeconds() { return seconds; }
    public static PropertyRecord getSelectedPropertyRecord(){
        // When nothing has been selected here, the in-visit BLE property record from AppData is
        // copied into the field, so later calls return that cached record even if AppData changes,
        // until setSelectedPropertyRecord replaces it.
        if(selectedPropertyRecord == null){   selectedPropertyRecord = AppData.getInVisitBLEPropertyRecord();  }
        return selectedPropertyRecord;
    }
    public static SwipeRefreshLayout getSwipeLayout(){
        return swipeLayout;
    }
    public static AsyncTask<String, Void, String> getTask() { return task; }
    public static WebView getWebView() { return webview; }
    public static String getsLBSN() {
        return sLBSN;
    }




    public static void setAccuracy(float acc) {  accuracy = acc ;}
    public static void setActivity(Activity act){
        activity = act;
    }
    public static void setCancelled(boolean can) { cancelled = can ;}
    public static void setContext(Context context) { contextValue = context; }
    public static void setCriteria(Criteria cri) {  criteria = cri; }

    public static void setEditTextLBSN(KeyboardEditText editText) { editTextLBSN = editText; }
    public static void setEditTextMyAccessesSearch(KeyboardEditText editText) { editTextMyAccessesSearch = editText; }
    public static void setGPSSearchTime(int search) { GPSSearchTime = search; }
    public static void setItems(ArrayList<PropertyRecord> newAccesses){
        itemsValue = newAccesses;
    }
    public static void setLastErr(String str) { lasterr = str; }
    public static void setList(PropertiesAdapter namesArrayAdapter){
        listValue = namesArrayAdapter;
    }
    public static void setListView(RecyclerView listView){
        list = listView;
    }
    public static void setListingID(String id) { listingID = id; }
    public static void setLoading(ProgressBar loading){
        loadingValue = loading;
    }
    public static void setLocation(Location loc){
        location = loc;
    }
    public static void setLocationListener(LocationListener listener) { locationListener = listener; }
    public static void setLocationMgr(LocationManager mgr) { locationMgr = mgr; }
    
    public static void setLockboxes(CopyOnWriteArrayList<Lockbox> newBoxes) { lockboxes = newBoxes; }
    public static void setMessage(TextView text){
        message = text;
    }
    public static void setProperties(ArrayList<PropertyRecord> newAccesses){
        properties = newAccesses;
    }
    public static void setPropertiesList(PropertiesAdapter namesArrayAdapter){
        listValueProperties = namesArrayAdapter;
    }
    public static void setProvider(String providerValue) { gpsProvider = providerValue; }
    public static void setRegistereduser(TextView textView){
        registereduser = textView;
    }
    public static void setScan(String scanValue) { scan = scanValue ; }
    public static void setSearchText(String str){
        searchText = str;
    }
    public static void setSeconds(Long secs) { seconds = secs; }
    /**
     * The record must not be null, because its blecapable field is read below.
     */
    public static void setSelectedPropertyRecord (PropertyRecord record){
        selectedPropertyRecord = record;
        // blecapable is a Boolean object; the null check comes before it is unboxed, so a null
        // value counts as false instead of throwing.
        AppData.setInVisitBLE(record.blecapable != null && record.blecapable);
        // The local field is assigned first and both AppData values are updated in the same call,
        // keeping getSelectedPropertyRecord and AppData's in-visit record in step.
        AppData.setInVisitPropertyRecord(record);
    }
    public static void setSwipeLayout(SwipeRefreshLayout swipe){
        swipeLayout = swipe;
    }
    public static void setTask(AsyncTask<String, Void, String> asyncTask) { task = asyncTask; }
    public static void setWebView(WebView web) { webview = web; }
    /**
     * Stores the serial as given; nothing here checks it against the lockbox list used by
     * getLockboxByLBSN.
     */
    public static void setsLBSN(String LBSN) {
        sLBSN = LBSN;
    }
}
