// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, every request is filled.
package com.google.android.gms.ads;

/**
 * Why an ad failed to load. The stand-in fills every request, so none is made.
 */
public class LoadAdError {
}
