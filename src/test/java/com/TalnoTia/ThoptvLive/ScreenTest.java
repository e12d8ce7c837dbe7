/*
 * Base class for the screen tests. Before each test it resets every static language flag,
 * selection index and the ad SDK's shared app list. It then supplies helpers that start screens,
 * follow or name the intent a screen queued, read texts, seed two apps, broadcast a connectivity
 * change and check the colour-cycling card. The intent helpers consume entries from Robolectric's
 * queue of started intents, so the order of clicks and reads matters.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AppItem;

import java.time.Duration;
import java.util.function.IntSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs each screen test from a fresh start: the app's choices and the ad SDK's list are static. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void resetStaticState() {
        THTV_SelectLanguageActivity.englishSelected = false;
        THTV_SelectLanguageActivity.hindiSelected = false;
        THTV_ThopTVAllTabsActivity.selectedSection = 0;
        THTV_MoviesActivity.selectedMovie = 0;
        THTV_WebseriesActivity.selectedSeries = 0;
        THTV_Channel_list.selectedChannel = 0;
        ADS_SplashActivity.checkInternet = false;
        // The app list belongs to the AdManager singleton and is not rebuilt between tests, so it
        // is cleared here.
        AdManager.getInstance(RuntimeEnvironment.getApplication()).getAppList().clear();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup drives the screen through create, start and resume and makes it visible, so views
        // are ready for clicks.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen that the given one started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Reading consumes the intent, so each started screen can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the intent hands its extras to the new screen, as a real launch would.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The class of the next screen started, or the action of an intent without one. */
    static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started. An intent without a component, such as a view intent, is
        // reported by its action instead.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void addTwoApps() {
        // The second entry's package, org.example.two, is what the store-link check in
        // SkipSplashActivityTest expects.
        AdManager.getInstance(RuntimeEnvironment.getApplication()).getAppList().add(new AppItem("One", "http://127.0.0.1:9/one.png", "org.example.one"));
        AdManager.getInstance(RuntimeEnvironment.getApplication()).getAppList().add(new AppItem("Two", "http://127.0.0.1:9/two.png", "org.example.two"));
    }

    static void connectivityChanged() {
        // Goes to the receivers that started screens registered. Idling the main looper delivers
        // it before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen's card changes colour every 100 ms, one step of its colour index at a time, and
     * stands still while the screen is paused.
     */
    static void assertCardStepsOnlyWhileResumed(ActivityController<?> screen, CardView card, IntSupplier index) {
        // Worked case: two 100 ms steps bring the index to 2. A 1000 ms pause leaves it at 2, and
        // one more step after resume brings it to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int colour = card.getCardBackgroundColor().getDefaultColor();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals(colour, card.getCardBackgroundColor().getDefaultColor());
        assertEquals(2, index.getAsInt());
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, index.getAsInt());
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, index.getAsInt());
    }
}
