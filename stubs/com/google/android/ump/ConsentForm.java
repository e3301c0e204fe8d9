// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: no network, no consent form is ever required.
package com.google.android.ump;

/**
 * A consent form. None is ever shown; only its dismissal callback is used.
 */
public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
