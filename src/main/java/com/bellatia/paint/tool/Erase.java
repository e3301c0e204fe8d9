/*
 * A point-by-point stroke shape; PaintView builds it with the erase flag set, so it is drawn with
 * a clearing paint.
 */
package com.bellatia.paint.tool;

public class Erase extends Shape {

    public Erase () {
        super() ;
        strokeWidth = 20 ;
    }

    public Erase (int color, int colorShadow, float strokeWidth , boolean isErase) {
        super(color, colorShadow, strokeWidth, isErase);
    }

    public void moveTo (float x , float y) {
        pathOfShape.moveTo(x, y);
    }

    public void lineTo (float x , float y) {
        pathOfShape.lineTo(x, y);
    }

}
