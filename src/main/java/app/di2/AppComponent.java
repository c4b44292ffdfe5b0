/*
 * Declares the application-wide graph: accessors for a child-component builder and a
 * notification-component factory, plus member-injection methods that AppInjector calls on objects
 * the graph did not construct. It extends ChatWorkerInjector and TrackingComponent, so one
 * component object can be registered with both holders. The nested Builder takes the context,
 * network and feature-config modules before build(), and AppInjector.initialize supplies all
 * three.
 */
package app.di2;

import app.chat.di2.ChatWorkerInjector;
import app.di3.ChildComponent;
import app.di4.AppContextHolder;
import app.di4.NetworkModule;
import app.di4.TrackingComponent;

import co.pridalor.android.application.BaseApplication;
import co.pridalor.android.features.onboarding.SMSBroadcastReceiver;
import co.pridalor.android.worker.ChatWorker;
import co.pridalor.android.worker.InitDataWorker;
import co.pridalor.android.worker.RemoveInviteBadgesWorker;
import co.pridalor.android.worker.SendMetadataWorker;
import co.pridalor.android.worker.TapInviteWorker;
import co.pridalor.android.worker.TrimCacheWorker;
import co.pridalor.android.worker.UploadMediaWorker;

import com.pridalor.android.feature_config.data.di.FeatureConfigDataModule;
import com.pridalor.notification.di.NotificationComponent;

public interface AppComponent extends
        ChatWorkerInjector,
        TrackingComponent {
    ChildComponent.Builder childComponentBuilder();

    NotificationComponent.Factory notificationComponentFactory();

    void injectApplication(BaseApplication application);

    void injectChatWorker(ChatWorker worker);

    void injectTrimCacheWorker(TrimCacheWorker worker);

    void injectRemoveInviteBadgesWorker(RemoveInviteBadgesWorker worker);

    void injectSendMetadataWorker(SendMetadataWorker worker);

    void injectSmsReceiver(SMSBroadcastReceiver receiver);

    void injectInitDataWorker(InitDataWorker worker);

    void injectTapInviteWorker(TapInviteWorker worker);

    void injectUploadMediaWorker(UploadMediaWorker worker);

    interface Builder {
        Builder contextModule(AppContextHolder contextModule);

        Builder appInfoModule(NetworkModule appInfoModule);

        Builder featureConfigModule(FeatureConfigDataModule featureConfigDataModule);

        AppComponent build();
    }
}
