package com.bellatia.paint.tool;

import java.util.Arrays;
import java.util.Collections;

public class Triangle extends Shape {

    public Triangle () {
        super() ;
    }

    public Triangle (int color, int colorShadow, float strokeWidth , boolean earse) {
        super(color, colorShadow, strokeWidth, earse);
    }

    /**
     * The triangle is centered on the start point and sized by the largest signed x or y offset,
     * each cut to int. Example: start (100,100) and end (130,80) give a max of 30, an apex at
     * (100,70) and base corners at (70,130) and (130,130).
     */
    public void setPath(Point startPoint, Point endPoint) {

        float distance1 = startPoint.getX() - endPoint.getX();
        float distance2 = endPoint.getX() - startPoint.getX();
        float distance3 = startPoint.getY() - endPoint.getY();
        float distance4 = endPoint.getY() - startPoint.getY();
        int max = Collections.max(Arrays.asList((int) distance1, (int) distance2,
                (int) distance3, (int) distance4));
        int numForDraw = (max * 2) / 2;
        int centerX = (int) startPoint.getX();
        int centerY = (int) startPoint.getY();
        pathOfShape.reset();
        pathOfShape.moveTo(centerX, centerY - numForDraw);
        pathOfShape.lineTo(centerX - numForDraw, centerY + numForDraw);
        pathOfShape.lineTo(centerX + numForDraw, centerY + numForDraw);
        pathOfShape.lineTo(centerX, centerY - numForDraw);
    }

}
