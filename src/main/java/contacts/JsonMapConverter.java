package contacts;

import java.util.Map;

import ks.d_2;

import v40.l_2;

public final class JsonMapConverter {
    // Serializes the map to JSON and reads it back as classOfT.
    public static final <T> T fromMap(Map<String, ? extends Object> map, Class<T> classOfT, d_2 gson) {
        l_2.k(map, "<this>");
        l_2.k(classOfT, "classOfT");
        l_2.k(gson, "gson");
        return gson.k(gson.A(map), classOfT);
    }
}
