/*
 * Shows a screen with two buttons, and each button leads on only after an interstitial ad step. A
 * native ad is placed in onCreate, and banner and native-banner ads are requested again on every
 * onResume. Every navigation and exit runs inside an AdManager completion callback. The next
 * screen opens, or this one closes, only when AdManager calls onComplete.
 */
package com.TalnoTia.ThoptvLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.AdCompleteCallback;
import com.pesonal.adsdk.AdManager.BannerAdListener;
import com.pesonal.adsdk.AdManager.NativeAdListener;

public class THTV_ThirdActivity extends AppCompatActivity {
    Button selectLanguageButton;
    Button supportButton;

    @Override
    public void onBackPressed() {
        // finish() is deferred to the callback and super is never called, so the ad flow replaces
        // the default back behaviour.
        AdManager.getInstance(this).showBackPressAd(this, new AdCompleteCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_third);

        ViewGroup nativeAdContainer = findViewById(R.id.native_ad_container);
        // Both listener bodies are empty, so whether the ad loads or fails changes nothing on this
        // screen.
        AdManager.getInstance(this).showNativeAd(this, nativeAdContainer, new NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.nativeAdType);



        selectLanguageButton = findViewById(R.id.selectlanguage);
        supportButton = findViewById(R.id.support);

        selectLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is not disabled while the ad runs, so each tap issues its own ad
                // request with its own pending startActivity.
                AdManager.getInstance(THTV_ThirdActivity.this).showInterstitialAd(THTV_ThirdActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_ThirdActivity.this, THTV_SelectLanguageActivity.class));
                    }
                });
            }
        });

        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(THTV_ThirdActivity.this).showInterstitialAd(THTV_ThirdActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        // This handler starts the same language-selection activity as the other
                        // button.
                        startActivity(new Intent(THTV_ThirdActivity.this, THTV_SelectLanguageActivity.class));
                    }
                });
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
        // These requests run on every resume, not only on create, so returning from the language
        // screen requests both banners again. No container from this class is passed to either
        // call.
        AdManager.getInstance(this).showBannerAd(this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.bannerAdType);

        AdManager.getInstance(this).showNativeBannerAd(this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeBannerAdType);

    }
}
