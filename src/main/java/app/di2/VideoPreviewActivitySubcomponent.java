/*
 * Lets dagger.android inject a VideoPreviewActivity; its Builder adds nothing beyond
 * AndroidInjector.Factory for that type.
 */
package app.di2;

import co.pridalor.android.activities.VideoPreviewActivity;
import dagger.android.AndroidInjector;

public interface VideoPreviewActivitySubcomponent extends AndroidInjector<VideoPreviewActivity> {

    interface Builder extends AndroidInjector.Factory<VideoPreviewActivity> {
    }
}
