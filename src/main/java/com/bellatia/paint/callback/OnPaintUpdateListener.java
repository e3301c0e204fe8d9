package com.bellatia.paint.callback;

public interface OnPaintUpdateListener {
    /**
     * Called after drawing with the tool type used and whether it was free-hand or eraser.
     */
    void onAfterDrawing(int paintType, boolean isFreeHand, boolean isEraser);
}
