package com.bellatia.paint.variable;

import com.bellatia.paint.constant.PaintConstants;

public class PaintVariables {

    // background
    public static int backgroundType;

    /**
     * Sets backgroundType to BACKGROUND_TYPE_COLOR. Until this is called it holds the int default 0.
     */
    public static void reset() {
        backgroundType = PaintConstants.BACKGROUND_TYPE_COLOR;
    }
}
