package com.pridalor.core.ui.extensions;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used with Glide for executing some code on failure of media load
 * @param [onLoadFailed] is the [Function0] lambda description which is used in the case of failed load
 */
final class LoadFailedListener<T> implements RequestListener<T> {
    private final Function0<Unit> onLoadFailed;

    public LoadFailedListener(Function0<Unit> onLoadFailed) {
        Intrinsics.checkNotNullParameter(onLoadFailed, "onLoadFailed");
        this.onLoadFailed = onLoadFailed;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        this.onLoadFailed.invoke();
        // Returning true marks the failure as handled, so Glide does not also pass it to the
        // target.
        return true;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the resource to the target as usual.
        return false;
    }
}
