/*
 * Exception for a missing metadata entry identified by type and key. It has the fixed code "404"
 * and a message built from both values. Equality and hash use only type and key.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataNotFoundException extends BaseException {

    private final String key;
    private final String type;

    public MetadataNotFoundException(String type, String key) {
        // The message is built before the null checks run. For example, type "user" and key "7"
        // give "Metadata not found (user, 7)". Since getCode and getDescription are not
        // overridden, they return these values stored in BaseException.
        super("404", "Metadata not found (" + type + ", " + key + ")", (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(key, "key");
        this.type = type;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataNotFoundException)) {
            return false;
        }
        MetadataNotFoundException metadataNotFoundException = (MetadataNotFoundException) obj;
        if (!Intrinsics.areEqual(this.type, metadataNotFoundException.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, metadataNotFoundException.key);
    }

    @Override
    public int hashCode() {
        // Both fields are non-null after the constructor checks, so no null guards are needed
        // here.
        return (this.type.hashCode() * 31) + this.key.hashCode();
    }

    @Override
    public String toString() {
        String type = this.type;
        String key = this.key;
        return "MetadataNotFoundException(type=" + type + ", key=" + key + ")";
    }
}
