/*
 * Dagger factory that builds a new TabsViewModel on each get from a CoroutineDispatcher taken from
 * the provider. create wraps a provider, and newInstance builds directly from a dispatcher.
 */
package app.ui.lists;

import com.pridalor.ui.lists.TabsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TabsViewModelFactory implements Factory<TabsViewModel> {
    private final Provider<CoroutineDispatcher> dispatcher;

    public TabsViewModelFactory(Provider<CoroutineDispatcher> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static TabsViewModelFactory create(Provider<CoroutineDispatcher> provider) {
        return new TabsViewModelFactory(provider);
    }

    public static TabsViewModel newInstance(CoroutineDispatcher coroutineDispatcher) {
        return new TabsViewModel(coroutineDispatcher);
    }

    @Override
    public TabsViewModel get() {
        // The provider is read on each call rather than at construction, so every view model
        // receives the dispatcher supplied at request time.
        return newInstance(this.dispatcher.get());
    }
}
