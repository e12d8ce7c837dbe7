// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry serves: the SDK's splash base
// class. There is no ad server, so init reports success and there is no redirect app to open.
package com.pesonal.adsdk;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class ADS_SplashActivity extends AppCompatActivity {
    /** The SDK's internet-check switch, off by default. */
    public static boolean checkInternet = false;

    public void initializeAds(Activity activity, int versionCode, AdsInitListener listener) {
        // No ad server: no update or redirect to report.
        listener.onSuccess();
    }

    public void openRedirectApp(Activity activity) {
        Log.i("ADS_SplashActivity", "No redirect app without the ad server; nothing opened.");
    }
}
