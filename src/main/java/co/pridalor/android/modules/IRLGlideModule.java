package co.pridalor.android.modules;

import android.content.Context;

import ci.BaseGlideModule;

import com.bumptech.glide.GlideBuilder;

import sh.CacheSizeCalculator;
import sh.SizeLimitedCache;

import v40.DefaultConstructorMarker;
import v40.Intrinsics;

/**
 * Glide configuration; applyOptions changes only the cache.
 */
public final class IRLGlideModule extends BaseGlideModule {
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
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The cache size comes from CacheSizeCalculator at 8.0 screens for this context, and that
        // value fixes the SizeLimitedCache limit.
        builder.b(new SizeLimitedCache(new CacheSizeCalculator.Builder(context).setScreens(8.0f).build().getCacheSize()));
    }
}
