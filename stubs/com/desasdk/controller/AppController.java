// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.controller;

import android.content.Context;
import android.graphics.Color;

/**
 * The app-wide look chosen in the side menu, and whether ads are shown.
 */
public class AppController {
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;
    private static final String theme = "theme";
    private static final String color = "color";

    public static boolean isLightTheme(Context context) {
        return getTheme(context) == THEME_LIGHT;
    }

    public static int getTheme(Context context) {
        return DataController.getData(context, theme, THEME_LIGHT);
    }

    public static void setTheme(Context context, int value) {
        DataController.setData(context, theme, value);
    }

    public static int getColor(Context context) {
        return DataController.getData(context, color, Color.rgb(0x1E, 0x88, 0xE5));
    }

    public static void setColor(Context context, int value) {
        DataController.setData(context, color, value);
    }

    /**
     * No purchase removes ads in this build, so ads are always enabled.
     */
    public static boolean enableShowAds(Context context) {
        return true;
    }
}
