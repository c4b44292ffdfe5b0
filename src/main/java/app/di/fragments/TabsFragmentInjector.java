/*
 * Dagger-android injector contract for TabsFragment; its nested Factory builds an injector from a
 * given instance.
 */
package app.di.fragments;

import com.pridalor.ui.lists.TabsFragment;
import dagger.android.AndroidInjector;

public interface TabsFragmentInjector
        extends AndroidInjector<TabsFragment> {

    interface Factory extends AndroidInjector.Factory<TabsFragment> {}

}
