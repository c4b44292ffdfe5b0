package welnovel.di2;

import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for WelnoVelDiscoverFragment; WelnovelDiscoveryFragment has its own, separate subcomponent.
 */
public interface WelnovelDiscoverFragmentSubcomponent extends AndroidInjector<WelnoVelDiscoverFragment> {
    interface Builder extends AndroidInjector.Factory<WelnoVelDiscoverFragment> {
    }
}
