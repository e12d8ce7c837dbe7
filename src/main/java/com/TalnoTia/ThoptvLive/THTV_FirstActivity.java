/*
 * Shows native and banner ads and a colour-cycling ad card, and opens THTV_SecondActivity once
 * both storage permissions are held and an interstitial has closed. Back opens an exit dialog, or,
 * when appList has entries, goes to ExitSplashActivity after a back-press ad. onResume starts the
 * card animation and registers a NetworkChangeReceiver, and onPause undoes both, so the two must
 * stay paired. The exit dialog offers a thank-you path that clears the task and a link to rate the
 * app.
 */
package com.TalnoTia.ThoptvLive;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.BannerAdListener;
import com.pesonal.adsdk.AdManager.AdCloseListener;
import com.pesonal.adsdk.AdManager.NativeAdListener;
import com.pesonal.adsdk.AppItem;

import java.util.ArrayList;
import java.util.Random;

public class THTV_FirstActivity extends AppCompatActivity {
    /**
     * Filled only by loadApps. While it is null or empty, back shows the exit dialog instead of
     * going to ExitSplashActivity.
     */
    private ArrayList<AppItem> appList;

    @Override
    public void onBackPressed() {
        if (appList == null || appList.size() == 0) {
            showExitDialog();
        } else {
            AdManager.getInstance(THTV_FirstActivity.this).showBackPressAd(THTV_FirstActivity.this, new AdCloseListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(THTV_FirstActivity.this, ExitSplashActivity.class));
                }
            });
        }
    }


    /**
     * Requests only the missing storage permissions, together, with request code 2000. Returns
     * true only when both are already granted; when it asks, it returns false, so the start click
     * that triggered the request does not navigate.
     */
    private boolean checkPermissions() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2000);
            return false;
        }
        return true;
    }

    private void showExitDialog() {
        final Dialog exitDialog = new Dialog(THTV_FirstActivity.this, android.R.style.Theme_Translucent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back and outside taps do nothing; only the two buttons close it.
        exitDialog.setCancelable(false);


        Button thanksBtn = exitDialog.findViewById(R.id.thanksBtn);
        Button rateBtn = exitDialog.findViewById(R.id.rateBtn);
        ImageView bannerImg = exitDialog.findViewById(R.id.bannerImg);

        thanksBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                AdManager.getInstance(THTV_FirstActivity.this).showBackPressAd(THTV_FirstActivity.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(THTV_FirstActivity.this, ThankYouActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity of the task before
                        // ThankYouActivity starts, so back from there cannot return to earlier
                        // screens; finish() then ends this one as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                rateApp();
            }
        });
        ViewGroup nativeAdContainer = exitDialog.findViewById(R.id.native_ad_container);
        // The two callbacks switch the fallback banner: onAdFailed shows it and onAdLoaded hides it.
        AdManager.getInstance(THTV_FirstActivity.this).showNativeAd(THTV_FirstActivity.this, nativeAdContainer, new NativeAdListener() {
            @Override
            public void onAdFailed() {
                bannerImg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                bannerImg.setVisibility(View.GONE);
            }
        }, AdManager.NATIVE_AD_TYPE);
        exitDialog.show();
    }


    Handler animHandler;
    /**
     * Position in the colour array. It is a field, so a restarted chain resumes where the last one
     * stopped instead of at 0.
     */
    int index = 0;
    Runnable animRunnable;

    /**
     * Called from both onCreate and onResume, and each call makes a new Handler and runnable in
     * place of the chain that an earlier call started. onPause stops the chain.
     */
    private void startAnimation() {
        final int[] animColors = getResources().getIntArray(R.array.fibo);
        // Removing the old runnable first keeps a single 100 ms chain. Without it, each resume
        // would add another chain and the colour would change faster.
        if (animHandler != null) {
            animHandler.removeCallbacks(animRunnable);
        }
        animHandler = new Handler();
        // cycles the ad card's background through the colour array every 100 ms
        animRunnable = new Runnable() {
            @Override
            public void run() {
                CardView qcv_ad = findViewById(R.id.qcv_ad);
                qcv_ad.setCardBackgroundColor(animColors[index]);
                index++;
                // index runs 0 to 15 and then wraps, so entries 0 to 15 of the array are used. At
                // 100 ms per step, a full cycle takes 1.6 s.
                if (index >= 16) {
                    index = 0;
                }
                // The runnable reposts itself, so the chain ends only through removeCallbacks.
                animHandler.postDelayed(animRunnable, 100);
            }
        };
        animHandler.postDelayed(animRunnable, 100);

        Random ran = new Random();
        // nextInt(6) gives 0 to 5, one index for each entry of ranImages, so one of the six images
        // is picked each time the animation starts.
        int id = ran.nextInt(6);

        final int[] ranImages = {R.drawable.qnative1, R.drawable.qnative2,
                R.drawable.qnative3, R.drawable.qnative4,
                R.drawable.qnative5, R.drawable.qnative6};

        final ImageView qimg = findViewById(R.id.qimg_native);
        qimg.setImageResource(ranImages[id]);

        CardView qcv_ad = findViewById(R.id.qcv_ad);
        BannerLayoutHelper.loadCardAd(THTV_FirstActivity.this, qcv_ad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_first);
        startAnimation();
        AdManager.getInstance(THTV_FirstActivity.this).showNativeAd(THTV_FirstActivity.this, findViewById(R.id.native_ad_container), new NativeAdListener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdLoaded() {

            }
        }, AdManager.NATIVE_AD_TYPE);
        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested only when both permissions are held, and
                // THTV_SecondActivity opens from its close callback.
                if (checkPermissions()) {
                    AdManager.getInstance(THTV_FirstActivity.this).showInterstitialAd(THTV_FirstActivity.this, new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(THTV_FirstActivity.this, THTV_SecondActivity.class));
                        }
                    });
                }

            }
        });
    }

    public void rateApp() {
        // Builds a market: URI from this app's own package name. If no installed app handles it,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void loadApps() {
        // Replaces appList with whatever AdManager.getAppList returns; a null or empty result
        // keeps back on the exit-dialog path.
        appList = AdManager.getInstance(THTV_FirstActivity.this).getAppList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAnimation();
        AdManager.getInstance(THTV_FirstActivity.this).showBannerAd(THTV_FirstActivity.this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.bannerAdType);
        AdManager.getInstance(THTV_FirstActivity.this).showNativeBannerAd(THTV_FirstActivity.this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeBannerAdType);
        // A new receiver is made on each resume and unregistered in onPause, so each register has
        // a matching unregister.
        receiver = new NetworkChangeReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private NetworkChangeReceiver receiver;

    @Override
    protected void onPause() {
        super.onPause();
        // animHandler is set by the startAnimation call in onCreate, so it is non-null here.
        // Removing the runnable stops the colour chain while the screen is hidden.
        unregisterReceiver(receiver);
        animHandler.removeCallbacks(animRunnable);
    }
}
