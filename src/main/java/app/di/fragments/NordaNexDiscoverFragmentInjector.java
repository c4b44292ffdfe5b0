package app.di.fragments;

import co.pridalor.android.features.group.nordanex.NordaNexDiscoverFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger-android injector for NordaNexDiscoverFragment; its Factory builds one per instance.
 */
public interface NordaNexDiscoverFragmentInjector extends AndroidInjector<NordaNexDiscoverFragment> {
    interface Factory extends AndroidInjector.Factory<NordaNexDiscoverFragment> {}

}
