/*
 * A triangle shape centered on the start point, sized by how far the end point lies from it.
 */
package com.bellatia.paint.tool;

import java.util.Arrays;
import java.util.Collections;

public class Triangle extends Shape {

    public Triangle () {
        super() ;
    }

    public Triangle (int color, int colorShadow, float strokeWidth , boolean isErase) {
        super(color, colorShadow, strokeWidth, isErase);
    }

    public void setPath(Point startPoint, Point endPoint) {

        float leftOffset = startPoint.getX() - endPoint.getX();
        float rightOffset = endPoint.getX() - startPoint.getX();
        float upOffset = startPoint.getY() - endPoint.getY();
        float downOffset = endPoint.getY() - startPoint.getY();
        // The max of the four truncated signed offsets is the larger of the truncated x and y
        // distances: start (100,100), end (130,90) give 30, so the vertices are (100,70), (70,130)
        // and (130,130).
        int max = Collections.max(Arrays.asList((int) leftOffset, (int) rightOffset,
                (int) upOffset, (int) downOffset));
        int centerX = (int) startPoint.getX();
        int centerY = (int) startPoint.getY();
        pathOfShape.reset();
        pathOfShape.moveTo(centerX, centerY - max);
        pathOfShape.lineTo(centerX - max, centerY + max);
        pathOfShape.lineTo(centerX + max, centerY + max);
        pathOfShape.lineTo(centerX, centerY - max);
    }

}
