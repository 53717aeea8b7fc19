/*
 * Converts between org.json values, JSON text and model classes through Gson, by serializing the
 * org.json value to text and parsing it into the requested class or list. The matchWithAdapter
 * forms register BooleanTypeAdapter and IntegerTypeAdapter for both boxed and primitive types,
 * while the match forms use Gson defaults. getObject chains both directions to copy one model into
 * another class by matching JSON keys.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.google.gson.reflect.TypeToken;
import com.pelvatro.sentrismartv2.tools.BooleanTypeAdapter;
import com.pelvatro.sentrismartv2.tools.IntegerTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelMapperHelper {

    public static <T> T match(JSONObject jo, Class<T> cls) {
        return new Gson().fromJson(jo.toString(), cls);
    }

    public static <T> T matchWithAdapter(JSONObject jo, Class<T> cls) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .create();
        return gson.fromJson(jo.toString(), cls);
    }

    public static <T> List<T> match(JSONArray jo, Class<T> cls) {
        // getParameterized keeps the element class at run time, which a plain List type would lose
        // to erasure. Items therefore come back as cls rather than as generic maps.
        Type listType = TypeToken.getParameterized(List.class, cls).getType();
        return new Gson().fromJson(jo.toString(), listType);
    }

    public static <T> List<T> match(String jo, Class<T> cls) {
        Type listType = TypeToken.getParameterized(List.class, cls).getType();
        return new Gson().fromJson(jo, listType);
    }

    public static <T> List<T> matchWithAdapter(JSONArray jo, Class<T> cls) {
        Type listType = TypeToken.getParameterized(List.class, cls).getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .create();
        return gson.fromJson(jo.toString(), listType);
    }

    public static String convertModelToJsonString(Object model) {
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public static <T> T getObject(Class<T> cls, Object model) {
        // If the model does not serialize to a JSON object, JSONObject throws and null is
        // returned. For example, a null model gives the text "null".
        final String jsonKeys = ModelMapperHelper.convertModelToJsonString(model);
        try {
            return ModelMapperHelper.matchWithAdapter(new JSONObject(jsonKeys), cls);
        } catch (JSONException e) {
            return null;
        }
    }
}
