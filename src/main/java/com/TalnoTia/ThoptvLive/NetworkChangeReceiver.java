package com.TalnoTia.ThoptvLive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for connectivity changes by the screen that builds it. Once a network is up, that
 * screen loads the ad SDK's app list.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final Activity activity;

    public NetworkChangeReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BannerLayoutHelper.isNetworkConnected(context)) {
            return;
        }
        if (activity instanceof SkipSplashActivity) {
            ((SkipSplashActivity) activity).loadApps();
        } else if (activity instanceof ExitSplashActivity) {
            ((ExitSplashActivity) activity).loadApps();
        } else if (activity instanceof THTV_FirstActivity) {
            ((THTV_FirstActivity) activity).loadApps();
        }
    }
}
