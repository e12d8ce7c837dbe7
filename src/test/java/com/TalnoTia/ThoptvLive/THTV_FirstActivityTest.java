/*
 * Robolectric tests that drive THTV_FirstActivity through ScreenTest's helpers and check which
 * screen, dialog or toast each user action leads to. Each test starts its own activity. Between
 * steps the tests change permissions, activity resolution or network state on the Robolectric
 * shadows, then repeat the same action to assert a different outcome.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class THTV_FirstActivityTest extends ScreenTest {

    @Test
    public void startNeedsStoragePermissionsThenOpensSecondScreen() {
        THTV_FirstActivity first = start(THTV_FirstActivity.class);
        click(first, R.id.start);
        // Before the storage permissions are granted, a click asks for them under request code
        // 2000. The only started intent is that permission request, so a second nextScreen finds
        // nothing.
        assertEquals(2000, shadowOf(first).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextScreen(first));
        assertNull(nextScreen(first));

        // Granting both permissions on the application shadow lets the same click open the second
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(first, R.id.start);
        assertEquals(THTV_SecondActivity.class.getName(), nextScreen(first));
    }

    @Test
    public void backWithoutAppListShowsExitDialog() {
        THTV_FirstActivity first = start(THTV_FirstActivity.class);
        // No apps are added in this test, so back shows the exit dialog rather than leaving.
        first.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bannerImg).getVisibility());

        dialog.findViewById(R.id.rateBtn).performClick();
        assertEquals(Uri.parse("market://details?id=com.TalnoTia.ThoptvLive"), shadowOf(first).getNextStartedActivity().getData());
        // With checkActivities(true), Robolectric throws for intents no registered activity
        // resolves, so the market link fails and the toast is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        first.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateBtn).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        first.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.thanksBtn).performClick();
        // The thanks button must open ThankYouActivity in a new, cleared task and finish this
        // activity.
        Intent thanks = shadowOf(first).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, thanks.getFlags());
        assertTrue(first.isFinishing());
    }

    @Test
    public void backOpensExitScreenOnceAppListLoadsWithNetworkUp() {
        // The two apps are added before the activity starts.
        addTwoApps();
        THTV_FirstActivity first = start(THTV_FirstActivity.class);
        ConnectivityManager cm = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after going offline; while
        // offline, back still shows the dialog.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        connectivityChanged();
        first.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Restoring the network and signalling the change again makes back open
        // ExitSplashActivity.
        shadowOf(cm).setActiveNetworkInfo(network);
        connectivityChanged();
        first.onBackPressed();
        assertEquals(ExitSplashActivity.class.getName(), nextScreen(first));
    }

    @Test
    public void cardCyclesThroughColoursOneStepAtATimeWhileShown() {
        ActivityController<THTV_FirstActivity> screen = Robolectric.buildActivity(THTV_FirstActivity.class).setup();
        THTV_FirstActivity first = screen.get();
        // The controller lets the helper move the activity through its lifecycle, and the lambda
        // reads the index field afresh at each check.
        assertCardStepsOnlyWhileResumed(screen, first.findViewById(R.id.qcv_ad), () -> first.index);
    }
}
