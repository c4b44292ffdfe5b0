/*
 * Dagger factory for the group detail mapper: create() wraps a source of resource providers, and
 * each get() resolves it and builds a new mapper through newInstance().
 */
package app.groups.ui;

import appsupport.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailMapperFactory implements Factory<GroupDetailMapper> {
    private final Provider<ResourceProvider> resourcesProvider;

    public GroupDetailMapperFactory(Provider<ResourceProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static GroupDetailMapperFactory create(Provider<ResourceProvider> resourcesProvider) {
        return new GroupDetailMapperFactory(resourcesProvider);
    }

    /**
     * Lets callers build a mapper straight from a resource provider, without going through a
     * Provider.
     */
    public static GroupDetailMapper newInstance(ResourceProvider resourceProvider) {
        return new GroupDetailMapper(resourceProvider);
    }

    @Override
    public GroupDetailMapper get() {
        return newInstance(this.resourcesProvider.get());
    }
}
