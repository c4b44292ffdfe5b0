/*
 * Holds one Kotlin reflection user-data key, created once as an anonymous subclass instance and
 * returned by a static getter, so every caller gets the same key object.
 */
package alraren;

import org.jetbrains.annotations.NotNull;

public final class ObjectTypeHolder {
    @NotNull
    private static final kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<Object> objectType = new kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<Object>() {
    };

    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey<Object> getObjectType() {
        return objectType;
    }
}
