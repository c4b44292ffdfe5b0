/*
 * Sets up Glide for the whole app. Glide calls applyOptions on this AppGlideModule while building
 * its instance, and the method replaces the memory cache with an LruResourceCache whose size
 * MemorySizeCalculator works out from eight screens of images. The companion object holds no
 * state.
 */
package co.pridalor.android.modules;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLGlideModule extends AppGlideModule {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Both checks throw on a null argument before the builder is changed.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The cache size comes from MemorySizeCalculator at 8.0 screens for this context, and that
        // value fixes the LruResourceCache limit.
        builder.setMemoryCache(new LruResourceCache(new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(8.0f).build().getMemoryCacheSize()));
    }
}
