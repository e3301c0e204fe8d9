// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.helper;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

public class AnimationHelper {

    /**
     * A short press-in of the tapped view.
     */
    public static void setAnimationClick(View view) {
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        view.startAnimation(animation);
    }

    public static void startAnimation(Activity activity, View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(activity, animRes));
    }
}
