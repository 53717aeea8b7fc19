package com.pelvatro.sentrismartv2.adapters;

import g5.c;

public class Request<T> {
    private String ResponseCode;

    @c("data")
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
