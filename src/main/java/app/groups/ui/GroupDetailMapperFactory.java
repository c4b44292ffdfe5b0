package app.groups.ui;

import appsupport.ResourceProvider;

import e30.e_2;

import j40.a_2;

/**
 * Injection factory for the group detail mapper.
 */
public final class GroupDetailMapperFactory implements e_2<GroupDetailMapper> {
    private final a_2<ResourceProvider> resourcesProvider;

    public GroupDetailMapperFactory(a_2<ResourceProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static GroupDetailMapperFactory create(a_2<ResourceProvider> resourcesProvider) {
        return new GroupDetailMapperFactory(resourcesProvider);
    }

    public static GroupDetailMapper newInstance(ResourceProvider resourceProvider) {
        return new GroupDetailMapper(resourceProvider);
    }

    @Override
    public GroupDetailMapper get() {
        // A new mapper is built on each call, using whatever ResourceProvider the provider
        // supplies at that time.
        return newInstance(this.resourcesProvider.get());
    }
}
