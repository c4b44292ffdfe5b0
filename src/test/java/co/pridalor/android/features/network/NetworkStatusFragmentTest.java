/*
 * Checks that the network banner fragment follows the shared connectivity status: an offline
 * report makes its root view visible and an online report hides it, also when an offline and an
 * online report both arrive before the main looper runs. A third test feeds a Wi-Fi loss while
 * cellular is still up to the network callbacks registered with the system, and expects the
 * application's network state manager to still report a connection. Each banner test hosts the
 * fragment in a bare AppCompatActivity and idles the main looper after each status update, before
 * it asserts.
 */
package co.pridalor.android.features.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.model.NetworkStatusLiveData;
import co.pridalor.android.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusFragmentTest {

    @Test
    public void bannerShowsWhileOfflineAndGoesOnceBackOnline() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NetworkStatusFragment fragment = new NetworkStatusFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // The fragment's root view is the banner whose visibility every assertion reads.
        View banner = fragment.requireView();

        // as the app's connectivity monitor reports it
        NetworkStatusLiveData.getInstance().updateNetworkStatus(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());

        NetworkStatusLiveData.getInstance().updateNetworkStatus(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerGoesWhenBackOnlineBeforeTheOfflineStatusWasShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NetworkStatusFragment fragment = new NetworkStatusFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View banner = fragment.requireView();

        // A known online status first, so the offline and online pair that follows starts from the
        // state the banner must end in.
        NetworkStatusLiveData.getInstance().updateNetworkStatus(true);
        ShadowLooper.idleMainLooper();
        // offline and back online in quick succession, before the main thread applies the first
        NetworkStatusLiveData.getInstance().updateNetworkStatus(false);
        NetworkStatusLiveData.getInstance().updateNetworkStatus(true);
        ShadowLooper.idleMainLooper();
        // Fails if the offline value is the last one applied, since the banner would then still be
        // visible.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void staysOnlineWhenWifiIsLostWhileCellularIsUp() throws InterruptedException {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Distinct ids give two separate Network objects, so the callbacks can tell Wi-Fi and
        // cellular apart.
        Network wifi = ShadowNetwork.newInstance(1);
        Network cellular = ShadowNetwork.newInstance(2);
        // as the system calls the network callback that the app registered at its start
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            // Both networks become available before Wi-Fi is lost, so cellular is still up when
            // the loss arrives.
            callback.onAvailable(wifi);
            callback.onAvailable(cellular);
            callback.onLost(wifi);
        }
        // Half a second of real time passes before the state is read; the main looper is not idled
        // in this test.
        Thread.sleep(500);
        assertTrue(app.getNetworkStateManager().isConnected());
    }
}
