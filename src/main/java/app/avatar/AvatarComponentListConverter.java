/*
 * Turns a list of avatar components into a JSON string and back with Gson. The list's generic type
 * comes from two small TypeToken subclasses. Both directions map null to null rather than failing,
 * and each call builds a fresh Gson.
 */
package app.avatar;

import com.pridalor.core.model.avatar.AvatarComponent;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarComponentListConverter {
    public final String toJson(List<AvatarComponent> list) {
        String str;
        if (list != null) {
            Gson gson = new Gson();
            // Gson needs the full List<? extends AvatarComponent> type, which a plain Class cannot
            // carry. The TypeToken subclass keeps that type so the element type is known.
            Type type = new AvatarListToJsonType().getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<…tarComponent>?>() {}.type");
            str = gson.toJson(list, type);
        } else {
            str = null;
        }
        return str;
    }

    public final List<AvatarComponent> fromJson(String str) {
        List<AvatarComponent> list;
        if (str != null) {
            Gson gson = new Gson();
            Type type = new AvatarListFromJsonType().getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<…tarComponent>?>() {}.type");
            // The cast is unchecked. The element type rests on the TypeToken passed to Gson, not
            // on this cast.
            list = (List) gson.fromJson(str, type);
        } else {
            list = null;
        }
        return list;
    }
}
