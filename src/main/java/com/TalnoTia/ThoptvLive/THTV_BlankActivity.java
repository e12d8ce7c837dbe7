/*
 * Ad placeholder screen that cycles two card backgrounds through a color array every 100 ms. It
 * fills several image views with randomly picked drawables, then loads banner and card ads into
 * them. startColorCycle and loadCoinImages run in onCreate and again on every resume, and onPause
 * stops the color chain. Both back and the on-screen back button show a back interstitial and
 * finish only after it closes.
 */
package com.TalnoTia.ThoptvLive;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;

import java.util.Random;

public class THTV_BlankActivity extends AppCompatActivity {
    Handler handler;
    /**
     * Kept as a field and never reset, so a restarted cycle continues from the color where it
     * stopped.
     */
    int colorIndex = 0;
    Runnable colorCycler;
    private ImageView backButton;

    private void loadCoinImages() {
        ImageView ad1View = findViewById(R.id.piv_ad1);
        ImageView ad2View = findViewById(R.id.piv_ad2);
        ImageView ad3View = findViewById(R.id.piv_ad3);

        int[] nativeImage = {R.drawable.pcoin1, R.drawable.pcoin2, R.drawable.pcoin3, R.drawable.pcoin4, R.drawable.pcoin5, R.drawable.pcoin6};

        Random rand = new Random();
        // Each view gets an independent pick from six drawables (nextInt(6) gives 0 to 5), so
        // repeats are possible.
        int n = rand.nextInt(nativeImage.length);
        int n1 = rand.nextInt(nativeImage.length);
        int n2 = rand.nextInt(nativeImage.length);
        ad1View.setImageResource(nativeImage[n]);
        ad2View.setImageResource(nativeImage[n1]);
        ad3View.setImageResource(nativeImage[n2]);
        Glide.with(THTV_BlankActivity.this).load(nativeImage[n]).into(ad1View);
        Glide.with(THTV_BlankActivity.this).load(nativeImage[n1]).into(ad2View);
        Glide.with(THTV_BlankActivity.this).load(nativeImage[n2]).into(ad3View);
        LinearLayout nativeLayout = findViewById(R.id.pliner);
        BannerLayoutHelper.loadBanner(THTV_BlankActivity.this, nativeLayout);
        nativeLayout = findViewById(R.id.pliner);
        BannerLayoutHelper.loadBanner(THTV_BlankActivity.this, nativeLayout);
        nativeLayout = findViewById(R.id.pliner);
        BannerLayoutHelper.loadBanner(THTV_BlankActivity.this, nativeLayout);
    }

    private void startColorCycle() {
        // The fibo array must hold at least 16 colors, because the index runs from 0 to 15 before
        // wrapping.
        final int[] fibonacciColors = getResources().getIntArray(R.array.fibo);
        // Each call replaces the chain that an earlier call started, so only one runs.
        if (handler != null) handler.removeCallbacks(colorCycler);
        handler = new Handler();
        colorCycler = new Runnable() {
            @Override
            public void run() {
                CardView cardView = findViewById(R.id.qcv_ad);
                cardView.setCardBackgroundColor(fibonacciColors[colorIndex]);
                cardView = findViewById(R.id.qcv_ad1);
                cardView.setCardBackgroundColor(fibonacciColors[colorIndex]);
                colorIndex++;
                // Wraps after 16 steps; at 100 ms per step, one full round takes 1.6 seconds.
                if (colorIndex >= 16) colorIndex = 0;
                // The runnable reposts itself, so the chain runs until removeCallbacks stops it.
                handler.postDelayed(colorCycler, 100);
            }
        };
        handler.postDelayed(colorCycler, 100);

        int[] nativeImage = {R.drawable.qnative1, R.drawable.qnative2, R.drawable.qnative3, R.drawable.qnative4, R.drawable.qnative5, R.drawable.qnative6};

        Random rand = new Random();
        int n = rand.nextInt(nativeImage.length);
        ImageView iv_native = findViewById(R.id.qimg_native);
        iv_native.setImageResource(nativeImage[n]);
        // A second, independent pick for the other native image, so both may show the same
        // drawable.
        n = new Random().nextInt(nativeImage.length);
        iv_native = findViewById(R.id.qimg_native1);
        iv_native.setImageResource(nativeImage[n]);

        BannerLayoutHelper.loadCardAd(THTV_BlankActivity.this, findViewById(R.id.qcv_ad));
        BannerLayoutHelper.loadCardAd(THTV_BlankActivity.this, findViewById(R.id.qcv_ad1));
    }

    public void onBackPressed(){
        AdManager.getInstance(this).showBackInterstitialAd(this, new AdManager.AdCloseListener() {
            public void onAdClosed() {
                THTV_BlankActivity.this.finish();
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_blank);

        startColorCycle();
        loadCoinImages();

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The on-screen button reuses the back handler, so both routes show the
                // interstitial first.
                onBackPressed();
            }
        });
    }

    protected void onResume() {
        super.onResume();
        // Colors and images are set up again on every resume, so the pictures change when the user
        // returns.
        startColorCycle();
        loadCoinImages();
        AdManager.getInstance(this).showBannerAd(this, new AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.BANNER_AD_TYPE);
    }

    protected void onPause() {
        super.onPause();
        // onResume starts the cycle again.
        handler.removeCallbacks(colorCycler);
    }
}
