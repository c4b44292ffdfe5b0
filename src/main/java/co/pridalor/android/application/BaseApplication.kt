/*
 * Sets up the whole process: onCreate starts the SDKs and the injector first, since injected
 * fields such as applicationScope and userRepository are read by every later step. It then
 * launches background coroutines for app check, feature config jobs, a download token and network
 * status, and asks the Play install referrer client for install details. The referrer result moves
 * from the client callback through referrerDetailsFlow to a collector started in initSdks, which
 * turns it into ReferrerParams for the deep-link handler. A process lifecycle observer starts the
 * user session when the app comes to the foreground and ends it when the app goes to the
 * background. The companion object restarts the app by launching an activity and killing the
 * process.
 */
package co.pridalor.android.application

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import dagger.android.HasAndroidInjector
import co.pridalor.android.features.launch.LaunchScreenActivity
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.chat.data.workers.ClearErrorMessagesWorker
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.stetho.Stetho
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dt.NetworkUtils
import app.di2.AppInjector
import app.device.WorkScheduler
import com.pridalor.notification.di.NotificationComponent
import com.pridalor.notification.di.NotificationComponentProvider
import app.usecase.wiring.DeepLinkHandler
import il.ChatSdk
import java.io.File
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.model.NetworkStatusLiveData
import app.strictmode.StrictModeConfigurator
import com.google.firebase.appcheck.FirebaseAppCheck
import p00.FeatureLibraries
import qt.FeatureConfigJob
import app.deeplink.ReferrerParams
import app.util.LogUtils
import app.component.ComponentProvider
import app.jobs.JobScheduler
import app.prefs.AppPreferences
import app.core.AppFacade
import app.ui.ActivityIntentsKt.startActivityWith
import config.AppConfig
import y5.CrashReporting
import connectivity.ConnectivityMonitor
import app.ui.common2.EmojiFontInitializer

/**
 * Also supplies the Dagger injector for activities, the notification component and the WorkManager
 * configuration.
 */
