/*
 * Gson deserializer that unwraps one named member of a top-level JSON object and parses only that
 * member into the target type. With keyword "data", {"data":{...}} yields the inner object.
 */
package com.nordatra.golf.network;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SearchDrillDeserializer<T> implements JsonDeserializer<T> {
    private String mKeyword;

    public SearchDrillDeserializer(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Non-object input throws IllegalStateException; a missing key gives a null element, for
        // which fromJson returns null.
        json = json.getAsJsonObject().get(mKeyword);
        // The fresh Gson has no copy of this deserializer, so the unwrapped value is not unwrapped
        // again.
        return new Gson().fromJson(json, typeOfT);
    }
}
