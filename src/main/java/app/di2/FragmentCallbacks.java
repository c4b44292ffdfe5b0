package app.di2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pridalor.ui.fragment.InjectableFragment;

/**
 * Package-private constructor, so only code in app.di2 creates these; AppInjector makes one per
 * created activity.
 */
public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    FragmentCallbacks() {
    }

    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "f");
        super.onFragmentPreCreated(fm, fragment, savedInstanceState);
        // super runs first.
        if (fragment instanceof InjectableFragment || fragment instanceof di.Injectable) {
            dagger.android.support.AndroidSupportInjection.inject(fragment);
        } else if (fragment.requireActivity().getApplication() instanceof dagger.android.HasAndroidInjector) {
            // The other screens with an injector of their own (PhotosBottomDialogFragment, the invite menu,
            // the friends picker) are injected by the app's component too; the rest pass through unchanged.
            Object injector = ((dagger.android.HasAndroidInjector) fragment.requireActivity().getApplication()).androidInjector();
            if (injector instanceof dagger.android.DispatchingAndroidInjector) {
                ((dagger.android.DispatchingAndroidInjector<Object>) injector).maybeInject(fragment);
            }
        }

    }
}
