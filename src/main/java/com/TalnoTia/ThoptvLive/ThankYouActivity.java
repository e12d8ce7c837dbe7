/*
 * A full-screen page that only shows a large native ad and leaves back navigation to the default
 * behaviour.
 */
package com.TalnoTia.ThoptvLive;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.NativeAdListener;

public class ThankYouActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // The flag is added after setContentView and hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);




        ViewGroup nativeAdContainer = findViewById(R.id.native_ad_container);
        // Uses the large native format; both listener bodies are empty, so the page looks the same
        // whether the ad loads or fails.
        AdManager.getInstance(this).showLargeNativeAd(this, nativeAdContainer, new NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.nativeAdType);




    }
}
