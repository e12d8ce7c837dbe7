/*
 * A web-series menu of four tiles; each tile stores its number in the static selectedSeries and
 * opens the same detail activity after an interstitial ad. The detail screen reads that number
 * once when it is created. Each handler therefore sets the number before requesting the ad, and it
 * stays in place until onComplete starts the activity. Labels follow the language flags on
 * THTV_SelectLanguageActivity, read only in onCreate. Banners are requested on every resume, and
 * back goes through a back-press ad.
 */
package com.TalnoTia.ThoptvLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.AdCompleteCallback;
import com.pesonal.adsdk.AdManager.BannerAdListener;
import com.pesonal.adsdk.AdManager.NativeAdListener;

public class THTV_WebseriesActivity extends AppCompatActivity {
    /**
     * The values are 1 all series, 2 free, 3 premium and 4 comedy, matching the branches in
     * THTV_WebSeriesDetailsActivity.onCreate. It is 0 until a tile is tapped and keeps its last
     * value afterwards.
     */
    public static int selectedSeries;
    TextView titleText;
    TextView webText;
    TextView freeText;
    TextView premiumText;
    TextView comedyText;

    /**
     * Call only after setContentView; updateTexts dereferences every field set here.
     */
    public void initViews(){
        titleText = findViewById(R.id.title);
        webText = findViewById(R.id.webtext);
        freeText = findViewById(R.id.freetext);
        premiumText = findViewById(R.id.premiumtext);
        comedyText = findViewById(R.id.comedytext);
    }

    /**
     * English is checked first, so it wins when both flags are set. If neither flag is set the
     * method changes nothing.
     */
    public void updateTexts(){
        if(THTV_SelectLanguageActivity.englishSelected){
            titleText.setText(R.string.webseries_english);
            webText.setText(R.string.all_web_english);
            freeText.setText(R.string.all_free_english);
            premiumText.setText(R.string.all_premium_english);
            comedyText.setText(R.string.all_comedy_english);

        }else if(THTV_SelectLanguageActivity.hindiSelected){
            titleText.setText(R.string.webseries_hindi);
            webText.setText(R.string.all_web_hindi);
            freeText.setText(R.string.all_free_hindi);
            premiumText.setText(R.string.all_premium_hindi);
            comedyText.setText(R.string.all_comedy_hindi);
        }
    }

    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.thtv_activity_webseries);




        ViewGroup nativeAdContainer = findViewById(R.id.native_ad_container);
        // Empty listener bodies mean the load result of the small native ad does not affect this
        // screen.
        AdManager.getInstance(this).showSmallNativeAd(this, nativeAdContainer, new NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.nativeAdType);



        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow shares the back-press ad path before finish().
                onBackPressed();
            }
        });

        initViews();
        // The flags are read only here, so a later language change is not shown until the activity
        // is created again.
        if(THTV_SelectLanguageActivity.englishSelected || THTV_SelectLanguageActivity.hindiSelected){
            updateTexts();
        }

        RelativeLayout allSeriesTile = findViewById(R.id.click_allseries);
        allSeriesTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping this tile writes 1 before the ad. When onComplete fires,
                // the detail screen shows the all-series title and text.
                selectedSeries = 1;
                AdManager.getInstance(THTV_WebseriesActivity.this).showInterstitialAd(THTV_WebseriesActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_WebseriesActivity.this, THTV_WebSeriesDetailsActivity.class));
                    }
                });
            }
        });

        RelativeLayout freeTile = findViewById(R.id.click_mx);
        freeTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to 2 before the ad request, as the other tiles do, because the detail
                // activity reads the value only when it is created.
                selectedSeries = 2;
                AdManager.getInstance(THTV_WebseriesActivity.this).showInterstitialAd(THTV_WebseriesActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_WebseriesActivity.this, THTV_WebSeriesDetailsActivity.class));
                    }
                });
            }
        });

        RelativeLayout premiumTile = findViewById(R.id.click_alt);
        premiumTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSeries = 3;
                AdManager.getInstance(THTV_WebseriesActivity.this).showInterstitialAd(THTV_WebseriesActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_WebseriesActivity.this, THTV_WebSeriesDetailsActivity.class));
                    }
                });
            }
        });

        RelativeLayout comedyTile = findViewById(R.id.click_netflixx);
        comedyTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4 selects the comedy branch of the detail screen.
                selectedSeries = 4;
                AdManager.getInstance(THTV_WebseriesActivity.this).showInterstitialAd(THTV_WebseriesActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_WebseriesActivity.this, THTV_WebSeriesDetailsActivity.class));
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, including each return from the detail screen.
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
