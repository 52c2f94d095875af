/*
 * Lets the user draw freehand strokes by touch and redraws all of them in black on every onDraw.
 * Each gesture builds one Path: down starts it, moves add smoothed quadratic segments, and up
 * finishes it and appends a fresh Path to mPaths, so finished strokes persist. limparTela empties
 * the list and begins a new empty stroke.
 */
package br.com.nx.mobile.library.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

public class AssinaturaDrawingView extends View {
    /**
     * Minimum movement, in pixels on either axis, before a move adds a segment; smaller jitter is
     * ignored.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private Paint mPaint;
    private Canvas mCanvas;
    /**
     * Always the last element of mPaths, so changes to it appear on the next onDraw while the
     * stroke is still being traced.
     */
    private Path mPath;
    private float mX, mY;
    private LinkedList<Path> mPaths = new LinkedList<>();

    public AssinaturaDrawingView(Context c, AttributeSet attrs) {
        super(c, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        configurarPaint();
    }

    private void configurarPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mCanvas = new Canvas();
        mPath = new Path();
        mPaths.add(mPath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path mPath : mPaths) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
        }
        // Every event returns true, including unhandled ones, because MOVE and UP are only
        // delivered to a view that consumed the DOWN.
        return true;
    }

    private void touchStart(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The curve uses the last point as control and ends at the midpoint toward the new
            // point, which rounds corners. For example, going from (0,0) to (10,0) adds a curve
            // ending at (5,0). The last point only advances when the threshold is met, so small
            // moves add up until one axis reaches 4.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void touchUp() {
        // Extends the stroke to the last accepted point, because the quadratic segments stop at
        // midpoints.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);
        mPath = new Path();
        mPaths.add(mPath);
    }

    /**
     * touchUp runs after the clear so that mPaths again holds a current, empty stroke; the
     * previous path is no longer in the list and is not drawn.
     */
    public void limparTela() {
        mPaths.clear();
        invalidate();
        touchUp();
    }
}
