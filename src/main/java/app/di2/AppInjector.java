/*
 * Builds the app's dependency graph once at startup and keeps it in a static field that every
 * injection entry point reads. initialize must run first: it assembles the component, stores it,
 * injects the application, shares the component with the chat-worker and tracking holders, and
 * registers activity callbacks. Those callbacks inject each new activity, hook fragment injection
 * into it, and toggle FeatureFlags around OnboardingActivity. The static worker methods only
 * forward to the stored component, so calling any of them before initialize ends in
 * getAppComponent's exception.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.chat.di2.ChatWorkerInjectors;
import app.di4.AppContextHolder;
import app.di4.NetworkModule;
import app.di4.TrackingComponentHolder;
import app.chat.FeatureFlags;

import co.pridalor.android.application.BaseApplication;
import co.pridalor.android.features.onboarding.OnboardingActivity;
import co.pridalor.android.worker.ChatWorker;
import co.pridalor.android.worker.InitDataWorker;
import co.pridalor.android.worker.RemoveInviteBadgesWorker;
import co.pridalor.android.worker.SendMetadataWorker;
import co.pridalor.android.worker.TapInviteWorker;
import co.pridalor.android.worker.TrimCacheWorker;
import co.pridalor.android.worker.UploadMediaWorker;

import com.pridalor.android.feature_config.data.di.FeatureConfigDataModule;

public final class AppInjector {
    public static final int SCOPE_DEPTH = 8;

    /**
     * Written only by setAppComponent and null until initialize runs; getAppComponent turns that
     * null into an exception rather than returning it.
     */
    public static AppComponent appComponent;
    /**
     * The only instance, since the constructor is private; initialize and the lifecycle callback
     * both act through it.
     */
    public static final AppInjector INSTANCE = new AppInjector();

    /**
     * Like the six methods below, this rejects a null worker before forwarding it, so the failure
     * names the parameter instead of surfacing inside the component.
     */
    public static void injectChatWorker(ChatWorker chatWorker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatWorker, "chatWorker");
        getAppComponent().injectChatWorker(chatWorker);
    }

    public static void injectTrimCacheWorker(TrimCacheWorker trimCacheWorker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trimCacheWorker, "trimCacheWorker");
        getAppComponent().injectTrimCacheWorker(trimCacheWorker);
    }

    public static void injectRemoveInviteBadgesWorker(RemoveInviteBadgesWorker removeInviteBadgesWorker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeInviteBadgesWorker, "removeInviteBadgesWorker");
        getAppComponent().injectRemoveInviteBadgesWorker(removeInviteBadgesWorker);
    }

    public static void injectSendMetadataWorker(SendMetadataWorker sendMetadataWorker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendMetadataWorker, "sendMetadataWorker");
        getAppComponent().injectSendMetadataWorker(sendMetadataWorker);
    }

    public static void injectInitDataWorker(InitDataWorker initDataWorker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initDataWorker, "initDataWorker");
        getAppComponent().injectInitDataWorker(initDataWorker);
    }

    public static void injectTapInviteWorker(TapInviteWorker tapInviteWorker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tapInviteWorker, "tapInviteWorker");
        getAppComponent().injectTapInviteWorker(tapInviteWorker);
    }

    public static void injectUploadMediaWorker(UploadMediaWorker uploadMediaWorker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uploadMediaWorker, "uploadMediaWorker");
        getAppComponent().injectUploadMediaWorker(uploadMediaWorker);
    }

    /**
     * Static bridge that lets the anonymous lifecycle callback reach the private instance method
     * injectActivity.
     */
    public static void handleActivityCreated(AppInjector appInjector, Activity activity) {
        appInjector.injectActivity(activity);
    }

    private AppInjector() {
    }

    /**
     * Reads the static field once into a local, so the null check and the return see the same
     * value.
     */
    public static AppComponent getAppComponent() {
        AppComponent appComponent = AppInjector.appComponent;
        if (appComponent != null) {
            return appComponent;
        }
        // This call always throws UninitializedPropertyAccessException, so the null return below
        // is never reached; any caller running before initialize fails here.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        return null;
    }

    /**
     * Rejects null, so once set the field cannot go back to null; a later call replaces the
     * component for every later reader of getAppComponent.
     */
    public final void setAppComponent(AppComponent appComponent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appComponent, "<set-?>");
        AppInjector.appComponent = appComponent;
    }

    /**
     * Runs for every created activity. Activities without HasAndroidInjector skip member injection
     * but still get fragment callbacks if they are a FragmentActivity. Passing true registers the
     * callbacks recursively, so fragments nested inside other fragments are covered too, and each
     * activity gets its own FragmentCallbacks instance.
     */
    private final void injectActivity(Activity activity) {
        if (activity instanceof dagger.android.HasAndroidInjector) dagger.android.AndroidInjection.inject(activity);

        // Fragments of this activity get injected through the registered callbacks
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager()
                .registerFragmentLifecycleCallbacks(new FragmentCallbacks(), true);
        }
    }

    public static final void initialize(BaseApplication application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        AppInjector injector = INSTANCE;
        // Each module is set on the builder before build(), and the context-based modules receive
        // the application context rather than the Application object.
        AppComponent.Builder builder = DaggerAppComponent.builder();
        Context applicationContext = application.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        builder = builder.contextModule(new AppContextHolder(applicationContext));
        Context featureConfigContext = application.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(featureConfigContext, "application.applicationContext");
        builder = builder.featureConfigModule(new FeatureConfigDataModule(featureConfigContext));
        String packageName = application.getPackageName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");
        // NetworkModule is given the package name together with a fixed string literal.
        AppComponent component = builder
            .appInfoModule(new NetworkModule(packageName, "5.10.0"))
            .build();
        // The component must be stored before the next line, because injectApplication is reached
        // through getAppComponent, which throws while the field is unset.
        injector.setAppComponent(component);
        injector.getAppComponent().injectApplication(application);
        // AppComponent extends ChatWorkerInjector and TrackingComponent, so the same component
        // object goes to both holders and no second graph is built.
        ChatWorkerInjectors.INSTANCE.setChatComponent(injector.getAppComponent());
        TrackingComponentHolder.INSTANCE.setTrackingComponent(injector.getAppComponent());
        // Only the creation and destruction callbacks do work; the other five only reject a null
        // activity, plus a null Bundle on save.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                handleActivityCreated(INSTANCE, activity);
                // The flag is a single boolean, not a count, so whichever OnboardingActivity is
                // created or destroyed last decides its value.
                if (activity instanceof OnboardingActivity) {
                    FeatureFlags.instance.setEnabled(true);
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                if (activity instanceof OnboardingActivity) {
                    FeatureFlags.instance.setEnabled(false);
                }

            }
        });
    }
}
