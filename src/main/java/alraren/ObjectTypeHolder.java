package alraren;

import org.jetbrains.annotations.NotNull;

public final class ObjectTypeHolder {
    /**
     * One shared anonymous-subclass instance, created once; getObjectType always returns this same
     * object.
     */
    @NotNull
    private static final kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<Object> objectType = new kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<Object>() {
    };

    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<Object> getObjectType() {
        return objectType;
    }
}
