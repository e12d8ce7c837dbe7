/*
 * Screen between the first splash and THTV_FirstActivity, showing ad slots and a three-column app
 * grid. On create it asks for external storage read and write access and calls
 * StorageHelper.prepare once both are held. Each resume reads the ad manager's app list; if that
 * list is null or empty, it goes straight to THTV_FirstActivity and finishes. Otherwise the skip
 * button waits for an interstitial to close before starting that activity. A connectivity receiver
 * is registered on resume and unregistered on pause.
 */
package com.TalnoTia.ThoptvLive;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AppItem;

import java.util.ArrayList;

public class SkipSplashActivity extends AppCompatActivity implements View.OnClickListener {
    private ArrayList<AppItem> apps;
    private RecyclerView appList;
    private LinearLayout skipButton;
    private AppListAdapter appAdapter;
    private NetworkChangeReceiver connectivityReceiver;

    private void initViews() {
        this.skipButton = findViewById(R.id.llSkip);
        this.skipButton.setOnClickListener(this);
        this.appList = findViewById(R.id.rvApplist);
        this.configureGrid();
    }

    private void requestStoragePermission() {
        // Request code 1 is the value onRequestPermissionsResult checks, so the two must match.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    private void showAppList(ArrayList<AppItem> apps) {
        // The grid appears only for two or more apps; a single app hides it.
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
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.appList.setLayoutManager(layoutManager);
    }

    public boolean hasStoragePermission() {
        // Both write and read must be granted.
        return ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void proceedToMain() {
        StorageHelper.prepare(this);
    }

    public void loadApps() {
        this.apps = AdManager.getInstance(this).getAppList();
        this.showAppList(this.apps);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same check as in ExitSplashActivity.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read; both permissions are checked again directly, so granting
        // only read does not call proceedToMain.
        if (requestCode == 1 && this.hasStoragePermission()) {
            this.proceedToMain();
        }
    }

    /**
     * Back does nothing on this screen.
     */
    public void onBackPressed() {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.llSkip) {
            // Navigation waits until the interstitial reports closed; this screen is not finished
            // here.
            AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdCloseListener() {
                public void onAdClosed() {
                    startActivity(new Intent(SkipSplashActivity.this, THTV_FirstActivity.class));
                }
            });

        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate but still before setContentView, which is the order the
        // platform requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_skip_splash);
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdLoaded() {
            }
        }, AdManager.NATIVE_AD_TYPE);

        // proceedToMain runs here when both permissions are already granted, else once the user grants them.
        if (!this.hasStoragePermission()) {
            this.requestStoragePermission();
        } else {
            this.proceedToMain();
        }

        // Installs an empty VM policy, turning off VM checks for the process.
        StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
        this.initViews();
    }

    protected void onPause() {
        super.onPause();
        this.unregisterReceiver(this.connectivityReceiver);
    }

    protected void onResume() {
        super.onResume();
        this.apps = AdManager.getInstance(this).getAppList();
        // A null or empty list skips this screen; the check runs on every resume, not only the
        // first.
        if (this.apps == null || this.apps.size() == 0) {
            this.startActivity(new Intent(this, THTV_FirstActivity.class));
            this.finish();
        }

        AdManager.getInstance(this).showSkipBannerAd(this, new AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.SKIP_BANNER_AD_TYPE);
        // A new receiver is registered on each resume, matching the unregister in onPause.
        this.connectivityReceiver = new NetworkChangeReceiver(this);
        this.registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
