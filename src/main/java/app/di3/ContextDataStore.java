/*
 * Holds one non-null Context and passes it to ShareIntent.presets on every call. One getter builds
 * a single intent through createMore, and the other three return option lists from three different
 * preset builders.
 */
package app.di3;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.sharing.ShareIntent;

/**
 * Reads share intents through ShareIntent.presets. Each getter reloads from the context; no
 * result is kept between calls.
 */
public final class ContextDataStore {
    private final Context context;

    public ContextDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final ShareIntent getCurrent() {
        return ShareIntent.presets.createMore(this.context);
    }

    public final List<ShareIntent> getItems() {
        return ShareIntent.presets.getSnapShareOptions(this.context);
    }

    /**
     * The names of this getter and of getPending don't match the preset builders they call, so
     * follow the called method, not the getter name, when changing which list comes back.
     */
    public final List<ShareIntent> getRecent() {
        return ShareIntent.presets.getInstagramShareOptions(this.context);
    }

    public final List<ShareIntent> getPending() {
        return ShareIntent.presets.getWhatsAppShareOptions(this.context);
    }
}
