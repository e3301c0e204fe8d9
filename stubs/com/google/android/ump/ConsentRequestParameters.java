// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: no network, no consent form is ever required.
package com.google.android.ump;

/**
 * Parameters of a consent info update; the stand-in needs none.
 */
public class ConsentRequestParameters {

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
