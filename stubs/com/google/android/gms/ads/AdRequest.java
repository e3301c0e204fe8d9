// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, every request is filled.
package com.google.android.gms.ads;

/**
 * An ad request; the stand-in needs no targeting, so it carries nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
