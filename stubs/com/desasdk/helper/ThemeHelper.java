// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.desasdk.controller.AppController;

/**
 * Colours views for the light or dark theme and the colour chosen in the side menu.
 */
public class ThemeHelper {

    private static int pick(Context context, int light, int dark) {
        return AppController.isLightTheme(context) ? light : dark;
    }

    public static int getTextColor(Context context) {
        return pick(context, 0xFF212121, 0xFFEEEEEE);
    }

    private static void setRounded(View view, int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setBackground(Context context, View view) {
        view.setBackgroundColor(pick(context, 0xFFF2F2F2, 0xFF121212));
    }

    public static void setBackgroundHeader(Context context, View view) {
        view.setBackgroundColor(pick(context, Color.WHITE, 0xFF1E1E1E));
    }

    public static void setBackgroundFooter(Context context, View view) {
        view.setBackgroundColor(pick(context, Color.WHITE, 0xFF1E1E1E));
    }

    public static void setBackgroundCream(Context context, View view) {
        view.setBackgroundColor(pick(context, 0xFFFFF8E1, 0xFF3E3A2E));
    }

    public static void setBackgroundFill(Context context, View view, float radius) {
        setRounded(view, pick(context, Color.WHITE, 0xFF1E1E1E), radius);
    }

    public static void setBackgroundFillColor(Context context, View view, int radius) {
        setRounded(view, AppController.getColor(context), radius);
    }

    public static void setImageViewBlack(Context context, ImageView imageView) {
        imageView.setColorFilter(getTextColor(context), PorterDuff.Mode.SRC_IN);
    }

    public static void setImageViewColor(Context context, ImageView imageView) {
        imageView.setColorFilter(AppController.getColor(context), PorterDuff.Mode.SRC_IN);
    }

    public static void setTextViewBlack(Context context, TextView textView) {
        textView.setTextColor(getTextColor(context));
    }
}
