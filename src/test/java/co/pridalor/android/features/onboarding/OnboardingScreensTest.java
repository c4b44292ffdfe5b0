/*
 * Hosts two onboarding screens in bare AppCompatActivity instances. The calendar options sheet is
 * shown, its list is laid out, and the item of its first tapped row must reach the callback given
 * to its factory. The web view fragment must load the URL passed in its "url" argument.
 */
package co.pridalor.android.features.onboarding;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.onboarding.calendar.CalendarOptionsSheet;
import com.pridalor.ui.adapter.BasicSheetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {

    @Test
    public void calendarOptionsSheetHandsTheTappedOptionToItsCaller() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the callback lambda store the item it is handed.
        BasicSheetItem[] tapped = new BasicSheetItem[1];
        CalendarOptionsSheet sheet = CalendarOptionsSheet.Companion.create(item -> {
            tapped[0] = item;
            return kotlin.Unit.INSTANCE;
        });
        sheet.showNow(activity.getSupportFragmentManager(), "calendar");
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand so the RecyclerView creates its row views;
        // getChildAt(0) depends on this.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        // a tap within the first second of uptime counts as a double tap
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The first row is expected to be the remove-calendar option.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.string.remove_calendar, tapped[0].getId());
    }

    @Test
    public void webViewScreenLoadsTheUrlItIsGiven() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", "http://127.0.0.1/terms");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        WebView web = fragment.requireView().findViewById(R.id.mWebView);
        // Robolectric's WebView shadow records the last URL it was asked to load without fetching
        // it.
        assertEquals("http://127.0.0.1/terms", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
