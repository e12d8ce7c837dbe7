/*
 * Lets the user choose English or Hindi by setting one of two static flags, which other screens
 * read to pick their text and speech locale. English and Hindi lead to the tabs screen, and the
 * other option leads to a blank screen, each only after an interstitial ad closes. A native ad
 * fills the top container, and a static banner image is shown if it fails. onResume requests fresh
 * ads each time.
 */
package com.TalnoTia.ThoptvLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

public class THTV_SelectLanguageActivity extends AppCompatActivity {
    ImageView englishButton, hindiButton, otherButton;

    /**
     * Static, so the choice outlives this activity for as long as the process runs. Both start
     * false, and the English and Hindi buttons set exactly one of them true.
     */
    public static boolean englishSelected = false;
    public static boolean hindiSelected = false;
    private ImageView bannerImage;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackPressAd(this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_select_language);

        bannerImage = findViewById(R.id.bannerImg);

        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
                // Shows the fallback image when the native ad fails and hides it once an ad loads.
                bannerImage.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdLoaded() {
                bannerImage.setVisibility(View.GONE);

            }
        }, AdManager.nativeAdPlacement);

        englishButton = findViewById(R.id.english);
        hindiButton = findViewById(R.id.hindi);
        otherButton = findViewById(R.id.other);
        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are set before the ad is shown, so they are already in place when the
                // tabs screen and its children read them.
                englishSelected = true;
                hindiSelected = false;

                AdManager.getInstance(THTV_SelectLanguageActivity.this).showInterstitialAd(THTV_SelectLanguageActivity.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_SelectLanguageActivity.this, THTV_ThopTVAllTabsActivity.class));
                    }
                });

            }
        });

        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the other flag keeps at most one true; readers test englishSelected
                // first anyway.
                hindiSelected = true;
                englishSelected = false;

                AdManager.getInstance(THTV_SelectLanguageActivity.this).showInterstitialAd(THTV_SelectLanguageActivity.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_SelectLanguageActivity.this, THTV_ThopTVAllTabsActivity.class));
                    }
                });

            }
        });
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves both flags as they were, so an earlier English or Hindi choice still
                // applies.
                AdManager.getInstance(THTV_SelectLanguageActivity.this).showInterstitialAd(THTV_SelectLanguageActivity.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_SelectLanguageActivity.this, THTV_BlankActivity.class));
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests both ad types on every resume; the outcome callbacks do nothing.
        AdManager.getInstance(this).preloadInterstitialAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailed() {

            }
        }, AdManager.interstitialPlacement);
        AdManager.getInstance(this).preloadNativeAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailed() {

            }
        }, AdManager.nativePreloadPlacement);
    }
}
