/*
 * Dagger factory that builds the join-a-group presenter from a resource provider. create() only
 * stores the Provider, and each get() resolves it and constructs a new presenter through
 * newInstance().
 */
package app.groups.ui;

import appsupport.ResourceProvider;

import co.pridalor.android.features.onboarding.joingroup.JoinAGroupPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinAGroupPresenterFactory implements Factory<JoinAGroupPresenter> {
    private final Provider<ResourceProvider> dependencyProvider;

    public JoinAGroupPresenterFactory(Provider<ResourceProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static JoinAGroupPresenterFactory create(Provider<ResourceProvider> dependencyProvider) {
        return new JoinAGroupPresenterFactory(dependencyProvider);
    }

    /**
     * A direct way to build the presenter for callers that already hold a resource provider
     * instance.
     */
    public static JoinAGroupPresenter newInstance(ResourceProvider resourceProvider) {
        return new JoinAGroupPresenter(resourceProvider);
    }

    @Override
    public JoinAGroupPresenter get() {
        return newInstance(this.dependencyProvider.get());
    }
}
