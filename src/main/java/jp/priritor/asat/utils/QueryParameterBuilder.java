/*
 * Collects URL-encoded key/value pairs in a HashMap and joins them into a "key=value&..." string.
 * Values are encoded on entry and keys never are. The output order follows HashMap iteration, not
 * insertion order.
 */
package jp.priritor.asat.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class QueryParameterBuilder {

    protected final Map<String, String> parameters = new HashMap<String, String>();

    public QueryParameterBuilder() {}

    public QueryParameterBuilder(Map<String, String> map) {
        this();

        if(map != null && !map.isEmpty()) {
            Set<String> keys = map.keySet();
            for(String key: keys) {
                // A null or empty value becomes "" through Encoder, so the key is kept with an
                // empty value, unlike addQueryParameterWithEncode.
                parameters.put(key, Encoder.encode(map.get(key)));
            }
        }
    }

    public QueryParameterBuilder(QueryParameterBuilder builder) {
        this();

        if(!builder.parameters.isEmpty()){
            // Copies values that are already encoded, without encoding them again.
            parameters.putAll(builder.parameters);
        }
    }

    public QueryParameterBuilder addQueryParameterWithEncode(final String key,
                                                                  final String value) {
        // A null or empty key or value is silently dropped; a duplicate key replaces the earlier
        // value.
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            parameters.put(key, Encoder.encode(value));
        }
        return this;
    }

    public boolean contains(String key) {
        return parameters.containsKey(key);
    }

    public String build() {
        return createQueryString();
    }

    protected String createQueryString() {
        StringBuilder queryParams = new StringBuilder();

        if (parameters.isEmpty()) {
            return queryParams.toString();
        }

        Set<String> keySet = parameters.keySet();
        String[] params = new String[parameters.keySet().size()];

        int i = 0;
        for (String key : keySet) {
            // Example: {a: "x y", b: "1"} builds "a=x+y&b=1", with the pairs in map iteration
            // order.
            params[i] = key + "=" + parameters.get(key);
            i++;
        }
        queryParams.append(TextUtils.join("&", params));

        return queryParams.toString();
    }
}
