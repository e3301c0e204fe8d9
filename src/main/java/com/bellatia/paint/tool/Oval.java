/*
 * An oval shape: setPath turns two opposite corner points, given in any order, into a normalized
 * bounding rectangle and rebuilds the path as the oval inscribed in it.
 */
package com.bellatia.paint.tool;

import android.graphics.Path;
import android.graphics.RectF;

public class Oval extends Shape {

    private RectF curRectF = new RectF() ;

    public Oval () {
        super();
    }

    public Oval (int color, int colorShadow, float strokeWidth , boolean isErase) {
        super(color, colorShadow, strokeWidth, isErase);
    }

    public void setPath(Point startPoint, Point endPoint) {

        float xOfStartPoint = startPoint.getX();
        float yOfStartPoint = startPoint.getY();
        float xOfEndPoint = endPoint.getX();
        float yOfEndPoint = endPoint.getY();

        // The four tests cover every ordering of the coordinates and else-if stops at the first
        // match, ties going to the earlier branch; start (10,50), end (30,20) takes this branch
        // and gives left 10, top 20, right 30, bottom 50.
        if (xOfStartPoint <= xOfEndPoint && yOfStartPoint >=yOfEndPoint) {
            curRectF.set(xOfStartPoint, yOfEndPoint, xOfEndPoint, yOfStartPoint);
        }
        else
        if (xOfStartPoint <= xOfEndPoint && yOfStartPoint <=yOfEndPoint) {
            curRectF.set(xOfStartPoint , yOfStartPoint , xOfEndPoint , yOfEndPoint) ;
        }
        else
        if (xOfStartPoint >= xOfEndPoint && yOfStartPoint >=yOfEndPoint) {
            curRectF.set(xOfEndPoint , yOfEndPoint , xOfStartPoint , yOfStartPoint) ;
        }
        else
        if (xOfStartPoint >= xOfEndPoint && yOfStartPoint <=yOfEndPoint) {
            curRectF.set(xOfEndPoint , yOfStartPoint , xOfStartPoint , yOfEndPoint) ;
        }

        pathOfShape.reset();
        pathOfShape.addOval(curRectF , Path.Direction.CW) ;
    }
}
