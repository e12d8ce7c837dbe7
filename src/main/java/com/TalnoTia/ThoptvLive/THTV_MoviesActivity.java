/*
 * Offers two movie rows with labels in the chosen language and opens THTV_MoviesDetailsActivity
 * for the one tapped. A tap stores its number in the static selectedMovie, requests an
 * interstitial, and starts the details screen only from that ad's close callback. Back likewise
 * finishes only from a back-press ad's close callback. onResume requests the banner and native
 * banner ads each time the screen comes back.
 */
package com.TalnoTia.ThoptvLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.BannerAdListener;
import com.pesonal.adsdk.AdManager.AdCloseListener;
import com.pesonal.adsdk.AdManager.NativeAdListener;

public class THTV_MoviesActivity extends AppCompatActivity {
    /**
     * Static so other classes can read it without an Intent extra. It is 0 until a row is tapped,
     * then 1 for the click_bolly row and 2 for the click_holly row.
     */
    public static int selectedMovie=0;
    ImageView backButton;
    TextView titleView,bollywoodText,hollywoodText;



    @Override
    public void onBackPressed() {
        // finish() runs only from the callback handed to AdManager, so back does nothing visible until
        // that callback fires.
        AdManager.getInstance(THTV_MoviesActivity.this).showBackPressAd(THTV_MoviesActivity.this, new AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_movies);

        AdManager.getInstance(THTV_MoviesActivity.this).showSmallNativeAd(THTV_MoviesActivity.this, findViewById(R.id.native_ad_container), new NativeAdListener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdLoaded() {

            }
        }, AdManager.NATIVE_AD_TYPE);
        backButton=findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // bindViews must come before updateLabels, which writes to the three fields it fills.
        bindViews();
        updateLabels();

        RelativeLayout click_bolly=findViewById(R.id.click_bolly);
        click_bolly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the ad is requested, so the number is in place by the time onAdClosed
                // starts the details screen.
                selectedMovie=1;
                AdManager.getInstance(THTV_MoviesActivity.this).showInterstitialAd(THTV_MoviesActivity.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_MoviesActivity.this,THTV_MoviesDetailsActivity.class));
                    }
                });
            }
        });
        RelativeLayout click_holly=findViewById(R.id.click_holly);
        click_holly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMovie=2;
                AdManager.getInstance(THTV_MoviesActivity.this).showInterstitialAd(THTV_MoviesActivity.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_MoviesActivity.this,THTV_MoviesDetailsActivity.class));
                    }
                });
            }
        });

    }
    public void bindViews() {
        titleView = findViewById(R.id.title);
        bollywoodText = findViewById(R.id.bollywoodtext);
        hollywoodText = findViewById(R.id.hollywoodtext);
    }
    public void updateLabels(){
        // English is checked first and wins if both flags are true. With neither set, the layout's
        // own texts remain.
        if(THTV_SelectLanguageActivity.englishSelected){
            titleView.setText(R.string.movies_english);
            bollywoodText.setText(R.string.bollywood_movies_english);
            hollywoodText.setText(R.string.hollywood_movies_english);
        }else if(THTV_SelectLanguageActivity.hindiSelected){
            titleView.setText(R.string.movies_hindi);
            bollywoodText.setText(R.string.bollywood_movies_hindi);
            hollywoodText.setText(R.string.hollywood_movies_hindi);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so coming back from the details screen asks for both banners
        // again.
        AdManager.getInstance(THTV_MoviesActivity.this).showBannerAd(THTV_MoviesActivity.this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.bannerAdType);
        AdManager.getInstance(THTV_MoviesActivity.this).showNativeBannerAd(THTV_MoviesActivity.this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeBannerAdType);
    }
}
