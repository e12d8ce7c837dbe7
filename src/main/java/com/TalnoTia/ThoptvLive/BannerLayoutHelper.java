/*
 * Reports whether a connected active network exists, and asks the ad SDK singleton to fill a given
 * container with a native ad. loadBanner and loadCardAd differ only in the container type they
 * accept. Both hand the container to showNativeSlot.
 */
package com.TalnoTia.ThoptvLive;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.pesonal.adsdk.AdManager;

/**
 * Network check and the native ad slots that the decorative screens hand to the ad SDK.
 */
public class BannerLayoutHelper {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnected.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void loadBanner(Activity activity, LinearLayout layout) {
        showNativeSlot(activity, layout);
    }

    public static void loadCardAd(Activity activity, CardView cardView) {
        showNativeSlot(activity, cardView);
    }

    private static void showNativeSlot(Activity activity, ViewGroup container) {
        // Both listener callbacks are empty, so a failed load leaves the container untouched and
        // nothing is retried here.
        AdManager.getInstance(activity).showNativeAd(activity, container, new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdLoaded() {
            }
        }, AdManager.NATIVE_AD_TYPE);
    }
}
