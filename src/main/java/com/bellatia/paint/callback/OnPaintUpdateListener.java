package com.bellatia.paint.callback;

public interface OnPaintUpdateListener {
    /**
     * Called after drawing, undo, redo or clear with the number of shapes and whether undo and
     * redo are possible.
     */
    void onAfterDrawing(int totalStrokes, boolean canUndo, boolean canRedo);
}
