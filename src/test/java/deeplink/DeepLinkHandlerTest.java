/*
 * Builds the deep-link repository and handler the way the app wires them, then feeds the handler
 * intents and reads the action the repository holds. A launcher intent and a link with no
 * recognised key both leave NoAction. A link whose deep_link_value holds g and k becomes a Group
 * action, and a link with a top-level i parameter becomes an Event action. The group test clears
 * the repository between its two links, so each assertion reads the action of one intent.
 */
package deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import api.AppEventApi;
import app.core.CoreParametersProvider;
import app.deeplink.DeepLinkAction;
import app.deeplink.DeepLinkParser;
import app.device.DeviceInfoProvider;
import app.prefs.AppPreferences;
import app.repository.DeepLinkRepositoryFactory;

import com.pridalor.core.repository.DeepLinkRepository;

import java.util.Map;

import linkparsing.ActionParser;
import retrofit2.Retrofit;
import tracking.TrackerLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher hands its intent to the deep-link handler; the launch screen waits on the repository. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {
    private DeepLinkRepository repository;
    private DeepLinkHandler handler;

    @Before
    public void joinAsTheAppDoes() {
        Context context = ApplicationProvider.getApplicationContext();
        CoreParametersProvider parameters = new CoreParametersProvider();
        // Not called on these paths: only the first open posts an app event.
        AppEventApi appEventApi = new Retrofit.Builder().baseUrl(parameters.getEventsUrl()).build().create(AppEventApi.class);
        // SilentTracker drops every log; the preferences are the shared instance for the
        // application context.
        repository = DeepLinkRepositoryFactory.newInstance(appEventApi, parameters, new DeviceInfoProvider(),
                DeepLinkParser.INSTANCE, new SilentTracker(), AppPreferences.Companion.getInstance(context));
        // The handler gets the same repository the tests read from, so each onIntent result is
        // checked through repository.getDeepLink().
        handler = DeepLinkHandlerFactory.newInstance(new ActionParser(), repository, DeepLinkDecoderProvider.create());
    }

    @Test
    public void aLaunchFromTheHomeScreenCarriesNoDeepLink() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        handler.onIntent(launch);
        // assertSame works because NoAction is a single INSTANCE, so the check is by identity.
        assertSame(DeepLinkAction.NoAction.INSTANCE, repository.getDeepLink().getValue());
    }

    @Test
    public void aSharedGroupLinkOpensTheGroupWithItsAttribution() {
        // deep_link_value is percent-encoded: g%3Dg42%26k%3Dref7 decodes to g=g42&k=ref7. That
        // gives group g42 with ref7 as its second field.
        handler.onIntent(view("https://link.example/open?deep_link_value=g%3Dg42%26k%3Dref7"));
        assertEquals(new DeepLinkAction.Group("g42", "ref7"), repository.getDeepLink().getValue());

        repository.clearDeepLink();
        // The i parameter sits at the top level of the link, not inside deep_link_value, and gives
        // event e9 with null as its second field.
        handler.onIntent(view("https://link.example/open?i=e9"));
        assertEquals(new DeepLinkAction.Event("e9", null), repository.getDeepLink().getValue());
    }

    @Test
    public void aLinkWithNoKnownKeyFallsBackToNoAction() {
        // x%3D1 decodes to x=1; the handler maps x to no action, so NoAction is what the
        // repository holds.
        handler.onIntent(view("https://link.example/open?deep_link_value=x%3D1"));
        assertSame(DeepLinkAction.NoAction.INSTANCE, repository.getDeepLink().getValue());
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /**
     * Every method does nothing, so the repository can log without a real tracker.
     */
    private static final class SilentTracker implements TrackerLogger {
        @Override public void logDebug(String label, Map<String, String> customParams) { }
        @Override public void logInfo(String label, Map<String, String> customParams) { }
        @Override public void logThrowable(String label, Throwable throwable) { }
        @Override public void logWarning(String label, Map<String, String> customParams) { }
    }
}
