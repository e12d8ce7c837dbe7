/*
 * Shows an intro screen with three random coin images, a native ad with a fallback banner image,
 * and two buttons. The continue button opens the next screen once an interstitial closes; the
 * privacy button opens the privacy screen at once. onResume picks new coins and requests an
 * interstitial and a native ad each time the screen returns.
 */
package com.TalnoTia.ThoptvLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;

import java.util.Random;

public class THTV_SecondActivity extends AppCompatActivity {
    Button continueButton, privacyButton;

    private ImageView bannerImage;
    /**
     * Runs from both onCreate and onResume, so a first launch runs it twice. Each run also makes
     * three loadBanner calls on the same container.
     */
    private void showRandomCoins() {
        ImageView coinView1 = findViewById(R.id.piv_ad1);
        ImageView coinView2 = findViewById(R.id.piv_ad2);
        ImageView coinView3 = findViewById(R.id.piv_ad3);

        int[] images = new int[]{
                R.drawable.pcoin1,
                R.drawable.pcoin2,
                R.drawable.pcoin3,
                R.drawable.pcoin4,
                R.drawable.pcoin5,
                R.drawable.pcoin6,
        };
        Random random = new Random();
        // Each index is drawn independently from 0 to 5, so views can repeat a coin. For example,
        // k=2, s=2, m=5 shows pcoin3 twice and pcoin6 once.
        int k = random.nextInt(images.length);
        int s = random.nextInt(images.length);
        int m = random.nextInt(images.length);

        coinView1.setImageResource(images[k]);
        coinView2.setImageResource(images[s]);
        coinView3.setImageResource(images[m]);

        // Glide then loads the same resource into each view, replacing the image set just above.
        Glide.with(this).load(images[k]).into(coinView1);
        Glide.with(this).load(images[s]).into(coinView2);
        Glide.with(this).load(images[m]).into(coinView3);
        BannerLayoutHelper.loadBanner(this, findViewById(R.id.pliner));
        BannerLayoutHelper.loadBanner(this, findViewById(R.id.pliner));
        BannerLayoutHelper.loadBanner(this, findViewById(R.id.pliner));


    }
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
        setContentView(R.layout.thtv_activity_second);
        showRandomCoins();
        // Assigned before showNativeAd so either ad callback can toggle its visibility.
        bannerImage = findViewById(R.id.bannerImg);

        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
                // The static banner image is shown when no native ad is available and hidden when
                // one loads.
                bannerImage.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdLoaded() {
                bannerImage.setVisibility(View.GONE);


            }
        }, AdManager.nativeAdPlacement);
        continueButton = findViewById(R.id.continuebtn);
        privacyButton = findViewById(R.id.privacy);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen is started only from the ad's close callback, so navigation
                // waits until the interstitial is dismissed.
                AdManager.getInstance(THTV_SecondActivity.this).showInterstitialAd(THTV_SecondActivity.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_SecondActivity.this, THTV_ThirdActivity.class));
                    }
                });



            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Privacy opens straight away, with no ad in between.
                startActivity(new Intent(THTV_SecondActivity.this,THTV_PrivacyActivity.class));
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        showRandomCoins();
        // Both ad requests are repeated on every resume, and their listeners ignore the outcome.
        AdManager.getInstance(this).preloadInterstitialAd(this,new AdManager.AdLoadListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailed() {

            }
        },AdManager.interstitialPlacement);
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
