// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, every request is filled.
package com.google.android.gms.ads.rewarded;

/**
 * What a rewarded ad grants.
 */
public class RewardItem {
}
