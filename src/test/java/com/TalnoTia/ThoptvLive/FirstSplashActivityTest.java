/*
 * Checks the launcher splash. With the SDK's internet check off, it forwards to the skip screen
 * and finishes. With the check on and no active network, it toasts and starts nothing. Also checks
 * that the update dialog opens its URL and hides the description, and that the install dialog
 * shows its title and description. This class does not extend ScreenTest, so it resets the static
 * internet flag itself after each test.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;


import com.pesonal.adsdk.ADS_SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstSplashActivityTest {

    @After
    public void resetInternetCheck() {
        // checkInternet is static and would otherwise carry into later tests run in the same
        // process.
        ADS_SplashActivity.checkInternet = false;
    }

    @Test
    public void launcherStartsSkipScreenUnlessInternetCheckFindsNoNetwork() {
        // Robolectric creates the application class named in the manifest, so this also confirms
        // MyApplication is registered there.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SkipSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Set before the second build, because the splash reads the flag during setup.
        ADS_SplashActivity.checkInternet = true;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the internet check sees as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertEquals("Please enable internet connection to further proceed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void updateDialogViewsUrlAndInstallDialogShowsItsTexts() {
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // Drains the skip-screen intent queued during setup, so that the next read returns the
        // update button's intent.
        shadowOf(splash).getNextStartedActivity();
        splash.showUpdateDialog("https://example.org/update");
        Dialog update = ShadowDialog.getLatestDialog();
        TextView button = update.findViewById(R.id.update);
        assertEquals("Update Now", button.getText().toString());
        // The update dialog hides the description view, which the install dialog fills in.
        assertEquals(View.GONE, update.findViewById(R.id.txt_decription).getVisibility());
        button.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/update"), view.getData());

        splash.showInstallDialog("https://example.org/install");
        Dialog install = ShadowDialog.getLatestDialog();
        assertEquals("Install Now", ((TextView) install.findViewById(R.id.update)).getText().toString());
        assertEquals("Install our new app now and enjoy", ((TextView) install.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((TextView) install.findViewById(R.id.txt_decription)).getText().toString().startsWith("We have transferred our server"));
        // After the install button is tapped the dialog is expected to still be showing.
        install.findViewById(R.id.update).performClick();
        assertTrue(install.isShowing());
    }
}
