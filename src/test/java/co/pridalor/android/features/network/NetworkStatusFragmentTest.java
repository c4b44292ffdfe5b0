package co.pridalor.android.features.network;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.model.NetworkStatusLiveData;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusFragmentTest {

    @Before
    public void freshStatus() throws Exception {
        // The status is a process-wide singleton. Robolectric drops the main-looper tasks of the
        // tests before, and with them a value that an earlier test's app posted, which leaves
        // postValue waiting for ever: each test starts from a new instance.
        Field instance = NetworkStatusLiveData.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void bannerShowsWhileOfflineAndGoesOnceBackOnline() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NetworkStatusFragment fragment = new NetworkStatusFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View banner = fragment.requireView();

        // as the app's connectivity monitor reports it
        NetworkStatusLiveData.getInstance().updateNetworkStatus(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());

        NetworkStatusLiveData.getInstance().updateNetworkStatus(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
