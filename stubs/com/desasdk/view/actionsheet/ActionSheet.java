// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.actionsheet;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * A bottom sheet of text actions under a title, with a Cancel row.
 */
public class ActionSheet extends BaseActionSheet {

    public ActionSheet(Activity activity) {
        super(activity);
    }

    public void setTitle(String title) {
        TextView view = text(title, 14);
        view.setTypeface(null, Typeface.BOLD);
        card.addView(view, 0);
    }

    public void addAction(String title, View.OnClickListener onClick, boolean enabled) {
        TextView row = text(title, 16);
        bindAction(onClick, enabled, row);
        card.addView(row);
    }
}
