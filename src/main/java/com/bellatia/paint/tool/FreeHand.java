/*
 * A stroke shape built point by point: moveTo starts a subpath and each lineTo appends a straight
 * segment to the path.
 */
package com.bellatia.paint.tool;

public class FreeHand extends Shape {

    public FreeHand () {
        super() ;
    }

    public FreeHand (int color, int colorShadow, float strokeWidth , boolean isErase) {
        super(color, colorShadow, strokeWidth, isErase);
    }

    public void moveTo (float x , float y) {
        pathOfShape.moveTo(x, y);
    }

    public void lineTo (float x , float y) {
        pathOfShape.lineTo(x, y);
    }

}