class BaseApplication : Application(), NotificationComponentProvider, HasAndroidInjector,
    Configuration.Provider {

    /**
     * With a buffer of 1, tryEmit from the referrer callback succeeds without suspending. With no
     * replay, a value emitted while no subscriber exists is dropped, so the collector in
     * handleFirstOpenAppEvent is launched in initSdks before fetchInstallReferrer is called.
     */
    private val referrerDetailsFlow = MutableSharedFlow<ReferrerDetails?>(extraBufferCapacity = 1)

    @Inject
    lateinit var appCheckConfig: AppCheckConfig

    @Inject
    lateinit var mCacheManager: AppPreferences

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var appFacade: AppFacade

    @Inject
    lateinit var mActivityDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var firstOpenAppUseCase: DeepLinkHandler

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var networkStateManager: ConnectivityMonitor

    @Inject
    lateinit var runtimeConfigurationBehavior: JobScheduler

    companion object {
        private val TAG = BaseApplication::class.java.simpleName

        /**
         * Opens MainActivity when isLoggedIn is true and LaunchScreenActivity otherwise, copying
         * the calling activity's intent action and data onto the new intent. The default of false
         * sends callers such as logout to the launch screen.
         */
        fun reBoot(activity: Activity, isLoggedIn: Boolean = false) {
            startActivityWith(
                activity, if (isLoggedIn) MainActivity::class.java else LaunchScreenActivity::class.java, true,
            ) {
                it.action = activity.intent?.action
                it.data = activity.intent?.data
            }
            // Kills the whole process, so nothing after this call runs and all in-memory state,
            // including this Application, is rebuilt on the next start.
            exitProcess(0)
        }

        /** Ends the session through the app facade (stored session and database) and restarts into the launch screen. */
        fun logout(activity: Activity) {
            (activity.application as BaseApplication).appFacade.logout()
            reBoot(activity)
        }
    }

    /**
     * Runs on every move to the foreground: it always starts a session, but schedules the initial
     * data work only when a stored auth token exists.
     */
    private fun refreshAppState() {
        userRepository.startSession()

        if (mCacheManager.authToken != null) {
            WorkScheduler.scheduleInitData(this)
        }
    }

    /**
     * The field is lateinit, so calling this before it has been injected throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return mActivityDispatchingAndroidInjector
    }

    private fun initSdks() {
        // Runs before any injected field is read below.
        AppInjector.initialize(this)

        // Firebase Initialization
        FirebaseApp.initializeApp(this)

        Stetho.initializeWithDefaults(this)

        FeatureLibraries.initialize(this)

        CrashReporting.start(this)

        Places.initialize(this, "YOUR_GOOGLE_PLACES_API_KEY")

        ChatSdk.initialize(this, "YOUR_CHAT_SDK_KEY")

        EmojiFontInitializer.instance.initialize(this)

        // Handle App first open
        handleFirstOpenAppEvent()
    }

    override fun onCreate() {
        super.onCreate()

        // Delete the stored zoom tables file once
        val sharedPrefs = getSharedPreferences("google_bug_154855417", MODE_PRIVATE)
        if (sharedPrefs.contains("fixed").not()) {
            val file = File(filesDir, "ZoomTables.data")
            file.delete()
            sharedPrefs.edit().putBoolean("fixed", true).apply()
        }

        // Must come before the calls below, which use injected fields and launch in
        // applicationScope.
        initSdks()

        initFeatureConfigRuntime(this)

        initAppCheck()

        getAppDownloadToken()

        // Observes the whole process moving between foreground and background, not single
        // activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        fetchInstallReferrer()
        StrictModeConfigurator(appConfig).apply()
        initializeNetworkStatusLiveData()
        // Starts connectivity monitoring after initializeNetworkStatusLiveData has launched its
        // collector.
        networkStateManager.start()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN and higher levels trigger the cache trim work; lower running-state
        // levels do not.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            WorkScheduler.scheduleTrimCache(this)
        }
    }

    private fun getAppDownloadToken() {
        applicationScope.launch {
            // A failing token request is only logged and is not retried, and the failure does not
            // reach the scope.
            runCatching {
                userRepository.appDownloadToken()
            }.onFailure {
                LogUtils.error(
                    "getAppDownloadToken",
                    it.message,
                    it,
                )
            }
        }
    }

    private fun handleFirstOpenAppEvent() {
        applicationScope.launch {
            // Collecting a SharedFlow never completes, so this coroutine lives as long as
            // applicationScope. Every emission, including a later null from a disconnect, goes to
            // handleDeepLink.
            referrerDetailsFlow.collect { response ->
                firstOpenAppUseCase.handleDeepLink(
                    if (response != null)
                        ReferrerParams(
                            response.installReferrer,
                            response.referrerClickTimestampSeconds.toString(),
                            response.installBeginTimestampSeconds.toString(),
                            response.googlePlayInstantParam.toString()
                        )
                    else null
                )
            }
        }
    }

    private fun fetchInstallReferrer() {
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // Reading installReferrer can throw RemoteException; in that case the error is
                    // logged and nothing is emitted.
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established, fetch referrer details
                        try {
                            referrerDetailsFlow.tryEmit(referrerClient.installReferrer)
                        } catch (e: RemoteException) {
                            LogUtils.warning(
                                TAG,
                                "Failed to retrieve referrer details",
                                e,
                            )
                        }
                        // Runs after the read whether or not the read succeeded.
                        referrerClient.endConnection()
                    }

                    else -> {
                        // Any other response code emits no referrer details
                        referrerDetailsFlow.tryEmit(null)
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // Handle disconnection
                referrerDetailsFlow.tryEmit(null)
            }
        })
    }

    private fun initAppCheck() {
        applicationScope.launch {
            // Checked inside the coroutine, so the provider factory is installed asynchronously,
            // after onCreate may already have returned.
            if (appCheckConfig.isAppCheckEnabled()) {
                FirebaseAppCheck.getInstance().installAppCheckProviderFactory(ComponentProvider.getInstance())
            }
        }
    }

    private fun initFeatureConfigRuntime(context: Context) {
        applicationScope.launch {
            // FeatureConfigJob is the only job handed to the scheduler, together with the enabled
            // flag from appConfig.
            val jobsToSchedule = listOf(
                FeatureConfigJob(),
            )
            runtimeConfigurationBehavior.scheduleJobs(
                context,
                jobsToSchedule,
                appConfig.isEnabled(),
            )
            runtimeConfigurationBehavior.cancelAll()
        }
    }

    /**
     * Property initializers run when the instance is constructed, so this observer exists before
     * onCreate registers it, even though it is declared later in the class.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            refreshAppState()
            // Publishes the current connectivity at once on each move to the foreground, without
            // the one-second wait used in initializeNetworkStatusLiveData.
            NetworkStatusLiveData.getInstance()
                .updateNetworkStatus(NetworkUtils.isConnected(this@BaseApplication))
        }

        override fun onStop(owner: LifecycleOwner) {
            // Pairs with refreshAppState, so each foreground visit has one startSession and one
            // endSession.
            ClearErrorMessagesWorker.schedule(this@BaseApplication)
            userRepository.endSession()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            networkStateManager.stop()
        }
    }

    /**
     * Builds a new notification subcomponent from the app component on every call.
     */
    override fun getNotificationComponent(): NotificationComponent {
        return AppInjector
            .getAppComponent()
            .notificationComponentFactory()
            .create()
    }

    private fun initializeNetworkStatusLiveData() {
        applicationScope.launch {
            // collectLatest cancels the pending delay when a new value arrives. For example, false
            // followed by true 300 ms later publishes only true.
            networkStateManager.observeConnected().collectLatest {
                LogUtils.debug("NetworkState", "isConnected: $it")
                // Only a state that lasts for a second is published
                delay(1000)
                NetworkStatusLiveData.getInstance().updateNetworkStatus(it)
            }
        }
    }

    /**
     * Logs only WorkManager's own messages at INFO level or higher.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
}
