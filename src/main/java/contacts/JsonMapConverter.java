package contacts;

import java.util.Map;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class JsonMapConverter {
    // Serializes the map to JSON and reads it back as classOfT.
    public static final <T> T fromMap(Map<String, ? extends Object> map, Class<T> classOfT, Gson gson) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return gson.fromJson(gson.toJson(map), classOfT);
    }
}
