/*
 * Runs a picture-story screen: a drawing canvas whose background is a story picture, a text line,
 * and next and back buttons that step through the pages. The field count is shared by both click
 * listeners and records which page is on screen; each listener reads it to choose the text and
 * picture, writes the new value back, and wipes the canvas. The color and clear methods pass
 * straight through to the canvas. onCreate has to run before any handler, because it fills in the
 * view fields they use.
 */
package com.belsadex.sampo;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity {

    CanvasView customCanvas;
    Context context;
    /**
     * Page position shared by both listeners. As an int field it starts at 0, which stands for the
     * starting page (app name over img_array[0]). A value k from 1 to 10 means story[k-1] over
     * img_array[k] is showing.
     */
    public int count;

    public View canvs_bg;
    public TextView set_text;

    public ImageButton but_next;
    public ImageButton but_back;
    ImageButton but3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        customCanvas = (CanvasView) findViewById(R.id.signature_canvas);

        but_next = (ImageButton) findViewById(R.id.next_but);
        but_back = (ImageButton) findViewById(R.id.back_but);
        set_text = (TextView) findViewById(R.id.textView);

        // This is the same id as customCanvas, so both fields point to one view and the page
        // picture is set as the drawing surface's own background.
        canvs_bg = findViewById(R.id.signature_canvas);

        final Resources res = getResources();
        // Twelve pictures: index 0 belongs to the starting page and index k+1 to story[k]. The
        // listeners read story[0] to story[10], so story_array needs at least 11 entries or an
        // ArrayIndexOutOfBoundsException is thrown on that page.
        final int[] img_array = {R.drawable.pc1, R.drawable.pc2, R.drawable.pc3,
                R.drawable.pc4, R.drawable.pc5, R.drawable.pc6, R.drawable.pc7,
                R.drawable.pc8, R.drawable.pc9, R.drawable.pc10, R.drawable.pc11, R.drawable.pc12};
        // res, img_array and story are final so the anonymous listeners below can capture them.
        final String story[] = res.getStringArray(R.array.story_array);


        but_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each case k from 0 to 9 shows story[k] over img_array[k+1] and moves count to
                // k+1. For example, from the start (count 0) one press shows story[0] on pc2 and
                // sets count to 1. The canvas is cleared so strokes drawn on one page don't stay
                // on the next.
                switch (count){
                    case 0:
                        set_text.setText(story[0]);
                        canvs_bg.setBackground(res.getDrawable(img_array[1]));
                        count = 1;
                        customCanvas.clearCanvas();
                        break;
                    case 1:
                        set_text.setText(story[1]);
                        canvs_bg.setBackground(res.getDrawable(img_array[2]));
                        count = 2;
                        customCanvas.clearCanvas();
                        break;
                    case 2:
                        set_text.setText(story[2]);
                        canvs_bg.setBackground(res.getDrawable(img_array[3]));
                        count = 3;
                        customCanvas.clearCanvas();
                        break;
                    case 3:
                        set_text.setText(story[3]);
                        canvs_bg.setBackground(res.getDrawable(img_array[4]));
                        count = 4;
                        customCanvas.clearCanvas();
                        break;
                    case 4:
                        set_text.setText(story[4]);
                        canvs_bg.setBackground(res.getDrawable(img_array[5]));
                        count = 5;
                        customCanvas.clearCanvas();
                        break;
                    case 5:
                        set_text.setText(story[5]);
                        canvs_bg.setBackground(res.getDrawable(img_array[6]));
                        count = 6;
                        customCanvas.clearCanvas();
                        break;
                    case 6:
                        set_text.setText(story[6]);
                        canvs_bg.setBackground(res.getDrawable(img_array[7]));
                        count = 7;
                        customCanvas.clearCanvas();
                        break;
                    case 7:
                        set_text.setText(story[7]);
                        canvs_bg.setBackground(res.getDrawable(img_array[8]));
                        count = 8;
                        customCanvas.clearCanvas();
                        break;
                    case 8:
                        set_text.setText(story[8]);
                        canvs_bg.setBackground(res.getDrawable(img_array[9]));
                        count = 9;
                        customCanvas.clearCanvas();
                        break;
                    case 9:
                        set_text.setText(story[9]);
                        canvs_bg.setBackground(res.getDrawable(img_array[10]));
                        count = 10;
                        customCanvas.clearCanvas();
                        break;
                    // Case 10 has no break, so after showing story[10] over img_array[11] it runs
                    // on into default. count becomes 0, and the next press shows story[0] again.
                    case 10:
                        set_text.setText(story[10]);
                        canvs_bg.setBackground(res.getDrawable(img_array[11]));
                        customCanvas.clearCanvas();
                    // Any count outside 0 to 10 is only reset to 0; the screen is left as it is.
                    default:
                    count = 0;
            }
            }
        });

        but_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each press goes back to the page before the one on screen (the starting title
                // and picture before the first), clears the canvas, then lowers count by one. At 0
                // the starting page is shown again and count stays 0.
                switch (count){
                    case 0:
                        set_text.setText(R.string.app_name);
                        canvs_bg.setBackground(res.getDrawable(img_array[0]));
                        customCanvas.clearCanvas();
                        break;
                    case 1:
                        set_text.setText(R.string.app_name);
                        canvs_bg.setBackground(res.getDrawable(img_array[0]));
                        customCanvas.clearCanvas();
                        count = 0;
                        break;
                    // Mirrors case 1 of the next listener. At count 2 (story[1] over pc3), back
                    // shows story[0] over img_array[1] and sets count to 1.
                    case 2:
                        set_text.setText(story[0]);
                        canvs_bg.setBackground(res.getDrawable(img_array[1]));
                        customCanvas.clearCanvas();
                        count = 1;
                        break;
                    case 3:
                        set_text.setText(story[1]);
                        canvs_bg.setBackground(res.getDrawable(img_array[2]));
                        count = 2;
                        customCanvas.clearCanvas();
                        break;
                    case 4:
                        set_text.setText(story[2]);
                        canvs_bg.setBackground(res.getDrawable(img_array[3]));
                        count = 3;
                        customCanvas.clearCanvas();
                        break;
                    case 5:
                        set_text.setText(story[3]);
                        canvs_bg.setBackground(res.getDrawable(img_array[4]));
                        count = 4;
                        customCanvas.clearCanvas();
                        break;
                    case 6:
                        set_text.setText(story[4]);
                        canvs_bg.setBackground(res.getDrawable(img_array[5]));
                        count = 5;
                        customCanvas.clearCanvas();
                        break;
                    case 7:
                        set_text.setText(story[5]);
                        canvs_bg.setBackground(res.getDrawable(img_array[6]));
                        count = 6;
                        customCanvas.clearCanvas();
                        break;
                    case 8:
                        set_text.setText(story[6]);
                        canvs_bg.setBackground(res.getDrawable(img_array[7]));
                        count = 7;
                        customCanvas.clearCanvas();
                        break;
                    case 9:
                        set_text.setText(story[7]);
                        canvs_bg.setBackground(res.getDrawable(img_array[8]));
                        count = 8;
                        customCanvas.clearCanvas();
                        break;
                    // At count 10 (story[9] over img_array[10]), back steps to story[8] over
                    // img_array[9]. Because count is 0 after the last page, back pressed there
                    // shows the starting page instead.
                    case 10:
                        set_text.setText(story[8]);
                        canvs_bg.setBackground(res.getDrawable(img_array[9]));
                        count = 9;
                        customCanvas.clearCanvas();
                        break;
                    // A count outside 0 to 10 is reset to 0 without redrawing the text, picture or
                    // canvas.
                    default:
                        count = 0;
                }
            }
        });
    }
    /**
     * The View parameter matches the form Android requires for a handler named in a layout's
     * onClick attribute; it is not used here. Only the drawing is wiped, while count, the text and
     * the background stay unchanged.
     */
    public void clearall(View view){
        customCanvas.clearCanvas();
    }
    /**
     * color1 to color8 each forward to the setcolor method of the same number on the canvas. They
     * leave count and the page untouched, so a colour can be picked on any page.
     */
    public void color1(View view){
        customCanvas.setcolor1();
    }
    public void color2(View view){
        customCanvas.setcolor2();
    }
    public void color3(View view){
        customCanvas.setcolor3();
    }
    public void color4(View view){
        customCanvas.setcolor4();
    }
    public void color5(View view){
        customCanvas.setcolor5();
    }
    public void color6(View view){
        customCanvas.setcolor6();
    }
    public void color7(View view){
        customCanvas.setcolor7();
    }
    public void color8(View view){
        customCanvas.setcolor8();
    }


}
