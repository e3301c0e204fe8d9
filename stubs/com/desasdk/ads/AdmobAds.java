// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.desasdk.ads.callback.OnInterstitialAdLoaded;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads banners and interstitials through the ad service.
 */
public class AdmobAds {
    private static final String ID_INTERSTITIAL = "ads-interstitial-placeholder";

    public static void loadAdmobBanner(Activity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Adds a new banner across the frame and loads it.
     */
    public static void loadAdmobBannerFill(Activity activity, FrameLayout frameLayout, String adUnitId) {
        AdView adView = new AdView(activity);
        frameLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        loadAdmobBanner(activity, adView);
    }

    public static void loadAdmobInterstitial(Activity activity, OnInterstitialAdLoaded onInterstitialAdLoaded) {
        InterstitialAd.load(activity, ID_INTERSTITIAL, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                onInterstitialAdLoaded.onAdLoaded(interstitialAd);
            }
        });
    }
}
