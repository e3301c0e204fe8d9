/*
 * Feeds each shape tool a drag as two Points and reads back the path it builds: rectangles, ovals
 * and circles through the path's bounds, triangles through its corner points. p turns a pair of
 * numbers into a Point, and bounds turns a Shape's Path into a RectF. Every test walks a table of
 * drags and compares the result against values worked out from the same numbers.
 */
package com.bellatia.paint;

import android.graphics.RectF;

import com.bellatia.paint.tool.Circle;
import com.bellatia.paint.tool.Oval;
import com.bellatia.paint.tool.Point;
import com.bellatia.paint.tool.Rectangle;
import com.bellatia.paint.tool.Shape;
import com.bellatia.paint.tool.Triangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The geometry the drawing tools make of a drag, from its start and end points.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingRulesTest {

    private static Point p(float x, float y) {
        Point point = new Point();
        point.setXY(x, y);
        return point;
    }

    private static RectF bounds(Shape shape) {
        RectF r = new RectF();
        shape.getPath().computeBounds(r, true);
        return r;
    }

    @Test
    public void rectangleAndOvalAreTheSameForEveryDragDirection() {
        // the four diagonal directions, then straight horizontal and vertical drags both ways
        float[][] drags = {{10, 20, 50, 80}, {50, 80, 10, 20}, {10, 80, 50, 20}, {50, 20, 10, 80},
                {10, 20, 50, 20}, {50, 20, 10, 20}, {10, 20, 10, 80}, {10, 80, 10, 20}};
        for (float[] d : drags) {
            // The expected box takes the min and max of each axis. So {50, 80, 10, 20} expects
            // (10, 20, 50, 80), the same as the forward drag, and the flat drag {10, 20, 50, 20}
            // expects a box of zero height.
            RectF expected = new RectF(Math.min(d[0], d[2]), Math.min(d[1], d[3]), Math.max(d[0], d[2]), Math.max(d[1], d[3]));
            Rectangle rectangle = new Rectangle();
            rectangle.setPath(p(d[0], d[1]), p(d[2], d[3]));
            assertEquals("rectangle " + expected, expected, bounds(rectangle));
            Oval oval = new Oval();
            oval.setPath(p(d[0], d[1]), p(d[2], d[3]));
            assertEquals("oval " + expected, expected, bounds(oval));
        }
    }

    @Test
    public void circleHasTheDragAsItsDiameter() {
        // start, end, then centre x, y and radius
        float[][] cases = {{0, 0, 6, 8, 3, 4, 5}, {6, 8, 0, 0, 3, 4, 5}, {30, 10, 10, 10, 20, 10, 10}};
        for (float[] c : cases) {
            Circle circle = new Circle();
            circle.setPath(p(c[0], c[1]), p(c[2], c[3]));
            // The centre is the drag's midpoint and the radius half its length. The drag from 0,0
            // to 6,8 is 10 long, so radius 5 about (3, 4) gives bounds (-2, -1, 8, 9).
            assertEquals(new RectF(c[4] - c[6], c[5] - c[6], c[4] + c[6], c[5] + c[6]), bounds(circle));
        }
    }

    @Test
    public void triangleIsCentredOnTheStartAndSizedByTheLargestOffset() {
        // end point, then the offset the corners take from the start (100, 100)
        float[][] cases = {{130, 80, 30}, {90, 140, 40}, {50, 110, 50}, {100, 65, 35}};
        for (float[] c : cases) {
            Triangle triangle = new Triangle();
            triangle.setPath(p(100, 100), p(c[0], c[1]));
            // n is the larger of |dx| and |dy|: for end (130, 80) that is max(30, 20) = 30, and
            // for (50, 110) it is max(50, 10) = 50.
            float n = c[2];
            float[] corners = {100, 100 - n, 100 - n, 100 + n, 100 + n, 100 + n, 100, 100 - n};
            // approximate yields fraction, x and y for each point, and the loop keeps only x and
            // y. A match at zero tolerance means the path is exactly apex, bottom left, bottom
            // right and back to the apex.
            float[] points = triangle.getPath().approximate(0.5f);
            float[] xy = new float[points.length / 3 * 2];
            for (int i = 0; i < points.length / 3; i++) {
                xy[2 * i] = points[3 * i + 1];
                xy[2 * i + 1] = points[3 * i + 2];
            }
            assertArrayEquals(corners, xy, 0);
        }
    }
}
