/*
 * A straight-segment shape: setPath resets the path and rebuilds it as one segment between the two
 * points, so each call replaces the earlier segment.
 */
package com.bellatia.paint.tool;

public class Line extends Shape {

    private Point beginPoint = new Point() ;
    private Point endPoint = new Point() ;

    public Line () {
        super() ;
    }

    public Line (int color, int colorShadow, float strokeWidth , boolean isErase) {
        super(color, colorShadow, strokeWidth, isErase);
    }

    public void setPath(Point beginPoint, Point endPoint) {
        this.beginPoint = beginPoint ;
        this.endPoint = endPoint ;
        pathOfShape.reset();
        pathOfShape.moveTo(this.beginPoint.getX(), this.beginPoint.getY());
        pathOfShape.lineTo(this.endPoint.getX(), this.endPoint.getY());
    }

}
