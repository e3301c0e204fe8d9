/*
 * Static get/set pairs that persist the default background color, brush color, tool type and brush
 * size through DataController, each under its PaintConstants key. Getters return a fallback when
 * nothing is stored, so callers always get a usable int. Setters accept any int without range
 * checks.
 */
package com.bellatia.paint.controller;

import android.content.Context;
import android.graphics.Color;

import com.desasdk.controller.DataController;
import com.bellatia.paint.constant.PaintConstants;

public class PaintController {

    public static void setDefaultBackgroundColor(Context context, int value) {
        DataController.setData(context, PaintConstants.defaultBackgroundColor, value);
    }

    public static int getDefaultBackgroundColor(Context context) {
        // With nothing saved this returns Color.WHITE, so a fresh install starts on a white
        // background.
        return DataController.getData(context, PaintConstants.defaultBackgroundColor, Color.WHITE);
    }

    public static void setDefaultBrushColor(Context context, int value) {
        DataController.setData(context, PaintConstants.defaultBrushColor, value);
    }

    public static int getDefaultBrushColor(Context context) {
        return DataController.getData(context, PaintConstants.defaultBrushColor, Color.BLACK);
    }

    public static void setDefaultPaintType(Context context, int value) {
        DataController.setData(context, PaintConstants.defaultPaintType, value);
    }

    public static int getDefaultPaintType(Context context) {
        // The fallback is FREEHAND (code 1), not ERASE (code 0), so a fresh install starts with a
        // drawing tool.
        return DataController.getData(context, PaintConstants.defaultPaintType, PaintConstants.FREEHAND);
    }

    public static void setDefaultPaintSize(Context context, int value) {
        DataController.setData(context, PaintConstants.defaultPaintSize, value);
    }

    public static int getDefaultPaintSize(Context context) {
        // The fallback is 15, in whatever unit the paint code interprets this size in.
        return DataController.getData(context, PaintConstants.defaultPaintSize, 15);
    }
}
