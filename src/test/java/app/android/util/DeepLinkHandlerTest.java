/*
 * Checks DeepLinkHandler.openDeepLink by giving it a link and a bare Robolectric activity, then
 * reading the intent that the activity was asked to start. Links the handler recognises must name
 * MainActivity and carry string extras. Every other link must come back as a plain view intent
 * holding the same URL.
 */
package app.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.pridalor.android.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link on the app's own host opens MainActivity on the profile or invite it names; other links open as they are. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    private Intent open(String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkHandler.openDeepLink(activity, url);
        // Takes the intent the shadow recorded. If openDeepLink started nothing this is null, and
        // the callers' assertions then throw.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aProfileOrInviteLinkOpensMainActivityOnIt() {
        Intent profile = open("https://www.links.example/jane");
        assertEquals(MainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("user", profile.getStringExtra("object"));
        assertEquals("jane", profile.getStringExtra("username"));

        // The "e" path segment marks an invite, and the segment after it goes into the invite_key
        // extra.
        Intent invite = open("https://www.links.example/e/AbCd1234");
        assertEquals(MainActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("invite", invite.getStringExtra("object"));
        assertEquals("AbCd1234", invite.getStringExtra("invite_key"));
    }

    @Test
    public void theSitesOwnPagesAndOtherHostsOpenAsPlainLinks() {
        // "/e/short" stays a plain link, so the "e" prefix alone does not make an invite.
        for (String url : new String[]{"https://www.links.example/faq", "https://www.links.example/e/short",
                "https://elsewhere.example/jane"}) {
            Intent intent = open(url);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // No component means the intent is left for whichever app handles the URL.
            assertNull(intent.getComponent());
            assertEquals(url, intent.getDataString());
        }
    }
}
