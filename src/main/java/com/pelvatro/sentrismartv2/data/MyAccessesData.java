/*
 * Keeps an accesses timeline's state in static fields and builds sectioned RecyclerView content
 * from access records. populateTimeLine sorts the records newest first and groups them by the
 * calendar day of their accessed timestamp. It then adds one MyAccessesTimelineSection per day to
 * the shared adapter, newest day first, and stores the sorted list, sections and groups back into
 * the static fields. setAdapter must be called before populateTimeLine, which reads the adapter
 * through getAdapter.
 */
package com.pelvatro.sentrismartv2.data;

import android.os.AsyncTask;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvatro.sentrismartv2.adapters.MyAccessesRecord;
import com.pelvatro.sentrismartv2.adapters.MyAccessesTimelineSection;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class MyAccessesData {
    public static final String BluCode = "BluCode";
    public static final String OneDayCode = "1DayCode";
    public static final String SupportCode = "SupportCode";
    public static final String SmartBLE = "SmartBLE";
    public static final String SentriCard = "SentriCard";
    public static final String SmartMAC = "SmartMAC";
    public static final String SmartMACGen = "SmartMACGen";
    public static final String FlexCode = "FlexCode";

    private static SectionedRecyclerViewAdapter adapter;
    private static MyAccessesRecord selected;
    private static RecyclerView list;
    private static SwipeRefreshLayout swipeLayout;
    private static ProgressBar loadingValue;
    private static AsyncTask task;

    /**
     * These collections start empty, so their getters return empty collections rather than null
     * before any population. populateTimeLine replaces filteredItems, sectionList and groupings
     * but leaves items alone.
     */
    private static ArrayList<MyAccessesTimelineSection> sectionList = new ArrayList<>();
    private static ArrayList<MyAccessesRecord> items = new ArrayList<>();
    private static ArrayList<MyAccessesRecord> filteredItems = new ArrayList<>();
    private static HashMap<String, ArrayList<MyAccessesRecord>> groupings = new HashMap<>();

    public static SectionedRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public static ArrayList<MyAccessesRecord> getFilteredItems() {
        return filteredItems;
    }

    public static HashMap<String, ArrayList<MyAccessesRecord>> getGroupings() {
        return groupings;
    }

    public static ArrayList<MyAccessesRecord> getItems() {
        return items;
    }

    public static RecyclerView getListView() {
        return list;
    }

    public static ProgressBar getLoading() {
        return loadingValue;
    }

    public static ArrayList<MyAccessesTimelineSection> getSectionList() {
        return sectionList;
    }

    public static MyAccessesRecord getSelected() {
        return selected;
    }

    public static SwipeRefreshLayout getSwipeLayout() {
        return swipeLayout;
    }

    public static void setAdapter(SectionedRecyclerViewAdapter rAdapter) {
        MyAccessesData.adapter = rAdapter;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss value and returns its yyyy-MM-dd day part. Both formatters use
     * the default time zone, so the day is not shifted. On a parse failure, myDate stays null, and
     * after logging, the final format call throws.
     */
    private static String convertDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date myDate = null;
        try {
            myDate = format.parse(date);
        } catch (ParseException error) {
            LogHelper.logExceptionEventAnalytics(error, MyAccessesData.class.getSimpleName(), true);
            error.printStackTrace();
        }

        return dateFormat.format(myDate);
    }

    /**
     * Buckets records by day string, and each bucket keeps the input order, which is newest first
     * when called from populateTimeLine. The HashMap keeps no key order, so callers must sort the
     * keys themselves.
     */
    private static HashMap<String, ArrayList<MyAccessesRecord>> groupAccesses(ArrayList<MyAccessesRecord> data) {
        HashMap<String, ArrayList<MyAccessesRecord>> result = new HashMap<>();
        for (MyAccessesRecord item : data) {
            String key = convertDate(item.getAccessedDT());
            if (result.containsKey(key)) {
                result.get(key).add(item);
            } else {
                ArrayList<MyAccessesRecord> list = new ArrayList<>();
                list.add(item);
                result.put(key, list);
            }
        }

        return result;
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order and the same list becomes
     * filteredItems.
     */
    public static void populateTimeLine(ArrayList<MyAccessesRecord> data) {
        // Clearing sections first means repeated calls replace the timeline instead of adding
        // duplicate sections.
        getAdapter().removeAllSections();


        // Compares timestamps as strings, which matches time order for fixed-width yyyy-MM-dd
        // HH:mm:ss values. Reversing the ascending sort gives newest first, and records with equal
        // timestamps end up in reverse input order.
        Collections.sort(data, (o1, o2) -> o1.getAccessedDT().compareTo(o2.getAccessedDT()));
        Collections.reverse(data);

        setFilteredItems(data);

        ArrayList<MyAccessesTimelineSection> sections = new ArrayList<>();
        HashMap<String, ArrayList<MyAccessesRecord>> groups = groupAccesses(data);
        SectionedRecyclerViewAdapter adapter = getAdapter();
        ArrayList<String> mySorting = new ArrayList<>(groups.keySet());
        // Day keys sort lexically in ascending order and are then reversed, so the newest day's
        // section is added first.
        Collections.sort(mySorting);
        Collections.reverse(mySorting);
        for (String key : mySorting) {
            ArrayList<MyAccessesRecord> groupData = groups.get(key);
            MyAccessesTimelineSection section = new MyAccessesTimelineSection(groupData, key);
            adapter.addSection(section);
            sections.add(section);
        }

        setSectionList(sections);
        setGroupings(groups);
        // A single refresh after all sections are added, rather than one per section.
        getAdapter().notifyDataSetChanged();
    }

    public static void setFilteredItems(ArrayList<MyAccessesRecord> filteredItems) {
        MyAccessesData.filteredItems = filteredItems;
    }

    public static void setGroupings(HashMap<String, ArrayList<MyAccessesRecord>> groupings) {
        MyAccessesData.groupings = groupings;
    }

    public static void setItems(ArrayList<MyAccessesRecord> items) {
        MyAccessesData.items = items;
    }

    public static void setListView(RecyclerView rList) {
        MyAccessesData.list = rList;
    }

    public static void setLoading(ProgressBar rLoading) {
        MyAccessesData.loadingValue = rLoading;
    }

    public static void setSectionList(ArrayList<MyAccessesTimelineSection> rSectionList) {
        MyAccessesData.sectionList = rSectionList;
    }

    public static void setSelected(MyAccessesRecord rSelected) {
        MyAccessesData.selected = rSelected;
    }

    public static void setSwipeLayout(SwipeRefreshLayout rSwipeLayout) {
        MyAccessesData.swipeLayout = rSwipeLayout;
    }
}
