/*
 * Abstract data binding for the launch screen layout, exposing its container frame and linear
 * progress indicator. inflate() inflates activity_launch_screen through
 * ViewDataBinding.inflateInternal and casts the result; the one-argument form uses the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LaunchScreenBinding extends ViewDataBinding {

    // fields
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearProgressIndicator progressIndicator;

    protected LaunchScreenBinding(final Object component, final View root, final int localFieldsCount, @NonNull final FrameLayout container, @NonNull final LinearProgressIndicator progressIndicator) {
        super(component, root, localFieldsCount);
        this.container = container;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    public static LaunchScreenBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LaunchScreenBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // The parent is null and attach is false, so the caller gets a detached root and must add
        // it to a window or parent itself.
        return (LaunchScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_launch_screen, null, false, component);
    }
}
