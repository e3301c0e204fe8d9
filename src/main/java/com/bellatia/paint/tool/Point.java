package com.bellatia.paint.tool;

/**
 * A mutable point on the canvas, reused for each touch.
 */
public class Point {

    private float x;
    private float y;

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
