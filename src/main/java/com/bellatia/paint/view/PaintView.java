/*
 * Turns touch gestures into shapes painted onto an off-screen bitmap over a white background.
 * ACTION_DOWN creates a shape for the current tool from the current color, shadow and width;
 * freehand and erase strokes grow and draw straight onto the bitmap, while two-point tools rebuild
 * their path from the start point to the finger and are previewed through repaintCache. ACTION_UP
 * commits the shape to graphicShapeList and copies that list into graphicShapeListHelper, the
 * history undo and redo walk; each history change is reported to the optional listener.
 */
package com.bellatia.paint.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bellatia.paint.callback.OnPaintUpdateListener;
import com.bellatia.paint.constant.PaintConstants;
import com.bellatia.paint.model.GraphicShapeList;
import com.bellatia.paint.tool.Circle;
import com.bellatia.paint.tool.Erase;
import com.bellatia.paint.tool.FreeHand;
import com.bellatia.paint.tool.Line;
import com.bellatia.paint.tool.Oval;
import com.bellatia.paint.tool.Point;
import com.bellatia.paint.tool.Rectangle;
import com.bellatia.paint.tool.Shape;
import com.bellatia.paint.tool.Triangle;

public class PaintView extends View {

	/**
	 * Current settings are copied into each new shape on ACTION_DOWN, so changing them does not
	 * alter shapes already drawn.
	 */
	private int curStrokeWidth = 15 ;
	private int curColor = Color.BLACK;

	private int curColorShadow = 0 ;
	// shapes: one of the tool codes in PaintConstants
	private int currentShape = PaintConstants.FREEHAND;

	/**
	 * Committed shapes in drawing order; repaint replays exactly this list, so erase strokes clear
	 * only what was drawn before them.
	 */
	private final GraphicShapeList graphicShapeList = new GraphicShapeList();
	/**
	 * Holds the two-point preview during a drag; repaintCache draws entry 0 and clears it, so it
	 * holds one shape between moves.
	 */
	private final GraphicShapeList graphicShapeListCache = new GraphicShapeList();

	/**
	 * Refilled from the committed list on each commit and emptied by clear, so the committed list
	 * stays a prefix of it.
	 */
	private final GraphicShapeList graphicShapeListHelper = new GraphicShapeList();//use for redo

