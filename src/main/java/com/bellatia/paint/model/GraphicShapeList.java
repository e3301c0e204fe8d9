/*
 * Ordered shape list with append, indexed read, remove-last and clear; count always equals the
 * backing list's size.
 */
package com.bellatia.paint.model;

import com.bellatia.paint.tool.Shape;

import java.util.ArrayList;

public class GraphicShapeList {

    private int count = 0 ;
    private ArrayList<Shape> graphicShapeList =  new ArrayList<Shape>() ;

    public int getSize() {
        return count ;
    }

    public Shape get (int index) {
        // Indexes at or past count throw here; a negative index reaches ArrayList.get, which
        // throws too.
        if (index > count - 1) {throw new ArrayIndexOutOfBoundsException() ;}
        return graphicShapeList.get(index) ;
    }

    public void addShape (Shape graphicShape) {
        graphicShapeList.add (count++ , graphicShape) ;
    }

    public void removeLastShape () {
        if (count == 0) { return ;}
        graphicShapeList.remove(--count) ;
    }

    public void clear () {
        count = 0 ;
        graphicShapeList = new ArrayList<Shape>();
    }
}
