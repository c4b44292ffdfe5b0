/*
 * Exception carrying only a description. Its code is whatever getTypeName returns for the shared
 * BaseException factory, stored in BaseException. getCode is not overridden, so it reads that
 * stored value, while equality and hash use the description alone.
 */
package com.pridalor.core.repository;

import app.chat.ObjectExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NamesException extends BaseException {

    private final String description;

    public NamesException(String description) {
        super(ObjectExtensionsKt.getTypeName(FACTORY), description, (DefaultConstructorMarker) null);
        this.description = description;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamesException)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, ((NamesException) obj).description);
    }

    @Override
    public int hashCode() {
        String description = this.description;
        // A null description hashes to 0.
        return description == null ? 0 : description.hashCode();
    }

    @Override
    public String toString() {
        String description = this.description;
        return "NamesException(description=" + description + ")";
    }
}
