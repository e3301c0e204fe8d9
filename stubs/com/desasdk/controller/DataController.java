// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the SDK's SharedPreferences file.
 */
public class DataController {

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("desasdk", Context.MODE_PRIVATE);
    }

    public static void setData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getData(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }
}
