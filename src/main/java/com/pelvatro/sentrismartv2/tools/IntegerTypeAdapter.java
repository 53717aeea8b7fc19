/*
 * Converts a JSON primitive into an Integer for Gson, so a JSON number, a JSON boolean (true as 1,
 * false as 0) or the strings "1", "0", "true" and "false" in any letter case all map to the same
 * value.
 */
package com.pelvatro.sentrismartv2.tools;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class IntegerTypeAdapter implements JsonDeserializer<Integer> {
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) throws JsonParseException
    {
        JsonPrimitive primitive = (JsonPrimitive) json;
        if (primitive.isNumber()) {
            return json.getAsInt();
        }
        else if (primitive.isString()) {
            String value = json.getAsString();
            if (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("true")) {
                return 1;
            } else if (value.equalsIgnoreCase("0") || value.equalsIgnoreCase("false"))
                return 0;
        }
        else if(json.getAsBoolean()){
            return 1;
        }
        else {
            return 0;
        }

        // Reached only for a string outside those four spellings, such as "yes" or "2", which
        // gives null instead of an error.
        return null;
    }
}
