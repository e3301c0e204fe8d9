/*
 * Integer codes for the drawing tools (ERASE 0 through TRIANGLE 6) and for the three background
 * kinds, plus the preference key strings that PaintController reads and writes.
 */
package com.bellatia.paint.constant;

public class PaintConstants {
    public static final int ERASE = 0;
    public static final int FREEHAND = 1;
    public static final int LINE = 2;
    public static final int RECTANGLE = 3;
    public static final int CIRCLE = 4;
    public static final int OVAL = 5;
    public static final int TRIANGLE = 6;

    /**
     * Background codes start at 1, unlike tool codes, which start at 0 with ERASE.
     */
    public static final int BACKGROUND_TYPE_COLOR = 1;
    public static final int BACKGROUND_TYPE_TRANSPARENT = 2;
    public static final int BACKGROUND_TYPE_PHOTO = 3;

    public static final String defaultBackgroundColor = "defaultBackgroundColor";
    public static final String defaultBrushColor = "defaultBrushColor";
    public static final String defaultPaintType = "defaultPaintType";
    public static final String defaultPaintSize = "defaultPaintSize";
}
