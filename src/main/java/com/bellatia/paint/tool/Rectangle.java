/*
 * A rectangle shape: setPath orders two opposite corners, given in any order, into left, top,
 * right and bottom and rebuilds the path as that rectangle.
 */
package com.bellatia.paint.tool;

import android.graphics.Path;

public class Rectangle extends Shape {

    private float left = 0 , top = 0 , right = 0 , bottom = 0 ;

    public Rectangle () {
        super() ;
    }

    public Rectangle (int color, int colorShadow, float strokeWidth , boolean isErase) {
        super(color, colorShadow, strokeWidth, isErase);
    }

    public void setPath(Point startPoint, Point endPoint) {

        float xOfStartPoint = startPoint.getX();
        float yOfStartPoint = startPoint.getY();
        float xOfEndPoint = endPoint.getX();
        float yOfEndPoint = endPoint.getY();

        // The tests cover every ordering of the coordinates and else-if stops at the first match;
        // start (40,10), end (20,30) fails the first three and takes the last, giving left 20, top
        // 10, right 40, bottom 30.
        if (xOfStartPoint <= xOfEndPoint && yOfStartPoint >=yOfEndPoint) {
            left = xOfStartPoint ; top = yOfEndPoint ; right = xOfEndPoint ; bottom = yOfStartPoint ;
        }
        else
        if (xOfStartPoint <= xOfEndPoint && yOfStartPoint <=yOfEndPoint) {
            left = xOfStartPoint ; top = yOfStartPoint ; right = xOfEndPoint ; bottom = yOfEndPoint ;
        }
        else
        if (xOfStartPoint >= xOfEndPoint && yOfStartPoint >=yOfEndPoint) {
            left = xOfEndPoint ; top = yOfEndPoint ; right = xOfStartPoint ; bottom = yOfStartPoint ;
        }
        else
        if (xOfStartPoint >= xOfEndPoint && yOfStartPoint <=yOfEndPoint) {
            left = xOfEndPoint ; top = yOfStartPoint ; right = xOfStartPoint ; bottom = yOfEndPoint ;
        }

        // Reset first so the path holds only this rectangle.
        pathOfShape.reset();
        pathOfShape.addRect(left, top, right, bottom, Path.Direction.CW);
    }
}
