package co.pridalor.android

import android.app.Application
import android.content.pm.ApplicationInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * A debug build (test side): Android sets FLAG_DEBUGGABLE on a debug build's ApplicationInfo before its app
 * starts, and Robolectric's app is not debuggable. This shadow sets it as the app's onCreate begins
 * (BaseApplication.onCreate calls super first), before the app reads it.
 * A test takes it with `@Config(shadows = [DebugBuild::class])`.
 */
@Implements(Application::class)
class DebugBuild : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    protected fun onCreate() {
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }
}
