/*
 * Draws finger strokes over the view's background, each kept in the pen colour that was current
 * when it began. Strokes live in two parallel lists: a touch-down adds a new path and the current
 * colour at the same index, and later move and up events extend that newest path. onDraw replays
 * every path with its own stored colour. The colour setters therefore affect only strokes started
 * after the call, and clearCanvas empties both lists together so their indices stay paired.
 */
package com.belsadex.sampo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The drawing canvas of the main screen. Its background is the page picture; the view itself draws
 * only the strokes of a finger, each in the pen colour that was picked when it started.
 */
public class CanvasView extends View {

    /**
     * Index i of paths pairs with index i of colors; entries are only added together on touch-down
     * and only cleared together.
     */
    ArrayList<Path> paths = new ArrayList<Path>();
    ArrayList<Integer> colors = new ArrayList<Integer>();
    Paint paint = new Paint();
    int color = Color.BLACK;

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shared Paint is recoloured before each path, so every stroke keeps its own colour
        // even after the pen changes.
        for (int i = 0; i < paths.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                colors.add(color);
                break;
            // Move and up both extend the path begun by the latest down, so a drag from x 10
            // through 60 to 90 gives one line.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                paths.get(paths.size() - 1).lineTo(x, y);
                break;
            default:
                // Other actions are not consumed and trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    public void clearCanvas() {
        paths.clear();
        colors.clear();
        invalidate();
    }
    /**
     * Each setter only replaces the colour recorded by the next touch-down; strokes already drawn
     * keep theirs.
     */
    public void setcolor1() {
        color = Color.BLACK;
    }
    public void setcolor2() {
        color = Color.RED;
    }
    public void setcolor3() {
        color = Color.GREEN;
    }
    public void setcolor4() {
        color = Color.BLUE;
    }
    public void setcolor5() {
        color = Color.YELLOW;
    }
    public void setcolor6() {
        color = Color.CYAN;
    }
    public void setcolor7() {
        color = Color.MAGENTA;
    }
    public void setcolor8() {
        color = Color.GRAY;
    }
}
