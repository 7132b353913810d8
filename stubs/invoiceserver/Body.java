// Stand-in for the app's REST server (in-memory, for tests and local runs).
// Reads fields of a JSON request body; a missing or null field gives the caller's default.
package invoiceserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

final class Body {

    private final JsonObject json;

    private Body(JsonObject json) {
        this.json = json;
    }

    static Body parse(byte[] bytes) {
        try {
            return new Body(JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (RuntimeException e) {
            throw ApiError.invalid("The request body must be a JSON object");
        }
    }

    private JsonElement get(String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value;
    }

    boolean has(String key) {
        return get(key) != null;
    }

    String str(String key, String otherwise) {
        JsonElement value = get(key);
        return value == null || !value.isJsonPrimitive() ? otherwise : value.getAsString();
    }

    double num(String key, double otherwise) {
        try {
            JsonElement value = get(key);
            return value == null ? otherwise : value.getAsDouble();
        } catch (RuntimeException e) {
            throw ApiError.invalid(key + " must be a number");
        }
    }

    int integer(String key, int otherwise) {
        return (int) num(key, otherwise);
    }

    long number(String key, long otherwise) {
        return (long) num(key, otherwise);
    }

    /** The objects of an array field, or none. */
    Body[] list(String key) {
        JsonElement value = get(key);
        if (value == null || !value.isJsonArray()) {
            return new Body[0];
        }
        JsonArray array = value.getAsJsonArray();
        Body[] result = new Body[array.size()];
        for (int i = 0; i < array.size(); i++) {
            JsonElement element = array.get(i);
            result[i] = new Body(element.isJsonObject() ? element.getAsJsonObject() : new JsonObject());
        }
        return result;
    }
}
