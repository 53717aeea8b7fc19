/*
 * Wraps a server reply: a response code, a response text and a typed payload. Gson reads the
 * payload from the "data" key, and the setters let the wrapper be filled in by hand.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.google.gson.annotations.SerializedName;

public class Request<T> {
    private String ResponseCode;

    @SerializedName("data")
    private T data;
    private String ResponseText;

    public T getData()  {
        return data;
    }

    public String getResponseCode()  {
        return ResponseCode;
    }

    public String getResponseText()  {
        return ResponseText;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseText(String responseText) {
        ResponseText = responseText;
    }
}
