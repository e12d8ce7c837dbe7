/*
 * A menu screen of five tiles, each opening a category screen after an interstitial ad, with
 * labels switched between two language variants. The language comes from two static flags on
 * THTV_SelectLanguageActivity, read once in onCreate; when neither is set, the layout's own text
 * stays. The news and wweTile tiles open the same detail activity and are told apart through the
 * static selectedSection. Each handler writes that field before it requests the ad, so the value
 * is in place when onComplete starts the activity. Back, from either the system or the toolbar
 * arrow, goes through a back-press ad, and banners are requested on every resume.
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

public class THTV_ThopTVAllTabsActivity extends AppCompatActivity {

    /**
     * This field is static so the detail activity can read it without an Intent extra: 1 means
     * news and 2 means wweTile. It is 0 until either tile is tapped and keeps its last value
     * across visits.
     */
    public static int selectedSection;
    TextView topText;
    TextView movieText;
    TextView webSeriesText;
    TextView cricketText;
    TextView newsText;
    TextView wweText;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout;
     * updateTexts dereferences every field set here.
     */
    public void initViews(){
        topText = findViewById(R.id.toptext);
        movieText = findViewById(R.id.movietext);
        webSeriesText = findViewById(R.id.webseriestext);
        cricketText = findViewById(R.id.crickettext);
        newsText = findViewById(R.id.newstext);
        wweText = findViewById(R.id.wwetext);

    }

    /**
     * English is tested first, so it wins when both flags are true. With neither flag set the
     * method changes nothing.
     */
    public void updateTexts(){
        if(THTV_SelectLanguageActivity.englishSelected){
            topText.setText(R.string.app_name);
            movieText.setText(R.string.movies_english);
            webSeriesText.setText(R.string.webseries_english);
            cricketText.setText(R.string.cricket_english);
            newsText.setText(R.string.news_english);
            wweText.setText(R.string.wwe_english);
        }else if(THTV_SelectLanguageActivity.hindiSelected){
            topText.setText(R.string.app_name_hindi);
            movieText.setText(R.string.movies_hindi);
            webSeriesText.setText(R.string.webseries_hindi);
            cricketText.setText(R.string.cricket_hindi);
            newsText.setText(R.string.news_hindi);
            wweText.setText(R.string.wwe_hindi);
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
        setContentView(R.layout.thtv_activity_thop_t_v_all_tabs);



        ViewGroup nativeAdContainer = findViewById(R.id.native_ad_container);
        // Requests the small native format into native_ad_container. The listener bodies are
        // empty, so the load result does not affect the screen.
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
                // Routes the toolbar arrow through onBackPressed, so it gets the same back-press
                // ad before finish().
                onBackPressed();
            }
        });

        initViews();
        // The flags are read only here, so a language changed after this screen is created shows
        // up only when the activity is created again.
        if(THTV_SelectLanguageActivity.englishSelected || THTV_SelectLanguageActivity.hindiSelected){
            updateTexts();
        }

        RelativeLayout movieTile = findViewById(R.id.click_movie);
        movieTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(THTV_ThopTVAllTabsActivity.this).showInterstitialAd(THTV_ThopTVAllTabsActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_ThopTVAllTabsActivity.this, THTV_MoviesActivity.class));
                    }
                });
            }
        });

        RelativeLayout webSeriesTile = findViewById(R.id.click_webseries);
        webSeriesTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(THTV_ThopTVAllTabsActivity.this).showInterstitialAd(THTV_ThopTVAllTabsActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_ThopTVAllTabsActivity.this, THTV_WebseriesActivity.class));
                    }
                });
            }
        });

        RelativeLayout cricketTile = findViewById(R.id.click_cricket);
        cricketTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(THTV_ThopTVAllTabsActivity.this).showInterstitialAd(THTV_ThopTVAllTabsActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        // The cricket tile opens the channel list instead of the shared detail
                        // screen, and it sets no section value.
                        startActivity(new Intent(THTV_ThopTVAllTabsActivity.this, THTV_Channel_list.class));
                    }
                });
            }
        });

        RelativeLayout newsTile = findViewById(R.id.click_news);
        newsTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the ad request so the value is ready when onComplete launches the
                // detail screen. For example, tapping news, backing out, then tapping wweTile
                // leaves selectedSection at 2.
                selectedSection = 1;
                AdManager.getInstance(THTV_ThopTVAllTabsActivity.this).showInterstitialAd(THTV_ThopTVAllTabsActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_ThopTVAllTabsActivity.this, THTV_NewsWweDetailsActivity.class));
                    }
                });
            }
        });

        RelativeLayout wweTile = findViewById(R.id.click_wwe);
        wweTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination as the news tile, distinguished only by this value 2.
                selectedSection = 2;
                AdManager.getInstance(THTV_ThopTVAllTabsActivity.this).showInterstitialAd(THTV_ThopTVAllTabsActivity.this, new AdCompleteCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(THTV_ThopTVAllTabsActivity.this, THTV_NewsWweDetailsActivity.class));
                    }
                });
            }
        });




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both banner requests repeat on every resume, including each return from a category
        // screen.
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
