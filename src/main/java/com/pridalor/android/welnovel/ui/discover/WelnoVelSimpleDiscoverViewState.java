/*
 * Reduced counterpart of WelnoVelDiscoverViewState holding only the input text, the template list
 * and the content type, with a shared EMPTY starting value. The fields are final, and equals and
 * hashCode cover all three, so two snapshots with identical values compare equal.
 */
package com.pridalor.android.welnovel.ui.discover;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelnoVelSimpleDiscoverViewState {
    /**
     * Named Companion2 here, while the full view state names its companion field Companion; both
     * expose getEmpty returning the shared EMPTY.
     */
    public static final Companion Companion2;
    private static final WelnoVelSimpleDiscoverViewState EMPTY;
    private final DiscoverContentType contentType;
    private final String text;
    private final List<WelnoVelTemplate> templates;
    public static final int hashSeed = 8;

    static {
        // Companion2 is set before EMPTY within the same static block. EMPTY starts with empty
        // text, no templates and ContentReadyType.
        Companion2 = new Companion(null);
        WelnoVelSimpleDiscoverViewState welnoVelSimpleDiscoverViewState = new WelnoVelSimpleDiscoverViewState("", CollectionsKt.emptyList(), DiscoverContentType.ContentReadyType.INSTANCE);
        EMPTY = welnoVelSimpleDiscoverViewState;
    }

    /**
     * All three arguments must be non-null, and the template list is kept by reference.
     */
    public WelnoVelSimpleDiscoverViewState(String text, List<WelnoVelTemplate> templates, DiscoverContentType contentType) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(templates, "templates");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.text = text;
        this.templates = templates;
        this.contentType = contentType;
    }

    public final DiscoverContentType getContentType() {
        return this.contentType;
    }

    public final List<WelnoVelTemplate> getTemplates() {
        return this.templates;
    }

    public final String getText() {
        return this.text;
    }

    public static final WelnoVelSimpleDiscoverViewState getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelnoVelSimpleDiscoverViewState)) {
            return false;
        }
        WelnoVelSimpleDiscoverViewState welnoVelSimpleDiscoverViewState = (WelnoVelSimpleDiscoverViewState) obj;
        // Text compares by String.equals and templates by List.equals. contentType compares by
        // identity, since the content types are singletons without their own equals.
        if (!Intrinsics.areEqual(this.text, welnoVelSimpleDiscoverViewState.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templates, welnoVelSimpleDiscoverViewState.templates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, welnoVelSimpleDiscoverViewState.contentType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (text*31 + templates)*31 + contentType; for example, hashes 1, 2 and 3 give
        // (31 + 2)*31 + 3 = 1026.
        return (((this.text.hashCode() * 31) + this.templates.hashCode()) * 31) + this.contentType.hashCode();
    }

    @Override
    public String toString() {
        return "WelnoVelSimpleDiscoverViewState(text=" + this.text + ", templates=" + this.templates + ", contentType=" + this.contentType + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final WelnoVelSimpleDiscoverViewState getEmpty() {
            return WelnoVelSimpleDiscoverViewState.getEmpty();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
