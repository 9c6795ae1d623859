/*
 * Converts stored values to JSON and back with one shared Gson; decode takes a Type so that
 * generic element types are kept.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON encoding of stored values.
 */
public final class Codec {
    private final Gson gson = new Gson();

    public Object decode(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
