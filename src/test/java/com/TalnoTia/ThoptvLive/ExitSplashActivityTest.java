/*
 * Checks the exit screen. Its app grid appears after a connectivity broadcast, and home finishes
 * it. Back opens an exit dialog: its rate button toasts when no store app can open the link. Its
 * thanks button finishes the screen and starts the thank-you screen in a fresh task.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExitSplashActivityTest extends ScreenTest {

    @Test
    public void appGridAfterConnectivityChangeAndHomeCloses() {
        // Apps go into the SDK list before the screen starts, because the broadcast's loadApps
        // reads that list.
        addTwoApps();
        ExitSplashActivity exit = start(ExitSplashActivity.class);
        connectivityChanged();
        RecyclerView grid = exit.findViewById(R.id.rvApplist);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Two items because addTwoApps seeded exactly two.
        assertEquals(2, grid.getAdapter().getItemCount());

        click(exit, R.id.btnHome);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void backShowsExitDialogWithRateToastAndThanksToThankYouScreen() {
        ExitSplashActivity exit = start(ExitSplashActivity.class);
        // With checkActivities on, startActivity throws for an intent nothing resolves, which
        // sends the rate button down its toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bannerImg).getVisibility());
        dialog.findViewById(R.id.rateBtn).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // The second back press opens a fresh dialog, so getLatestDialog now returns it rather
        // than the first.
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.thanksBtn).performClick();
        Intent thanks = shadowOf(exit).getNextStartedActivity();
        // The flags are compared exactly: the thank-you screen starts a new task with the old one
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, thanks.getFlags());
        assertTrue(exit.isFinishing());

        // The thank-you screen keeps its large native ad slot, left empty when no ad loads.
        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        assertEquals(0, ((ViewGroup) thankYou.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
