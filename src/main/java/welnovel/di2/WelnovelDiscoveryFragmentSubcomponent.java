package welnovel.di2;

import com.pridalor.android.welnovel.ui.discover.WelnovelDiscoveryFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for WelnovelDiscoveryFragment; not the subcomponent for WelnoVelDiscoverFragment.
 */
public interface WelnovelDiscoveryFragmentSubcomponent extends AndroidInjector<WelnovelDiscoveryFragment> {
    interface Builder extends AndroidInjector.Factory<WelnovelDiscoveryFragment> {
    }
}
