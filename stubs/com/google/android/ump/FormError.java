// Stand-in for Google's User Messaging Platform SDK, which no registry here serves: no network, no consent form is ever required.
package com.google.android.ump;

/**
 * A consent error. No form is required here, so none is made.
 */
public class FormError {
}
