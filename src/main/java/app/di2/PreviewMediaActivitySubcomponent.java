/*
 * Lets dagger.android inject a PreviewMediaActivity; its Builder adds nothing beyond
 * AndroidInjector.Factory for that type.
 */
package app.di2;

import co.pridalor.android.features.chat.media.PreviewMediaActivity;
import dagger.android.AndroidInjector;

public interface PreviewMediaActivitySubcomponent extends AndroidInjector<PreviewMediaActivity> {

    interface Builder extends AndroidInjector.Factory<PreviewMediaActivity> {
    }
}
