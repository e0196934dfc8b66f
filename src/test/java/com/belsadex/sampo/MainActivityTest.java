/*
 * Builds MainActivity under Robolectric with native graphics and drives its buttons and canvas as
 * a user would. drag sends a down, move and up along one row, so the canvas gets a horizontal
 * stroke. pixel renders the canvas view, background included, into a fresh bitmap and samples one
 * point. page reads the top-left colour of a drawable, so an uninked canvas point can be compared
 * with the expected page picture. button finds a view by its visible text.
 */
package com.belsadex.sampo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts MainActivity as Robolectric does and uses its screen: the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithItsScreen() {
        assertEquals("Sampo", activity.set_text.getText().toString());
        // An uninked point of the canvas should match pc1's colour, showing the first page picture
        // is the background.
        assertEquals(page(R.drawable.pc1), pixel(5, 5));
        Rect shown = new Rect();
        for (View view : new View[] {activity.set_text, activity.customCanvas, activity.but_back,
                activity.but_next, button("Clear"), button("Gray")}) {
            // A visible rectangle equal to the view's full size means no part of it is clipped off
            // screen.
            assertTrue(view.isShown() && view.getGlobalVisibleRect(shown)
                    && shown.height() == view.getHeight() && shown.width() == view.getWidth());
        }
    }

    @Test
    public void nextShowsTheStoryOnTheNextPictureAndClearsTheCanvas() {
        // A stroke on row 20 covers (50, 20), so the page colour there after Next shows the click
        // also cleared the canvas.
        drag(20);
        activity.but_next.performClick();
        assertEquals("Page 1", activity.set_text.getText().toString());
        assertEquals(page(R.drawable.pc2), pixel(50, 20));
        // Ten more clicks from Page 1 reach Page 11 on pc12, and one more wraps round to Page 1.
        for (int i = 1; i < 11; i++) {
            activity.but_next.performClick();
        }
        assertEquals("Page 11", activity.set_text.getText().toString());
        assertEquals(page(R.drawable.pc12), pixel(5, 5));
        activity.but_next.performClick();
        assertEquals("Page 1", activity.set_text.getText().toString());
    }

    @Test
    public void backShowsThePageBeforeAndLowersCountToZero() {
        // Ten clicks reach Page 10; one Back then gives Page 9 on pc10 with count 9.
        for (int i = 0; i < 10; i++) {
            activity.but_next.performClick();
        }
        drag(20);
        activity.but_back.performClick();
        assertEquals("Page 9", activity.set_text.getText().toString());
        assertEquals(page(R.drawable.pc10), pixel(50, 20));
        assertEquals(9, activity.count);
        for (int i = 0; i < 9; i++) {
            activity.but_back.performClick();
        }
        assertEquals("Sampo", activity.set_text.getText().toString());
        assertEquals(page(R.drawable.pc1), pixel(5, 5));
        assertEquals(0, activity.count);
        // A Back at count 0 leaves the title page unchanged.
        activity.but_back.performClick();
        assertEquals("Sampo", activity.set_text.getText().toString());
    }

    @Test
    public void aDragDrawsInThePenColourUntilCleared() {
        // A black stroke on row 20 and a red one on row 40; row 30 lies beyond both 6-pixel
        // strokes, so it still shows the page.
        drag(20);
        button("Red").performClick();
        drag(40);
        assertEquals(Color.BLACK, pixel(50, 20));
        assertEquals(Color.RED, pixel(50, 40));
        assertEquals(page(R.drawable.pc1), pixel(50, 30));
        button("Clear").performClick();
        assertEquals(page(R.drawable.pc1), pixel(50, 20));
        assertEquals(page(R.drawable.pc1), pixel(50, 40));
    }

    View button(String word) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, word,
                View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match; with none, get(0) throws and the test fails.
        return found.get(0);
    }

    void drag(float y) {
        long now = SystemClock.uptimeMillis();
        // All three events share one time stamp, giving a line from x 10 to 90 on row y; x 50
        // falls on it.
        float[] xs = {10, 60, 90};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            activity.customCanvas.dispatchTouchEvent(
                    MotionEvent.obtain(now, now, actions[i], xs[i], y, 0));
        }
    }

    int pixel(int x, int y) {
        View canvas = activity.customCanvas;
        Bitmap shot = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Drawing the whole view paints its background as well as the strokes, so the sampled
        // pixel is what the screen shows.
        canvas.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    int page(int picture) {
        return BitmapFactory.decodeResource(activity.getResources(), picture).getPixel(0, 0);
    }
}