	private final Point startPoint = new Point();
	private final Point endPoint = new Point();
	/**
	 * Created lazily at the view's size; repaint and repaintCache set it to null so a fresh
	 * transparent bitmap is allocated and every shape redrawn.
	 */
	private Bitmap returnedBitmap = null;
	private OnPaintUpdateListener onPaintUpdateListener ;
	/**
	 * Clears no flags and sets anti-aliasing and bitmap filtering on the canvas it is applied to.
	 */
	private final PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG);
	private FreeHand freeHand = null ;
	private Line line = null ;
	private Rectangle rectangle = null ;
	private Circle circle = null ;
	private Oval oval = null ;
	private Triangle triangle = null ;
	private Erase erase = null ;

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.WHITE);
	}

	public int getCurStrokeWidth() {
		return curStrokeWidth;
	}

	public void setCurStrokeWidth(int curStrokeWidth) {
		this.curStrokeWidth = curStrokeWidth;
	}

	public int getCurColor() {
		return curColor;
	}

	public void setCurColor(int curColor) {
		this.curColor = curColor;
	}

	public int getCurColorShadow() {
		return curColorShadow;
	}

	public void setCurColorShadow(int curColorShadow) {
		this.curColorShadow = curColorShadow;
	}

    public int getShapeType() {
        return currentShape;
    }

    public void setShapeType(int shapeType) {
        this.currentShape = shapeType;
    }

	public void setOnPaintUpdateListener(OnPaintUpdateListener onPaintUpdateListener) {
		this.onPaintUpdateListener = onPaintUpdateListener ;
	}

	/**
	 * Needs a laid-out view, since Bitmap.createBitmap rejects a zero width or height.
	 */
	private Bitmap getBitmap() {
		if (returnedBitmap == null) returnedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		return returnedBitmap;
	}

	/**
	 * The white background is painted first and the bitmap over it, so erased, transparent pixels
	 * show white.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		canvas.drawBitmap(getBitmap(),0, 0, null);
		canvas.setDrawFilter(pfd);

	}

	/**
	 * Returning true keeps this view receiving the MOVE and UP events of a gesture; a new Canvas
	 * wraps the shared bitmap on each event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		Canvas canvas = new Canvas(getBitmap());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			freeHand = (currentShape == PaintConstants.FREEHAND)? new FreeHand(curColor , curColorShadow , curStrokeWidth,false) : null ;
			line = (currentShape == PaintConstants.LINE)? new Line(curColor , curColorShadow , curStrokeWidth,false) : null ;
			rectangle = (currentShape == PaintConstants.RECTANGLE)? new Rectangle(curColor , curColorShadow , curStrokeWidth,false) : null ;
			circle = (currentShape == PaintConstants.CIRCLE)? new Circle(curColor , curColorShadow , curStrokeWidth,false) : null ;
			oval = (currentShape == PaintConstants.OVAL)? new Oval(curColor , curColorShadow , curStrokeWidth,false) : null ;
			triangle = (currentShape == PaintConstants.TRIANGLE)? new Triangle(curColor , curColorShadow , curStrokeWidth,false) : null ;
			erase = (currentShape == PaintConstants.ERASE)? new Erase(curColor , curColorShadow , curStrokeWidth,true) : null ;

            // A first segment of zero length at the touch point gives even a tap with no move some
            // path to draw.
            if (freeHand != null) {
				freeHand.moveTo(event.getX(), event.getY());
				freeHand.lineTo(event.getX(), event.getY());
			}else
			if (erase != null) {
				erase.moveTo(event.getX(), event.getY());
				erase.lineTo(event.getX(), event.getY());
			}
			else
				startPoint.setXY(event.getX(), event.getY());
		}

		// Stroke tools draw their growing path over the earlier partial draws, while two-point
		// tools rebuild their path and redraw the whole bitmap.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			endPoint.setXY(event.getX(), event.getY());
            switch (currentShape) {
                case PaintConstants.ERASE:
                	erase.lineTo(event.getX(), event.getY());
                    canvas.drawPath (erase.getPath(), getPaintPenEraser(curColor , curStrokeWidth)) ;
                    break ;
                case PaintConstants.FREEHAND:
                	freeHand.lineTo(event.getX(), event.getY());
                    canvas.drawPath (freeHand.getPath(), getPaintPen(curColor , curColorShadow , curStrokeWidth)) ;
                    break;
                case PaintConstants.LINE:
                	// Each move adds the rebuilt line to the cache and repaintCache draws it once
                	// over the replayed committed shapes, wiping the previous move's preview.
                	line.setPath(startPoint, endPoint);
                    graphicShapeListCache.addShape(line);
                    repaintCache();
                    break;
                case PaintConstants.RECTANGLE:
                	rectangle.setPath(startPoint, endPoint);
                    graphicShapeListCache.addShape(rectangle);
                    repaintCache();
                    break;
                case PaintConstants.CIRCLE:
                	circle.setPath(startPoint, endPoint);
                    graphicShapeListCache.addShape(circle);
                    repaintCache();
                    break;
                case PaintConstants.OVAL:
                	oval.setPath (startPoint , endPoint);
                    graphicShapeListCache.addShape(oval);
                    repaintCache();
                    break;
                case PaintConstants.TRIANGLE:
                	triangle.setPath(startPoint, endPoint);
                    graphicShapeListCache.addShape(triangle);
                    repaintCache();
                    break;

				default: break;
            }
		}

		// Commits the tool's shape to history; for two-point tools the path kept is the one built
		// on the last ACTION_MOVE.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			endPoint.setXY(event.getX(), event.getY());
            switch (currentShape) {
                case PaintConstants.ERASE:

                	graphicShapeList.addShape(erase);

                	updateGraphicShapeListHelper();

                    break ;
                case PaintConstants.FREEHAND:

                	graphicShapeList.addShape(freeHand);

                	updateGraphicShapeListHelper();

                    break;
                case PaintConstants.LINE:

                	graphicShapeList.addShape(line);

                	updateGraphicShapeListHelper();

                    break;
                case PaintConstants.RECTANGLE:

                	graphicShapeList.addShape(rectangle);

                	updateGraphicShapeListHelper();

                    break;
                case PaintConstants.CIRCLE:

                	graphicShapeList.addShape(circle);

                	updateGraphicShapeListHelper();

                    break;
                case PaintConstants.OVAL:

                	graphicShapeList.addShape(oval);

                	updateGraphicShapeListHelper();

                    break;
                case PaintConstants.TRIANGLE:

                	graphicShapeList.addShape(triangle);

                	updateGraphicShapeListHelper();

                    break;

				default: break;
            }
		}
		invalidate();
		return true;
	}

	/**
	 * Refills the helper from the committed list, so a new shape ends any redo chain; the redo
	 * flag reported here is false because the two lists now match.
	 */
	private void updateGraphicShapeListHelper () {
		graphicShapeListHelper.clear();
		int sizeOfGraphicShapeList = graphicShapeList.getSize();
		for (int i = 0; i < sizeOfGraphicShapeList; i++)
			graphicShapeListHelper.addShape(graphicShapeList.get(i));

		// callback
		if (onPaintUpdateListener != null) {
			onPaintUpdateListener.onAfterDrawing(sizeOfGraphicShapeList, (sizeOfGraphicShapeList > 0), (graphicShapeListHelper.getSize() > sizeOfGraphicShapeList));
		}

	}
	
	/**
	 * Rebuilds the bitmap from scratch by replaying every committed shape in order, choosing the
	 * eraser paint for erase shapes; undo, redo and clear rely on it.
	 */
	public void repaint() {
		returnedBitmap = null;
		Canvas canvas = new Canvas(getBitmap());
		canvas.drawBitmap(getBitmap(),0, 0, null);
		canvas.setDrawFilter(pfd);

		int sizeOfGraphicShapeList = graphicShapeList.getSize();
		for (int i = 0; i < sizeOfGraphicShapeList; i++) {
			Shape curShape = graphicShapeList.get(i);
			canvas.drawPath(curShape.getPath() , 
					( (curShape.isErase() )? getPaintPenEraser (curShape.getColor() , curShape.getStrokeWidth()) : getPaintPen(curShape.getColor() , curShape.getColorShadow() , curShape.getStrokeWidth())));
		}
		invalidate();
	}

	/**
	 * Same replay as repaint plus the preview at cache index 0 drawn with the pen paint; needs a
	 * non-empty cache, since get(0) throws when count is 0.
	 */
	public void repaintCache() {
		returnedBitmap = null;
		Canvas canvas = new Canvas(getBitmap());
		canvas.drawBitmap(getBitmap(),0, 0, null);
		canvas.setDrawFilter(pfd);
		int sizeOfGraphicShapeList = graphicShapeList.getSize();
		
		for (int i = 0; i < sizeOfGraphicShapeList; i++) {
			Shape curShape = graphicShapeList.get(i);
			canvas.drawPath(curShape.getPath() , 
				( (curShape.isErase() )? getPaintPenEraser (curShape.getColor() , curShape.getStrokeWidth()) : getPaintPen(curShape.getColor() , curShape.getColorShadow() , curShape.getStrokeWidth())));
		}
		Shape curShape = graphicShapeListCache.get(0);
		canvas.drawPath(curShape.getPath() , getPaintPen(curShape.getColor(), curShape.getColorShadow(), curShape.getStrokeWidth()));
		graphicShapeListCache.clear();
		invalidate();
	}

	/**
	 * With three committed shapes and three in the helper, undo leaves two, and redo is reported
	 * available because the helper still has three.
	 */
	public void undo() {
    	if (graphicShapeList.getSize() > 0) {
			// The last shape leaves the list. The helper still holds it for redo.
			graphicShapeList.removeLastShape();
			repaint();
			int sizeOfGraphicShapeList = graphicShapeList.getSize();
			// callback
			if (onPaintUpdateListener != null) {
				onPaintUpdateListener.onAfterDrawing( sizeOfGraphicShapeList , (sizeOfGraphicShapeList > 0) , (graphicShapeListHelper.getSize() > sizeOfGraphicShapeList) );
			}
		}
	}

	/**
	 * Because the committed list is a prefix of the helper, the entry at the list's size is the
	 * next undone shape: helper [A, B, C] and list [A] bring back B.
	 */
	public void redo() {
    	if (graphicShapeListHelper.getSize() > graphicShapeList.getSize() ) {
			graphicShapeList.addShape(graphicShapeListHelper.get(graphicShapeList.getSize()));
			repaint();
			int sizeOfGraphicShapeList = graphicShapeList.getSize();
			if (onPaintUpdateListener != null) {
				onPaintUpdateListener.onAfterDrawing( sizeOfGraphicShapeList , (sizeOfGraphicShapeList > 0) , (graphicShapeListHelper.getSize() > sizeOfGraphicShapeList) );
			}
		}
	}

	/**
	 * Emptying the helper too means redo has nothing to restore; the listener gets count 0 and two
	 * false flags.
	 */
	public void clear() {
		graphicShapeList.clear();
		graphicShapeListHelper.clear();
		repaint();
		int sizeOfGraphicShapeList = graphicShapeList.getSize();
		// callback
		if (onPaintUpdateListener != null) {
			onPaintUpdateListener.onAfterDrawing( sizeOfGraphicShapeList , (sizeOfGraphicShapeList > 0) , (graphicShapeListHelper.getSize() > sizeOfGraphicShapeList) );
		}
	}

	 /**
	  * Round-capped stroke paint; the shadow blurs by half the stroke width with no offset, and
	  * shadow color 0 is fully transparent.
	  */
	 private Paint getPaintPen(int color , int colorShadow , float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Paint.Style.STROKE);
		p.setAntiAlias(true);
		p.setStrokeWidth(strokeWidth);
		p.setStrokeCap(Paint.Cap.ROUND);
		p.setStrokeJoin(Paint.Join.BEVEL);
		p.setColor(color);
		p.setShadowLayer(strokeWidth / 2, 0, 0, colorShadow);
		return p;
	}
	 /**
	  * Under CLEAR the destination pixels become transparent whatever the color, so color has no
	  * effect on the result.
	  */
	 private Paint getPaintPenEraser(int color, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Paint.Style.STROKE);
		p.setAntiAlias(true);
		p.setStrokeWidth(strokeWidth);
		p.setStrokeCap(Paint.Cap.ROUND);
		p.setStrokeJoin(Paint.Join.BEVEL);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		p.setColor(color);
		return p;
	}

    public int getGraphicShapeCount() {
        return graphicShapeList.getSize();
    }

	public boolean enableRedo() {
		int sizeOfGraphicShapeList = graphicShapeList.getSize();
		return graphicShapeListHelper.getSize() > sizeOfGraphicShapeList;
	}

}
