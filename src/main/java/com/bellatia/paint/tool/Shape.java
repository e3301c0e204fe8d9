/*
 * Base shape holding drawing attributes (color, shadow color, stroke width, erase flag) and a Path
 * that subclasses fill in; PaintView reads these to pick the paint each shape is drawn with.
 */
package com.bellatia.paint.tool;

import android.graphics.Color;
import android.graphics.Path;

public class Shape {

    private int color = Color.BLACK;
    private int colorShadow = 0 ;
    /**
     * getPath returns this same object, so later setPath or lineTo calls change what drawing sees.
     */
    protected Path pathOfShape = new Path();
    private boolean isErase ;
    /**
     * Protected so subclasses such as Erase can set their own default.
     */
    protected float strokeWidth = 10 ;

    public Shape () {

    }

    public Shape (int color, int colorShadow, float strokeWidth , boolean isErase) {
        this.color = color ;
        this.colorShadow = colorShadow ;
        this.strokeWidth = strokeWidth ;
        this.isErase = isErase ;
    }

    public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColorShadow() {
		return colorShadow;
	}

	public void setColorShadow(int colorShadow) {
		this.colorShadow = colorShadow;
	}

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isErase() {
        return isErase;
    }

    public void setErase(boolean isErase) {
        this.isErase = isErase;
    }

    public Path getPath() {
        return pathOfShape;
    }

}
