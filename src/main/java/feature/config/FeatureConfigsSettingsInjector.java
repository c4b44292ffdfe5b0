/*
 * Declares the Dagger Android injector type for the feature-config settings fragment and, through
 * the nested Factory, the type Dagger uses to create one per fragment instance.
 */
package feature.config;

import com.pridalor.android.feature_config.ui.FeatureConfigsSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link FeatureConfigsSettingsFragment}.
 */
public interface FeatureConfigsSettingsInjector extends AndroidInjector<FeatureConfigsSettingsFragment> {

    interface Factory extends AndroidInjector.Factory<FeatureConfigsSettingsFragment> {

    }

}
