/*
 * A circle shape whose path is rebuilt from two points taken as the ends of a diameter.
 */
package com.bellatia.paint.tool;

import android.graphics.Path;

public class Circle extends Shape {

    private float centerX = 0, centerY = 0, radius = 0;

    public Circle () {
        super();
    }

    public Circle (int color, int colorShadow, float strokeWidth , boolean isErase) {
        super(color, colorShadow, strokeWidth, isErase);
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getRadius() {
        return radius;
    }

    public void setPath(Point startPoint, Point endPoint) {

        float xOfStartPoint = startPoint.getX();
        float yOfStartPoint = startPoint.getY();
        float xOfEndPoint = endPoint.getX();
        float yOfEndPoint = endPoint.getY();
        double squaredDistance = Math
                .pow(xOfStartPoint - xOfEndPoint, 2) + (Math.pow(yOfStartPoint - yOfEndPoint, 2));

        // Center is the midpoint and radius half the distance: points (0,0) and (6,8) give center
        // (3,4), distance 10, radius 5.
        centerX = (xOfStartPoint + xOfEndPoint) / 2;
        centerY = (yOfStartPoint + yOfEndPoint) / 2;
        radius = ((float) Math.sqrt(squaredDistance)) / 2;

        // Reset first so each call replaces the earlier circle instead of adding a second one to
        // the path.
        pathOfShape.reset();
        pathOfShape.addCircle(centerX, centerY, radius, Path.Direction.CW);
    }
}
