/*
 * Wraps a mutable list of MySchedulePropertyRecord that starts empty; add, get and size delegate
 * to it, and getAll returns the live list itself, so changes made through it show here too.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.ArrayList;
import java.util.List;

public class MySchedulePropertyList
{
    public List<MySchedulePropertyRecord> list;

    public MySchedulePropertyList()
    {
        this.list = new ArrayList<MySchedulePropertyRecord>();
    }

    public void add(MySchedulePropertyRecord r)
    {
        this.list.add(r);
    }

    public MySchedulePropertyRecord get(int i)
    {
        return this.list.get(i);
    }

    public int size()
    {
        return this.list.size();
    }

    public List<MySchedulePropertyRecord> getAll()
    {
        return this.list;
    }
}
