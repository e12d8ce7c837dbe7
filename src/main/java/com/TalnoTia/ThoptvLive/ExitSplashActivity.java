/*
 * Exit screen that shows ad slots and a three-column app grid and asks before leaving. Back opens
 * a non-cancelable dialog. Its thanks button shows an interstitial and, once that closes, clears
 * the task and starts ThankYouActivity; its rate button opens this app's store page. The home
 * button also waits for an interstitial to close before finishing. A connectivity receiver is
 * registered in onResume and unregistered in onPause, so those two calls must stay paired.
 */
package com.TalnoTia.ThoptvLive;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AppItem;

import java.util.ArrayList;

public class ExitSplashActivity extends AppCompatActivity implements View.OnClickListener {
    private ArrayList<AppItem> apps;
    private RecyclerView appList;
    private ImageView homeButton;
    private AppListAdapter appAdapter;
    private NetworkChangeReceiver connectivityReceiver;

    /**
     * Must run after setContentView, since findViewById needs the inflated layout and
     * configureGrid needs appList already set.
     */
    private void initViews() {
        this.homeButton = findViewById(R.id.btnHome);
        this.homeButton.setOnClickListener(this);
        this.appList = findViewById(R.id.rvApplist);
        configureGrid();
    }

    private void showExitDialog() {
        // The translucent theme lets the activity show through around the dialog's own layout.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        // Back and outside touches cannot close the dialog, so it is left only through the thanks
        // or rate button.
        dialog.setCancelable(false);
        final Button thanksButton = dialog.findViewById(R.id.thanksBtn);
        final Button rateButton = dialog.findViewById(R.id.rateBtn);
        final ImageView bannerImage = dialog.findViewById(R.id.bannerImg);
        thanksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the dialog and navigating both wait for onAdClosed, so the tap has no
                // visible effect until the ad manager reports the ad closed.
                AdManager.getInstance(ExitSplashActivity.this).showBackInterstitialAd(ExitSplashActivity.this, new AdManager.AdCloseListener() {
                    public void onAdClosed() {
                        dialog.dismiss();
                        Intent thankYouIntent = new Intent(ExitSplashActivity.this, ThankYouActivity.class);
                        // The thank-you screen starts in a fresh task, so back cannot return here.
                        thankYouIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ExitSplashActivity.this.startActivity(thankYouIntent);
                        ExitSplashActivity.this.finish();
                    }
                });
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ExitSplashActivity.this.openPlayStore();
            }
        });
        // The fallback banner image is shown when the native ad fails and hidden once it loads.
        AdManager.getInstance(this).showNativeAd(this, dialog.findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
                bannerImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                bannerImage.setVisibility(View.GONE);
            }
        }, AdManager.NATIVE_AD_TYPE);
        dialog.show();
    }

    private void showAppList(ArrayList<AppItem> apps) {
        // The grid is shown only for two or more apps; a list of one or zero hides it. The list
        // must not be null, since size() is called on it directly.
        if (apps.size() > 1) {
            this.appList.setVisibility(View.VISIBLE);
            this.appAdapter = new AppListAdapter(this, apps);
            this.appList.setAdapter(this.appAdapter);
        } else {
            this.appList.setVisibility(View.GONE);
        }
    }

    private void configureGrid() {
        this.appList.setHasFixedSize(true);
        // Three columns, so seven apps fill three rows laid out as 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.appList.setLayoutManager(layoutManager);
    }

    public void openPlayStore() {
        // The market: scheme needs an installed store app to handle it; without one, startActivity
        // throws ActivityNotFoundException and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void loadApps() {
        this.apps = AdManager.getInstance(this).getAppList();
        showAppList(this.apps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK is handled: the OK result is passed on to this
        // activity's caller and the screen closes.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Back never leaves directly; every press goes through the exit dialog.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btnHome) {
            AdManager.getInstance(this).showBackInterstitialAd(this, new AdManager.AdCloseListener() {
                public void onAdClosed() {
                    ExitSplashActivity.this.finish();
                }
            });
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit_splash);
        // Replaces the process VM policy with an empty one, so no VM checks are active from here
        // on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdLoaded() {
            }
        }, AdManager.NATIVE_AD_TYPE);

        initViews();
    }

    protected void onPause() {
        super.onPause();
        // Drops the receiver made in the matching onResume, so only one registration exists at a
        // time.
        unregisterReceiver(this.connectivityReceiver);
    }

    protected void onResume() {
        super.onResume();
        AdManager.getInstance(this).showBannerAd(this, new AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.BANNER_AD_TYPE);
        // A fresh receiver is made on every resume to replace the one unregistered in onPause.
        this.connectivityReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
