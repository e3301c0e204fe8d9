// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.ads.callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface OnInterstitialAdLoaded {
    void onAdLoaded(InterstitialAd interstitialAd);
}
