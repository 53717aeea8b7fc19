/*
 * Keeps shared state in static fields: location-lookup objects, the scanned lockbox list, listing
 * and address details, error and scan text, and references to the current screen's views,
 * adapters, activities and running task. Every member is static, so all callers share one copy of
 * each value. A value stays until some caller overwrites it, and nothing here synchronizes access.
 * Most members are plain setter/getter pairs that store and return the same reference without
 * copying. Only a few add logic: finding a lockbox by its lbsn in the scanned list, a fallback
 * text for empty loan and MLS numbers, an LBSN value that lives in AppData, and a set of recently
 * opened identifiers.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.adapters.MyLockboxesAdapter;
import com.pelvatro.sentrismartv2.ble.Lockbox;
import com.pelvatro.sentrismartv2.tasks.LockboxesCall;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class LockboxData {
    /**
     * Starts null, so getLocation returns null until setLocation has been called.
     */
    private static Location location = null;
    private static LocationManager locationMgr;
    private static LocationListener locationListener;
    private static Criteria criteria;
    private static String gpsProvider;
    /**
     * Public as well as wrapped by setAccuracy/getAccuracy, so a direct write and the setter
     * change the same field; it is 0 until either sets it.
     */
    public static float accuracy;
    /**
     * Both start as empty strings rather than null, so getScan and getLastErr can be called on the
     * result without a null check before any setter runs.
     */
    public static String scan = "";
    public static String lasterr = "";
    private static TextView message;
    private static boolean cancelled = false;
    /**
     * Starts at 1 and changes only through setGPSSearchTime or code in this class.
     */
    private static int GPSSearchTime = 1;
    private static LockboxRecord lockboxRecord;
    private static boolean isGen4;
    private static String listingID = "";
    /**
     * Stays null until setLockboxes runs, and getLockboxByLBSN loops over it directly, so that
     * setter must be called before any lookup.
     */
    private static CopyOnWriteArrayList<Lockbox> lockbox;
    /**
     * Both lists start empty, so getItems and getFilteredItems return a non-null list before any
     * setter runs. The setters replace the list object rather than copying into it, so later edits
     * a caller makes to the list it passed in show up here too.
     */
    private static ArrayList<LockboxRecord> itemsValue = new ArrayList<LockboxRecord>();
    private static ArrayList<LockboxRecord> filteredItems = new ArrayList<LockboxRecord>();
    private static Context contextValue;
    private static ProgressBar loadingValue;
    private static ArrayAdapter<LockboxRecord> listValue;
    private static RecyclerView list;
    private static MyLockboxesAdapter listValueMyLockboxes;
    private static Activity activity;
    private static Context lockboxToolsContext;
    private static Activity lockboxToolsActivity;
    private static WebView webview;
    private static TextView registereduser;
    private static String pendingListingAssignment = "";
    private static SwipeRefreshLayout swipeLayout;
    private static boolean refreshList;
    private static String fullAddress;
    private static String address;
    private static String city;
    private static String address2;
    private static String zipCode;
    private static String stateCode;
    private static String mlsnumber;
    private static String loanNumber;
    private static boolean isBLE;
    private static Long seconds;
    private static String searchText;
    private static LockboxesCall task;
    /**
     * Package-private and reached through inRecentlyOpenedList and addRecentlyOpenedList; as a
     * HashSet it ignores duplicate adds. No method here removes entries, so the set keeps growing
     * for as long as the class stays loaded.
     */
    static HashSet<String> recentlyOpened = new HashSet<String>();

    public static void setLocationMgr(LocationManager value){
        locationMgr = value;
    }

    public static LocationManager getLocationMgr(){
        return locationMgr;
    }
    public static void setLocationListener(LocationListener value){ locationListener = value; }
    public static LocationListener getLocationListener(){ return locationListener; }

    public static void setCriteria(Criteria value){
        criteria = value;
    }

    public static Criteria getCriteria(){ return criteria; }

    public static void setProvider(String value){
        gpsProvider = value;
    }

    public static String getProvider(){
        return gpsProvider;
    }

    public static void setAccuracy(float value){ accuracy = value; }

    public static float getAccuracy(){ return accuracy; }

    public static void setMessage(TextView tv){
        message = tv;
    }

    public static TextView getMessage(){
        return message;
    }

    public static void setContext(Context value) {
        contextValue = value;
    }

    public static Context getContext(){
        return contextValue;
    }

    public static void setLocation(Location value){
        location = value;
    }

    public static Location getLocation(){
        return location;
    }



    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public static void setIsBLE(Boolean value){
        isBLE = value;
    }

    public static boolean getIsBLE(){ return isBLE; }


    public static LockboxRecord getLockboxRecord() {
        return lockboxRecord;
    }

    public static void setLockboxRecord(LockboxRecord value) {
        lockboxRecord = value;
    }

    public static void setLockboxes(CopyOnWriteArrayList<Lockbox> value){
        lockbox = value;
    }

    public static boolean getIsGen4(){ return isGen4; }

    public static void setIsGen4(boolean value){
        isGen4 = value;
    }

    public static CopyOnWriteArrayList<Lockbox> getLockboxes(){
        return lockbox;
    }


    /**
     * Walks the whole list without stopping early, so when several entries share an lbsn the last
     * one wins. For example, with entries A("x"), B("y"), C("x"), a lookup of "x" returns C. It
     * returns null when nothing matches or the list is empty. The CopyOnWriteArrayList iterator
     * reads a snapshot, so changes made during the loop neither show up nor throw.
     */
    public static Lockbox getLockboxByLBSN(String lbsn){
        Lockbox value = null;
        for(Lockbox lb : lockbox){
            if(lb.lbsn.equals(lbsn)){
                value = lb;
            }
        }

        return value;
    }


    /**
     * Stores the caller's list itself; getItems hands back that same object, so every holder
     * shares one mutable list.
     */
    public static void setItems(ArrayList<LockboxRecord> value){
        itemsValue = value;
    }

    public static ArrayList<LockboxRecord> getFilteredItems(){
        return filteredItems;
    }

    public static void setFilteredItems(ArrayList<LockboxRecord> value){
        filteredItems = value;
    }

    public static ArrayList<LockboxRecord> getItems(){
        return itemsValue;
    }

    public static void setLoading(ProgressBar value) { loadingValue = value; }

    public static ProgressBar getLoading() { return loadingValue; }

    public static void setList(ArrayAdapter<LockboxRecord> value) { listValue = value; }

    public static void setListView(RecyclerView value) { list = value; }

    public static void setMyLockboxesList(MyLockboxesAdapter value){
        listValueMyLockboxes = value;
    }

    public static ArrayAdapter<LockboxRecord> getList(){ return listValue; }

    public static RecyclerView getListView() { return list; }

    public static MyLockboxesAdapter getMyLockboxesList(){ return listValueMyLockboxes; }

    public static void setCancelled(boolean value){
        cancelled = value;
    }

    public static boolean getCancelled(){
        return cancelled;
    }

    public static void setActivity(Activity value){
        activity = value;
    }

    public static Activity getActivity(){
        return activity;
    }

    public static void setLockboxToolsContext(Context value){
        lockboxToolsContext = value;
    }

    public static Context getLockboxToolsContext(){
        return lockboxToolsContext;
    }

    public static void setLockboxToolsActivity(Activity value){ lockboxToolsActivity = value; }

    public static Activity getLockboxToolsActivity(){
        return lockboxToolsActivity;
    }

    public static void setWebView(WebView value){
        webview = value;
    }

    public static WebView getWebView(){
        return webview;
    }

    public static void setRegistereduser(TextView value){
        registereduser = value;
    }

    public static TextView getRegistereduser(){
        return registereduser;
    }

    public static void setPendingListingAssignment(String value){
        pendingListingAssignment = value;
    }

    public static String getPendingListingAssignment(){
        return pendingListingAssignment;
    }

    public static void setSwipeLayout(SwipeRefreshLayout value){
        swipeLayout = value;

    }

    public static SwipeRefreshLayout getSwipeLayout(){
        return swipeLayout;
    }

    public static void setRefreshList(boolean value){
        refreshList = value;
    }

    public static boolean getRefreshList(){
        return refreshList;
    }

    /**
     * Boxed Long, so getSeconds returns null until a value has been set.
     */
    public static void setSeconds(Long value){
        seconds = value;
    }

    public static Long getSeconds(){
        return seconds;
    }

    public static void setSearchText(String value){
        searchText = value;
    }

    public static String getSearchText(){
        return searchText;
    }

    public static void setTask(LockboxesCall value){
        task = value;
    }

    public static LockboxesCall getTask(){
        return task;
    }


    public static void setFullAddress(String value){
        fullAddress = value;
    }

    public static String getFullAddress(){
        return fullAddress;
    }

    public static void setAddress(String value){
        address = value;
    }

    public static String getAddress(){
        return address;
    }

    public static void setCity(String value){
        city = value;
    }

    public static String getCity(){
        return city;
    }

    public static void setAddress2(String value){
        address2 = value;
    }

    public static String getAddress2(){
        return address2;
    }

    public static void setZipCode(String value){
        zipCode = value;
    }

    public static String getZipCode(){
        return zipCode;
    }

    public static void setStateCode(String value){
        stateCode = value;
    }

    public static void setLoanNumber(String value){
        loanNumber = value;
    }

    public static String getLoanNumber(){
        // A null or empty loanNumber is replaced with the text AppData.getLanguageText gives for
        // the key "na". For example, "" or null yields that text and "123" yields "123". A
        // whitespace-only value is not empty and is returned as is.
        return (loanNumber == null || loanNumber.equals("")) ? AppData.getLanguageText("na"):loanNumber;
    }

    public static void setMLSNumber(String value){
        mlsnumber = value;
    }

    public static String getMLSNumber(){
        // Applies the same null-or-empty fallback as getLoanNumber, using the same "na" key.
        return (mlsnumber == null || mlsnumber.equals("")) ? AppData.getLanguageText("na") : mlsnumber;
    }


    public static String getStateCode(){
        return stateCode;
    }

    public static int getGPSSearchTime(){
        return GPSSearchTime;
    }

    public static void setGPSSearchTime(int value){
        GPSSearchTime = value;
    }

    public static String getListingID(){
        return listingID;
    }

    public static void setListingID(String value){
        listingID = value;
    }

    public static String getLBSN(){
        // The LBSN is not stored in this class. It reads AppData's in-visit value, so setLBSN and
        // AppData.setInVisitLBSN write the same value.
        return AppData.getInVisitLBSN();
    }


    public static void setLBSN(String value){
        AppData.setInVisitLBSN(value);
    }

    public static void setLastErr(String value){
        lasterr = value;
    }

    public static String getLastErr(){
        return lasterr;
    }

    public static String getScan(){
        return scan;
    }

    public static void setScan(String value){
        scan = value;
    }

    public static boolean inRecentlyOpenedList(String value){
        // HashSet lookup by equals/hashCode. A null argument is accepted and is true only if null
        // was added earlier.
        return recentlyOpened.contains(value);
    }

    public static void addRecentlyOpenedList(String value){
        recentlyOpened.add(value);
    }

}
