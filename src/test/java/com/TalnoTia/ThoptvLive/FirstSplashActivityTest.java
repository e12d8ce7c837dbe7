package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;


import com.pesonal.adsdk.ADS_SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstSplashActivityTest {

    @After
    public void resetInternetCheck() {
        ADS_SplashActivity.checkInternet = false;
    }

    @Test
    public void launcherStartsSkipScreenUnlessInternetCheckFindsNoNetwork() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SkipSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ADS_SplashActivity.checkInternet = true;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertEquals("Please enable internet connection to further proceed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
