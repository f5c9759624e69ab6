package androidx.room;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Turns the raw column back into the item's JSON object.
 */
public final class RawJsonConverter {
    private RawJsonConverter() {
    }

    public static JsonObject parse(final String raw) {
        // The column is NOT NULL; a null still gives an empty object rather than a null field.
        if (raw == null) {
            return new JsonObject();
        }
        // Throws if raw is not valid JSON or its top level is not an object.
        return JsonParser.parseString(raw).getAsJsonObject();
    }
}
