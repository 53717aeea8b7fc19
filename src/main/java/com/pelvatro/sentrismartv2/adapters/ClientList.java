/*
 * Wraps a list of ClientListRecord that Gson maps to the JSON key "clients", with add, indexed
 * get, size and access to the whole list.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClientList
{
    @SerializedName(value="clients")
    private List<ClientListRecord> clients = new ArrayList<>();

    public void add(ClientListRecord record)
    {
        clients.add(record);
    }

    /**
     * Delegates to the backing ArrayList, so an index outside 0 to size()-1 throws
     * IndexOutOfBoundsException.
     */
    public ClientListRecord get(int index)
    {
        return clients.get(index);
    }

    /**
     * Returns the backing list itself, so changes made through it change this ClientList.
     */
    public List<ClientListRecord> getAll()
    {
        return clients;
    }

    public int size()
    {
        return clients.size();
    }
}
