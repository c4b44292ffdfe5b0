/*
 * Supplies a MediaInfo from the AndroidModule's provideCoreService, which takes no inputs; a null
 * result is rejected.
 */
package app.di2;

import app.core.MediaInfo;

public final class DataServiceFactory implements dagger.internal.Factory<MediaInfo> {
    private final AndroidModule module;

    public DataServiceFactory(AndroidModule androidModule) {
        this.module = androidModule;
    }

    public static DataServiceFactory create(AndroidModule androidModule) {
        return new DataServiceFactory(androidModule);
    }

    /**
     * Throws NullPointerException when the module returns null instead of passing null on.
     */
    public static MediaInfo provide(AndroidModule androidModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(androidModule.provideCoreService());
    }

    @Override
    public MediaInfo get() {
        return provide(this.module);
    }
}
