/*
 * Draws a rule-of-thirds grid over its own bounds. One white paint with a 2-pixel stroke is set up
 * in the constructor, and each draw pass splits the current width and height into thirds, drawing
 * one vertical and one horizontal line at each cut.
 */
package com.elrelin.glitchcamera.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rule-of-thirds grid drawn over the camera preview: two lines each way.
 */
public class GridBorder extends View {
    private final Paint paint = new Paint();

    public GridBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < 3; i++) {
            // The int product is divided by a float, so fractional positions are kept rather than
            // truncated: for a 300-pixel width, i=1 and i=2 give x=100 and x=200.
            float x = getWidth() * i / 3f;
            float y = getHeight() * i / 3f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
