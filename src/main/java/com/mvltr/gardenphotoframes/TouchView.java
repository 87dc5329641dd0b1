/*
 * Turns touch gestures on an overlay into the photo's transform. Both matrices are static, so
 * PhotoEditorActivity reads and resets the same objects. Each gesture saves its starting transform
 * in savedMatrix, each MOVE rebuilds matrix from that copy, and each event ends by asking the
 * hosting PhotoEditorActivity to apply matrix to the photo.
 */
package com.mvltr.gardenphotoframes;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Lies over the photo: one finger drags it, two fingers zoom it about their midpoint. */
public final class TouchView extends View {
    public static Matrix matrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float startDistance;
    /** 0 none, 1 drag, 2 zoom. */
    private int mode;

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each MOVE then applies the total offset from the start, not a per-event step:
                // down at (10,10) and a move to (40,30) give a translate of (30,20).
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Fingers 10 px apart or closer do not start a zoom, since a tiny base distance
                // would turn small moves into huge scales; the previous mode stays.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == 2) {
                    // Fingers starting at (100,100) and (200,100) give a base of 100 and a
                    // midpoint of (150,100); moved to (50,100) and (250,100) they are 200 apart,
                    // so a 2x zoom about (150,100).
                    float scale = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
        }
        ((PhotoEditorActivity) getContext()).refreshPhoto();
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
