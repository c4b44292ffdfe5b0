package app.groups.ui;

import appsupport.ResourceProvider;

import co.pridalor.android.features.onboarding.joingroup.JoinAGroupPresenter;

import e30.e_2;

import j40.a_2;

/**
 * Injection factory for the join-group presenter.
 */
public final class JoinAGroupPresenterFactory implements e_2<JoinAGroupPresenter> {
    private final a_2<ResourceProvider> dependencyProvider;

    public JoinAGroupPresenterFactory(a_2<ResourceProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static JoinAGroupPresenterFactory create(a_2<ResourceProvider> dependencyProvider) {
        return new JoinAGroupPresenterFactory(dependencyProvider);
    }

    public static JoinAGroupPresenter newInstance(ResourceProvider resourceProvider) {
        return new JoinAGroupPresenter(resourceProvider);
    }

    @Override
    public JoinAGroupPresenter get() {
        return newInstance(this.dependencyProvider.get());
    }
}
