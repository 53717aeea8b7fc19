package com.pelvatro.sentrismartv2.tools;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Gson deserializer that accepts booleans, "1"/"0"/"true"/"false" in any case, or the numbers 1
 * and 0. Any other value becomes null.
 */
public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) throws JsonParseException {
        // The cast fails with ClassCastException on JSON objects or arrays, and a JSON null
        // element is not a JsonPrimitive either.
        JsonPrimitive primitive = (JsonPrimitive) json;
        if (primitive.isBoolean()) {
            return json.getAsBoolean();
        }
        if (primitive.isString()) {
            String value = json.getAsString();

            // Check to see if the value contained in the response is a direct true of false
            if (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("true")) {
                return true;
            }

            else if (value.equalsIgnoreCase("0") || value.equalsIgnoreCase("false")) {
                return false;
            }

            return null;
        }

        // Numeric values: 1 is true, 0 is false
        int number = json.getAsInt();
        if (number == 1) {
            return true;
        }
        else if (number == 0) {
            return false;
        }

        // If we've come this far then we got a value we didn't expect - we will ignore it and return null
        return null;
    }
}
