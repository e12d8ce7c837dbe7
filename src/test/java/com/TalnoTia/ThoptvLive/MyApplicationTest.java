/*
 * Feeds a tapped notification through the real push SDK and checks the app's open handling. A link
 * opens in a viewer with the new-task flag. An empty link restarts the app through its launch
 * intent. A link that no activity can show ends in a toast. tap builds the payload the SDK parses
 * and collects every activity started as a result.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /** Hands a tapped push to the real push SDK; returns the activities started, in order. */
    private List<Intent> tap(String link) throws Exception {
        // The link sits in the additional data under "a", and custom is stored as a JSON string,
        // hence toString in the next line.
        JSONObject custom = new JSONObject().put("i", "id-1").put("a", new JSONObject().put("external_link", link));
        JSONObject bundle = new JSONObject().put("custom", custom.toString()).put("alert", "Hello").put("title", "T");
        Application app = RuntimeEnvironment.getApplication();
        OneSignal.handleNotificationOpen(app, new JSONArray().put(bundle), false, "id-1");
        // Runs any work the SDK posted to the main looper before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        // Drains the whole queue, so each call sees only the intents caused by its own tap.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        return started;
    }

    @Test
    public void tappedPushOpensItsLinkOrRelaunchesTheAppOrToastsWithoutViewer() throws Exception {
        Intent view = tap("https://example.org/x").get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/x"), view.getData());
        // Starting from outside an activity needs FLAG_ACTIVITY_NEW_TASK. Only that bit is
        // checked, so other flags may be present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // The handler starts the app's own launch intent; the push SDK may open the app too, with
        // other flags.
        Application app = RuntimeEnvironment.getApplication();
        Intent expected = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        boolean relaunched = false;
        for (Intent launch : tap("")) {
            // filterEquals ignores flags, so flags are compared separately. Any one matching
            // intent is enough, since the SDK may start others.
            relaunched |= launch.filterEquals(expected) && launch.getFlags() == expected.getFlags();
        }
        assertTrue(relaunched);

        // With checkActivities on, the viewer intent finds no activity and throws. The handler's
        // toast is then the only visible result.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap("https://example.org/x");
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }
}
