// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fills an empty header view with an icon button and an optional title.
 */
public class HeaderHelper {

    public static void setup(Activity activity, View header, int iconRes, View.OnClickListener onClickListener) {
        setup(activity, header, iconRes, onClickListener, null);
    }

    public static void setup(Activity activity, View header, int iconRes, View.OnClickListener onClickListener, String title) {
        ViewGroup parent = (ViewGroup) header;
        parent.removeAllViews();
        int size = Math.round(56 * activity.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconRes);
        icon.setPadding(size / 5, size / 5, size / 5, size / 5);
        icon.setOnClickListener(onClickListener);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        if (title != null) {
            TextView tvTitle = new TextView(activity);
            tvTitle.setText(title);
            tvTitle.setTextSize(20);
            row.addView(tvTitle);
        }
        parent.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        setTheme(activity, header);
    }

    /**
     * Colours the header and its icon and title for the current theme; run again after a change.
     */
    public static void setTheme(Activity activity, View header) {
        ThemeHelper.setBackgroundHeader(activity, header);
        ViewGroup row = (ViewGroup) ((ViewGroup) header).getChildAt(0);
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof ImageView) {
                ThemeHelper.setImageViewColor(activity, (ImageView) child);
            } else {
                ThemeHelper.setTextViewBlack(activity, (TextView) child);
            }
        }
    }
}
