// Part of the stand-in for the shipper API server: its in-memory state and the seed data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What other parties made (drivers, quotes, dictionaries, areas, activities) is read from the seed;
 * what the shipper makes lives in named lists that start empty.
 */
public class Store {

    final JsonObject seed;
    private final Map<String, JsonArray> lists = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store(JsonObject seed) {
        this.seed = seed;
    }

    /** A seed value by key, or an empty array when the seed has none. */
    public synchronized JsonElement seed(String key) {
        JsonElement e = seed.get(key);
        return e == null ? new JsonArray() : e;
    }

    /** A list of the shipper's own records, made on first use. */
    public synchronized JsonArray list(String name) {
        return lists.computeIfAbsent(name, k -> {
            // A list the seed also holds starts from the seed's copy.
            JsonElement s = seed.get(k);
            return s != null && s.isJsonArray() ? s.getAsJsonArray().deepCopy() : new JsonArray();
        });
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The first record of a list whose field equals the value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }
}
