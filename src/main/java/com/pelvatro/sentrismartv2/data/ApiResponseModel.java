/*
 * Wraps a response payload with its type and, when built with the second constructor, a
 * subscription ID. It turns the untyped payload into typed models through ModelMapperHelper.
 * getList and getObject first serialize the payload to a JSON string, while getListFromArray
 * requires the payload to already be a JSONArray.
 */
package com.pelvatro.sentrismartv2.data;

import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseModel {
    private Object data;
    private String type;
    private String subscriptionId;

    public ApiResponseModel(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public ApiResponseModel(String subscriptionId, String type, Object data) {
        this.subscriptionId = subscriptionId;
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public <T> List<T> getList(Class<T> clazz) {
        String strJson = ModelMapperHelper.convertModelToJsonString(data);

        return ModelMapperHelper.match(strJson, clazz);
    }

    public <T> List<T> getListFromArray(Class<T> clazz) {
        // A payload of any other type throws ClassCastException here.
        JSONArray array = (JSONArray) data;
        return ModelMapperHelper.match(array, clazz);
    }

    /**
     * Returns null when the serialized payload does not parse as a JSON object, for example when
     * it is an array; the error is logged first.
     */
    public <T> T getObject(Class<T> clazz) {
        String strJson = ModelMapperHelper.convertModelToJsonString(data);
        try {
            JSONObject objJson = new JSONObject(strJson);
            return ModelMapperHelper.matchWithAdapter(objJson, clazz);
        } catch (JSONException ex) {
            LogHelper.logExceptionEventAnalytics(ex,this.getClass().getSimpleName(),false);
            return null;
        }
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
