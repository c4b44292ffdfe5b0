package app.chat;

import com.pridalor.core.extensions.StringKt;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectExtensionsKt {
    /**
     * Only exact "one" or "true" values count. Integer 2, "TRUE", 1.5 and any other type are all
     * false.
     */
    public static final boolean isTruthy(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        // A JSONObject is true unless it equals JSONObject.NULL. Its keys are never inspected.
        if (obj instanceof JSONObject) {
            if (!Intrinsics.areEqual(obj, JSONObject.NULL)) {
                return true;
            }
        } else {
            if (obj instanceof Boolean) {
                return ((Boolean) obj).booleanValue();
            }
            // Integer and Long get separate branches because boxed equals also compares the type.
            if (obj instanceof Integer) {
                return Intrinsics.areEqual(obj, 1);
            }
            if (obj instanceof String) {
                boolean truthy = true;
                // Case-sensitive and exact, so " true" with a space is false.
                if (!StringKt.isValidCharSequence((CharSequence) obj) || (!Intrinsics.areEqual(obj, "1") && !Intrinsics.areEqual(obj, "true"))) {
                    truthy = false;
                }
                return truthy;
            }
            if (obj instanceof Double) {
                return ((Number) obj).doubleValue() == 1.0d;
            }
            if (obj instanceof Long) {
                return Intrinsics.areEqual(obj, 1L);
            }
        }
        return false;
    }

    public static final String getTypeName(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        return getSimpleClassName(obj);
    }

    public static final String getSimpleClassName(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        String simpleName = obj.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this::class.java.simpleName");
        return simpleName;
    }
}
