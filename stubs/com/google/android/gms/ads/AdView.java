// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, every request is filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner slot. A load arrives later on the main thread and shows a plain "Ad" placeholder once.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(this::showBanner);
    }

    private void showBanner() {
        // A later load keeps the banner already shown.
        if (getChildCount() > 0) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText("Ad");
        tv.setBackgroundColor(0xFFBDBDBD);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
