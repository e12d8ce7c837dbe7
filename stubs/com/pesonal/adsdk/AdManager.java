// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry serves. No ad is ever shown:
// interstitial and back-press calls close at once, native and banner loads fail, preloads fail.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AdManager {
    public static final String NATIVE_AD_TYPE = "native";
    public static final String nativeAdType = "native";
    public static final String nativeAdPlacement = "native_placement";
    public static final String nativePreloadPlacement = "native_preload";
    public static final String BANNER_AD_TYPE = "banner";
    public static final String bannerAdType = "banner";
    public static final String SKIP_BANNER_AD_TYPE = "skip_banner";
    public static final String nativeBannerAdType = "native_banner";
    public static final String interstitialPlacement = "interstitial";

    private static AdManager instance;
    private final ArrayList<AppItem> appList = new ArrayList<>();

    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface AdCompleteCallback {
        void onComplete();
    }

    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface BannerAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface AdLoadListener {
        void onLoaded();

        void onFailed();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** The SDK's cross-promotion list: empty until something adds to it. */
    public ArrayList<AppItem> getAppList() {
        return appList;
    }

    public void showInterstitialAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showInterstitialAd(Activity activity, AdCompleteCallback callback) {
        callback.onComplete();
    }

    public void showBackInterstitialAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showBackPressAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showBackPressAd(Activity activity, AdCompleteCallback callback) {
        callback.onComplete();
    }

    public void showNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showSmallNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showLargeNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showBannerAd(Activity activity, BannerAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showSkipBannerAd(Activity activity, BannerAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void showNativeBannerAd(Activity activity, BannerAdListener listener, String placement) {
        listener.onAdFailed();
    }

    public void preloadInterstitialAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onFailed();
    }

    public void preloadNativeAd(Activity activity, AdLoadListener listener, String placement) {
        listener.onFailed();
    }
}
