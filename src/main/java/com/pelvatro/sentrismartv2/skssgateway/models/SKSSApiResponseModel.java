/*
 * Immutable carrier for a gateway reply whose data stays a raw Gson tree until a caller asks for
 * it as a list or as a single object. Each request parses again with a new Gson instance, so the
 * same data can be mapped more than once or to different types.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A gateway reply handed to an SKSSApiResponse: the HTTP status and message and the "data" part of
 * the body, mapped to models on request.
 */
public class SKSSApiResponseModel {
    private final int code;
    private final JsonElement data;
    private final String message;

    public SKSSApiResponseModel(int code, JsonElement data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    /**
     * The data as a list of the given model, or null when the data is not an array.
     */
    public <T> List<T> getList(Class<T> clazz) {
        if (data == null || !data.isJsonArray()) {
            return null;
        }
        // TypeToken.getParameterized builds List<clazz> at runtime, which erasure would otherwise
        // lose, so the elements come back as real instances of clazz and not as generic maps.
        return new Gson().fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * The data as the given model, or defaultValue when the data is not an object.
     */
    public <T> T getObject(Class<T> clazz, T defaultValue) {
        // A JSON null, an array or a primitive such as a string also returns defaultValue, because
        // only an object passes this check.
        if (data == null || !data.isJsonObject()) {
            return defaultValue;
        }
        return new Gson().fromJson(data, clazz);
    }
}
