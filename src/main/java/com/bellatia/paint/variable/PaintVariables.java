package com.bellatia.paint.variable;

public class PaintVariables {

    // background
    public static int backgroundType;

    /**
     * Sets backgroundType to 1. Until this is called it holds the int default 0.
     */
    public static void reset() {
        backgroundType = 1;
    }
}
